/*
 * Shows the activity_education layout and does nothing more: no views are bound, no extras are
 * read and no result is set.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmeria.soulmate.R;

public class EducationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
    }
}
