/*
 * A screen with a drawing pad whose strokes are sent to a remote handwriting OCR endpoint.
 * onCreate binds the views and then places a SimpleDoodleView inside llBottom. When btn_action is
 * pressed, onViewClicked encodes the pad's current bitmap as Base64 and puts it in a map with the
 * app id, a timestamp in seconds and a random nonce. It signs that map and passes it to
 * ocrHandwritingDF, which sends the request with Retrofit and RxJava. The reply is only logged,
 * and a request error shows a toast.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.ImageSXYUtil;
import basic.common.util.LogSXYUtil;
import basic.common.util.TencentAISignSXYSort;
import basic.common.util.UiUtil;
import basic.common.util.net.RetrofitSXYHelper;
import basic.common.widget.SimpleDoodleView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivavan.school.R;
import com.mivavan.school.config.ConfigSXY;
import com.mivavan.school.model.api.DictationSXYApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DictationSXYActivity extends BaseDataSXYActivity {
    /**
     * Not bound by ButterKnife: initView creates it in code, and onViewClicked reads its bitmap
     * each time the button is pressed.
     */
    private SimpleDoodleView simpleDoodleView;
    //填充画板布局的ll_bottom
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation);
        // Binding has to run before initView, because initView adds the pad to llBottom, and that
        // field stays null until it is bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //加载画板
        simpleDoodleView = new SimpleDoodleView(this);
        // MATCH_PARENT in both directions makes the pad fill the whole llBottom container.
        llBottom.addView(simpleDoodleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    protected String getCustomTitle() {
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @OnClick(R.id.btn_action)
    public void onViewClicked(View view) {
        // Only btn_action is handled, since it is the only ID wired to this method.
        switch (view.getId()) {
            case R.id.btn_action:
                /**
                 * 调用腾讯AI ocr 手写体识别接口
                 */
                //1.准备参数
                // The timestamp is in seconds, not milliseconds: 1234567890123 ms becomes
                // "1234567890".
                String timestamp = System.currentTimeMillis() / 1000 + "";//时间戳，请用当前秒值的字符串形式
                // A new 17-character nonce is made on every press, so two requests sent in the
                // same second still have different parameters.
                String nonce_str = TencentAISignSXYSort.getRandomString(17);//随机字符串
                // The image is whatever is drawn on the pad at the moment of the click; the pad is
                // not cleared afterwards.
                String image = ImageSXYUtil.bitmapToBase64(simpleDoodleView.getmBitmap());//画板图片的Base64
                Map<String, String> params = new HashMap<>();
                params.put("app_id", String.valueOf(ConfigSXY.TENCENTAI_APP_ID));
                params.put("time_stamp", timestamp);
                params.put("nonce_str", nonce_str);
                params.put("image", image);
                String mySign= "";
                try {
                    // The signature is computed before "sign" is added to the map, so it covers
                    // only app_id, time_stamp, nonce_str and image. Putting "sign" in earlier
                    // would change the signed input.
                    mySign = TencentAISignSXYSort.getSignature(params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                params.put("sign", mySign);
                //2.参数放入请求体并调用
                ocrHandwritingDF(params);
                break;
        }
    }

    /**
     * 保存图片
     * @param bmp
     * @param imgName
     */
    private void saveToLocal(Bitmap bmp, String imgName) throws IOException {
        // The file goes in the app-specific external files directory, named imgName plus ".jpg".
        File file = new File(getExternalFilesDir(null).getPath() + "/" + imgName+".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // The stream is flushed and closed, and success is logged, only when compress returns
            // true.
            if (bmp.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
                out.close();
                Log.e("", "保存成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 获取相应缩放比例的图片配置
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Asks the JVM to run garbage collection before a decode, to free memory for the new
        // bitmap.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // A sample size of 4 decodes a 1000x800 image at 250x200, one quarter of the width and of
        // the height.
        options.inSampleSize = inSampleSize;
        return options;
    }



    /**
     * 调用腾讯手写体识别接口
     */
    private void ocrHandwritingDF(Map<String, String> params) {
        // The API is created against the OCR base URL with a string converter, so the response
        // body arrives as a raw String.
        DictationSXYApi stringapi = RetrofitSXYHelper.createString(DictationSXYApi.class, ConfigSXY.TencentAiBASE_URL);

        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // lets onError show a toast directly.
        DisposableObserver<String> ocrDisposable = stringapi.ocrHandwriting(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String response) {
                        // The response is only logged; tvResult and ivPic are not updated here.
                        LogSXYUtil.e("Dictation", "ocr handwriting success"+response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtil.toast(R.string.error_server_fail);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The disposable is handed to the base class's composite so the base class can track this
        // subscription.
        composite(ocrDisposable);
    }



    /**
     * 对Map的key排序
     */
    public class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            // String.compareTo orders by UTF-16 code units, so the order is case-sensitive: "Z"
            // sorts before "a".
            return str1.compareTo(str2);
        }
    }

    /**
     * Null or empty input returns null, not an empty map. Otherwise it returns a new TreeMap copy
     * in ascending key order, e.g. app_id, image, nonce_str, sign, time_stamp.
     */
    private Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
}
