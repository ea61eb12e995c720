/*
 * A bottom sheet lists order-cancel reasons in a RecyclerView, with one row marked selected at a
 * time, and reports the choice to a DialogInterface on commit. Tapping a row stores its position
 * and the reason's id as a string. A full adapter refresh then re-runs convert, so the check mark
 * follows index. Commit sends index and reasonStr without dismissing; before any tap it sends -1
 * and null.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.order.OrderCancelReasonRequest;
import com.welmeria.soulmate.inter.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class ReasonReturnDialog extends Dialog {
    private RecyclerView recycleReason;
    BaseQuickAdapter reasonAdapter;
    /**
     * -1 means nothing is chosen yet; it never matches a layout position, so no row starts
     * checked.
     */
    private int index = -1;
    private String reasonStr;
    private TextView tvCommit;
    private List<OrderCancelReasonRequest.DataBean.CancleMsgBean> reasonData=new ArrayList<>();
    private DialogInterface<String> dialogInterface;

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public ReasonReturnDialog(@NonNull Context context, List<OrderCancelReasonRequest.DataBean.CancleMsgBean> reasonData) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reason_return_layout, null);
        // The same list object passed in backs both this field and the adapter created below.
        this.reasonData=reasonData;
        recycleReason = view.findViewById(R.id.reason_recycle_view);
        tvCommit = view.findViewById(R.id.tv_ok);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogInterface!=null){
                    dialogInterface.clickSend(index,reasonStr);
                }
            }
        });

        reasonAdapter = new BaseQuickAdapter<OrderCancelReasonRequest.DataBean.CancleMsgBean, BaseViewHolder>(R.layout.item_order_cancel_reason,reasonData){
            @Override
            protected void convert(BaseViewHolder helper, OrderCancelReasonRequest.DataBean.CancleMsgBean item) {
                helper.setText(R.id.tv_item_reason,item.getMsgX());
                // Each bound row compares its own position with index, so rebinding also clears
                // the old mark. For example, moving the choice from row 2 to row 0 unchecks row 2
                // on refresh.
                if(index==helper.getLayoutPosition()){
                    helper.<TextView>getView(R.id.tv_item_check).setSelected(true);
                }else{
                    helper.<TextView>getView(R.id.tv_item_check).setSelected(false);
                }
            }
        };
        recycleReason.setLayoutManager(new LinearLayoutManager(context));
        recycleReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                index=position;
                // The reason's id is sent rather than its text or position; appending an empty
                // string turns it into a String.
                reasonStr=reasonData.get(position).getId()+"";
                // A full refresh rebinds every visible row, which is what clears the previous
                // row's check mark.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        // Full width, with a fixed height from a dimension resource, anchored to the bottom of the
        // screen.
        int mHeight = (int) getContext().getResources().getDimension(R.dimen.x498);
        window.setLayout(mWidth, mHeight);
        window.setWindowAnimations(R.style.animationFromBottom);
    }
}
