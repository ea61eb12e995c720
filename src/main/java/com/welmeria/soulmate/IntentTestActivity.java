/*
 * Test screen: tapping its button returns RESULT_OK with the extra name "testuser" to the Activity
 * that started it, then closes.
 */
package com.welmeria.soulmate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class IntentTestActivity extends AppCompatActivity {


    @BindView(R.id.retrun)
    Button retrun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_test);
        // Must come after setContentView, because binding looks the button up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.retrun)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("name","testuser");
        setResult(RESULT_OK,intent);
        finish();
    }
}
