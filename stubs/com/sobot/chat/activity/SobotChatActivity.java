// Stand-in for the Sobot customer-service SDK (not served): its chat screen, here a plain page that says the chat is stood in for and shows what the app handed over.
package com.sobot.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sobot.chat.api.model.Information;

import java.util.Map;

public class SobotChatActivity extends Activity {
    public static final String EXTRA_INFO = "sobot_information";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Information info = (Information) getIntent().getSerializableExtra(EXTRA_INFO);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 40, 40, 40);
        line(page, "在线客服").setTextSize(20);
        line(page, "此页面代替智齿（Sobot）客服会话：本机没有接入客服服务。");
        if (info != null) {
            line(page, "用户：" + info.getPartnerid());
            if (info.getCustomInfo() != null) {
                for (Map.Entry<String, String> e : info.getCustomInfo().entrySet()) line(page, e.getKey() + "：" + e.getValue());
            }
        }
        setContentView(page);
    }

    private TextView line(LinearLayout page, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        page.addView(view);
        return view;
    }
}
