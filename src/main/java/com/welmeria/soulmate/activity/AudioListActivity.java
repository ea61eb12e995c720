/*
 * Shows a paged list of audio items loaded through Tab01Presenter. The user can play or pause an
 * item in place or open the full player, and the highlighted row follows playback events. index is
 * the list position being played, -1 for none, and isPause marks it as paused; convert reads both
 * to style each row and to move the single BarChartView animation into the playing row. Each page
 * is appended to data and saved to the local AudioItemDao table, which initView empties first.
 * Next and previous events move index with wrap-around, pause and play events set isPause, and
 * every change redraws the list.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.AudioItemDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.welmeria.soulmate.bean.audio.FindAudioRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.player.AudioPlayerManager;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.customer.audiohz.BarChartView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AudioListActivity extends BaseActivity<IView<Object>, Tab01Presenter>
    implements IView<Object> {
  @BindView(R.id.head_back)
  RelativeLayout headBack;
  @BindView(R.id.head_title)
  TextView headTitle;
  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.refresh_layout)
  PtrClassicFrameLayout refreshLayout;

  /**
   * data1 holds only the latest page, while data is the adapter's full list across all pages
   * loaded so far.
   */
  private List<AudioItemDao> data1 = new ArrayList<>();
  private List<AudioItemDao> data = new ArrayList<>();
  private BaseQuickAdapter<AudioItemDao, BaseViewHolder> adapter;
  /**
   * Next page to request; it advances only when a page arrives with code "002", so other responses
   * leave the same page to be asked for again.
   */
  private int page = 1;
  private View emptyView;
  private TextView tvEmpty;

  /**
   * -1 means no row is marked as playing.
   */
  private int index = -1;
  private boolean isPause = false;
  BarChartView barChartView;

  public static void launch(Context context, String page_name) {
    Intent intent = new Intent(context, AudioListActivity.class);
    intent.putExtra("source_page_name", page_name);
    context.startActivity(intent);
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_common_list;
  }

  @Override
  protected Tab01Presenter createPresenter() {
    return new Tab01Presenter();
  }

  @Override
  public void initView() {
    headTitle.setText("心情电台");
    emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
    tvEmpty = (TextView) emptyView.findViewById(R.id.tv_msg);
    tvEmpty.setText("暂时没有更多内容");
    refreshLayout.setHeaderView(new RefreshHeadView(context));
    refreshLayout.setPtrHandler(new PtrHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {

      }

      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
      }
    });

    // One chart view is shared by all rows, and a View can have only one parent, so convert
    // detaches it before adding it to another row.
    barChartView = new BarChartView(context);
    barChartView.start();
    // -1 is the MATCH_PARENT value, so the chart fills its row container.
    barChartView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
    adapter = new BaseQuickAdapter<AudioItemDao, BaseViewHolder>(R.layout.item_fm_layout, data) {
      @Override
      protected void convert(BaseViewHolder helper, AudioItemDao item) {

        helper.setText(R.id.item_title, item.getTitle());
        ImgUtils.showImg(context, item.getImg_file(), R.drawable.audio_place_bg,
                (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.item_num, item.getBrowse_num());
        // The playing row shows a selected play icon, hides the static indicator and takes the
        // animated chart.
        if (index == helper.getLayoutPosition() && !isPause) {
          helper.getView(R.id.iv_play).setSelected(true);
          helper.setVisible(R.id.item_stop_hz, false);
          RelativeLayout parent = (RelativeLayout) barChartView.getParent();
          if (parent != null) {
            parent.removeView(barChartView);
          }
          RelativeLayout layout = helper.getView(R.id.rl_audio_hz);
          layout.addView(barChartView);
        } else {
          // The chart is removed only when it sits in this row's container, so drawing another row
          // never pulls it out of the playing row.
          if (barChartView.getParent() == helper.getView(R.id.rl_audio_hz)) {
            RelativeLayout layout = helper.getView(R.id.rl_audio_hz);
            layout.removeView(barChartView);
          }
          helper.getView(R.id.iv_play).setSelected(false);
          helper.setVisible(R.id.item_stop_hz, true);
        }
        helper.setOnClickListener(R.id.iv_logo, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Tapping the playing row's logo pauses and clears index; tapping another row plays
            // the whole list from that position.
            if (index == helper.getLayoutPosition()) {
              index = -1;
              AudioPlayerManager.getAudioPlayerManager().pause();
            } else {
              // An item with no media URL cannot be played: playback is paused and a warning is
              // shown, and the early return skips the redraw, so index keeps its old value.
              if (TextUtils.isEmpty(item.getIos_media_url())){//android认为无此数据
                isPause = true;
                UtilsSnack.getInstance(activity).showWaring("播放失败");
                AudioPlayerManager.getAudioPlayerManager().pause();
                return;
              }
              index = helper.getLayoutPosition();
              AudioPlayerManager.getAudioPlayerManager().play(new AudioList(data), index);
            }

            adapter.notifyDataSetChanged();
          }
        });
      }
    };
    recycleview.setLayoutManager(new LinearLayoutManager(context));
    recycleview.setAdapter(adapter);
    showLoading();
    // Empties the local table before the first page is fetched, so its rows match only what this
    // screen loads.
    DataSupport.deleteAll(AudioItemDao.class);
    parameter = getPresenter().audioList(0, page);
  }

  @Override
  public void initListener() {
    super.initListener();
    // Load-more asks for the current page counter, which resultSuccess advances after each good
    // page.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        getPresenter().audioList(0, page);
      }
    }, recycleview);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       // An item with no media URL clears index and shows a warning instead of opening the player.
       if (TextUtils.isEmpty(data.get(position).getIos_media_url())){//android认为无此数据
          index = -1;
          isPause = true;
          UtilsSnack.getInstance(activity).showWaring("播放失败");
          return;
        }
        index = position;
        isPause = false;
        adapter.notifyDataSetChanged();
        AudioPlayActivity.launch(context, new AudioList(data), position,false);
      }
    });
  }

  @Override
  public void resultSuccess(int type, Object result) {
    // Every result, even one with a non-success code, ends the loading state and any
    // pull-to-refresh.
    showSuccess();
    refreshLayout.refreshComplete();
    if (type == 0) {
      FindAudioRequest request =
          UtilsGson.getModelfromJson((String) result, FindAudioRequest.class);
      if (null != request) {
        // Code "002" carries items: page 1 replaces the list and drops the empty footer, and later
        // pages append. After two pages of 10, data holds 20 and page is 3.
        if (request.getCode().equals("002")) {
          data1 = request.getList();
          if (page == 1) {
            adapter.removeFooterView(emptyView);
            data.clear();
            data.addAll(data1);
            DataSupport.saveAll(data1);
            adapter.setNewData(data);
          } else {
            data.addAll(data1);
            DataSupport.saveAll(data1);
            adapter.setNewData(data);
          }
          adapter.loadMoreComplete();
          page++;
        } else if (request.getCode().equals("001")) {
          if (data.size() == 0) {
            adapter.setFooterView(emptyView);
            adapter.loadMoreEnd(true);
          } else {
            adapter.loadMoreEnd();
          }
        } else if ("005".equals(request.getCode())) {
          if (data.size() == 0) {
            adapter.setEmptyView(emptyView);
            adapter.loadMoreEnd(true);
          } else {
            adapter.loadMoreEnd();
          }
        } else if ("003".equals(request.getCode())) {
          UtilsToast.showToast(request.getMsg());
        }
      }
    } else if (type == 1) {
      // A type 1 result is treated as a message string and shown as a toast.
      Toast.makeText(context, (String) result, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void resultFailure(String error) {
    showFaild();
  }

  @Override
  public void onRetry() {
    showLoading();
    getPresenter().audioList(0, page);
  }

  @Override
  public void onEventMainThread(Event event) {
    switch (event.getCode()) {
      // Next track: with 5 items, index 4 wraps to 0 and index 2 becomes 3; with index -1 no row
      // is active, so nothing changes.
      case 27://下一首
        if (index == -1) return;
        if (index == data.size() - 1) {//如果是最后一首，index变为0
          index = 0;
        } else {
          index = index + 1;
        }
        adapter.notifyDataSetChanged();
        break;
      case 26://上一首
        if (index == -1) return;
        // Previous track: with 5 items, index 0 wraps to 4.
        if (index == 0) {//如果是第一首，index变为最后一首
          index = data.size() - 1;
        } else {
          index = index - 1;
        }
        adapter.notifyDataSetChanged();
        break;
      // Pause and play only change how the active row is drawn; the player itself is not called
      // here.
      case 22://暂停
        isPause = true;
        adapter.notifyDataSetChanged();
        break;
      case 21://播放
        isPause = false;

        adapter.notifyDataSetChanged();
        break;
    }
  }

  @OnClick(R.id.head_back)
  public void onViewClicked() {
    outLogFinish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the chart animation once the screen is destroyed.
    barChartView.stop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restarts the chart when the screen returns, because onPause stops it while the screen is not
    // in front.
    barChartView.start();
  }

  @Override
  protected void onPause() {
    super.onPause();
    barChartView.stop();
  }

  @Override
  public void requestLoading() {

  }
}
