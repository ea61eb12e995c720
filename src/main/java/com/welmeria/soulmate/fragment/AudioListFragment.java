/*
 * Shows a paged list of audio items fetched through the presenter. The user can play or pause an
 * item inline, or open it in the full player screen. Each page arrives in resultSuccess, is
 * appended to or replaces the shared data list, is saved with LitePal and is handed to the
 * adapter, and then page advances. The index and isPause fields are changed by clicks and by
 * player events in onEventMainThread, and convert reads them to pick the row that gets the
 * selected play icon and hosts the single BarChartView. initListener depends on the adapter that
 * initView builds.
 */
package com.welmeria.soulmate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.AudioItemDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.AudioPlayActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.welmeria.soulmate.bean.audio.FindAudioRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.player.AudioPlayerManager;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.audiohz.BarChartView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Acts as both the view and the owner of a Tab01Presenter; results come back through
 * resultSuccess, where tag 0 carries list JSON and tag 1 a message string.
 */
public class AudioListFragment extends BaseFragment<IView<Object>, Tab01Presenter> implements IView<Object> {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    /**
     * Inflated once and reused as either a footer or the adapter's empty view, so a successful
     * first page removes it as a footer before showing items.
     */
    private View emptyView;
    private TextView tvEmpty;
    private BaseQuickAdapter<AudioItemDao, BaseViewHolder> adapter;
    /**
     * Tag id from the arguments, sent only with the first request made in initView.
     */
    private String config_id = "";
    private int pagePosition = 0;
    /**
     * Items from the latest successful response, before they are merged into data.
     */
    private List<AudioItemDao> data1 = new ArrayList<>();
    /**
     * Backing list shared with the adapter and wrapped into AudioList for the player, so a
     * position here is also the player's track index.
     */
    private List<AudioItemDao> data = new ArrayList<>();
    /**
     * One-based page to request next; it grows only after a page is received.
     */
    private int page = 1;
    /**
     * Position of the row treated as current, or -1 when no row is.
     */
    private int index = -1;
    private boolean isPause = false;
    /**
     * Mirrors onHiddenChanged so onResume can skip logging while the fragment is hidden.
     */
    private boolean isHidden = false;
    /**
     * One bar chart shared by all rows; a view can have only one parent, so convert detaches it
     * before adding it to the current row.
     */
    BarChartView barChartView;

