/*
 * Downloads a file from an absolute URL into a chosen directory and reports each stage to a
 * DownloadSXYListener. The constructor builds one OkHttp client, whose DownloadSXYInterceptor gets
 * the same listener, and a Retrofit instance for DownloadSXYService. downloadFile cancels any
 * earlier request, calls onStartDownload, streams the body to disk through saveFile on a
 * background scheduler, and delivers the finished file or the error on the Android main thread.
 * The only shared state is the Disposable of the current request.
 */
package basic.common.http.download;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 下载助手
 */
public class DownloadSXYHelper {

    /**
     * Used in seconds for both the connect and the read timeout, so a read that waits more than 15
     * s for data fails.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private Retrofit retrofit;
    private DownloadSXYListener mDownloadDFListener;
    /**
     * Subscription of the latest download, set in onSubscribe; one helper tracks only one request
     * at a time.
     */
    private Disposable disposable;

    public DownloadSXYHelper(DownloadSXYListener listener) {
        mDownloadDFListener = listener;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //自定义的拦截器
                .addInterceptor(new DownloadSXYInterceptor(listener))
                //错误重连
                .retryOnConnectionFailure(true)
                //设置超时
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit.Builder needs a base URL, but each call passes a full URL through @Url, which
        // replaces it.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://www.baseurl.com") //随便填写
                .build();
    }

    /**
     * 下载文件（大文件）
     *
     * @param url      下载路径
     * @param destFileDir 要保存到哪个文件夹
     * @param destFileName 要保存为什么文件名
     */
    public void downloadFile(String url, final String destFileDir, final String destFileName) {
        // Cancels the previous download first, so its callbacks stop before the new request
        // begins.
        dispose();
        mDownloadDFListener.onStartDownload();
        retrofit.create(DownloadSXYService.class).download(url)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(Schedulers.io())//请求完成后在io线程中执行
                .observeOn(Schedulers.computation())//请求完成后在计算线程中执行
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // Runs off the main thread, so the blocking file write does not stall the
                        // UI; an IOException thrown here is passed downstream as an error.
                        return saveFile(responseBody.byteStream(), destFileDir, destFileName);
                    }
                })//下载的文件储存，并转换为file
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程中执行
                .subscribe(new BaseDownloadSXYObserver<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that dispose() or the next downloadFile call can cancel this
                        // request.
                        disposable = d;
                    }

                    @Override
                    protected void onDownloadSuccess(File t) {
                        mDownloadDFListener.onFinishDownload(t);
                    }

                    @Override
                    protected void onDownloadError(Throwable e) {
                        mDownloadDFListener.onFail(e);
                    }
                });  //由于是封装，这边传入的是观察者
    }

    public void dispose() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * @param in          输入流
     * @param destFileDir 要保存到哪个文件夹
     * @param destFileName 要保存为什么文件名
     */
    private File saveFile(InputStream in, String destFileDir, String destFileName) throws IOException {
        // Creates missing directories, deletes any file with the same name, then copies the stream
        // in 2048-byte chunks until read returns -1. Both streams are closed in finally even if
        // the copy throws, and close failures are only printed.
        FileOutputStream fos = null;
        File file = null;
        try {
            byte[] buf = new byte[2048];
            int len;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, destFileName);
            //如果有之前一样名字的文件 删除之
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            while ((len = in.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
