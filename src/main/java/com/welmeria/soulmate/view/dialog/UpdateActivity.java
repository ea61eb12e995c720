/*
 * Shows download progress on a screen that listens on the default EventBus while it exists.
 * onCreate registers and onDestroy unregisters, so events arrive only between the two. Each event
 * with code 9 carries a fraction that drives the bar and the title text. The button finishes the
 * screen, and the back key is swallowed.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.R;
import com.ypy.eventbus.EventBus;

import java.text.DecimalFormat;

public class UpdateActivity extends Activity {

    private ProgressBar progressBar;
    private TextView title, btn;
    private double percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        EventBus.getDefault().register(this);
        title = findViewById(R.id.dialog_update_title);
        btn = findViewById(R.id.dialog_update_btn);
        progressBar = findViewById(R.id.dialog_update_progress);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This EventBus finds the handler by its onEventMainThread name and runs it on the main
     * thread, so the views can be touched directly.
     */
    public void onEventMainThread(Event event) {
        // Download progress event; a value of -2 closes the screen
        if (event.getCode() == 9) {
            percent = (double) event.getData();
            if (percent == -2) {
                finish();
            } else {
                // The data is a fraction of one, so 1.0 maps to 100. For example, 0.4567 gives bar
                // progress 45 and title text ending in 45.67%.
                progressBar.setProgress((int) (percent * 100));
                DecimalFormat df = new DecimalFormat();
                df.applyPattern( "0.00");
                title.setText("下载进度 " + df.format(percent * 100) + "%");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so the screen can close only through the button or the
            // -2 event.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
