package com.mivavan.school.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYCallback;
import basic.common.model.BaseSXYBean;
import basic.common.util.ToastSXYUtil;
import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.R;
import com.mivavan.school.model.api.CommonSXYApi;
import com.mivavan.school.model.api.UserSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.user.GradeSXYBean;
import com.mivavan.school.model.user.UserSXYInfo;
import com.mivavan.school.ui.common.MainSXYActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 手机号 + 验证码登录；未选学段的用户先选学段
 */
public class LoginSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {
    private EditText mEtPhone;
    private EditText mEtCode;

    @Override
    protected String getCustomTitle() {
        return "登录";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastSXYUtil.show("请输入手机号");
        } else if (v.getId() == R.id.tv_get_code) {
            getVerifyCode(phone);
        } else if (code.isEmpty()) {
            ToastSXYUtil.show("请输入验证码");
        } else {
            login(phone, code);
        }
    }

    private void getVerifyCode(String phone) {
        composite(RetrofitSXYHelper.create(UserSXYApi.class).getVerifyCode(phone)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                        ToastSXYUtil.show("验证码已发送");
                    }
                }));
    }

    private void login(String phone, String code) {
        showLoading(false, null);
        composite(RetrofitSXYHelper.create(UserSXYApi.class).phoneLogin(phone, code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                        UserSXYModel.setToken(bean.getData());
                        loadUserInfo();
                    }
                }));
    }

    private void loadUserInfo() {
        composite(RetrofitSXYHelper.create(UserSXYApi.class).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<UserSXYInfo>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<UserSXYInfo> bean) {
                        UserSXYModel.setUserInfo(bean.getData());
                        if (bean.getData().getIsFirstCollege() != 1) {
                            selectCollege();
                        } else {
                            startActivity(new Intent(ctx, MainSXYActivity.class));
                            finish();
                        }
                    }
                }));
    }

    /**
     * 选择学段
     */
    private void selectCollege() {
        composite(RetrofitSXYHelper.create(CommonSXYApi.class).getGradeList(0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<List<GradeSXYBean>>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<List<GradeSXYBean>> bean) {
                        List<GradeSXYBean> colleges = bean.getData();
                        String[] names = new String[colleges.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = colleges.get(i).getValueData();
                        }
                        new AlertDialog.Builder(ctx).setTitle("请选择学段").setCancelable(false)
                                .setItems(names, (dialog, which) -> setCollege(colleges.get(which).getKeyData()))
                                .show();
                    }
                }));
    }

    private void setCollege(String collegeId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"collegeId\":" + collegeId + "}");
        composite(RetrofitSXYHelper.create(UserSXYApi.class).setUserCollege(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<String>>(this) {
                    @Override
                    public void onSuccess(BaseSXYBean<String> bean) {
                        loadUserInfo();
                    }
                }));
    }
}
