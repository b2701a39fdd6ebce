/*
 * Dictation home screen that hosts the synced-words fragment and routes to three other features.
 * onCreate wires the click targets and adds the fragment once. onClick then either finishes, opens
 * handwriting dictation directly, or first loads data from the server and opens the next screen
 * from the success callback. Both network calls go through composite so they are tied to this
 * activity. getIdiomHomepage is static so other screens can start the idiom flow with their own
 * context and view.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.base.BaseSXYView;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;

import com.google.gson.Gson;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.api.DictationSXYApi;
import com.mivavan.school.model.homepage.DictationSXYUserInfo;
import com.mivavan.school.model.homepage.IdiomDictationHomepageSXYBean;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 听写首页：同步字词（选年级、上下册），排行榜和成语听写入口
 */
public class DictationHompageNewSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_homepage_new);
        findViewById(R.id.simpleBack).setOnClickListener(this);
        findViewById(R.id.tv_dictation_ranking).setOnClickListener(this);
        findViewById(R.id.tv_dictation_idiom).setOnClickListener(this);
        findViewById(R.id.tv_dictation_handwriting).setOnClickListener(this);
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores the existing one, and adding again would stack a second copy in
        // fl_dictation_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_dictation_content, new DcitationSyncSXYFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.tv_dictation_ranking:
                getRanking();
                break;
            case R.id.tv_dictation_idiom:
                // The returned Disposable is handed to composite here, because the static method
                // has no activity of its own to register it with.
                composite(getIdiomHomepage(this, this));
                break;
            case R.id.tv_dictation_handwriting:
                startActivity(new Intent(this, DictationSXYActivity.class));
                break;
        }
    }

    /**
     * 取听写排行榜，打开排行页
     */
    private void getRanking() {
        // The ranking page opens only from onSuccess, carrying the ranking board of that response
        // in the DATA extra.
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).dictationUserInfo(UserSXYModel.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<DictationSXYUserInfo>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<DictationSXYUserInfo> bean) {
                        startActivity(new Intent(ctx, DictationSXYRanking.class)
                                .putExtra(ActionKeySXY.DATA, bean.getData().getRankingBoard()));
                    }
                }));
    }

    /**
     * 取成语听写的大纲，打开“我的等级”页（首页的成语闯关入口也用）
     */
    public static Disposable getIdiomHomepage(Context ctx, BaseSXYView view) {
        // The callback is built on the given view while ctx starts the next screen, so a caller
        // passes its own activity for both. The response list is serialized with Gson into the
        // IdiomData string extra, so the receiving screen gets JSON text rather than parcelled
        // objects.
        return RetrofitSXYHelper.create(DictationSXYApi.class).getIdiomDictationHomepage("1", UserSXYModel.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<IdiomDictationHomepageSXYBean>>>(view) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<IdiomDictationHomepageSXYBean>> bean) {
                        ctx.startActivity(new Intent(ctx, DictationIdiomHomepageSXYActivity.class)
                                .putExtra("IdiomData", new Gson().toJson(bean.getData())));
                    }
                });
    }
}
