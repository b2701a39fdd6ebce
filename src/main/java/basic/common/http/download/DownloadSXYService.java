/*
 * Retrofit interface whose single GET takes a full URL and, through @Streaming, returns the body
 * without buffering it all in memory.
 */
package basic.common.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Download的Retrofit
 */
public interface DownloadSXYService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
