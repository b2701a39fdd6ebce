/*
 * Shows the result of a finished handwriting dictation and records it on the server. The counts
 * arrive as string extras from the launching screen. onCreate renders the right/wrong summary and
 * the wrong characters at once, then saveResult posts the counts. The score is never computed
 * locally: it appears only when the server replies.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.StrSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.api.DictationSXYApi;
import com.mivavan.school.model.homepage.DictationResultSXYBean;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 听写完成：保存本次结果并显示得分和写错的字
 * COUNT 为写错的个数，ERRORCONTENT 为写错的字，TOTAL_COUNT 为听写总数
 */
public class DictationCompleteSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    private TextView mTvScore;
    private TextView mTvResult;
    private TextView mTvErrorContent;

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
        setContentView(R.layout.activity_dictation_complete);
        ((TextView) findViewById(R.id.simpleTitle)).setText("听写结果");
        findViewById(R.id.simpleBack).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        mTvScore = findViewById(R.id.tv_score);
        mTvResult = findViewById(R.id.tv_result);
        mTvErrorContent = findViewById(R.id.tv_error_content);

        // COUNT and TOTAL_COUNT must be numeric strings, because a missing or non-numeric extra
        // makes parseInt throw and the screen fails to open. For example, TOTAL_COUNT "20" with
        // COUNT "3" shows 共20个，写对17个，写错3个.
        int errorSum = Integer.parseInt(getIntent().getStringExtra(ActionKeySXY.COUNT));
        int sum = Integer.parseInt(getIntent().getStringExtra(ActionKeySXY.TOTAL_COUNT));
        String errorContent = getIntent().getStringExtra(ActionKeySXY.ERRORCONTENT);
        mTvResult.setText("共" + sum + "个，写对" + (sum - errorSum) + "个，写错" + errorSum + "个");
        mTvErrorContent.setText(StrSXYUtil.isEmpty(errorContent) ? "全部写对了" : "写错的字：" + errorContent);
        // The CODDING extra is forwarded unchanged as the first argument of the save request.
        saveResult(getIntent().getStringExtra(ActionKeySXY.CODDING), sum, errorSum);
    }

    private void saveResult(String codding, int sum, int errorSum) {
        showLoading(false, "");
        // The right count sent is derived as sum - errorSum, so the example above posts 20, 17 and
        // 3. The score text stays empty until onSuccess fills it from the response.
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).dictationResult(codding, sum, sum - errorSum, errorSum, UserSXYModel.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<DictationResultSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<DictationResultSXYBean> bean) {
                        dismissLoading(false);
                        mTvScore.setText(bean.getData().getScore() + "分");
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the complete button only end the screen, since the result was
        // already sent from onCreate.
        finish();
    }
}
