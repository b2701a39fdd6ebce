/*
 * Shows the live-play screen by inflating activity_live_play and holds no further logic.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivavan.school.R;

public class LivePlaySXYActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
    }
}
