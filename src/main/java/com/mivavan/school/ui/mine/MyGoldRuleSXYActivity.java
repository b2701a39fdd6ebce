package com.mivavan.school.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.R;
import com.mivavan.school.model.api.UserSXYApi;
import com.mivavan.school.model.mine.GoldRuleSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 金币规则说明
 */
public class MyGoldRuleSXYActivity extends BaseDataSXYActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGoldRuleSXYActivity.class));
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold_rule);
        TextView title = findViewById(R.id.simpleTitle);
        TextView content = findViewById(R.id.tv_rule_content);
        title.setText("规则说明");
        findViewById(R.id.simpleBack).setOnClickListener(v -> finish());
        composite(RetrofitSXYHelper.create(UserSXYApi.class).getGoldRule("goldrule", "idiom")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<GoldRuleSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<GoldRuleSXYBean> bean) {
                        title.setText(bean.getData().getTitle());
                        content.setText(bean.getData().getContent());
                    }
                }));
    }
}
