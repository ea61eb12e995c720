/*
 * Splash screen that decides where to send the user at launch. The "statue" intent extra defaults
 * to 0. With 0, after a one-second delay, a returning user goes straight on. A first-time user
 * sees SecretDialog: choosing 0 closes the app, and choosing 1 records the user as returning, runs
 * initWithSubmit and goes on. With 1 the screen forwards at once, and any other value leaves it
 * showing. skipToMain picks the home screen by role and finishes the splash.
 */
package com.welmeria.soulmate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.soul_base_library.inter.OnDataClick;
import com.welmeria.soulmate.base.SpConstant;
import com.welmeria.soulmate.helper.ThirdInitHelper;
import com.welmeria.soulmate.util.SpUtils2;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;
import com.welmeria.soulmate.view.dialog.SecretDialog;

public class WelcomeActivity extends AppCompatActivity {

    ImageView iv;
    private SecretDialog secretDialog;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        //设置状态栏半透明
        QMUIStatusBarHelper.translucent(this);
        iv = findViewById(R.id.iv);

        // A launch with no "statue" extra reads 0 and takes the delayed path.
        int statue = getIntent().getIntExtra("statue", 0);
        if (statue == 0) {
            // The handler is a field, so onDestroy can cancel this posted runnable.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean is_old = SpUtils2.getBoolean(SpConstant.IS_OLD, false);
                    if (is_old) {
                        //不是第一次进入
                        skipToMain();
                    } else {
                        secretDialog = new SecretDialog(WelcomeActivity.this);
                        secretDialog.setOnDataClick(new OnDataClick<Integer>() {
                            @Override
                            public void itemClick(Integer integer) {
                                if (integer == 0) {
                                    finish();
                                } else if (integer == 1) {
                                    // The flag is saved before moving on, so the next launch with
                                    // statue 0 goes straight to skipToMain instead of showing the
                                    // dialog again.
                                    SpUtils2.putBoolean(SpConstant.IS_OLD, true);
                                    ThirdInitHelper.getInstance().initWithSubmit();
                                    secretDialog.dismiss();
                                    skipToMain();
                                }
                            }
                        });
                        secretDialog.show();
                    }
                }
            }, 1000);
        } else if (statue == 1) {
            skipToMain();
        }

    }

    private void skipToMain() {
        // Role 0 opens MainActivity, and any other role opens CounselorMainActivity.
        if (Global.getRole() == 0) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, CounselorMainActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // A start that is left before the delay ends goes no further.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
