/*
 * Shows the entry screen of a classical Chinese level test and sends the user on from it. onCreate
 * binds the views, styles the header and the status bar, wires three clickable views and fills a
 * list of four course titles. A click does one of three things: it opens the test content screen;
 * or it posts a MessageSXYEntity on the default EventBus carrying the incoming "source" extra,
 * then closes; or it just closes. The list takes its row count from mList's size. The row titles
 * come from the row position, not from mList's contents.
 */
package com.mivavan.school.ui.course.wywtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.messageentity.MessageSXYCode;
import basic.common.messageentity.MessageSXYEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import qiu.niorgai.StatusBarCompat;

/**
 * 测试入口Activity页面
 */
public class ClassicalChineseTestSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {
    /**
     * Set in onCreate; onDestroy calls unbind on it, which nulls every bound view field.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.tv_not_test)                                  //跳过测验
    TextView mTvNotTest;
    @BindView(R.id.tv_start_test)                                //开始测验
    TextView mStartTest;
    @BindView(R.id.simpleBack)                                   //返回键
    ImageView mIvback;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.headerLayout)
    RelativeLayout mRlHeaderLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.recycle_title)
    RecyclerView mRecyclerView ;
    /**
     * Read from the "source" extra, so it is null when the launching intent has no such extra. It
     * is passed on unchanged in the skip message.
     */
    private String mSource;
    /**
     * The adapter reads only its size. addTestData fills it with four empty placeholders, which
     * gives four rows.
     */
    private List mList = new ArrayList<String>() ;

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
        setContentView(R.layout.activity_classicalchinese_test);
        // Must run after setContentView and before initView, initAction and initAdapter, because
        // all three use the bound fields.
        mUnbinder = ButterKnife.bind(this);

        // 状态栏字体变黑
        StatusBarCompat.translucentStatusBar(this, true);
        // The dark status bar text suits the light header background set in initView.
        StatusBarCompat.changeToLightStatusBar(this);

        initView();
        initAction();
        initAdapter();
    }

    private void initAdapter() {
        addTestData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This anonymous adapter stores no data of its own; each row is built from its position
        // alone.
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_classicalchinesetest_course_list, null, false);
                return new RecyclerView.ViewHolder(itemView) {
                    @NonNull
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Maps the row position to a level label: 0 basic, 1 elementary, 2 intermediate, 3
                // advanced. For example, position 2 shows 小学文言文精讲（中级）.
                String tag = null ;
                if (position==0){
                    tag = "基础";
                }else if (position == 1) {
                    tag = "初级";
                }else if (position == 2) {
                    tag = "中级";
                }else if (position == 3) {
                    tag = "高级";
                }
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                tvTitle.setText("小学文言文精讲（"+tag+"）");

            }
            @Override
            public int getItemCount() {
                // Returns 4 after addTestData, which matches the four labels handled in
                // onBindViewHolder.
                return mList.size();
            }
        });

    }

    private void addTestData() {
        // Clearing first keeps the count at four even if this method runs again.
        mList.clear();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
    }

    private void initAction() {
        mTvNotTest.setOnClickListener(this);
        mIvback.setOnClickListener(this);
        mStartTest.setOnClickListener(this);

        mSource = getIntent().getStringExtra("source");

    }

    private void initView() {
        mRlHeaderLayout.setBackground(getResources().getDrawable(R.mipmap.icon_start_test_top_bg));
        // Hides the view bound to R.id.view so it takes no space in the layout.
        mView.setVisibility(View.GONE);
        mTvTitle.setText("文言文水平测试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard matters because unbind throws IllegalStateException when it is called a second
        // time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_test://跳过测验
                // The message goes out before finish, so subscribers get ACTION_OPEN_WYWTEST with
                // mSource while this screen is still alive.
                MessageSXYEntity messageEntity = new MessageSXYEntity();
                messageEntity.setMessageCode(MessageSXYCode.ACTION_OPEN_WYWTEST);
                messageEntity.setObject(mSource);
                EventBus.getDefault().post(messageEntity);
                finish();
                break;
            case R.id.tv_start_test://开始测验
                // The activity is not finished here, so pressing back on the content screen
                // returns to this one.
                Intent intent = new Intent(this, ClassicalChineseTestContentSXYActivity.class);
                startActivity(intent);
                break;
            case R.id.simpleBack:
                finish();
                break;
        }
    }

    /**
     * If this activity is registered with EventBus, it receives every posted MessageSXYEntity and
     * ignores it.
     */
    @Subscribe
    public void onChangeView(MessageSXYEntity messageEntity) {

    }
}
