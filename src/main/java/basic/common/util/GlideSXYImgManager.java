/*
 * Wraps Glide for loading images into views, downloading to cached files, cancelling requests and
 * clearing memory. The progress overload of showImg first swaps Glide's network loader for one
 * built on ProgressFetcher. From then on, every URL load in the app, the plain overloads included,
 * downloads through it. ProgressFetcher reports 0 to 99 percent while Glide reads the stream, and
 * the listener wrapper reports completion through endDownload once the image is ready. Both use
 * the URL string as the key, so the string the caller passes must be the one loaded.
 */
package basic.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import basic.common.controller.UploadEntitySXYManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片加载（Glide）。网络图片经 OkHttp 下载，下载进度按地址写入 UploadEntitySXYManager，
 * 由 startDownload(url) 登记过的地址才会记录进度（如查看原图）。
 */
public class GlideSXYImgManager {
    private static final GlideSXYImgManager instance = new GlideSXYImgManager();
    /**
     * Set once the loader has been swapped, so later calls skip registration; guarded by the
     * synchronized registerProgress.
     */
    private boolean progressRegistered;

    private GlideSXYImgManager() {
    }

    public static GlideSXYImgManager getInstance() {
        return instance;
    }

    public void showImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void showImg(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public void showImg(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 加载并报告下载进度；成功时该地址的进度记为完成
     */
    public Target showImg(Context context, ImageView imageView, final String url, RequestOptions options, final RequestListener listener) {
        // Registration has to happen before the request starts, so this load already uses
        // ProgressFetcher.
        registerProgress(context);
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // With no listener this returns false, which lets Glide apply its own error
                // handling to the target.
                return listener != null && listener.onLoadFailed(e, model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Runs for every successful load, including one served from cache, so the address
                // is marked done even without a network read.
                UploadEntitySXYManager.getInstance().endDownload(url);
                return listener != null && listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        });
        // Options are applied after the listener and before into, so they affect this request
        // only.
        if (options != null) {
            builder = builder.apply(options);
        }
        return builder.into(imageView);
    }

    /**
     * 先显示十分之一大小的缩略图，再显示完整图片
     */
    public void showImgWithThumbnail(Context context, ImageView imageView, String url, ImageView.ScaleType scaleType, RequestListener listener) {
        // The scale type is set before loading, so the thumbnail already uses it.
        imageView.setScaleType(scaleType);
        Glide.with(context).load(url).thumbnail(0.1f).listener(listener).into(imageView);
    }

    /**
     * 取缓存里的文件，没有则下载
     */
    public void findInCacheOrDownload(Context context, String url, SimpleTarget<File> target) {
        // downloadOnly yields the original file in Glide's disk cache rather than a decoded image,
        // and the target receives that File.
        Glide.with(context).downloadOnly().load(url).into(target);
    }

    public void cancelDownloading(Context context, Target target) {
        if (target != null) {
            // Clearing a target cancels its pending request and frees its resources; a null target
            // is ignored.
            Glide.with(context).clear(target);
        }
    }

    public void clearMemoryCache(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    private synchronized void registerProgress(Context context) {
        if (progressRegistered) {
            return;
        }
        progressRegistered = true;
        // A separate client with default settings, shared by every fetcher that this factory
        // creates.
        final OkHttpClient client = new OkHttpClient();
        // replace removes the existing GlideUrl-to-InputStream loaders and registers this factory,
        // so the change applies to all later loads app-wide.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                        // The GlideUrl is also the source key, so cache keys stay the same as for
                        // any other URL load.
                        return new LoadData<>(model, new ProgressFetcher(client, model));
                    }

                    @Override
                    public boolean handles(@NonNull GlideUrl model) {
                        // Claims every GlideUrl, so no other network loader is consulted.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * 用 OkHttp 下载，边读边按已读字节更新进度
     */
    private static class ProgressFetcher implements DataFetcher<InputStream> {
        private final OkHttpClient client;
        private final GlideUrl url;
        /**
         * volatile because cancel may run on another thread while loadData is blocked in execute.
         */
        private volatile Call call;
        /**
         * Kept so cleanup can close it after Glide has finished reading the stream.
         */
        private ResponseBody body;

        ProgressFetcher(OkHttpClient client, GlideUrl url) {
            this.client = client;
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // Copies the URL and any headers carried by the GlideUrl into the OkHttp request.
            Request.Builder request = new Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            try {
                call = client.newCall(request.build());
                // Blocking call; Glide invokes loadData on a background thread.
                Response response = call.execute();
                body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A response that is not 2xx fails the load with its message and code, e.g.
                    // 404.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                final String key = url.toStringUrl();
                // -1 when the server sends no length, which turns progress off below.
                final long total = body.contentLength();
                callback.onDataReady(new FilterInputStream(body.byteStream()) {
                    private long read;

                    @Override
                    public int read() throws IOException {
                        int b = super.read();
                        // A single-byte read counts as 1 byte; end of stream (-1) adds nothing.
                        progress(b < 0 ? -1 : 1);
                        return b;
                    }

                    @Override
                    public int read(byte[] buf, int off, int len) throws IOException {
                        int n = super.read(buf, off, len);
                        progress(n);
                        return n;
                    }

                    private void progress(int n) {
                        if (n > 0) {
                            read += n;
                        }
                        if (total > 0) {
                            // Long arithmetic; e.g. 50000 of 200000 bytes gives 25, and the last
                            // chunk gives 100 before the cap.
                            int percent = (int) (read * 100 / total);
                            // 100 由加载成功时记下
                            UploadEntitySXYManager.getInstance().updateDownloadProgress(key, Math.min(percent, 99));
                        }
                    }
                });
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Null when execute threw before a body was set.
            if (body != null) {
                body.close();
            }
        }

        @Override
        public void cancel() {
            // Read into a local, so a change to call between the check and cancel cannot lead to a
            // null call.
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
