/*
 * OkHttp interceptor that passes the request on unchanged and replaces the response body with a
 * wrapper whose source counts bytes as the caller reads them. Content type and length come from
 * the original body, and each read reports read*100/contentLength to the listener. Progress
 * therefore follows how fast the reader consumes the body, not network arrival, and nothing is
 * reported when the length is unknown.
 */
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
 * 下载拦截器：读取响应体时按已读字节报告进度（0-100，在下载线程回调）
 */
public class DownloadSXYInterceptor implements Interceptor {
    private final DownloadSXYListener listener;

    public DownloadSXYInterceptor(DownloadSXYListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        // The wrapper delegates to body, so the original body is read only through this source.
        return response.newBuilder().body(new ResponseBody() {
            private BufferedSource source;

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
                // Built once and cached, so repeated source() calls share one byte counter and do
                // not reopen the stream.
                if (source == null) {
                    source = Okio.buffer(new ForwardingSource(body.source()) {
                        private long read;

                        @Override
                        public long read(Buffer sink, long byteCount) throws IOException {
                            long n = super.read(sink, byteCount);
                            // End of stream returns -1, which is not added; the listener is still
                            // called once more with the same final value.
                            if (n > 0) {
                                read += n;
                            }
                            // contentLength is -1 when the length is unknown, so no progress is
                            // sent then; a null listener also skips reporting.
                            if (body.contentLength() > 0 && listener != null) {
                                // read is a long, so read*100 does not overflow for large files;
                                // e.g. 500000 of 2000000 bytes gives 25.
                                listener.onProgress((int) (read * 100 / body.contentLength()));
                            }
                            return n;
                        }
                    });
                }
                return source;
            }
        }).build();
    }
}
