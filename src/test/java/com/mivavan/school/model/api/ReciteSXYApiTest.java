/*
 * Checks that the Retrofit helper can build ReciteSXYApi and call reciteUpload with a form-field
 * map plus a multipart file part, getting back a non-null result.
 */
package com.mivavan.school.model.api;

import static org.junit.Assert.assertNotNull;

import basic.common.util.net.RetrofitSXYHelper;

import com.mivavan.school.AppTestBase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

public class ReciteSXYApiTest extends AppTestBase {

    @Test
    public void reciteUploadIsAValidMultipartRequest() {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", "12");
        // Three bytes are enough, because only building the request is exercised, not the audio it
        // carries.
        MultipartBody.Part pcm = MultipartBody.Part.createFormData("file", "recite.pcm",
                RequestBody.create(MediaType.parse("audio/pcm"), new byte[]{1, 2, 3}));
        // a form field map on a multipart method made Retrofit throw here
        assertNotNull(RetrofitSXYHelper.create(ReciteSXYApi.class).reciteUpload(params, pcm));
    }
}
