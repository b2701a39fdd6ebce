/*
 * Runs one stage of the idiom dictation game. onCreate reads the stage from the extras, registers
 * with EventBus and loads the stage's items. showItem, pick and next then walk mIndex through the
 * list, with mAnswer holding the characters picked for the current item. A right answer advances
 * at once, while a wrong one reports the item and waits for the demonstration-closed event before
 * next runs. After the last item, save posts the score; on a pass, addClearCoin notifies the level
 * page, opens the share page and closes this one.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.model.BaseSXYBean;
import basic.common.util.ToastSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.IdiomDemonstrationSXYDialog;
import basic.common.widget.view.IdiomRightSXYDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivavan.school.R;
import com.mivavan.school.model.api.DictationSXYApi;
import com.mivavan.school.model.homepage.CoinChangeIdiomDictationSXYBean;
import com.mivavan.school.model.homepage.IdiomContentSXYBean;
import com.mivavan.school.model.homepage.IdiomDictationOverSXYBean;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成语听写闯关：按拼音和释义从待选字中拼出成语。答对弹出连对徽章，答错记入错题并看书写演示；
 * 全部答完保存成绩，过关则加金币、通知等级页前进一步并打开分享页
 * extras：gameId_stageid（"大纲id#关"）、game_title（"大纲名/关"，转给分享页的 mGameTitle）
 */
