// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a RecyclerView adapter over a data list, with header, footer, empty view, load-more row and item clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOADING_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;
    // load-more row states
    private static final int IDLE = 0, LOADING = 1, FAIL = 2, END = 3;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeader, mFooter;
    private FrameLayout mEmpty;
    private OnItemClickListener mItemClick;
    private RequestLoadMoreListener mLoadMore;
    private boolean mLoadMoreEnabled, mEndGone;
    private int mLoadStatus = IDLE;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        /** position indexes the data list (headers not counted). */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /** Keeps the given list itself (not a copy), so later changes to it show after notifyDataSetChanged. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = IDLE;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClick = listener;
    }

    // ---- header, footer, empty view ----

    public void setHeaderView(View view) {
        mHeader = putFirst(mHeader, view);
    }

    public void setFooterView(View view) {
        mFooter = putFirst(mFooter, view);
    }

    public void removeHeaderView(View view) {
        if (mHeader != null) mHeader.removeView(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooter != null) mFooter.removeView(view);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooter != null) mFooter.removeAllViews();
        notifyDataSetChanged();
    }

    /** Shown alone, in place of every other row, while the data list is empty. */
    public void setEmptyView(View view) {
        if (mEmpty == null) {
            mEmpty = new FrameLayout(view.getContext());
            mEmpty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmpty.removeAllViews();
        detach(view);
        mEmpty.addView(view);
        notifyDataSetChanged();
    }

    private LinearLayout putFirst(LinearLayout box, View view) {
        if (box == null) {
            box = new LinearLayout(view.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (box.getChildAt(0) != view) {
            if (box.getChildCount() > 0) box.removeViewAt(0);
            detach(view);
            box.addView(view, 0);
        }
        notifyDataSetChanged();
        return box;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    private int headerCount() {
        return mHeader != null && mHeader.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooter != null && mFooter.getChildCount() > 0 ? 1 : 0;
    }

    private boolean emptyShown() {
        return mEmpty != null && mEmpty.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- load more: a last row that asks the listener for the next page when it is shown ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMore = listener;
        mLoadMoreEnabled = true;
        mLoadStatus = IDLE;
    }

    /**
     * This stub ignores the RecyclerView argument. In the library, this overload also ties the
     * adapter to that RecyclerView.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    /** The page arrived: the row may ask again when it is next shown. */
    public void loadMoreComplete() {
        setLoadStatus(IDLE);
    }

    /** No further pages: the row says so, or goes when gone is true. */
    public void loadMoreEnd(boolean gone) {
        mEndGone = gone;
        setLoadStatus(END);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** The page failed: the row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadStatus(FAIL);
    }

    public void notifyLoadMoreToLoading() {
        if (mLoadStatus != LOADING) setLoadStatus(IDLE);
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        notifyDataSetChanged();
    }

    private int loadMoreCount() {
        boolean shown = mLoadMore != null && mLoadMoreEnabled && !mData.isEmpty();
        return shown && !(mLoadStatus == END && mEndGone) ? 1 : 0;
    }

    private void bindLoadMore(TextView row) {
        row.setText(mLoadStatus == FAIL ? "加载失败，点击重试" : mLoadStatus == END ? "没有更多了" : "正在加载...");
        if (mLoadStatus == IDLE) {
            mLoadStatus = LOADING;
            mMain.post(() -> {
                if (mLoadMore != null) mLoadMore.onLoadMoreRequested();
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (emptyShown()) return 1;
        return headerCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShown()) return EMPTY_VIEW;
        int i = position - headerCount();
        if (i < 0) return HEADER_VIEW;
        if (i < mData.size()) return getDefItemViewType(i);
        return i - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    private static boolean isSpecial(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) view = detach(mHeader);
        else if (viewType == FOOTER_VIEW) view = detach(mFooter);
        else if (viewType == EMPTY_VIEW) view = detach(mEmpty);
        else if (viewType == LOADING_VIEW) {
            // In this stub the load-more row is a bare TextView with fixed texts. The library's
            // default load-more view inflates its own layout with a progress bar.
            TextView row = new TextView(mContext);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 30, 0, 30);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOnClickListener(v -> {
                if (mLoadStatus == FAIL) setLoadStatus(IDLE);
            });
            view = row;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindLoadMore((TextView) holder.itemView);
        } else if (!isSpecial(type)) {
            if (mItemClick != null) {
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getLayoutPosition() - headerCount();
                    if (mItemClick != null && p >= 0 && p < mData.size()) mItemClick.onItemClick(this, v, p);
                });
            }
            convert(holder, mData.get(position - headerCount()));
        }
    }

    /** Header, footer, empty and load-more rows span the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
