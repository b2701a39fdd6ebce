/*
 * Builds the live class screen in onCreate. It sets up the back button and the title, a title
 * pager at the top, and a vertical list below, then requests the live list once. On success, the
 * same rows feed both views: their titles go to a new CourseLiveTopSXYAdapter in row order, and
 * the rows themselves go to RecentLiveSXYAdapter.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.R;
import com.mivavan.school.adapter.CourseLiveTopSXYAdapter;
import com.mivavan.school.adapter.RecentLiveSXYAdapter;
import com.mivavan.school.model.api.LiveSXYApi;
import com.mivavan.school.model.live.LiveSXYList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课：顶部轮播直播标题，下面是最近的直播列表，点一行进入直播
 */
public class LiveListSXYActivity extends BaseDataSXYActivity {
    private ViewPager mVpTitle;
    /**
     * The list adapter is created once in onCreate and kept here so the callback can pass rows to
     * it later.
     */
    private RecentLiveSXYAdapter mAdapter;

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ((TextView) findViewById(R.id.simpleTitle)).setText("直播课");
        // The back button only finishes the activity.
        findViewById(R.id.simpleBack).setOnClickListener(v -> finish());
        mVpTitle = findViewById(R.id.vp_live_title);
        RecyclerView recyclerView = findViewById(R.id.rv_live);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecentLiveSXYAdapter(this);
        recyclerView.setAdapter(mAdapter);
        composite(RetrofitSXYHelper.create(LiveSXYApi.class).getLiveList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<LiveSXYList>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<LiveSXYList> bean) {
                        // Missing data or a missing list becomes an empty list, so the loop and
                        // both adapters never receive null.
                        ArrayList<LiveSXYList.LiveBean> rows = bean.getData() == null || bean.getData().getList() == null
                                ? new ArrayList<>() : bean.getData().getList();
                        List<String> titles = new ArrayList<>();
                        // Titles are collected in row order, so the title at index i belongs to
                        // row i.
                        for (LiveSXYList.LiveBean row : rows) {
                            titles.add(row.getTitle());
                        }
                        // The title pager gets a new adapter built from the titles.
                        mVpTitle.setAdapter(new CourseLiveTopSXYAdapter(titles, LiveListSXYActivity.this));
                        // The same rows list passed to the title loop goes to the list adapter, so
                        // both views show the same set of rows.
                        mAdapter.addDatas(rows);
                    }
                }));
    }
}
