/*
 * Activity base for shared screen setup. onCreate locks portrait, hides the title, colors the
 * status bar white and registers the activity with ActivityManagerSXYUtil, and onDestroy removes
 * it. It hides the soft keyboard on taps outside a focused EditText and reports page visits to the
 * analytics SDK once that SDK is initialized. It offers two permission paths, both fed by
 * onRequestPermissionsResult: runnables keyed by request code, and PermissionSXYManager. It can
 * also lay a full-window, tinted overlay that lets touches pass through, over the content.
 */
package basic.common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import basic.common.controller.IPermissionSXYCallback;
import basic.common.controller.IPermissionSXYEnum;
import basic.common.controller.PermissionSXYManager;
import basic.common.util.ActivityManagerSXYUtil;
import basic.common.util.StatusBarSXYUtil;

import com.mivavan.school.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * activity父类
 */
public abstract class BaseSXYActivity extends AppCompatActivity implements IPermissionSXYCallback {
    /**
     * Set to this in onCreate, so it is null before then.
     */
    protected BaseSXYActivity ctx;
    /**
     * Runnables from requestPermission(int, String, ...), keyed by request code. Entries are never
     * removed, and a repeated code replaces the earlier runnable.
     */
    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26, a translucent or floating activity with a fixed orientation is known to fail
        // at creation. The orientation read from the manifest is therefore cleared by reflection
        // before super.onCreate sees it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                Log.i("XLog.BASE==", "onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        // Goes through the override below, which skips the portrait lock on API 26 for translucent
        // or floating windows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarSXYUtil.setStatusBar(this, Color.WHITE);//默认状态栏白色
        // Registered after super.onCreate and window setup; onDestroy removes the same instance.
        ctx = this;

