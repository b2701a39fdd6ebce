/*
 * Lets the student check the characters of a dictation unit before starting it. It loads new words
 * and key words for the unit code from the intent into two four-column grids, and tapping a word
 * opens an enlarged view. When that view reports its close through EventBus, the tapped word is
 * marked checked, both grids redraw, and the header shows checked over total with a progress bar.
 * The right title button joins all words and their pinyin into comma lists and opens the dictation
 * screen with them, the count, the unit code and the title. Registering with EventBus in onCreate
 * is paired with unregistering in onDestroy.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.DictationTextCheckSXYDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.api.DictationSXYApi;
import com.mivavan.school.model.homepage.DictationNewWordSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 听写前检查生字：点字放大查看，查看进度显示在顶部，开始听写进入听写页
 */
public class DictationCheckSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    @BindView(R.id.simpleBack)
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleRightBtn)
    TextView mTvRightBtn;
    @BindView(R.id.tv_completeness)
    TextView mTvCompleteness;
    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;
    @BindView(R.id.progress_bar_horizon)
    ProgressBar mProgressBar;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerViewNewWord;
    @BindView(R.id.recycleView_heavy_duty_word)
    RecyclerView mRecycleViewHeavyDutyWord;
    @BindView(R.id.rl_write_the_new_words)
    RelativeLayout mRlWriteTheNewWords;
    @BindView(R.id.rl_read_the_new_words)
    RelativeLayout mRlReadTheNewWords;

    private Unbinder mUnbinder;
    /**
     * The unit code read from the intent. It is sent with the word request and passed on to the
     * dictation screen.
     */
    private String mCodding;
    private String mTitle;
    private BaseQuickAdapter<DictationNewWordSXYBean.WordBean, BaseViewHolder> mNewWordAdapter;
    private BaseQuickAdapter<DictationNewWordSXYBean.WordBean, BaseViewHolder> mHeavyDutyWordAdapter;
    /**
     * 正在放大查看的字
     */
    private DictationNewWordSXYBean.WordBean mCheckingWord;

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
        setContentView(R.layout.activity_dictation_check);
        mUnbinder = ButterKnife.bind(this);
        mCodding = getIntent().getStringExtra(ActionKeySXY.CODDING);
        mTitle = getIntent().getStringExtra(ActionKeySXY.TITLE);
        mTvTitle.setText(mTitle);
        mTvRightBtn.setText("开始听写");
        mTvRightBtn.setVisibility(View.VISIBLE);
        mIvback.setOnClickListener(this);
        mTvRightBtn.setOnClickListener(this);
        // Hides the extra view.
        mView.setVisibility(View.GONE);
        mNewWordAdapter = createWordAdapter(mRecyclerViewNewWord);
        // Both grids share one setup, so they render the same way and use the same tap-to-check
        // flow.
        mHeavyDutyWordAdapter = createWordAdapter(mRecycleViewHeavyDutyWord);
        // This must stay paired with unregister in onDestroy, or the bus keeps delivering to, and
        // holding, a finished activity.
        EventBus.getDefault().register(this);
        getChars();
    }

    private BaseQuickAdapter<DictationNewWordSXYBean.WordBean, BaseViewHolder> createWordAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        BaseQuickAdapter<DictationNewWordSXYBean.WordBean, BaseViewHolder> wordAdapter =
                new BaseQuickAdapter<DictationNewWordSXYBean.WordBean, BaseViewHolder>(R.layout.item_dictation_check_word) {
                    @Override
                    protected void convert(BaseViewHolder holder, DictationNewWordSXYBean.WordBean item) {
                        holder.setText(R.id.tv_pinyin, item.getPinyin());
                        holder.setText(R.id.tv_word, item.getWord());
                        // A checked word gets the highlighted background. The adapter must be
                        // notified after setChecked for the change to appear.
                        holder.setBackgroundRes(R.id.tv_word, item.isChecked() ? R.drawable.shape_4e76ff_4 : R.drawable.shape_bg_f1f1f1_4);
                    }
                };
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a second word before the dialog closes overwrites the pending one, so only
            // the last tapped word gets marked.
            mCheckingWord = wordAdapter.getItem(position);
            new DictationTextCheckSXYDialog(this, mCheckingWord.getWord()).show();
        });
        recyclerView.setAdapter(wordAdapter);
        return wordAdapter;
    }

    private void getChars() {
        // The loading overlay is dismissed at the start of onSuccess.
        showLoading(false, "");
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).getChars(mCodding)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<DictationNewWordSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<DictationNewWordSXYBean> bean) {
                        dismissLoading(false);
                        DictationNewWordSXYBean data = bean.getData();
                        mNewWordAdapter.setNewData(data.getNewWords());
                        mHeavyDutyWordAdapter.setNewData(data.getHeavyDutyWords());
                        // Each section header is hidden when its word list is empty.
                        mRlWriteTheNewWords.setVisibility(mNewWordAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                        mRlReadTheNewWords.setVisibility(mHeavyDutyWordAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
                        // Recomputed after loading, so the header starts from whatever checked
                        // flags the server returned.
                        updateCompleteness();
                    }
                }));
    }

    private List<DictationNewWordSXYBean.WordBean> allWords() {
        // Copies the new words first and then the key words, and this order carries into the
        // dictation lists. Copying keeps the additions out of the adapter's own list.
        List<DictationNewWordSXYBean.WordBean> words = new ArrayList<>(mNewWordAdapter.getData());
        words.addAll(mHeavyDutyWordAdapter.getData());
        return words;
    }

    /**
     * 已查看的字数 / 总字数
     */
    private void updateCompleteness() {
        List<DictationNewWordSXYBean.WordBean> words = allWords();
        int checked = 0;
        for (DictationNewWordSXYBean.WordBean word : words) {
            if (word.isChecked()) {
                checked++;
            }
        }
        // For example, 3 checked out of 8 words shows "已检查 3/8".
        mTvCompleteness.setText("已检查 " + checked + "/" + words.size());
        // The max is at least 1, so with no words the bar still has a valid range and shows empty.
        mProgressBar.setMax(Math.max(1, words.size()));
        mProgressBar.setProgress(checked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSXYEntity entity) {
        // 放大的字关闭后记为已查看
        if (entity.getMessageCode() == MessageSXYCode.DICTATION_TEXT_CHECK_CLOSE && mCheckingWord != null) {
            mCheckingWord.setChecked(true);
            mCheckingWord = null;
            // Both grids are refreshed because the pending word may belong to either one.
            mNewWordAdapter.notifyDataSetChanged();
            mHeavyDutyWordAdapter.notifyDataSetChanged();
            updateCompleteness();
        }
    }

    /**
     * 开始听写：字和拼音各以逗号连接
     */
    private void startDictation() {
        List<DictationNewWordSXYBean.WordBean> words = allWords();
        // With no words loaded, the start button does nothing.
        if (words.isEmpty()) {
            return;
        }
        StringBuilder content = new StringBuilder();
        StringBuilder pinyin = new StringBuilder();
        // Words and pinyin share indexes. For example, words 山 and 水 with pinyin shān and shuǐ
        // give "山,水" and "shān,shuǐ".
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) {
                content.append(",");
                pinyin.append(",");
            }
            content.append(words.get(i).getWord());
            pinyin.append(words.get(i).getPinyin());
        }
        // The total count is passed as a string, together with the unit code and title, so the
        // dictation screen can carry on the same unit.
        startActivity(new Intent(this, StartDictationSXYActivity.class)
                .putExtra(ActionKeySXY.SELECT_CONTENT, content.toString())
                .putExtra(ActionKeySXY.SELECT_PINYIN_CONTENT, pinyin.toString())
                .putExtra(ActionKeySXY.TOTAL_NUMBERS, String.valueOf(words.size()))
                .putExtra(ActionKeySXY.CODDING, mCodding)
                .putExtra(ActionKeySXY.TITLE, mTitle));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.simpleBack:
                finish();
                break;
            case R.id.simpleRightBtn:
                startDictation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event is delivered while the activity is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
