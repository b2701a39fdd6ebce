/*
 * Shows the courses in one second-level category. onViewCreated reads four arguments, "type",
 * "two_level", "position" and "two_list", and takes the category name from two_list at position.
 * It then makes one list request and fills the adapter along with a "name 共 N 门课程" count label.
 * Tapping a course makes a second request for that course's video info and, if it qualifies, shows
 * a QR code dialog. Both requests run on the io scheduler, deliver on the main thread, and are
 * handed to composite.
 */
package com.mivavan.school.ui.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYFragment;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.view.QrcodeSXYDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivavan.school.R;
import com.mivavan.school.model.api.CourseSXYApi;
import com.mivavan.school.model.course.CourseCategeryBean;
import com.mivavan.school.model.course.CourseListBean;
import com.mivavan.school.model.course.CourseVideoSXYBean;
import com.mivavan.school.model.manager.UserSXYModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 课程中心二级分类页：该分类下的课程列表
 */
public class TwoClassContentFragment extends BaseDataSXYFragment {
    /**
     * Only one list request is made, with this size, and no further loading is shown. The list
     * therefore holds at most what that single response returns, while the count label uses the
     * server total.
     */
    private static final int PAGE_SIZE = 20;
    private BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder> mAdapter;
    private TextView mTvCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_two_class, container, false);
        mTvCount = view.findViewById(R.id.tv_count);
        RecyclerView recyclerView = view.findViewById(R.id.rv_course);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created in onCreateView, before onViewCreated sends the request, so the
        // callback always has an adapter to fill.
        mAdapter = new BaseQuickAdapter<CourseListBean.ListBean, BaseViewHolder>(R.layout.item_course_list) {
            @Override
            protected void convert(BaseViewHolder helper, CourseListBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_teacher, item.getTea());
                // An isFree value of 1 shows "免费". Any other value shows "¥" followed by the
                // discount price, for example "¥29.9".
                helper.setText(R.id.tv_price, item.getIsFree() == 1 ? "免费" : "¥" + item.getDisprice());
                // The raw image value goes through ImageUrlSXYUtil.formatPictureUrl before it is
                // loaded.
                GlideSXYImgManager.getInstance().showImg(mContext, helper.getView(R.id.iv_img), ImageUrlSXYUtil.formatPictureUrl(item.getImg()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        // 点课程：取该课程的课时列表，开了班级微信群的显示群二维码
        mAdapter.setOnItemClickListener((adapter, v, position) -> showWxGroup(mAdapter.getItem(position).getId()));
        return view;
    }

    /**
     * This method makes its own request for each tap. Nothing caches the result, so repeated taps
     * repeat the request.
     */
    private void showWxGroup(int courseId) {
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).getVideoList(courseId, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<CourseVideoSXYBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<CourseVideoSXYBean> bean) {
                        CourseVideoSXYBean data = bean.getData();
                        // The dialog appears only when data is present, wxstatus is true, the QR
                        // value is not empty, and the fragment is still attached to an activity.
                        // Otherwise the tap shows nothing.
                        if (data != null && data.getWxstatus() && !TextUtils.isEmpty(data.getWxqrcode()) && getActivity() != null) {
                            new QrcodeSXYDialog(getActivity(), data.getWxqrcode()).show();
                        }
                    }
                }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null. All four keys are expected, and the numeric ones default
        // to 0 when they are missing.
        int type = getArguments().getInt("type", 0);
        int twoLevel = getArguments().getInt("two_level", 0);
        int position = getArguments().getInt("position", 0);
        // This cast is unchecked. A missing "two_list" yields null, and the next line then throws
        // NullPointerException.
        List<CourseCategeryBean.TwolistBean> twoList = (List<CourseCategeryBean.TwolistBean>) getArguments().getSerializable("two_list");
        // position indexes two_list, so it must lie in 0..size-1, or get throws
        // IndexOutOfBoundsException. The name is read before the request so that the callback can
        // capture it.
        String name = twoList.get(position).getName();
        composite(RetrofitSXYHelper.create(CourseSXYApi.class).getCouerseList(twoLevel, type, 1, PAGE_SIZE, UserSXYModel.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<CourseListBean>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<CourseListBean> bean) {
                        // A null data object gives a null list, which goes to setNewData
                        // unchanged.
                        List<CourseListBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
                        mAdapter.setNewData(list);
                        // The label uses the server total, not the list size, and counts 0 when
                        // data is missing. For example, the name "数学" with a total of 12 shows "数学
                        // 共 12 门课程".
                        mTvCount.setText(name + " 共 " + (bean.getData() == null ? 0 : bean.getData().getTotal()) + " 门课程");
                    }
                }));
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }
}
