/*
 * Shows the activity_orders layout and nothing else; it reads no extras and sets up no views or
 * listeners.
 */
package com.welmeria.soulmate.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmeria.soulmate.R;

public class OrdersActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
    }
}