        //添加activity
        ActivityManagerSXYUtil.getInstance().addActivity(this);
    }


    /**
     * True for a null, finishing or destroyed activity; the destroyed check runs only on API 17
     * and up, where isDestroyed exists.
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                Log.i("Log.BASE==", "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the platform's internal Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating on this activity's styled attributes, both by
     * reflection. Any failure is printed and reported as false, and the API 26 workarounds are
     * then skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressLint("PrivateApi") int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            @SuppressLint("DiscouragedPrivateApi") Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the private mActivityInfo.screenOrientation to unspecified. Returns false if the field
     * cannot be read or written.
     */
    private boolean fixOrientation() {
        try {
            @SuppressLint("DiscouragedPrivateApi") Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // mAlertDialog is public and may be assigned from outside this class; if it is showing it
        // is dismissed so it does not outlive the window.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        //删除activity
        ActivityManagerSXYUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }


    /**
     * When true, onResume and onPause skip the activity's own page start and end events and keep
     * only the session calls.
     */
    protected abstract boolean hasFragment();

    /**
     * 统计页面名称
     *
     * @return 页面名称，为空时使用类名
     */
    protected abstract String getCustomTitle();


    /**
     * 请求权限，因为6.0以下的系统是没有危险权限的。如果在6.0以下系统请求权限，会发生异常。
     * 所以我封装了一下，这个方法在6.0以下会直接执行{@param allowable}。
     *
     * @param requestCode {@param allowable}和{@param disallowable}的key
     * @param permission  权限，CAMERA：相机权限，一般来说文件需要使用读写权限。
     * @param allowable   当接受这个权限的申请时执行的操作。
     * @param disallowable   当拒绝这个权限的申请时执行的操作，一般来说给个提示消息
     */
    public void requestPermission(int requestCode, String permission, Runnable allowable, Runnable disallowable) {
        // allowable is required. It runs at once when the permission is already granted or the API
        // is below 23; otherwise the system dialog opens and onRequestPermissionsResult picks the
        // runnable by requestCode. A null disallowable leaves any earlier one stored for that code
        // in place.
        if (allowable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowablePermissionRunnables.put(requestCode, allowable);
        if (disallowable != null) {
            disallowablePermissionRunnables.put(requestCode, disallowable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                allowable.run();
            }
        } else {
            allowable.run();
        }
    }

    /**
     * On each ACTION_DOWN, a touch outside the focused EditText hides the keyboard; the event is
     * passed on to super in every case.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Bounds come from window coordinates and the comparisons are strict, so a touch exactly
        // on an edge counts as outside. A null or non-EditText focus never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }


    /**
     * 多种隐藏软件盘方法的其中一种
     */
    protected void hideKeyboard(IBinder token) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls run only after the SDK reports it is initialized. The page name falls
        // back to the class simple name when getCustomTitle is empty, and onPause computes the
        // same name to close the page.
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onResume(this);
            if (!hasFragment()) {
                MobclickAgent.onPageStart(TextUtils.isEmpty(getCustomTitle())?getClass().getSimpleName():getCustomTitle());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onPause(this);
            if (!hasFragment()) {

                MobclickAgent.onPageEnd(TextUtils.isEmpty(getCustomTitle())?getClass().getSimpleName():getCustomTitle());
            }
        }
    }


    public void setDefaultBack() {
        setDefaultBack(R.id.simpleBack);
    }

    public void setDefaultBack(int id) {
        setDefaultBack(findViewById(id));
    }

    /**
     * A null view, as when the layout has no simpleBack id, is ignored.
     */
    public void setDefaultBack(View root) {
        if (null == root) return;
        root.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * A null title, or a layout without simpleTitle, leaves the screen unchanged.
     */
    public void setCustomTitle(String title) {
        if (title == null) return;
        TextView view = findViewById(R.id.simpleTitle);
        if (null != view) view.setText(title);
    }


    /**
     * 授权
     *
     * @param permissions 权限信息（自己找权限名称，也可以参照IPermissionSXYEnum的解释自己制作）
     * @see IPermissionSXYEnum
     */
    public void requestPermission(IPermissionSXYEnum.PERMISSION... permissions) {
        this.requestPermission(0, permissions);
    }

    /**
     * 授权
     *
     * @param requestCode 请求码
     * @param permissions 权限信息（自己找权限名称，也可以参照IPermissionSXYEnum的解释自己制作）
     * @see IPermissionSXYEnum
     */
    public void requestPermission(int requestCode, IPermissionSXYEnum.PERMISSION... permissions) {

        // Passes null as callback, where the fragment base passes itself.
        PermissionSXYManager.requestPermission(this, null, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result goes to both mechanisms: PermissionSXYManager first, then the stored
        // runnable. Only the first grant result decides which map is read, and nothing runs if the
        // code has no entry.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionSXYManager.onRequestPermissionsResult(this, null, requestCode, permissions, grantResults);
        // the runnables that requestPermission(int, String, Runnable, Runnable) keeps for this code
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Runnable runnable = (granted ? allowablePermissionRunnables : disallowablePermissionRunnables).get(requestCode);
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 是否授权成功
     *
     * @return 是否全部被授权
     */
    protected boolean isAllPermissionGranted(boolean[] granteds) {
        return PermissionSXYManager.isAllPermissionGranted(granteds);
    }


    /**
     * 用于在通过弹框方式申请授权时，
     */
    public interface OnDealPermissionsRequestListener {
        boolean onDealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] granteds);
    }

    /**
     * 处理回调的方法，
     *
     * @param requestCode 申请时传递的值
     * @param granteds    是否有权限
     * @return 如果没有实现，返回false，否则返回true
     */
    @Override
    public boolean dealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] granteds) {
        // The listener is one-shot: it is cleared after a single call, its return value is
        // ignored, and true is reported whenever one was set.
        if (listener != null) {
            listener.onDealPermissionsRequest(requestCode, permissions, granteds);
            listener = null;
            return true;
        }
        return false;
    }

    /**
     * 检查是否已经有该权限
     */
    public boolean hasPermission(IPermissionSXYEnum.PERMISSION permission) {

        return PermissionSXYManager.hasPermission(this, permission);
    }

    private OnDealPermissionsRequestListener listener;

    public void setListener(OnDealPermissionsRequestListener listener) {
        this.listener = listener;
    }


    /**
     * Public, so code outside this class can assign it; onDestroy dismisses it if it is showing.
     */
    public AlertDialog mAlertDialog;

    private ViewGroup content;

    /**
     * Set by initEye; this is the overlay whose background color openEye and closeEye switch.
     */
    private FrameLayout view;

    /**
     * Adds a transparent, full-size FrameLayout on top of android.R.id.content, with flags set so
     * that it is neither touchable nor focusable. Call it after the content view is set and before
     * openEye or closeEye, which do nothing while view is null. Calling it again adds another
     * layer.
     */
    public void initEye() {

        content = findViewById(android.R.id.content);
        view = new FrameLayout(this);
        view.setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;

        content.addView(view, param);
    }

    public void openEye() {
        if (view != null) {
            Log.i("lc_user_openEye", "0//");
            // Strength 30 gives the color traced at getFilterColor.
            view.setBackgroundColor(getFilterColor(30));
        }
    }


    public void closeEye() {
        if (view != null) {
            Log.i("lc_user_closeEye", "0");
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * @param degree 范围在10-80之间：10最弱，80最强
     */
    public int getFilterColor(int degree) {
        // degree is clamped to 10..80 and scaled to ratio = degree/80, so a higher value gives a
        // more opaque, darker tint. For 30: ratio 0.375, blue 60-22.5 gives 37, green 180-63.75
        // gives 116, red 200-71.25 gives 128, and alpha 67.5 gives 67, since the int casts
        // truncate.
        if (degree < 10) {
            degree = 10;
        } else if (degree > 80) {
            degree = 80;
        }
        float ratio = (float) degree / 80;
        //黄色
        int blue = (int) (60 - 60 * ratio);
        int green = (int) (180 - 170 * ratio);
        int red = (int) (200 - 190 * ratio);
        int alpha = (int) (180 * ratio);

        Log.i("lc_user_getFilterColor", "" + Color.argb(alpha, red, green, blue));
        return Color.argb(alpha, red, green, blue);
    }
}
