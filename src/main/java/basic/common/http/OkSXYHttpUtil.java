/*
 * Sends HTTP calls for the app through one shared OkHttpClient, which is built once at class load
 * with the system's default trust store and hostname checks and a 30-second connect timeout.
 * doPost and doGet add the client-data header and pass the request to enqueue, which runs it in
 * the background and then posts the outcome to the main thread. Before the listener sees the body,
 * parseResponse rewrites its "data" block, unpacking "d" as plain text or as Base64 compressed
 * data, depending on "v". The upload methods build multipart bodies, can report progress, and
 * either block or go through enqueue. All state is static, so the singleton instance only gives
 * access to the instance methods.
 */
package basic.common.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import basic.common.log.LoggerSXYUtil;
import basic.common.util.ImageSXYUtil;
import basic.common.util.JsonSXYUtil;
import basic.common.util.StrSXYUtil;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class OkSXYHttpUtil extends AbsSXYHttp{

    public static String TAG = "HTTP";

    /**
     * Created lazily by getInstance; the instance holds no fields of its own.
     */
    private static OkSXYHttpUtil instance;

    /**
     * Shared by every static and instance call, so connections are pooled across all requests.
     */
    private static final OkHttpClient mOkHttpClient;

    /**
     * Used only by toHttpParamsNoEncode, which sends the params string as it is under this type.
     */
    private static final MediaType CONTENT_TYPE
            = MediaType.parse("application/x-www-form-urlencoded");

    static {
        // Only the connect timeout is set, so read and write timeouts stay at OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS);

        /**
         * 使用系统默认证书校验 & 域名验证器
         */
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // OkHttp's sslSocketFactory overload needs an X509TrustManager, so the first one found
            // is used.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            builder.sslSocketFactory(new SSLSocketFactorySXYCompat(trustManager), trustManager);
        } catch (Exception e) {
            // Any failure here is rethrown from the static initializer, which makes the class fail
            // to load.
            throw new RuntimeException(e);
        }
        builder.hostnameVerifier(getHostnameVerifier());

        mOkHttpClient = builder.build();
    }

    /**
     * Each call returns a new verifier, and that verifier looks up the platform default at verify
     * time.
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    private OkSXYHttpUtil() {

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized OkSXYHttpUtil getInstance() {
        if (instance == null)
            instance = new OkSXYHttpUtil();
        return instance;
    }

    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Blocks the calling thread, so it must not run on Android's main thread; the caller owns the
     * returned Response.
     */
    public static Response execute(Request request) throws IOException {
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * 异步执行
     *
     * @param request
     * @param listener
     */
    public static void enqueue(final Request request, final Object tag, final IHttpResponseDFListener listener) {
        final long startTime = System.currentTimeMillis();
        // Bound to the main looper, so the listener callbacks below run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {

                    // 请求失败
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(tag, new HTTPSXYException(e));
                                }
                            }
                        });
                    }
                    
                    // 请求结束
                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        try {
                            // The status code is read before parseResponse consumes the body,
                            // because the body can be read only once.
                            final int code = response.code();
                            // Runs on OkHttp's worker thread; it returns null when the body cannot
                            // be parsed.
                            final String newResult = parseResponse(response);

                            // 本次请求最小时长
                            long delay = 0 - (System.currentTimeMillis() - startTime);

                            // delay is 0 minus the elapsed time, so an elapsed 250 ms gives -250,
                            // which is clamped to 0 here and posts at once; the leading 0 is the
                            // minimum duration.
                            if (delay < 0) {
                                delay = 0;
                            }

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //token过期
                                    sendTokenTimeOutBroad(newResult);

                                    // Success needs a 2xx status and a non-empty parsed string, so
                                    // a null from parseResponse also ends in onError.
                                    if (response.isSuccessful() && StrSXYUtil.isNotEmpty(newResult)) {
                                        printFormattedHttpResult(request, newResult);
                                        if (listener!=null) {
                                            listener.onComplete(tag, newResult);
                                        }
                                    }
                                    else {
                                        // The raw or rewritten text, which can be null, becomes
                                        // the exception message.
                                        sendIntentErrorCodrBroad(code, request, newResult);
                                        if (listener!=null) {
                                            listener.onError(tag, new HTTPSXYException(newResult));
                                        }
                                    }
                                }
                            }, delay);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            // This path calls the listener directly on OkHttp's worker thread, not
                            // through the handler.
                            if (listener!=null) {
                                listener.onError(tag, new HTTPSXYException(e));
                            }
                        }
                    }
                });
    }


    /**
     * 解析返回json中的Data块
     *
     * @param response
     * @return
     */
    private static String parseResponse(Response response) {
        // Reads the body once. When "data" is an object with a "v" key, it replaces "data" with
        // the JSON parsed from "d" and adds "debug_v". For example,
        // {"data":{"v":0,"d":"{\"a\":1}"}} becomes {"data":{"a":1},"debug_v":0}. Any other body is
        // returned trimmed and unchanged.
        String strResponse = null;
        try {
            strResponse = response.body().string().trim();
            JSONObject objHttpResult = JsonSXYUtil.opt(strResponse, "data", JSONObject.class);
            if (objHttpResult != null && objHttpResult.has("v")) {
                // Any non-zero v, negative values included, goes down the compressed branch.
                int v = objHttpResult.optInt("v");
                String result = "";

                //未压缩的数据类型
                if (v == 0) {
                    result = objHttpResult.optString("d");
                }
                //压缩的数据类型
                else {
                    // 解码
                    byte[] btResult = Base64.decode(objHttpResult.optString("d"), Base64.DEFAULT);
                    // 解压缩
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    StrSXYUtil.unzip(btResult, baos);
                    // Decodes the unzipped bytes with the platform default charset, which is UTF-8
                    // on Android.
                    result = baos.toString();
                    baos.close();
                }

                // Parses the whole original body again so that top-level fields other than "data"
                // are kept.
                JSONObject objHttpResultNew = new JSONObject(strResponse);
                // An empty result becomes {}, while a result that is not a JSON object throws and
                // ends in the catch.
                objHttpResultNew.put("data", StrSXYUtil.isEmpty(result) ? new JSONObject() : new JSONObject(result));
                objHttpResultNew.put("debug_v", v);
                strResponse = objHttpResultNew.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including malformed JSON, yields null, which enqueue treats as an
            // error.
            strResponse = null;
        }
        return strResponse;
    }


    /**
     * 异步POST数据请求
     *
     * @param url
     * @param params
     * @param listener
     */
    @Override
    public void doPost(final String url, final IHttpSXYParameters params, final IHttpResponseDFListener listener) {
        LoggerSXYUtil.d(TAG, "url=" + url + params.fromMap());

        // The fromMap string goes out as the body, encoded as UTF-8 by OkHttp.
        RequestBody body = toHttpParamsNoEncode(params);
        // The same params tag is set on the request and passed to enqueue, so it reaches the
        // listener.
        final Request request = new Request.Builder().url(url)
                .addHeader(HEADER_KEY_CLIENT_DATA, ClientDataValueToUTF8())
                .post(body)
                .tag(params.getTag())
                .build();

        enqueue(request, params.getTag(), listener);
    }


    /**
     * 异步GET数据请求，url和q获取
     *
     * @param url
     * @param params
     * @param listener
     */
    @Override
    public void doGet(final String url, final IHttpSXYParameters params, final IHttpResponseDFListener listener) {
        LoggerSXYUtil.d(TAG, "url=" + url + "/" + params.fromMap());

        // The params string is appended as a path segment after "/", not as a query; fromMap is
        // evaluated twice.
        String urlApi = url + "/" + params.fromMap();
        Request request = new Request.Builder().url(urlApi)
                .addHeader(HEADER_KEY_CLIENT_DATA, ClientDataValueToUTF8())
                .tag(params.getTag())
                .build();
        enqueue(request, params.getTag(), listener);
    }


    /**
     * 同步POST数据请求
     *
     * @param url
     * @param params
     * @return
     */
    @Override
    public String execute(String url, IHttpSXYParameters params) {
        // Unlike doPost, it builds a form body that OkHttp encodes, and it drops empty values.
        FormBody body = toOkHttpParam(params).build();
        Request request = new Request.Builder().url(url)
                .addHeader(HEADER_KEY_CLIENT_DATA, ClientDataValueToUTF8())
                .post(body)
                .tag(params.getTag())
                .build();
        try {
            // Resolves to the static execute(Request) overload and blocks until the response
            // arrives.
            Response response = execute(request);
            return parseResponse(response);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null on a network failure, the same value parseResponse gives on a parse
        // failure.
        return null;
    }


    /**
     * 组装POST请求参数
     *
     * @param params
     * @return
     */
    public FormBody.Builder toOkHttpParam(IHttpSXYParameters params) {
        FormBody.Builder builder = new FormBody.Builder();
        HashMap<String, String> hmUrlParams = params.toMap();
        // Iterates in HashMap order, so the field order is unspecified; null keys and null or
        // empty values are skipped.
        for (String key:hmUrlParams.keySet()) {
            String value = hmUrlParams.get(key);
            if (key!=null && value!=null && StrSXYUtil.isNotEmpty(value)) {
                builder.add(key, value);
            }
        }
        return builder;
    }


    /**
     * 组装POST请求参数
     *
     * @param params
     * @return
     */
    public RequestBody toHttpParamsNoEncode(IHttpSXYParameters params) {
        return RequestBody.create(CONTENT_TYPE, params.fromMap());
    }


    /**
     * The body is empty, so calls tagged through params.getTag() keep running.
     */
    @Override
    public void cancel(Object tag) {
    }

    @Override
    public String uploadSync(String url, String filePath, Object... params) throws IOException {
        return uploadSync(url, new File(filePath), params);
    }
    
    @Override
    public String uploadSync(String url, File file, Object... params) throws IOException {
        ProgressUIListener listener = null;

        // Returns null without a request when the file is absent.
        if(file==null || !file.exists())
            return null;

        // 判断当前参数是否为函数实现
        if (params != null && params.length == 1) {
            // Exactly one extra argument is cast to ProgressUIListener, and any other type throws
            // ClassCastException.
            listener = (ProgressUIListener) params[0];
        }

        // 封装分段请求实体
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hello", "android")
                .addFormDataPart(
                        "file",
                        file.getName(),
                        RequestBody.create(null, file))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"another\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // 封装Request
        Request.Builder builder = new Request.Builder();
        // The body carries a fixed hello=android field and the file twice: once as "file" with its
        // name and no media type, once as "another" with application/octet-stream.
        builder.url(url);
        if (listener != null) {
            // Wraps the multipart body so the listener receives upload progress.
            builder.post(ProgressHelper.withProgress(requestBody, listener));
        }
        else {
            builder.post(requestBody);
        }

        // 发起同步通讯
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        // No client-data header is added here, unlike doPost and doGet.
        Response response = call.execute();
        // Returns the raw trimmed body without parseResponse and without checking the status code.
        return response.body().string().trim();
    }
    

    @Override
    public void uploadAsync(String url, String filePath, IHttpResponseDFListener listener, Object... params) throws IOException {
        uploadAsync(url, new File(filePath.replace("file://", "")), listener, params);
    }

    @Override
    public void uploadAsync(String url, File file, IHttpResponseDFListener listener, Object... params) throws IOException {
        ProgressUIListener progressListener = null;

        // A missing file returns silently, so the listener is never called.
        if(file==null || !file.exists())
            return;

        // 判断当前参数是否为函数实现
        if (params != null && params.length == 1) {
            progressListener = (ProgressUIListener) params[0];
        }

        // 封装分段请求实体
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hello", "android")
                .addFormDataPart(
                        "file",
                        file.getName(),
                        RequestBody.create(null, file))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"another\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // 封装Request
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (progressListener != null) {
            builder.post(ProgressHelper.withProgress(requestBody, progressListener));
        }
        else {
            builder.post(requestBody);
        }

        // 异步通讯
        Request request = builder.build();
        // The tag is null, so the listener receives null in onComplete and onError.
        enqueue(request, null, listener);
    }
    
    @Override
    public void uploadAsyncKey(String url, String key, String filePath, IHttpResponseDFListener listener, Object... params) throws IOException {
        uploadAsyncKey(url, key, new File(filePath.replace("file://", "")), listener, params);
    }
    
    @Override
    public void uploadAsyncKey(String url, String key, File file, IHttpResponseDFListener listener, Object... params) throws IOException {
        ProgressUIListener progressListener = null;

        if(file==null || !file.exists())
            return;

        // 判断当前参数是否为函数实现
        if (params != null && params.length == 1) {
            progressListener = (ProgressUIListener) params[0];
        }

        // 封装分段请求实体
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hello", "android")
                .addFormDataPart(key, file.getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), file))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"another\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        // 封装Request
        Request.Builder builder = new Request.Builder();
        // Here the file goes under the caller's key with image/jpg as its type, whatever the file
        // is, plus the same "another" octet-stream copy.
        builder.url(url);
        if (progressListener != null) {
            builder.post(ProgressHelper.withProgress(requestBody, progressListener));
        }
        else {
            builder.post(requestBody);
        }

        // 异步通讯
        Request request = builder.build();
        enqueue(request, null, listener);
    }
    

    /**
     * 上传前压缩文件
     *
     * @param params
     */
    public void uploadImageWithCompressAsync(String url, String filePath, IHttpResponseDFListener listener, Object... params) throws IOException {
        // The return value of compressImage is ignored and filePath itself is uploaded, so
        // compression counts only if that call writes to the same path.
        ImageSXYUtil.compressImage(filePath, 80);
        uploadAsync(url, filePath, listener, params);
    }

    /**
     * 上传前压缩文件
     *
     * @param params
     */
    public String uploadImageWithCompressSync(String url, String filePath, Object... params) throws IOException {
        // Same as the async variant but blocking, and it returns the raw response text.
        ImageSXYUtil.compressImage(filePath, 80);
        return uploadSync(url, filePath, params);
    }

    /**
     * 打印Http请求结果，format
     *
     * @param request
     * @param result
     */
    public static void printFormattedHttpResult(Request request, String result) {
        try {
            // Request.toString includes the method and URL; if logging throws, only a fixed error
            // line is logged.
            LoggerSXYUtil.d(TAG, "请求 -- " + request + "\n返回 -- " + result);
        }
        catch (Exception e) {
            e.printStackTrace();
            LoggerSXYUtil.e(TAG, "打印Http结果出错");
        }
    }
}
