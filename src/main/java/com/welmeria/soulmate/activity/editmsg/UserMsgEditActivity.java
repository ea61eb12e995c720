/*
 * Loads the signed-in user's profile, shows it as rows (avatar, name, sex, age, education,
 * marriage, work, motto), and lets each row be edited. Picker rows update the local userInfo and
 * the label, then send a one-field edit. Text rows open input activities whose results only set
 * labels in onActivityResult. Avatar changes come from PictureSelector or from camera/gallery
 * intents started by the choice dialog in doWhat, and each ends in an upload. Presenter calls are
 * tagged 0 (load), 1 (edit) and 2 (upload), and resultSuccess handles those same three values.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.UserNameInputActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.user.ImgUploadRequest;
import com.welmeria.soulmate.bean.user.UserInfoRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.BitmapUtil;
import com.welmeria.soulmate.util.GlideEngine;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsDir;
import com.welmeria.soulmate.util.UtilsPic;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.ImgTypeChoiceDialog;
import com.welmeria.soulmate.view.dialog.PickerDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The presenter hands back each response as a raw JSON string, and resultSuccess parses it into
 * the model that fits the tag.
 */
public class UserMsgEditActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_user_age)
    LinearLayout llUserAge;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.ll_user_work)
    LinearLayout llUserWork;
    @BindView(R.id.tv_user_work)
    TextView tvUserWork;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.ll_user_education)
    LinearLayout llUserEducation;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    @BindView(R.id.ll_user_marrige)
    LinearLayout llUserMarrige;
    @BindView(R.id.tv_user_marriage)
    TextView tvUserMarriage;
    @BindView(R.id.ll_user_belive)
    LinearLayout llUserBelive;
    @BindView(R.id.tv_user_belive)
    TextView tvUserBelive;
    @BindView(R.id.ll_user_motto)
    LinearLayout llUserMotto;
    @BindView(R.id.tv_motto)
    TextView tvMotto;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    private PickerDialog pickerDialog;
    /**
     * Stays null until the tag-0 profile load succeeds, which is why most row clicks return early
     * while it is null. The picker callback changes it in place so the next picker opens on the
     * new value.
     */
    UserInfoRequest.DataBean userInfo;
    /**
     * Picker type codes: passed to pickerDialog.setData and returned as the type argument of
     * clickSend. Their values overlap the request codes below, but the two sets are used in
     * different places.
     */
    private final int AGE = 0;
    private final int SEX = 1;
    private final int EDUCATION = 2;
    private final int MARRIAGE = 3;
    /**
     * Request codes for the text-input activities. REQUEST_CAMERA and REQUEST_PHOTO use 4 and 5,
     * so all six cases in onActivityResult stay distinct.
     */
    private final int REQUEST_NAME = 0;
    private final int REQUEST_WORK = 1;
    private final int REQUEST_MOTTO = 2;
    private final int REQUEST_PHONE = 3;
    private String motto = "";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserMsgEditActivity.class));
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_msg_deit;
    }


    /**
     * Field initializers run before this method, so parent already holds the image folder when
     * path (the camera output file) is built from it. The folder is created if it is missing, so
     * the camera and saveFile have somewhere to write.
     */
    @Override
    public void initView() {
        headTitle.setText("个人信息");
        pickerDialog = new PickerDialog(context);
        path = parent + "temp.jpg";
        imgFile = new File(parent);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        // The loading view stays up until the tag-0 response reaches resultSuccess, which calls
        // showSuccess.
        showLoading();
        parameter = getPresenter().getUserMsg(0);

        // Role 0 labels the name row as a user name, and any other role as a real name.
        // resultSuccess uses the same role test to pick which name and avatar fields to show.
        if (Global.getRole() == 0) {
            tvNameTitle.setText("用户名");
        } else {
            tvNameTitle.setText("真实姓名");
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // type is the code given to setData, which is the selected index, and text is the label
        // shown for that index.
        pickerDialog.setDialogInterface(new DialogInterface2<Integer, String>() {
            @Override
            public void clickSend(int type, Integer which, String text) {
                switch (type) {
                    case AGE:
                        // If the stored age was already 7 or more, the picker ran from 7 to 80, so
                        // its index is offset by 7. For example, stored 25 opens at index 18, and
                        // picking index 20 stores 27. Otherwise the range starts at 0, so the
                        // index is the age itself. The server gets the label text, not the index.
                        userInfo.setBorth_date(userInfo.getBorth_date() >= 7 ? which + 7 : which);
                        tvUserAge.setText(text);
                        getPresenter().userEditMsg(1, "borth_date", text);
                        break;
                    case SEX:
                        userInfo.setSex(which);
                        tvUserSex.setText(text);
                        getPresenter().userEditMsg(1, "sex", which + "");
                        break;
                    case EDUCATION:
                        // Index 0 keeps code 0, and indexes 1 to 4 become education codes 4 to 7.
                        // For example, index 2 becomes 5. The same mapping is computed again for
                        // the request value.
                        userInfo.setEducation(which == 0 ? 0 : (which + 3));
                        tvUserEducation.setText(text);
                        getPresenter().userEditMsg(1, "education", (which != 0 ? which + 3 : 0) + "");
                        break;
                    case MARRIAGE:
                        userInfo.setMarital_status(which);
                        tvUserMarriage.setText(text);
                        getPresenter().userEditMsg(1, "marital_status", which + "");
                        break;
                }
                // The dialog is dismissed after every selection, including a type matched by no
                // case.
                pickerDialog.dismiss();
            }
        });
    }

    /**
     * Points at the image folder, not at an image file; it is only used to create that folder.
     */
    private File imgFile;

    @Override
    public void resultSuccess(int what, String data) {
        switch (what) {
            // Profile load: the rows are filled only when the parsed response reports success.
            // Otherwise the loading view has already been replaced by showSuccess, but the labels
            // keep their layout values.
            case 0:
                showSuccess();
                UserInfoRequest userInfoRequest = UtilsGson.getModelfromJson(data, UserInfoRequest.class);
                if (UtilsGson.isSuccess(userInfoRequest)) {
                    userInfo = userInfoRequest.getData();
                    ImgUtils.showImgHead(context, Global.getRole() == 0 ? userInfo.getLogo() : userInfo.getReal_logo(), ivHeadImg);
                    tvUserName.setText(Global.getRole() == 0 ? userInfo.getUser_name() : userInfo.getTrue_name());
                    tvUserPhone.setText(userInfo.getMobile());
                    tvUserAge.setText(userInfo.getBorth_date() + "");
                    tvMotto.setText(userInfo.getIntro());
                    // Sex codes 0 to 2 map to undisclosed, male and female. Any other code leaves
                    // the label unchanged.
                    switch (userInfo.getSex()) {
                        case 0:
                            tvUserSex.setText("保密");
                            break;
                        case 1:
                            tvUserSex.setText("男");
                            break;
                        case 2:
                            tvUserSex.setText("女");
                            break;
                    }
                    tvUserAge.setText(userInfo.getBorth_date() + "");

                    // Codes 1 to 3 and any others not listed leave the education label unchanged.
                    switch (userInfo.getEducation()) {
//                        硕士   学历 6
//                        博士及以上   学历 7
//                        本科   学历 5
//                        专科   学历 4
                        case 0:
                            tvUserEducation.setText("保密");
                            break;
                        case 4:
                            tvUserEducation.setText("专科");
                            break;
                        case 5:
                            tvUserEducation.setText("本科");
                            break;
                        case 6:
                            tvUserEducation.setText("硕士");
                            break;
                        case 7:
                            tvUserEducation.setText("博士及以上");
                            break;
                    }

                    tvUserWork.setText(userInfo.getWork());

                    // Marital codes 0 to 3 have labels. Any other value leaves the row as it is.
                    switch (userInfo.getMarital_status()) {
                        case 0:
                            tvUserMarriage.setText("未婚");
                            break;
                        case 1:
                            tvUserMarriage.setText("已婚");
                            break;
                        case 2:
                            tvUserMarriage.setText("单身");
                            break;
                        case 3:
                            tvUserMarriage.setText("离异");
                            break;
                    }
                }
                break;
            // Single-field edit response. The loading view is hidden and the success snack shown
            // only when the response reports success.
            case 1:
                BaseEntity baseEntity = UtilsGson.getModelfromJson(data, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    hideLoading();
                    UtilsSnack.getInstance(activity).showSuccess("修改成功！");
                }
                break;
            // Avatar upload response: the returned URL goes into the role's avatar field on both
            // global user beans (logo or real_logo), which are then stored again. The new avatar
            // is drawn, event 19 is posted, and both temp images are deleted.
            case 2:
                ImgUploadRequest imgUploadRequest = UtilsGson.getModelfromJson(data, ImgUploadRequest.class);
                if (UtilsGson.isSuccess(imgUploadRequest)) {
                    hideLoading();
                    if (Global.getRole() == 0) {
                        Global.getUserInfoBean().setIconUrl(imgUploadRequest.getUrl());
                        Global.setUserInfoBean(Global.getUserInfoBean());

                        Global.getUserInfoBeanX().setLogo(imgUploadRequest.getUrl());
                    } else {
                        Global.getUserInfoBean().setRealLogo(imgUploadRequest.getUrl());
                        Global.setUserInfoBean(Global.getUserInfoBean());

                        Global.getUserInfoBeanX().setReal_logo(imgUploadRequest.getUrl());
                    }
                    Global.setUserInfoBean(Global.getUserInfoBean());
                    Global.setUserInfoBeanX(Global.getUserInfoBeanX());
                    ImgUtils.showImgHead(context, imgUploadRequest.getUrl(), ivHeadImg);

                    EventBus.getDefault().post(new Event(19));
                    UtilsSnack.getInstance(activity).showSuccess("修改成功！");
                    // finalPath is only set by the camera and gallery branches of
                    // onActivityResult, so after a PictureSelector upload it still holds whatever
                    // those branches last set.
                    UtilsPic.deletePic(finalPath);
                    UtilsPic.deletePic(path);
                }
                break;
        }
    }

    /**
     * The same failure snack is shown for a failed load, edit or upload, because the error gives
     * no request tag.
     */
    @Override
    public void resultFailure(String errorMessage) {
        hideLoading();
        UtilsSnack.getInstance(activity).showError("提交失败！");
    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * The name row opens even before the profile loads, since it sends the current label text
     * rather than userInfo. Bound rows with no case here, such as phone and belief, fall into
     * default and do nothing.
     */
    @OnClick({R.id.head_back, R.id.ll_user_name, R.id.ll_user_sex, R.id.ll_user_age, R.id.ll_user_work, R.id.iv_head_img, R.id.ll_user_education, R.id.ll_user_marrige, R.id.ll_user_motto,
            R.id.ll_user_phone, R.id.ll_user_belive
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.ll_user_name:
                outLog();
                UserNameInputActivity.launch(activity, REQUEST_NAME, tvUserName.getText().toString());
                break;
            case R.id.iv_head_img:
                updateHeadImage();
                break;
            case R.id.ll_user_sex:
                if (userInfo == null) {
                    return;
                }
                pickerDialog.setData(SEX, new String[]{"保密", "男", "女"}, "请选择您的性别", userInfo.getSex());
                pickerDialog.show();
                break;
            case R.id.ll_user_age:
                if (userInfo == null) {
                    return;
                }
                // The stored age picks the picker range and start index. For example, stored 30
                // gives range 7 to 80 at index 23, while stored 5 gives range 0 to 80 at index 5.
                // clickSend reverses the same offset.
                if (userInfo.getBorth_date() >= 7) {
                    pickerDialog.setData(AGE, 7, 80, "请选择您的年龄", userInfo.getBorth_date() - 7);
                } else {
                    pickerDialog.setData(AGE, 0, 80, "请选择您的年龄", userInfo.getBorth_date());
                }
                pickerDialog.show();
                break;
            case R.id.ll_user_education:
                if (userInfo == null) {
                    return;
                }
                // Codes 4 to 7 sit at indexes 1 to 4; an unlisted code falls back to the first row.
                pickerDialog.setData(EDUCATION, new String[]{"保密", "专科", "本科", "硕士", "博士及以上"}, "请选择您的学历", userInfo.getEducation() == 0 ? 0 : userInfo.getEducation() - 3);
                pickerDialog.show();
                break;
            case R.id.ll_user_marrige:
                if (userInfo == null) {
                    return;
                }
                pickerDialog.setData(MARRIAGE, new String[]{"未婚", "已婚", "单身", "离异"}, "请选择您的婚姻状况", userInfo.getMarital_status());
                pickerDialog.show();
                break;
            case R.id.ll_user_motto:
                if (userInfo == null) {
                    return;
                }
                outLog();
                // Work and motto both open UserMsgInputActivity. The request code alone tells
                // onActivityResult which label to update.
                UserMsgInputActivity.launch(activity, REQUEST_MOTTO, userInfo.getIntro());
                break;
            case R.id.ll_user_work:
                if (userInfo == null) {
                    return;
                }
                outLog();
                UserMsgInputActivity.launch(activity, REQUEST_WORK, userInfo.getWork());
                break;
            default:
                break;
        }
    }

    /**
     * Set only by the camera and gallery branches of onActivityResult. After a successful upload
     * it names the saved file that gets deleted.
     */
    private String finalPath;

    /**
     * Picks at most one image, then uploads the picked file's real path directly with the role as
     * a string. Unlike the intent branches, nothing is compressed or saved first. An empty result
     * returns before the loading view is shown.
     */
    private void updateHeadImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() == 0) {
                            return;
                        }
                        showLoading();
                        getPresenter().uploadImg(2, Global.getRole() + "", new File(result.get(0).getRealPath()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * 保存的图片名称
     */
    private String fileName = "image.jpg";
    /**
     * 图片保存是否成功
     */
    private boolean isSuccess = false;
    /**
     * Holds the most recently compressed bitmap, which saveFile writes under fileName.
     */
    private Bitmap show = null;

    private final int REQUEST_CAMERA = 4;
    private final int REQUEST_PHOTO = 5;

    /**
     * Base folder for the camera temp file and the saved upload copies. finalPath is built as this
     * folder plus fileName.
     */
    private String parent = UtilsDir.getExternalSdCardPath() + "/soul/imgs/";

    /**
     * Only RESULT_OK results are handled. Cancelled or failed picks, captures and text inputs
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO:
                    try {
                        // A timestamped name keeps each saved copy distinct. The picked URI is
                        // turned into a real path, compressed, saved, and uploaded as parent plus
                        // that name only if saveFile reports success. If the save fails, nothing
                        // is uploaded and no loading view is shown.
                        fileName = "image" + System.currentTimeMillis() + ".jpg";
                        show = BitmapUtil.compressBitmap(500, UtilsPic.getRealPathFromURI(this, data.getData()), 480, 800);
                        isSuccess = UtilsPic.saveFile(context, show, fileName);
                        finalPath = parent + fileName;
                        if (isSuccess) {
                            showLoading();
                            getPresenter().uploadImg(2, Global.getRole() + "", new File(finalPath));

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        UtilsSnack.getInstance(activity).showError("提交失败！");
                    }
                    break;
                case REQUEST_CAMERA:
                    try {
                        // When the result carries a small bitmap in the "data" extra, that bitmap
                        // is used. Otherwise the camera wrote the full image to path.
                        Bundle extras = data == null ? null : data.getExtras();
                        if (extras != null && extras.get("data") != null) {
                            show = BitmapUtil.compressBitmap(500, (Bitmap) extras.get("data"), 480, 800);
                        } else {
                            show = BitmapUtil.compressBitmap(500, path, 480, 800);
                        }
                        // From here the camera branch repeats the gallery steps: timestamped name,
                        // save, and an upload only on success. An IOException from either step
                        // shows the failure snack.
                        fileName = "image" + System.currentTimeMillis() + ".jpg";
                        isSuccess = UtilsPic.saveFile(context, show, fileName);
                        finalPath = parent + fileName;
                        if (isSuccess) {
                            showLoading();
                            getPresenter().uploadImg(2, Global.getRole() + "", new File(finalPath));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        UtilsSnack.getInstance(activity).showError("提交失败！");
                    }
                    break;
                case REQUEST_NAME:
                    // All three text-input results read the same extra key. Only the label changes
                    // here; no edit request is sent and userInfo is not touched.
                    tvUserName.setText(data.getStringExtra("/Timer/filter"));
                    break;
                case REQUEST_WORK:
                    tvUserWork.setText(data.getStringExtra("/Timer/filter"));
                    break;
                case REQUEST_MOTTO:
                    tvMotto.setText(data.getStringExtra("/Timer/filter"));
                    break;
            }

        }
    }

    /**
     * Camera output file, parent plus "temp.jpg", set in initView. It is deleted after a
     * successful avatar upload.
     */
    private String path;

    /**
     * The camera is told to write the full image to path. From API 24 on, the file must be passed
     * as a content URI through the FileProvider authority, because a file URI would throw
     * FileUriExposedException.
     */
    public void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.welmeria.soulmate.provide.UpdateFileProvider", new File(path)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Lets any picker app return one image; its result arrives under REQUEST_PHOTO.
     */
    public void gallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * Both dialogs are released when the activity is destroyed. imgTypeChoiceDialog is still null
     * if doWhat never ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsDialog.destroyDialog(imgTypeChoiceDialog);
        UtilsDialog.destroyDialog(pickerDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Created lazily on the first doWhat call and reused after that.
     */
    private ImgTypeChoiceDialog imgTypeChoiceDialog;

    /**
     * The dialog and its listener are built once and then shown on every call. Type 1 starts the
     * camera and type 2 the gallery, each closing the dialog. Any other type leaves it open.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        if (imgTypeChoiceDialog == null) {
            imgTypeChoiceDialog = new ImgTypeChoiceDialog(context);
            imgTypeChoiceDialog.setDialogInterface(new DialogInterface<String>() {
                @Override
                public void clickSend(int type, String content) {
                    switch (type) {
                        case 1:
                            camera();
                            imgTypeChoiceDialog.dismiss();
                            break;
                        case 2:
                            gallery();
                            imgTypeChoiceDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        imgTypeChoiceDialog.show();
    }
}
