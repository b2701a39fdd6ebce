package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stands in for coreprogress's ProgressHelper (io.github.lizhangqu:coreprogress, not served):
 * wraps a request body so that each chunk written reports progress to the listener on the main thread.
 */
public class ProgressHelper {

    public static RequestBody withProgress(final RequestBody body, final ProgressUIListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final long done = written;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUIProgressChanged(done, total, total > 0 ? (float) done / total : 0f);
                            }
                        });
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
