package com.mivavan.school.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.ToastSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.model.api.TaskSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.task.MyTaskListSXYBean;
import com.mivavan.school.model.task.TaskInfoSXYBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务大厅：我的金币，按分类列出任务；已完成的任务可领取金币奖励
 */
public class MissionSXYFragment extends BaseDataSXYFragment {
    /**
     * 列表项类型：分类标题、任务
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_TASK = 1;
    private TextView mTvGold;
    private TaskAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission, container, false);
        mTvGold = view.findViewById(R.id.tv_gold);
        RecyclerView recyclerView = view.findViewById(R.id.rv_task);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TaskAdapter(new ArrayList<>());
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            MyTaskListSXYBean task = mAdapter.getItem(position);
            if (v.getId() == R.id.tv_task_btn && task.getIsFinish() == 1) {
                finishTask(task);
            }
        });
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    private void getData() {
        Map<String, String> parms = new HashMap<>();
        parms.put("userId", String.valueOf(UserSXYModel.getUserId()));
        composite(RetrofitSXYHelper.create(TaskSXYApi.class).getTaskIndexInfo(parms)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<TaskInfoSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<TaskInfoSXYBean> bean) {
                        if (bean.getData() == null || mTvGold == null) {
                            return;
                        }
                        mTvGold.setText(String.valueOf(bean.getData().getGold()));
                        // 每个分类前插一行分类标题
                        List<MyTaskListSXYBean> rows = new ArrayList<>();
                        int categoryId = -1;
                        if (bean.getData().getTaskList() != null) {
                            for (MyTaskListSXYBean task : bean.getData().getTaskList()) {
                                if (task.getCategoryId() != categoryId) {
                                    categoryId = task.getCategoryId();
                                    MyTaskListSXYBean title = new MyTaskListSXYBean();
                                    title.setType(TYPE_CATEGORY);
                                    title.setCategoryCaption(task.getCategoryCaption());
                                    rows.add(title);
                                }
                                task.setType(TYPE_TASK);
                                rows.add(task);
                            }
                        }
                        mAdapter.setNewData(rows);
                    }
                }));
    }

    /**
     * 领取任务奖励
     */
    private void finishTask(MyTaskListSXYBean task) {
        Map<String, Integer> parms = new HashMap<>();
        parms.put("taskLogId", task.getTaskLogId());
        composite(RetrofitSXYHelper.create(TaskSXYApi.class).finishMyTask(parms)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                        ToastSXYUtil.show("领取成功，金币+" + task.getGoldScore());
                        getData();
                    }
                }));
    }

    @Override
    protected String getCustomTitle() {
        return "任务";
    }

    private static class TaskAdapter extends BaseMultiItemQuickAdapter<MyTaskListSXYBean, BaseViewHolder> {
        TaskAdapter(List<MyTaskListSXYBean> data) {
            super(data);
            addItemType(TYPE_CATEGORY, R.layout.item_task_category);
            addItemType(TYPE_TASK, R.layout.item_my_task);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTaskListSXYBean item) {
            if (item.getItemType() == TYPE_CATEGORY) {
                helper.setText(R.id.tv_category, item.getCategoryCaption());
                return;
            }
            helper.setText(R.id.tv_task_caption, item.getTaskCaption());
            helper.setText(R.id.tv_task_reward, "金币+" + item.getGoldScore() + "  经验+" + item.getExpScore());
            helper.setText(R.id.tv_task_btn, item.getBtnCaption());
            helper.addOnClickListener(R.id.tv_task_btn);
        }
    }
}
