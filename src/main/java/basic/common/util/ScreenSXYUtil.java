/*
 * Screen and list helpers: navigation-bar detection and height from framework resources,
 * reflective calls that switch an Activity window between translucent and opaque, screen size
 * queries, ListView smooth scrolling that can retry once scrolling settles, and a one-time height
 * fix for a placeholder view. The methods are static and keep no state of their own. hasNavBar
 * gates getNavigationBarHeight and consults getNavBarOverride, while getChildAtPosition feeds the
 * early-exit check of each smooth-scroll variant. Each reflective call swallows its failures, so
 * when the hidden members are absent the call leaves things as they were.
 */
package basic.common.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import basic.common.widget.TranslucentListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 描述: 屏幕相关的操作(注意需要区分px和dp/sp)<br>
 */
public class ScreenSXYUtil {

    //=============================================虚拟键盘=============================================
    //获取虚拟键盘高度
    public static int getNavigationBarHeight(Context context) {
        // Stays 0 when hasNavBar says there is no bar or the framework dimension cannot be found.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            // The dimension is looked up by name in the "android" package at runtime, because it
            // is not exposed as a public resource constant.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen",
                    "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Starts from the framework bool config_showNavigationBar. The qemu.hw.mainkeys property can
     * override it: "1" forces false and "0" forces true, and any other value, null included, keeps
     * the resource value. If the bool resource is missing, a bar is assumed unless the device
     * reports a permanent menu key.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool",
                "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // Calling equals on the literal keeps a null override from throwing.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads the property through the hidden SystemProperties.get method. Returns null below KITKAT
     * or when any step of the reflection throws.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                // get is a static method, so the receiver passed to invoke is null.
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    /**
     * 方法名称：convertActivityFromTranslucent
     * <p>使Activity变成不透明，像微信中的那种直接由透明变到不透明会导致透明的activity中的view跟着一起滑动。<p>
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        // Calls a hidden Activity method by name. Any failure is ignored, and the activity keeps
        // its current translucency.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    /**
     * 方法名称：convertActivityToTranslucent
     * <p>Android兼容蒙层透明Activity</p>
     */
    public static void convertActivityToTranslucent(Activity activity, final TranslucentListener listener) {
        try {
            // The listener interface is not reachable at compile time, so it is found among
            // Activity's nested classes by its simple name. The first match wins.
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (int i = 0, size = classes.length; i < size; i++) {
                if (classes[i].getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = classes[i];
                    break;
                }
            }

            // Every call on the proxy lands here. args[0] is read as the translucent flag, and
            // listener.done runs only when that flag is true. Errors are printed rather than
            // thrown, and the handler returns null.
            InvocationHandler handler = new InvocationHandler() {

                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    try {
                        boolean translucent = (boolean) args[0];
                        if (listener != null && translucent) {
                            listener.done();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            };

            // If no nested class matched, the null class makes this call throw. The outer catch
            // prints the error and nothing is converted.
            Object object = Proxy.newProxyInstance(translucentConversionListenerClazz.getClassLoader(),
                    new Class<?>[]{translucentConversionListenerClazz}, handler);

            Method method;
            // From LOLLIPOP on, the hidden method also takes an ActivityOptions argument, which is
            // passed as null here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz, ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, object, null);
            } else {
                method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz);
                method.setAccessible(true);
                method.invoke(activity, object);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Delegates to UiUtil, so status bar height comes from whatever UiUtil computes.
     */
    public static int getStatusBarHeight(Activity activity) {
        return UiUtil.getStatusBarHeight(activity);
    }

    /**
     * 获得设备的宽度
     *
     * @param activity
     */
    public static int getDeviceWidth(Activity activity) {
        // Width comes from the default display's metrics, while getDeviceHeight takes its height
        // from UiUtil.getScreenMetrics.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获得设备的高度
     *
     * @param activity
     */
    public static int getDeviceHeight(Activity activity) {
        return UiUtil.getScreenMetrics(activity).heightPixels;
    }



    /**
     * 平滑滚动ListView(加载更多也可以用到)
     *
     * @param list
     * @param position
     */
    public static void smoothScrollToPositionFromTop(final AbsListView list, final int position) {
        // Uses a default duration of 200 ms.
        smoothScrollToPositionFromTop(list, position, 200);
    }
    public static void smoothScrollToPositionFromTop(final AbsListView list, final int position, final int duration) {
        // Scrolling is skipped when the target row is on screen and either already at the top, or
        // below the top while the list cannot scroll further down, so it could not rise any
        // higher.
        View child = getChildAtPosition(list, position);
        // There's no need to scroll if child is already at top or view is already scrolled to its end
        if ((child != null) && ((child.getTop() == 0) || ((child.getTop() > 0) && !list
                .canScrollVertically(1)))) {
            return;
        }
        // new Handler() binds to the calling thread's looper, so callers must be on a looper
        // thread. The scroll then runs on a later turn of that loop instead of immediately.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.smoothScrollToPositionFromTop(position, 0, duration);
            }
        });
    }

    /**
     * Same early exit as above, but it installs a scroll listener that fires once. When scrolling
     * goes idle, it removes itself and posts a second scroll if the list did not land on the
     * target. This replaces any scroll listener already set on the list, and the old one is not
     * restored.
     */
    public static void smoothScrollToPositionFromTopNeedFixBug(final AbsListView list, final int position, final int duration) {
        View child = getChildAtPosition(list, position);
        // There's no need to scroll if child is already at top or view is already scrolled to its end
        if ((child != null) && ((child.getTop() == 0) || ((child.getTop() > 0) && !list
                .canScrollVertically(1)))) {
            return;
        }
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The listener is removed before the retry, so the retry's own idle state
                    // cannot set off yet another retry.
                    list.setOnScrollListener(null);
                    // Fix for scrolling bug
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, with a target of 40 and the first visible position at
                            // 38 after the first scroll, a second scroll to 40 is started.
                            if (list.getFirstVisiblePosition() != position) {
                                list.smoothScrollToPositionFromTop(position, 0, duration);
                            }
                        }
                    });
                }
            }
        });
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.smoothScrollToPositionFromTop(position, 0, duration);
            }
        });
    }

    /**
     * Works like the variant above, except that once the retry check has run, the list's scroll
     * listener is set to afterScrollListener, which may be null.
     */
    public static void smoothScrollToPositionFromTopNeedFixBug(final AbsListView list, final int position, final int duration, final AbsListView.OnScrollListener afterScrollListener) {
        View child = getChildAtPosition(list, position);
        // There's no need to scroll if child is already at top or view is already scrolled to its end
        if ((child != null) && ((child.getTop() == 0) || ((child.getTop() > 0) && !list
                .canScrollVertically(1)))) {
            return;
        }
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    list.setOnScrollListener(null);
                    // Fix for scrolling bug
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (list.getFirstVisiblePosition() != position) {
                                list.smoothScrollToPositionFromTop(position, 0, duration);
                            }
                            // This is set after the retry scroll has been started, so
                            // afterScrollListener receives that scroll's later state changes.
                            list.setOnScrollListener(afterScrollListener);
                        }
                    });
                }
            }
        });
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                list.smoothScrollToPositionFromTop(position, 0, duration);
            }
        });
    }

    // 获得指定位置上的View
    public static View getChildAtPosition(final AdapterView view, final int position) {
        // Converts an adapter position into a child index. For example, with first visible
        // position 10, position 13 gives child 3, while position 8 gives -1 and returns null.
        // Off-screen positions return null, which makes the scroll helpers go ahead and scroll.
        final int index = position - view.getFirstVisiblePosition();
        if ((index >= 0) && (index < view.getChildCount())) {
            return view.getChildAt(index);
        } else {
            return null;
        }
    }

    // 布局变化后动态设置空白的一项EmptyView的高度(只设置一次)
    public static void reCalculateEmptyViewSize(final View emptyView) {
        // A null view is ignored.
        if (emptyView == null) {
            return;
        }
        final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener keeps a reference to itself so that the posted runnable can
                // unregister it, which makes the adjustment happen only once.
                final View.OnLayoutChangeListener self = this;
                // The change is posted instead of made inside the layout callback. The view must
                // already have layout params. The new height is bottom minus twice top from the
                // triggering layout: top 100 and bottom 900 give 700.
                emptyView.post(new Runnable() {
                    @Override
                    public void run() {
                        emptyView.removeOnLayoutChangeListener(self);
                        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
                        params.height = bottom - top * 2;
                        emptyView.requestLayout();
                    }
                });
            }
        };
        emptyView.addOnLayoutChangeListener(listener);
    }

    //根据每次滚动的item数量,使返回的回滚时间在500到2000之间随数量递增
    public static int getDurationByScrollOverItemCount(int scroolOverItemCount) {
        // Ten ms per item plus 500, clamped to the range 500 to 2000. For example, 30 items give
        // 800, 200 items give 2500 and return 2000, and a negative count below -50 returns 500.
        int duration = scroolOverItemCount * 10 + 500;
        return duration > 2000 ? 2000 : (duration < 500 ? 500 : duration);
    }


}
