/*
 * Builds Retrofit service proxies that share one lazily created OkHttpClient, which adds the
 * current login token to every request. Each create call makes a new Retrofit instance but reuses
 * that client, so all services share its connection pool and timeouts. The class also forwards
 * analytics events once the Umeng SDK has been initialized.
 */
package basic.common.util.net;

import android.content.Context;

import com.mivavan.school.config.ConfigSXY;
import com.mivavan.school.model.manager.UserSXYModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 接口创建；每个请求带上登录 token
 */
public class RetrofitSXYHelper {
    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            // The interceptor reads the token on each request, so a login or logout takes effect
            // without rebuilding the client. header() replaces any token already set on the
            // request.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserSXYModel.getToken()).build()))
                    .build();
        }
        return client;
    }

    public static <T> T create(Class<T> service) {
        // Retrofit requires the base URL to end with a slash.
        return new Retrofit.Builder().client(client()).baseUrl(ConfigSXY.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(service);
    }

    /**
     * 字符串参数与返回值按原文传递
     */
    public static <T> T createString(Class<T> service, String baseUrl) {
        // Converters are tried in order, so the scalars converter handles String and primitive
        // bodies before Gson sees them.
        return new Retrofit.Builder().client(client()).baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(service);
    }

    /**
     * 友盟点击统计
     */
    public static void UmengClick(Context context, String eventId) {
        // Events are dropped until UMConfigure has been initialized, which LXSXYApplication does
        // only after privacy consent.
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
