/*
 * Shows a two-option dialog in which one of two check views is marked as selected. The index
 * passed to the constructor picks the mark when onCreate runs on the first show: 0 marks the no
 * option, and any other value marks the yes option. Tapping a row records 0 or 1 in index and
 * reports it through DialogInterface.clickSend with an empty string. The marks themselves change
 * only through setOrderStatue.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class StatueOrderDialog extends Dialog {

    TextView itemCheckYes,itemCheckNo;
    LinearLayout llYesStatue;
    LinearLayout llNoStatue;
    private DialogInterface<String> dialogInterface;
    /**
     * Read in onCreate to set the starting marks; row taps overwrite it.
     */
    private int index;

    public void setDialogInterface(DialogInterface<String > dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public StatueOrderDialog(@NonNull Context context,int index) {
        super(context, R.style.loading_dialog_bgblack);
        this.index=index;
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_order_layout,null);
        itemCheckYes = view.findViewById(R.id.item_check_yes);
        llYesStatue = view.findViewById(R.id.ll_yes_statue);
        itemCheckNo = view.findViewById(R.id.item_check_no);
        llNoStatue = view.findViewById(R.id.ll_no_statue);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        getWindow().setLayout((int)(getContext().getResources().getDimension(R.dimen.x480)),
                (int) (getContext().getResources().getDimension(R.dimen.x149)));
        getWindow().setWindowAnimations(R.style.animationScale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any value other than 0, such as 2 or -1, counts as yes.
        if(index==0){
            itemCheckYes.setSelected(false);
            itemCheckNo.setSelected(true);
        }else{
            itemCheckYes.setSelected(true);
            itemCheckNo.setSelected(false);
        }


        llNoStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap changes nothing, not even index.
                if(dialogInterface!=null){
                    index=0;
                    dialogInterface.clickSend(0,"");
                }
            }
        });


        llYesStatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogInterface!=null){
                    index = 1;
                    dialogInterface.clickSend(1,"");
                }
            }
        });
    }

    /**
     * The check views exist from construction, so this works before show. However, onCreate then
     * reapplies index and overrides this on the first show. This method does not update index.
     */
    public void setOrderStatue(int index) {
        if(index==0){
            itemCheckYes.setSelected(false);
            itemCheckNo.setSelected(true);
        }else{
            itemCheckYes.setSelected(true);
            itemCheckNo.setSelected(false);
        }
    }
}