public class DictationIdiomContentSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    /**
     * 答对的百分比达到此值即过关（服务器按同一规则记进度）
     */
    private static final int PASS_SCORE = 60;

    private TextView mTvProgress;
    private TextView mTvPinyin;
    private TextView mTvExplain;
    private TextView mTvAnswer;
    private TextView mTvResult;
    private BaseQuickAdapter<String, BaseViewHolder> mOptionAdapter;

    private String mGameId;
    private String mStageId;
    private String mGameTitle;
    /**
     * Replaced wholesale by the server list in getContent. Until then it is empty, so the
     * clear-button check in onClick is false.
     */
    private List<IdiomContentSXYBean.ItemsBean> mItems = new ArrayList<>();
    /**
     * Index of the item on screen. It reaches mItems.size() once every item is answered, which is
     * exactly when save runs.
     */
    private int mIndex;
    private int mRight;
    /**
     * Consecutive right answers. It resets to 0 on any wrong answer and sets the badge level.
     */
    private int mStreak;
    /**
     * Characters picked for the current item. It is cleared in showItem and by the clear button,
     * never reallocated.
     */
    private final StringBuilder mAnswer = new StringBuilder();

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
        setContentView(R.layout.activity_idiom_content);
        // The extra must hold an id and a stage joined by #. For example, "12#3" gives mGameId
        // "12" and mStageId "3"; without a # there is no second element and onCreate throws.
        String[] idStage = getIntent().getStringExtra("gameId_stageid").split("#");
        mGameId = idStage[0];
        mStageId = idStage[1];
        // The title is built from this extra by swapping the slash, so "X/3" is shown as "X 第3关".
        mGameTitle = getIntent().getStringExtra("game_title");
        ((TextView) findViewById(R.id.simpleTitle)).setText(mGameTitle.replace("/", " 第") + "关");
        findViewById(R.id.simpleBack).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        mTvProgress = findViewById(R.id.tv_progress);
        mTvPinyin = findViewById(R.id.tv_pinyin);
        mTvExplain = findViewById(R.id.tv_explain);
        mTvAnswer = findViewById(R.id.tv_answer);
        mTvResult = findViewById(R.id.tv_result);
        RecyclerView options = findViewById(R.id.recycleView);
        // Options are laid out four per row.
        options.setLayoutManager(new GridLayoutManager(this, 4));
        mOptionAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_idiom_option) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item);
            }
        };
        // A tap is resolved by position against the adapter's current data, which showItem swaps
        // for each item.
        mOptionAdapter.setOnItemClickListener((adapter, view, position) -> pick(mOptionAdapter.getItem(position)));
        options.setAdapter(mOptionAdapter);
        // Registration happens before the first item is shown, so the demonstration-close event
        // that drives next is always received. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        getContent();
    }

    private void getContent() {
        showLoading(false, "");
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).getIdiomDictationContent("1", mGameId, mStageId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<IdiomContentSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<IdiomContentSXYBean> bean) {
                        dismissLoading(false);
                        // showItem reads mItems.get(mIndex) at once, so the response must hold at
                        // least one item.
                        mItems = bean.getData().getItems();
                        showItem();
                    }
                }));
    }

    private void showItem() {
        IdiomContentSXYBean.ItemsBean item = mItems.get(mIndex);
        // The answer is reset for each new item. Progress shows mIndex + 1, so the first of 10
        // items reads 第1/10题.
        mAnswer.setLength(0);
        mTvProgress.setText("第" + (mIndex + 1) + "/" + mItems.size() + "题");
        mTvPinyin.setText(item.getPinyin());
        mTvExplain.setText(item.getExplain());
        mOptionAdapter.setNewData(item.getOptions());
        showAnswer();
    }

    private void showAnswer() {
        StringBuilder sb = new StringBuilder(mAnswer);
        // Pads the picked characters with full-width blanks up to the idiom length. Two picks for
        // a four-character idiom show the two characters followed by ＿＿.
        while (sb.length() < mItems.get(mIndex).getIdiom().length()) {
            sb.append('＿');
        }
        mTvAnswer.setText(sb);
    }

    /**
     * 选一个字填入下一个空，填满即判对错
     */
    private void pick(String word) {
        IdiomContentSXYBean.ItemsBean item = mItems.get(mIndex);
        // Taps are ignored once the answer is full. After a wrong answer it stays full while the
        // demonstration is open, so extra taps cannot change it before next runs.
        if (mAnswer.length() >= item.getIdiom().length()) {
            return;
        }
        mAnswer.append(word);
        showAnswer();
        // Lengths are compared in chars, so an option string longer than one char fills several
        // blanks at once.
        if (mAnswer.length() < item.getIdiom().length()) {
            return;
        }
        // contentEquals compares the idiom with the builder's current text without first building
        // a String.
        if (item.getIdiom().contentEquals(mAnswer)) {
            mRight++;
            mStreak++;
            // The badge level follows the streak but is capped at 5, so a seventh right answer in
            // a row still shows level 5. next runs right after show, so the following item is
            // already under the dialog.
            new IdiomRightSXYDialog(this, Math.min(mStreak, 5)).show();
            next();
        } else {
            mStreak = 0;
            // The wrong item is reported at once, independent of when the dialog is closed.
            addError(item);
            // 看完演示（关闭对话框）后进入下一题
            new IdiomDemonstrationSXYDialog(this, item.getDemoUrl()).show();
        }
    }

    private void next() {
        // The index moves first, so the bounds check decides between showing the next item and
        // saving.
        mIndex++;
        if (mIndex < mItems.size()) {
            showItem();
        } else {
            save();
        }
    }

    /**
     * Each call posts one wrong item as a single-element itemIds array, and the response body is
     * not used.
     */
    private void addError(IdiomContentSXYBean.ItemsBean item) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserSXYModel.getUserId());
        json.addProperty("gameId", mGameId);
        json.addProperty("stageId", mStageId);
        JsonArray ids = new JsonArray();
        ids.add(item.getId());
        json.add("itemIds", ids);
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).addErrorIdiomDictation(jsonBody(json))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                    }
                }));
    }

    private void save() {
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserSXYModel.getUserId());
        json.addProperty("gameId", mGameId);
        json.addProperty("stageId", mStageId);
        // total and right cover the whole stage; mRight grows only on correct answers.
        json.addProperty("total", mItems.size());
        json.addProperty("right", mRight);
        showLoading(false, "");
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).idiomSave(jsonBody(json))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<IdiomDictationOverSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<IdiomDictationOverSXYBean> bean) {
                        dismissLoading(false);
                        // The experience gain is appended only when the response flags a change.
                        String exp = bean.getData().isIsExpChanged() ? "，经验+" + bean.getData().getExpChange().getChangedValue() : "";
                        // Integer division truncates: 6 of 10 gives 60 and passes, while 5 of 9
                        // gives 55 and fails. After a fail the screen stays open showing this
                        // text.
                        if (mRight * 100 / mItems.size() >= PASS_SCORE) {
                            mTvResult.setText("答对" + mRight + "/" + mItems.size() + "，过关" + exp);
                            addClearCoin();
                        } else {
                            mTvResult.setText("答对" + mRight + "/" + mItems.size() + "，未过关，再试一次吧" + exp);
                        }
                    }
                }));
    }

    private void addClearCoin() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSXYModel.getUserId());
        params.put("gameId", mGameId);
        params.put("stageId", mStageId);
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).addClearCoin(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<CoinChangeIdiomDictationSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<CoinChangeIdiomDictationSXYBean> bean) {
                        // The coin toast appears only for a positive change.
                        if (bean.getData().getChangedValue() > 0) {
                            ToastSXYUtil.show("金币+" + bean.getData().getChangedValue());
                        }
                        // 等级页：关数为 10 时进入下一大纲，否则进度加一
                        MessageSXYEntity entity = new MessageSXYEntity();
                        // Posted on the main thread, so a ThreadMode.MAIN subscriber receives it
                        // before the share page starts and this screen finishes.
                        entity.setMessageCode(MessageSXYCode.ACTION_UPDATE_PASS);
                        entity.setObject(mStageId);
                        EventBus.getDefault().post(entity);
                        startActivity(new Intent(DictationIdiomContentSXYActivity.this, IdiomDictationShareSXYActivity.class)
                                .putExtra("mGameTitle", mGameTitle));
                        finish();
                    }
                }));
    }

    private static RequestBody jsonBody(JsonObject json) {
        // Wraps the JSON text as an application/json request body for the endpoints that take a
        // raw body.
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageSXYEntity event) {
        // Every event with this code advances one item, whatever posted it.
        if (event.getMessageCode() == MessageSXYCode.DICTATION_DEMONSTRATION_CHECK_CLOSE) {
            next();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.simpleBack) {
            finish();
        } else if (v.getId() == R.id.tv_clear && mIndex < mItems.size()) {
            mAnswer.setLength(0);
            showAnswer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
