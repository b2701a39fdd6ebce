/*
 * Lists the lessons of one textbook volume grouped by unit, and opens the character check for a
 * tapped lesson. onCreate reads the grade extra for the title and the request, builds a two-type
 * adapter, registers with EventBus and loads the units. toRows flattens each unit into a header
 * row followed by its lesson rows. After data arrives a guide dialog is shown, and the EventBus
 * handler records in shared preferences that it was closed.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.commonutil.AppSharePreferenceSXYMgr;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;
import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.DictationListDFDialog;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;
import com.mivavan.school.model.api.DictationSXYApi;
import com.mivavan.school.model.homepage.DictationListSXYBean;
import com.mivavan.school.model.homepage.DictationPatternSXYBean;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 听写课文列表：按单元列出一册书的课文，点课文进入生字检查
 */
public class DictationListSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

    /**
     * 单元标题行
     */
    public static final int TYPE_UNIT = 1;
    /**
     * 课文行
     */
    public static final int TYPE_LESSON = 2;
    /**
     * 引导层只显示一次
     */
    private static final String GUIDE_SHOWN = "dictation_list_guide";

    private RecyclerView mRecyclerView;
    private BaseMultiItemQuickAdapter<DictationListSXYBean, BaseViewHolder> adapter;
    /**
     * Grade-and-volume code from the GRADE extra, used both for the title and for the lesson
     * request.
     */
    private String mGrade;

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
        setContentView(R.layout.activity_dictation_list);
        // A missing GRADE extra leaves this null, and gradeTitle then throws on charAt.
        mGrade = getIntent().getStringExtra(ActionKeySXY.GRADE);
        findViewById(R.id.simpleBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.simpleTitle)).setText(gradeTitle(mGrade));
        mRecyclerView = findViewById(R.id.recycleView);
        initAdapter();
        EventBus.getDefault().register(this);
        getLesson();
    }

    /**
     * "31" 显示为 三年级上册
     */
    private String gradeTitle(String grade) {
        String[] names = {"一", "二", "三", "四", "五", "六"};
        // The first digit picks the grade name: for "62", '6' - '1' = 5 selects 六, and the
        // trailing 2 gives 六年级下册. A first digit outside 1 to 6 leaves only the volume part, so
        // "71" gives 上册.
        int g = grade.charAt(0) - '1';
        String name = g >= 0 && g < names.length ? names[g] + "年级" : "";
        // Any last character other than 2 counts as the upper volume.
        return name + (grade.endsWith("2") ? "下册" : "上册");
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseMultiItemQuickAdapter<DictationListSXYBean, BaseViewHolder>(new ArrayList<>()) {
            {
                // Each type maps to its own row layout, and the rows built in toRows set their
                // type with setType.
                addItemType(TYPE_UNIT, R.layout.item_dictation_list_unit);
                addItemType(TYPE_LESSON, R.layout.item_dictation_list_lesson);
            }

            @Override
            protected void convert(BaseViewHolder holder, DictationListSXYBean item) {
                // Unit rows show only the unit name; the remaining fields apply to lesson rows.
                if (item.getItemType() == TYPE_UNIT) {
                    holder.setText(R.id.tv_unit, item.getTypeStr());
                    return;
                }
                holder.setText(R.id.tv_title, item.getTitle());
                // tv_degree shows the percent text while the progress bar takes the numeric value,
                // both prepared in toRows. The VIP mark is visible only when vipShow equals 1.
                holder.setText(R.id.tv_degree, item.getDegreeOfCompletion());
                ((ProgressBar) holder.getView(R.id.progress_bar_horizon)).setProgress(item.getDegreeOfCompletionValue());
                holder.setVisible(R.id.tv_vip, item.getVipShow() == 1);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            DictationListSXYBean item = adapter.getItem(position);
            // Header rows ignore taps. A lesson tap passes its ranking code as CODDING and its
            // title to the check screen.
            if (item != null && item.getItemType() == TYPE_LESSON) {
                startActivity(new Intent(ctx, DictationCheckSXYActivity.class)
                        .putExtra(ActionKeySXY.CODDING, item.getRankingCode())
                        .putExtra(ActionKeySXY.TITLE, item.getTitle()));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void getLesson() {
        showLoading(false, "");
        composite(RetrofitSXYHelper.create(DictationSXYApi.class).getLesson(UserSXYModel.getUserId(), mGrade, 1, 100)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<DictationPatternSXYBean>>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<DictationPatternSXYBean>> bean) {
                        dismissLoading(false);
                        adapter.setNewData(toRows(bean.getData()));
                        // showGuide runs on each successful load, not in onCreate.
                        showGuide();
                    }
                }));
    }

    /**
     * 单元与课文摊平为列表行：单元标题行后跟它的课文
     */
    private List<DictationListSXYBean> toRows(List<DictationPatternSXYBean> units) {
        List<DictationListSXYBean> rows = new ArrayList<>();
        // A null unit list yields an empty list, so the adapter is cleared instead of receiving
        // null.
        if (units == null) {
            return rows;
        }
        for (DictationPatternSXYBean unit : units) {
            DictationListSXYBean head = new DictationListSXYBean();
            head.setType(TYPE_UNIT);
            head.setTypeStr(unit.getUnitName());
            head.setUnitCode(unit.getUnitCode());
            rows.add(head);
            // A unit without lessons still gets its header row.
            if (unit.getLessons() == null) {
                continue;
            }
            for (int i = 0; i < unit.getLessons().size(); i++) {
                DictationPatternSXYBean.LessonBean lesson = unit.getLessons().get(i);
                DictationListSXYBean row = new DictationListSXYBean();
                row.setType(TYPE_LESSON);
                row.setTitle(lesson.getTitle());
                row.setRankingCode(lesson.getCodding());
                row.setUnitCode(unit.getUnitCode());
                // Completion is stored twice: as a number for the progress bar and as text with %,
                // so 75 becomes "75%". A value of 100 or more also sets over.
                row.setDegreeOfCompletionValue(lesson.getDegreeOfCompletion());
                row.setDegreeOfCompletion(lesson.getDegreeOfCompletion() + "%");
                row.setOver(lesson.getDegreeOfCompletion() >= 100);
                row.setVipShow(lesson.getVipShow());
                // Marks the final lesson of each unit; with three lessons only index 2 is last,
                // and the count restarts for every unit.
                row.setLast(i == unit.getLessons().size() - 1);
                rows.add(row);
            }
        }
        return rows;
    }

    private void showGuide() {
        // The flag defaults to "N", so the guide shows on every load until "Y" is stored.
        // isFinishing skips the dialog when the activity is already closing.
        if (!"Y".equals(AppSharePreferenceSXYMgr.get(this, GUIDE_SHOWN, "N")) && !isFinishing()) {
            new DictationListDFDialog(this).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSXYEntity entity) {
        if (entity.getMessageCode() == MessageSXYCode.DICTATION_LIST_CLOSE) {
            // The flag is stored only when the guide's close event arrives, not when the dialog is
            // shown.
            AppSharePreferenceSXYMgr.put(this, GUIDE_SHOWN, "Y");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown runs, so no event is handled after it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.simpleBack) {
            finish();
        }
    }
}
