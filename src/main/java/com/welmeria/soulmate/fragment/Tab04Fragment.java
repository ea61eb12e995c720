/*
 * Shows a paged, pull-to-refresh list of counselors, with city, field and role filter cells in a
 * list header that open one shared dropdown popup. Every request goes through the presenter's
 * BespeakRequest with the stored page and filter values. resultSuccess takes each response,
 * rebuilds the filter option lists from it, replaces or appends rows depending on page, and
 * advances page. onClick swaps the matching adapter into the popup. Each option's click handler
 * resets the other two filters and page, then asks for page 1 again. clear restores the header
 * cells whenever a cell is chosen or the popup closes.
 */
package com.welmeria.soulmate.fragment;

import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.CommonMapBean;
import com.welmeria.soulmate.bean.bespeakfilter.BespeakFilterRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab04Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.StarBar;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.popup.Tab04FilterWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tab04Fragment extends BaseFragment<IView<Object>, Tab04Presenter> implements IView<Object>, View.OnClickListener {
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Main list adapter, built over data; resultSuccess hands the same list back to it through
     * setNewData after every response.
     */
    BaseQuickAdapter adapter;
    private View headView;
    private RelativeLayout rlCity;
    private RelativeLayout rlField;
    private RelativeLayout rlRole;
    private TextView tvCity;
    private ImageView ivCity;
    private TextView tvField;
    private ImageView ivField;
    private TextView tvRole;
    private ImageView ivRole;
    Tab04FilterWindow popupWindow;

    /**
     * Rows from the latest response only; its size decides whether load-more stays enabled.
     */
    private List<BespeakFilterRequest.CounselorBean> data1 = new ArrayList<>();
    /**
     * Rows from all loaded pages, shown by the main adapter; item clicks look up the counselor by
     * position in this list.
     */
    private List<BespeakFilterRequest.CounselorBean> data = new ArrayList<>();
    /**
     * Next page to request: it starts at 1 and is set back to 1 by refresh, retry and every filter
     * pick. Only a "002" response increments it.
     */
    private int page = 1;
    /**
     * These three defaults match the arguments of the first request. Picking one filter resets the
     * other two to these values.
     */
    private String role = "10";
    private String field = "10";
    private String city = "不限";
    /**
     * Filter options, replaced by each successful response; role and field maps are turned into
     * lists whose key is sent as the filter and whose value is shown.
     */
    private List<BespeakFilterRequest.CityBean> citysData = new ArrayList<>();
    private Map<String, String> roleData = new HashMap<>();
    private Map<String, String> fieldData = new HashMap<>();
    private List<CommonMapBean> roleBeanData = new ArrayList<>();
    private List<CommonMapBean> fieldBeanData = new ArrayList<>();
    /**
     * Created over the initial empty lists; resultSuccess assigns new list objects to the fields
     * instead of filling these, so onClick must pass the current lists in with setNewData before
     * showing the popup.
     */
    private BaseQuickAdapter popupWindowCityAdapter, popupWindowFieldAdapter, popupWindowRoleAdapter;

    public static Tab04Fragment newInstance() {
        return new Tab04Fragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab04;
    }

    @Override
    protected Tab04Presenter createPresenter() {
        return new Tab04Presenter();
    }

    @Override
    public void initView(View view) {
        // Above KitKat the placeholder takes the real status bar height; otherwise it keeps its
        // layout height.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = statueBarUser.getLayoutParams();
            layoutParams.height = UtilsScreen.getStatusHeight(getContext());
            statueBarUser.setLayoutParams(layoutParams);
        }
        headTitle.setText("预约咨询");
        adapter = new BaseQuickAdapter<BespeakFilterRequest.CounselorBean, BaseViewHolder>(R.layout.item_counselor_main, data) {
            @Override
            protected void convert(BaseViewHolder helper, BespeakFilterRequest.CounselorBean item) {
                helper.setText(R.id.item_name, item.getAu_name());
                helper.setText(R.id.item_honour, item.getAu_honor());
                helper.setText(R.id.item_price, "¥" + item.getAu_callCost() + "起");
                helper.setText(R.id.item_15, "");
                helper.setText(R.id.item_help_num, item.getAu_helpCount());
                helper.setText(R.id.item_help_name, "已经帮助");
                helper.setText(R.id.item_help_unit, "人");
                RecyclerView view = helper.getView(R.id.item_recyceivew);
                ImgUtils.showImgHead(context, item.getAu_iconUrl(), (CircleImageView) helper.getView(R.id.item_head_img));
                StarBar starBar = helper.getView(R.id.item_starbar);
                // The rank arrives as a string and is parsed with Float.valueOf, so it must hold a
                // number.
                starBar.setStarMark(Float.valueOf(item.getAu_rankCount()));
                List<String> strings = new ArrayList<>();
                // At most three specialties become labels; for example, five entries show the
                // first three, taken as a subList view of the bean's list.
                if (item.getAu_goodAt().size() > 3) {
                    strings = item.getAu_goodAt().subList(0, 3);
                } else {
                    strings = item.getAu_goodAt();
                }
                // The label strip shows only when the first specialty is non-empty; otherwise the
                // empty placeholder shows in its place.
                if (item.getAu_goodAt().size() > 0 && !TextUtils.isEmpty(item.getAu_goodAt().get(0))) {
                    helper.setVisible(R.id.item_recyceivew, true);
                    helper.setVisible(R.id.item_recyceivew_empty, false);
                } else {
                    helper.setVisible(R.id.item_recyceivew, false);
                    helper.setVisible(R.id.item_recyceivew_empty, true);
                }
                // A new horizontal label adapter and layout manager are set on every bind, because
                // recycled rows move between counselors.
                BaseQuickAdapter labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab04_label, strings) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.item_lable, item);
                    }
                };

                LinearLayoutManager manger = new LinearLayoutManager(context);
                manger.setOrientation(LinearLayoutManager.HORIZONTAL);
                view.setLayoutManager(manger);
                view.setAdapter(labelAdapter);

            }
        };

        // Inflated without a parent and set as the adapter header, so the filter cells scroll with
        // the list.
        headView = LayoutInflater.from(context).inflate(R.layout.top_layout_tab04, null);
        rlCity = headView.findViewById(R.id.rl_choice_city);
        rlField = headView.findViewById(R.id.rl_choice_field);
        rlRole = headView.findViewById(R.id.rl_choice_role);
        tvCity = headView.findViewById(R.id.choice_city);
        ivCity = headView.findViewById(R.id.choice_city_img);
        tvField = headView.findViewById(R.id.choice_field);
        ivField = headView.findViewById(R.id.choice_field_img);
        tvRole = headView.findViewById(R.id.choice_role);
        ivRole = headView.findViewById(R.id.choice_role_img);
        adapter.setHeaderView(headView);
        headBack.setVisibility(View.INVISIBLE);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // First request uses the same values the city, role and field defaults hold, so later
        // reloads built from those fields ask for the same list.
        getPresenter().BespeakRequest(page, "2", "不限", "10", "10", "1");
        refreshLayout.setHeaderView(new RefreshHeadView(context));

        popupWindowCityAdapter = new BaseQuickAdapter<BespeakFilterRequest.CityBean, BaseViewHolder>(R.layout.item_fileter_label, citysData) {
            @Override
            protected void convert(BaseViewHolder helper, BespeakFilterRequest.CityBean item) {
                helper.setText(R.id.item_txt, item.getCity());
            }
        };
        popupWindowFieldAdapter = new BaseQuickAdapter<CommonMapBean, BaseViewHolder>(R.layout.item_fileter_label, fieldBeanData) {
            @Override
            protected void convert(BaseViewHolder helper, CommonMapBean item) {
                helper.setText(R.id.item_txt, item.getValue());
            }
        };
        popupWindowRoleAdapter = new BaseQuickAdapter<CommonMapBean, BaseViewHolder>(R.layout.item_fileter_label, roleBeanData) {
            @Override
            protected void convert(BaseViewHolder helper, CommonMapBean item) {
                helper.setText(R.id.item_txt, item.getValue());
            }
        };
        // The popup starts with the city adapter; onClick swaps in the adapter for whichever cell
        // was tapped.
        popupWindow = new Tab04FilterWindow(context, popupWindowCityAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes resultSuccess replace the rows instead of appending to
                // them.
                page = 1;
                getPresenter().BespeakRequest(page, "2", city, role, field, "1");
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here: page was already advanced by the last "002" response, so this
                // asks for the next unseen page.
                getPresenter().BespeakRequest(page, "2", city, role, field, "1");
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when UtilsIntent.isLoad returns true for this
                // context.
                if (UtilsIntent.isLoad(context))
                    NewCounselorDetailActivity.launch(context, data.get(position).getUserId());
            }
        });
        // A pick keeps only this filter: the other two go back to their defaults and page to 1, so
        // the response replaces the list. For example, picking a city sends that city with role
        // "10" and field "10".
        popupWindowCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                city = citysData.get(position).getCity();
                role = "10";
                field = "10";
                page = 1;
                getPresenter().BespeakRequest(page, "2", city, role, field, "1");
                popupWindow.dismiss();
                showLoading();
            }
        });
        popupWindowFieldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Field and role send the map key of the chosen entry, while city sends the city
                // name itself.
                field = fieldBeanData.get(position).getKey();
                role = "10";
                city = "不限";
                page = 1;
                getPresenter().BespeakRequest(page, "2", city, role, field, "1");
                popupWindow.dismiss();
                showLoading();
            }
        });
        showLoading();
        popupWindowRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                role = roleBeanData.get(position).getKey();
                city = "不限";
                field = "10";
                page = 1;
                getPresenter().BespeakRequest(page, "2", city, role, field, "1");
                popupWindow.dismiss();
                showLoading();
            }
        });
        rlField.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlRole.setOnClickListener(this);
        // Dismissing by any path, including after a pick, returns all three cells to the
        // unselected look.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clear();
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int what, Object data) {
        showSuccess();
        BespeakFilterRequest bean = (BespeakFilterRequest) data;
        // Cleared first, so with any other code data1 stays empty and the size check below ends
        // load-more.
        data1.clear();
        if (bean != null && bean.getCode().equals("002")) {

            roleData = bean.getRole();
            fieldData = bean.getField();
            citysData = bean.getCity();
            fieldBeanData = mapToList(fieldData);
            roleBeanData = mapToList(roleData);
            data1 = bean.getList();
            // Page 1 comes from a refresh, retry, filter pick or the first load and replaces the
            // rows; any later page is appended.
            if (page != 1) {
                this.data.addAll(data1);
            } else {
                this.data.clear();
                this.data.addAll(data1);
            }
            adapter.loadMoreComplete();
            page++;
        } else if (bean != null && bean.getCode().equals("005")) {

            roleData = bean.getRole();
            fieldData = bean.getField();
            citysData = bean.getCity();
            fieldBeanData = mapToList(fieldData);
            roleBeanData = mapToList(roleData);
            data1 = bean.getList();
            if (page != 1) {
                this.data.addAll(data1);
            } else {
                this.data.clear();
                this.data.addAll(data1);
            }
            adapter.loadMoreEnd();
        }
        refreshLayout.refreshComplete();
        adapter.setNewData(this.data);
        // A full page of 10 keeps load-more enabled unless the response ended paging. For example,
        // 10 rows with "002" lets the next scroll fetch again, while 7 rows ends paging.
        if (data1.size() == 10 && bean.getCode().equals("002")) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void resultFailure(String error) {
        // Stops the refresh spinner and leaves load-more enabled. page is unchanged, so the next
        // scroll or retry asks for the same page.
        showSuccess();
        refreshLayout.refreshComplete();
        adapter.loadMoreComplete();
        showFaild();
    }

    @Override
    public void onRetry() {
        // Retries from page 1 with the currently stored filters.
        page = 1;
        getPresenter().BespeakRequest(page, "2", city, role, field, "1");
    }

    @Override
    public void onClick(View v) {
        // The matching cell is highlighted first; all three dropdowns are anchored below rlCity.
        if (v == rlCity) {
            filterChoice(0);
            popupWindowCityAdapter.setNewData(citysData);
            popupWindow.setAdapter(popupWindowCityAdapter);
            popupWindow.showAsDropDown(rlCity);
        } else if (v == rlField) {
            filterChoice(1);
            popupWindowFieldAdapter.setNewData(fieldBeanData);
            popupWindow.setAdapter(popupWindowFieldAdapter);
            popupWindow.showAsDropDown(rlCity);
        } else if (v == rlRole) {
            filterChoice(2);
            popupWindowRoleAdapter.setNewData(roleBeanData);
            popupWindow.setAdapter(popupWindowRoleAdapter);
            popupWindow.showAsDropDown(rlCity);
        }
    }

    /**
     * 0 highlights city, 1 field and 2 role; any other value only clears all three.
     */
    private void filterChoice(int position) {
        clear();
        switch (position) {
            case 0:
                tvCity.setTextColor(context.getResources().getColor(R.color.colorBlue));
                ivCity.setBackgroundResource(R.drawable.ic_triangle_down_sel);
                break;
            case 1:
                tvField.setTextColor(context.getResources().getColor(R.color.colorBlue));
                ivField.setBackgroundResource(R.drawable.ic_triangle_down_sel);
                break;
            case 2:
                tvRole.setTextColor(context.getResources().getColor(R.color.colorBlue));
                ivRole.setBackgroundResource(R.drawable.ic_triangle_down_sel);
                break;
        }
    }

    private void clear() {
        tvCity.setTextColor(context.getResources().getColor(R.color.colorGray1));
        tvField.setTextColor(context.getResources().getColor(R.color.colorGray1));
        tvRole.setTextColor(context.getResources().getColor(R.color.colorGray1));
        ivCity.setBackgroundResource(R.drawable.ic_triangle_down);
        ivRole.setBackgroundResource(R.drawable.ic_triangle_down);
        ivField.setBackgroundResource(R.drawable.ic_triangle_down);
    }

    /**
     * Each map entry becomes one CommonMapBean of key and value, in the map's entrySet order; an
     * empty map gives an empty list.
     */
    private List<CommonMapBean> mapToList(Map<String, String> data) {
        List<CommonMapBean> list = new ArrayList<>();
        for (Map.Entry<String, String> m : data.entrySet()) {
            list.add(new CommonMapBean(m.getKey(), m.getValue()));
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        createPresenter().interruptHttp();
    }
}
