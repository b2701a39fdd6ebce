package basic.common.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载拦截器：包装响应体，边读边通过 onProgress 报告百分比（0~100，只在变化时报告）
 */
public class DownloadSXYInterceptor implements Interceptor {
    private final DownloadSXYListener listener;

    public DownloadSXYInterceptor(DownloadSXYListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressBody(response.body())).build();
    }

    private class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastPercent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        long total = contentLength();
                        if (count != -1) {
                            read += count;
                        }
                        // 长度未知时只在读完时报告 100
                        int percent = total > 0 ? (int) (read * 100 / total) : (count == -1 ? 100 : lastPercent);
                        if (percent != lastPercent && listener != null) {
                            lastPercent = percent;
                            listener.onProgress(percent);
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
