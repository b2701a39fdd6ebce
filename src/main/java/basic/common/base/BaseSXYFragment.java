/*
 * Fragment base that reports page start and end to the analytics SDK once the SDK is initialized,
 * naming the page by getCustomTitle or, when that is empty, by the class simple name.
 */
package basic.common.base;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public abstract class BaseSXYFragment extends Fragment {
    /**
     * Left for subclasses; nothing in this class assigns it.
     */
    protected View rootView;
    @Override
    public void onResume() {
        super.onResume();
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onPageStart(TextUtils.isEmpty(getCustomTitle())?getClass().getSimpleName():getCustomTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (UMConfigure.getInitStatus()) {
            MobclickAgent.onPageEnd(TextUtils.isEmpty(getCustomTitle())?getClass().getSimpleName():getCustomTitle());
        }
    }


    /**
     * 统计页面名称
     *
     * @return 页面名称，为空时使用类名
     */
    protected abstract String getCustomTitle();

}
