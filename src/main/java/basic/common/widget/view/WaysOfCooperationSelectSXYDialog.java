/*
 * Shows a bottom-anchored dialog with one non-cyclic wheel listing the names of
 * WaysOfCooperationBean items. The constructor stores the caller's list and then runs setup in a
 * fixed order: inflate the layout, size the window, bind views, copy the items, build the wheel
 * and select the first row. Pressing done hands the bean under the wheel, or null when there are
 * none, to the listener if one is set, then dismisses. Pressing cancel only dismisses.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.wheel.OnWheelClickedListener;
import com.addresspicker.huichao.addresspickerlibrary.wheel.WheelView;
import com.addresspicker.huichao.addresspickerlibrary.wheel.adapter.AbstractWheelTextAdapter;
import com.mivavan.school.R;
import com.mivavan.school.model.mine.WaysOfCooperationBean;

import java.util.ArrayList;
import java.util.List;

public class WaysOfCooperationSelectSXYDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.cancel)
    TextView mTvCancel;
    @BindView(R.id.done)
    TextView mTvSure;
    private LayoutInflater inflater;
    private Unbinder mUnBind;
    private Context mContext;
    /**
     * May stay null, in which case done just dismisses without reporting a choice.
     */
    private onCityPickedListener monCityPickedListener;
    /**
     * Number of rows the wheel shows at once.
     */
    private static final int DEFAULT_ITEMS = 5;

    private static final int UPDATE_CITY_WHEEL = 11;
    private static final int UPDATE_COUNTY_WHEEL = 12;
    private WheelView provinceWheel;
    AbstractWheelTextAdapter provinceAdapter;

    /**
     * Backs the wheel adapter, so position i on the wheel is element i here.
     */
    private ArrayList<WaysOfCooperationBean> mProvinces = new ArrayList<>();
    List<WaysOfCooperationBean> provinces = new ArrayList<>();
    public void setMonCityPickedListener(onCityPickedListener monCityPickedListener) {
        this.monCityPickedListener = monCityPickedListener;
    }


    /**
     * Items are copied into mProvinces, so later changes to the caller's list do not reach the
     * wheel.
     */
    public WaysOfCooperationSelectSXYDialog(Context context,List<WaysOfCooperationBean> provinces) {
        super(context, R.style.bottom_dialog);
        // Must be assigned before initParams, because initAction copies from this field during
        // construction.
        this.provinces = provinces;
        mContext = context;
        initParams(context);
    }

    /**
     * 初始化dialog 一些参数
     */
    private void initParams(Context context) {

        inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.dialog_ways_of_cooperation_picker, null);
        setContentView(contentView);

        Window dialogWindow = this.getWindow();
        // Stretches the window to full width and content height and pins it to the screen bottom.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Binding has to follow setContentView so the cancel and done views exist; initAction then
        // uses both fields.
        mUnBind = ButterKnife.bind(this);

        initAction();
    }


    private void initAction() {
        // The list is filled before initViews so the adapter count is right, and setDefaultArea
        // needs provinceWheel, which initViews creates.
        mProvinces.addAll(provinces);
        initViews();
        setDefaultArea(null, null, null);
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }


    /**
     * Picks the index of the bean whose id equals the given province's id, keeping 0 when no
     * province is given or none matches; for ids [a, b, c] and a default with id b, the wheel
     * moves to index 1.
     */
    private void setDefaultArea(WaysOfCooperationBean defaultProvince, City defaultCity, County defaultCounty) {


        int index = 0;
        if (defaultProvince != null) {
            for (int i = 0; i < mProvinces.size(); i++) {
                if (mProvinces.get(i).getId().equals(defaultProvince.getId())) {
                    index = i;
                    break;
                }
            }
        } else {
            index = 0;
        }

        provinceWheel.setCurrentItem(index, false);

    }


    /**
     * 初始化wheel的视图
     */
    private void initViews() {
        provinceWheel = (WheelView) findViewById(R.id.ways_of_cooperation);
        // The adapter reads mProvinces on every call, so its count and row text follow the list's
        // current contents.
        provinceAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {
            @Override
            public int getItemsCount() {
                return mProvinces.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mProvinces.get(index).getName();
            }
        };
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(DEFAULT_ITEMS);
        provinceWheel.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                // Tapping another row scrolls to it with a 500 duration argument; tapping the
                // current row does nothing.
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        });

    }


    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cancel:
                dissmissSelf();
                break;
            case R.id.done:
                if (monCityPickedListener != null) {
                    WaysOfCooperationBean member = null;
                    // With an empty list there is no row to read, so the listener receives null.
                    if (mProvinces.size() > 0) {
                        member = mProvinces.get(provinceWheel.getCurrentItem());
                    }
                    monCityPickedListener.onPicked(member);
                }
                // Dismisses whether or not a listener was set.
                dissmissSelf();
                break;
        }
    }

    private void dissmissSelf() {
        this.dismiss();
    }


    /**
     * Receives the chosen bean, or null when the list was empty.
     */
    public interface onCityPickedListener {
        void onPicked(WaysOfCooperationBean member);
    }
}
