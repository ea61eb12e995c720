/*
 * Shows a bottom-anchored, full-width dialog that lists groups of position labels and lets the
 * user pick one label. Each group is a row of the outer vertical list, and each row holds its own
 * three-column grid of label strings. A tap on a label stores the group's row position and the
 * label's grid position in the shared parent and child fields, then rebinds every group so that
 * exactly one label across all groups looks selected. The OK button reads the label at those two
 * positions, passes it to the optional listener and closes the dialog.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.PositionFilterBean;
import com.welmeria.soulmate.inter.DialogInterface;

import java.util.List;

public class CounselorPositionDialog extends Dialog {
    private View view;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapterParent;

    private RelativeLayout rLdissmiss;
    private List<PositionFilterBean> data;
    private DialogInterface<String> dialogInterface;
    private Button btnOk;
    /**
     * parent is the layout position of the selected group and child the position of the selected
     * label in that group's grid; both start at 0, so the first label of the first group is
     * selected before any tap and OK without a tap sends that label.
     */
    private int parent;
    private int child;

    public CounselorPositionDialog(@NonNull Context context, List<PositionFilterBean> data) {
        super(context, R.style.loading_dialog_bgblack);
        // Inflated with no parent view, so the dialog's size comes from the window layout set
        // below rather than from the layout's root.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_counselor_position, null);
        this.data = data;
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        //让window对其进行处理，将该window的位置设置在底部，并给其设置了动画。显示该window
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        //将window的宽度设置为全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , (int) context.getResources().getDimension(R.dimen.x719));
        setCancelable(true);
        initView();
        initListener();
    }

    /**
     * Optional; if no listener is set, OK only closes the dialog.
     */
    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyceivew);
        btnOk = view.findViewById(R.id.btn_ok);
        rLdissmiss = view.findViewById(R.id.rl_dismiss);
        adapterParent = new BaseQuickAdapter<PositionFilterBean, BaseViewHolder>(R.layout.item_position_parent_label
                , data
        ) {
            @Override
            protected void convert(BaseViewHolder helper1, PositionFilterBean item) {
                helper1.setText(R.id.item_title, item.getName());
                RecyclerView view = helper1.getView(R.id.item_recycleview);
                // A new inner adapter is built on every bind of a group row, so the inner grid
                // keeps no selection of its own; the selection lives only in the parent and child
                // fields.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_label_position, item.getDataList()
                ) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.item_label, item);
                        // A label is selected only when both positions match; with parent 1 and
                        // child 2, only the third label of the second group is selected.
                        if (parent == helper1.getLayoutPosition() && child == helper.getLayoutPosition()) {
                            helper.getView(R.id.item_label).setSelected(true);
                        } else {
                            helper.getView(R.id.item_label).setSelected(false);
                        }
                        helper.setOnClickListener(R.id.item_label
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        parent = helper1.getLayoutPosition();
                                        child = helper.getLayoutPosition();
                                        // The whole outer adapter is refreshed rather than the one
                                        // grid, so the label selected earlier in another group
                                        // rebinds and loses its selected state.
                                        adapterParent.notifyDataSetChanged();
                                    }
                                });
                    }
                };
                view.setLayoutManager(new GridLayoutManager(getContext(), 3));
                view.setAdapter(baseQuickAdapter);

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterParent);
        recyclerView.setFocusable(false);
    }

    private void initListener() {
        rLdissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    // Requires data to hold a group at parent with a label at child, since both
                    // are read by index without checks; the first argument is always 0 here.
                    dialogInterface.clickSend(0, data.get(parent).getDataList().get(child));
                }
                // Closes the dialog whether or not a listener received the label.
                dismiss();
            }
        });
    }
}