    /**
     * Both values are read back in initView, with "" and 0 as defaults.
     */
    public static AudioListFragment newInstance(String tagid, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagid);
        bundle.putInt("pagePosition", position);
        AudioListFragment audioListFragment = new AudioListFragment();
        audioListFragment.setArguments(bundle);
        return audioListFragment;
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_audio_list;
    }

    @Override
    public void initView(View view) {
        config_id = getArguments().getString("tag_id", "");
        pagePosition = getArguments().getInt("pagePosition", 0);
        // For example, position 2 gives "find_mood_02".
        page_name = "find_mood_0" + pagePosition;
        // Inflated without a parent because the adapter attaches it later as a footer or empty
        // view.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_msg);
        tvEmpty.setText("暂时没有更多内容");

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false means a pull never starts a refresh, so onRefreshBegin stays
                // empty and refreshComplete in resultSuccess is the only call on the layout.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        barChartView = new BarChartView(context);
        // Started once here; convert only moves the view between rows and never restarts it.
        barChartView.start();
        barChartView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The adapter shares the data list, so changes to data show up after a notify or
        // setNewData.
        adapter = new BaseQuickAdapter<AudioItemDao, BaseViewHolder>(R.layout.item_fm_layout, data) {


            @Override
            protected void convert(BaseViewHolder helper, AudioItemDao item) {
                helper.setText(R.id.item_title, item.getTitle());
                ImgUtils.showImg(context, item.getImg_file(), R.drawable.audio_place_bg, (ImageView) helper.getView(R.id.iv_logo));
                helper.setText(R.id.item_num, item.getBrowse_num());
                // The current row shows the selected icon, hides the static item_stop_hz and hosts
                // the bar chart, but only while playback is not paused.
                if (index == helper.getLayoutPosition() && !isPause) {
                    helper.getView(R.id.iv_play).setSelected(true);
                    helper.setVisible(R.id.item_stop_hz, false);
                    // The chart is only ever added to rl_audio_hz, so its parent, when it has one,
                    // is that RelativeLayout.
                    RelativeLayout parent = (RelativeLayout) barChartView.getParent();
                    if (parent != null) {
                        parent.removeView(barChartView);
                    }
                    ((RelativeLayout) helper.getView(R.id.rl_audio_hz)).addView(barChartView);
                } else {
                    // A recycled holder may still hold the chart from an earlier binding; it is
                    // removed only when it sits in this row, so the current row keeps it.
                    if (barChartView.getParent() == (RelativeLayout) helper.getView(R.id.rl_audio_hz)) {
                        ((RelativeLayout) helper.getView(R.id.rl_audio_hz)).removeView(barChartView);
                    }
                    helper.getView(R.id.iv_play).setSelected(false);
                    helper.setVisible(R.id.item_stop_hz, true);

                }
                // Tapping the logo plays or pauses in place without opening the player screen.
                helper.setOnClickListener(R.id.iv_logo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current row again clears the selection and pauses the
                        // player.
                        if (index == helper.getLayoutPosition()) {
                            index = -1;
                            AudioPlayerManager.getAudioPlayerManager();
                            AudioPlayerManager.pause();
                        } else {
                            // With no media URL the player is paused and a playback-failed warning
                            // is shown, while index is left as it was; the return also skips the
                            // notify.
                            if (TextUtils.isEmpty(item.getIos_media_url())) {
                                isPause = true;
                                UtilsSnack.getInstance(getActivity()).showWaring("播放失败");
                                AudioPlayerManager.getAudioPlayerManager();
                                AudioPlayerManager.pause();
                                return;
                            } else {
                                // The whole list goes to the player starting at this row, so its
                                // next and previous follow the list order.
                                index = helper.getLayoutPosition();
                                AudioPlayerManager.getAudioPlayerManager();
                                AudioPlayerManager.play(new AudioList(data), index);

                            }
                        }
                        // Rebinding every row moves the chart and the icons to the new index.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        showLoading();
        // The first request uses tag 0, config_id and page 1, and the loading state stays up until
        // resultSuccess or resultFailure.
        parameter = getPresenter().audioList(0, config_id, page);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the current page with tag 0; resultSuccess appends the result
                // because page is past 1 by then.
                getPresenter().audioList(0, page);
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same empty-URL check as the logo tap, but here the selection is also cleared.
                if (TextUtils.isEmpty(data.get(position).getIos_media_url())) {
                    index = -1;
                    isPause = true;
                    UtilsSnack.getInstance(getActivity()).showWaring("播放失败");
                    return;
                }
                index = position;
                isPause = false;
                adapter.notifyDataSetChanged();
                // Opens the full player with the whole list and the tapped position.
                AudioPlayActivity.launch(context, new AudioList(data), position, false);
            }
        });
    }

    /**
     * 重写 添加来源
     */
    @Override
    public void onResume() {
        super.onResume();
        // Entry is logged only when the fragment is visible, since onResume also runs for hidden
        // fragments in the same activity.
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int tag, Object obj) {
        // The loading state and the refresh header are cleared for every tag.
        showSuccess();
        refreshLayout.refreshComplete();
        if (tag == 0) {
            // The body is a JSON string; a null parse result is ignored, so the list is left as it
            // was.
            FindAudioRequest request = UtilsGson.getModelfromJson((String) obj, FindAudioRequest.class);
            if (request != null) {
                // "002" carries items: a later page is appended, while page 1 replaces the list.
                if (request.getCode().equals("002")) {
                    data1 = request.getList();
                    if (page != 1) {
                        data.addAll(data1);
                        DataSupport.saveAll(data1);
                        adapter.setNewData(data);
                    } else {
                        // Removes the footer that an earlier empty reply may have added before
                        // fresh items are shown.
                        adapter.removeFooterView(emptyView);
                        data.clear();
                        data.addAll(data1);
                        DataSupport.saveAll(data1);
                        adapter.setNewData(data);
                    }
                    adapter.loadMoreComplete();
                    // Page advances only here, so after any other code a retry or load-more asks
                    // for the same page again; for example, after pages 1 and 2 arrive, page is 3.
                    page++;
                } else if (request.getCode().equals("001")) {
                    // "001" with an empty list shows emptyView as a footer and ends loading with
                    // the end view hidden; with items already shown it only ends loading.
                    if (data.size() == 0) {
                        adapter.setFooterView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if ("005".equals(request.getCode())) {
                    // "005" acts like "001", except that emptyView becomes the adapter's empty
                    // view.
                    if (data.size() == 0) {
                        adapter.setEmptyView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if ("003".equals(request.getCode())) {
                    // "003" only shows the server message, and load-more is left as it was.
                    UtilsToast.showToast(request.getMsg());
                }
            }
        } else if (tag == 1) {
            // Tag 1 carries a plain message string.
            Toast.makeText(context, (String) obj, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void resultFailure(String error) {
        // Shows the failure state, from which onRetry reloads.
        showFaild();
    }

    @Override
    public void onRetry() {
        showLoading();
        // Requests the same page that failed, because page did not advance.
        getPresenter().audioList(0, page);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onEventMainThread(Event obj) {
        // Player events keep the highlighted row in step; -1 is ignored for track changes so no
        // row lights up unless one was chosen here.
        switch (obj.getCode()) {
            // previous track
            case 26:
                if (index == -1) {
                    return;
                }
                // Previous wraps from the first row to the last: with 5 items, index 0 becomes 4.
                if (index == 0) {
                    index = data.size() - 1;
                } else {
                    index -= 1;

                }
                adapter.notifyDataSetChanged();
                break;
            // next track
            case 27:
                if (index == -1) {
                    return;
                }
                // Next wraps from the last row to the first: with 5 items, index 4 becomes 0.
                if (index == data.size() - 1) {
                    index = 0;
                } else {
                    index += 1;
                }
                adapter.notifyDataSetChanged();
                break;
            // playing
            case 21:
                isPause = false;
                adapter.notifyDataSetChanged();
                break;
            // paused
            case 22:
                isPause = true;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
