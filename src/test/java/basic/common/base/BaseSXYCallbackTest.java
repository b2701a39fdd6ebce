package basic.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import basic.common.model.BaseSXYBean;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.application.LXSXYApplication;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.model.api.UserSXYApi;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.user.UserSXYInfo;
import com.mivavan.school.ui.common.MainSXYActivity;
import com.mivavan.school.ui.user.LoginSXYActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class BaseSXYCallbackTest extends AppTestBase {

    @Test
    public void code203LogsOutAndOpensLogin() throws Exception {
        signIn("13600000001");
        assertEquals(UserSXYModel.getUserId(), LXSXYApplication.getInstance().getAccountId());
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        server.store.tokens.clear();   // the server forgets the session
        AtomicBoolean success = new AtomicBoolean();
        main.composite(RetrofitSXYHelper.create(UserSXYApi.class).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<UserSXYInfo>>(main) {
                    @Override
                    public void onSuccess(BaseSXYBean<UserSXYInfo> bean) {
                        success.set(true);
                    }
                }));
        waitFor(() -> !UserSXYModel.isLogin());
        assertFalse(success.get());
        assertEquals("", UserSXYModel.getToken());
        assertEquals(0, LXSXYApplication.getInstance().getAccountId());
        assertEquals(LoginSXYActivity.class.getName(),
                shadowOf(LXSXYApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheFailureToast() {
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        main.composite(RetrofitSXYHelper.createString(UserSXYApi.class, "http://127.0.0.1:1/").getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSXYCallback<BaseSXYBean<UserSXYInfo>>(main) {
                    @Override
                    public void onSuccess(BaseSXYBean<UserSXYInfo> bean) {
                    }
                }));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.showedToast("请求失败，请重试！"));
    }
}
