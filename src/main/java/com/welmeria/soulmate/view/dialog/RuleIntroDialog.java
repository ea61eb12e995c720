package com.welmeria.soulmate.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.welmeria.soulmate.R;

/**
 * The rule bottom sheet with its title and rule text set, shared by the rule and introduction
 * dialogs.
 */
public class RuleIntroDialog extends NoteRuleBoundlessDialog {

    public RuleIntroDialog(Context context, int titleRes, int contentRes) {
        super(context);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        ((TextView) findViewById(R.id.tv_content)).setText(contentRes);
    }
}
