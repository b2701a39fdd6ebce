package com.mivavan.school.ui.homepage.recite.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import basic.common.base.BaseDataSXYActivity;

import com.mivavan.school.R;

/**
 * 背诵首页：上方选年级和上下册（ReciteSyncSXYFragment），下方是所选年级的课文（ClassOutSXYFragment）
 */
public class ToReciteSXYActivity extends BaseDataSXYActivity {

    /**
     * 已在背诵首页时（选了上下册）回到这一页并按新年级重新加载课文
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ToReciteSXYActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_recite);
        findViewById(R.id.simpleBack).setOnClickListener(v -> finish());
        findViewById(R.id.tv_recite_rank).setOnClickListener(v -> ReciteRankSXYActivity.start(this));
        findViewById(R.id.tv_recite_map).setOnClickListener(v -> startActivity(new Intent(this, MapTestSXYActivity.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_recite_sync, new ReciteSyncSXYFragment())
                    .add(R.id.fl_recite_lessons, new ClassOutSXYFragment())
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_recite_lessons, new ClassOutSXYFragment())
                .commit();
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }
}
