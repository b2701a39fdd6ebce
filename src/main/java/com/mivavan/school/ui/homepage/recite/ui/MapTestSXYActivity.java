package com.mivavan.school.ui.homepage.recite.ui;

import android.os.Bundle;

import basic.common.base.BaseDataSXYActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.mivavan.school.R;

/**
 * 百度地图测试页
 */
public class MapTestSXYActivity extends BaseDataSXYActivity {

    @BindView(R.id.map_view)
    MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_test);
        ButterKnife.bind(this);
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
