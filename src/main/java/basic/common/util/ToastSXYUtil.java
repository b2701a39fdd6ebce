/*
 * Shows short messages as custom toasts centered on screen, in a plain, an error and a success
 * style, using the application context so callers need no Context of their own. Each style method
 * follows the same steps: cancel the toast currently held, create a new one with makeText, inflate
 * that style's layout, set it as the toast's view and show it. The single static toast is shared
 * by all three styles, so a new message of any style replaces the one still on screen instead of
 * waiting behind it. Empty text shows nothing, and an exception while building falls back to a
 * plain toast posted to the main thread.
 */
package basic.common.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import basic.common.widget.application.LXSXYApplication;

import com.mivavan.school.R;

public class ToastSXYUtil
{
    
    /**
     * The toast last shown by any style, kept only so the next call can cancel it; it starts null,
     * so the very first call skips the cancel.
     */
    private static Toast toast;
    
    public static void show(String text)
    {
        show(text, Toast.LENGTH_SHORT);
    }
    
    public static void showError(String text)
    {
        showError(text, Toast.LENGTH_SHORT);
    }
    
    public static void showSuccess(String text)
    {
        // Type 0 matches none of the icon cases in showSuccess(String, int, int), so the success
        // layout keeps the icon defined in its own XML.
        showSuccess(text, 0, Toast.LENGTH_SHORT);
    }
    
    public static void show(String text, int duration)
    {
        try
        {
            // Text rejected by StrSXYUtil.isNotEmpty skips everything, so no toast is shown and
            // any previous one stays on screen.
            if (StrSXYUtil.isNotEmpty(text))
            {
                if (toast == null)
                {
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                    
                }
                else
                {
                    // Cancelling before replacing removes the old message at once; otherwise rapid
                    // calls would line up toasts that play one after another.
                    toast.cancel();
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                // With a null parent the root's XML layout size is not applied, which is why
                // WRAP_CONTENT params are set on the view below.
                View toastV = LayoutInflater.from(LXSXYApplication.getInstance()).inflate(R.layout.view_toast, null, false);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView toastContentTv = toastV.findViewById(R.id.tv_toast_content);
                toastContentTv.setText(text);
                toastV.setLayoutParams(params);
                toast.setView(toastV);
                toast.setDuration(duration);
                toast.show();
            }
        }
        catch (Exception e)
        {
            // Reached when building the toast throws, typically on a thread with no Looper. A plain
            // toast is shown from the main thread instead, and this thread goes on at once.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(LXSXYApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
        
    }
    
    public static void showError(String text, int duration)
    {
        try
        {
            if (StrSXYUtil.isNotEmpty(text))
            {
                if (toast == null)
                {
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                    
                }
                else
                {
                    toast.cancel();
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                // Same sequence as show(String, int), but the error layout is inflated instead of
                // the plain one.
                View toastV = LayoutInflater.from(LXSXYApplication.getInstance()).inflate(R.layout.view_toast_error, null, false);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                toastV.setLayoutParams(params);
                toast.setView(toastV);
                toast.setDuration(duration);
                toast.show();
            }
        }
        catch (Exception e)
        {
            // Same fallback as show(String, int): a plain short toast posted to the main thread,
            // whatever duration was requested.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(LXSXYApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
        
    }
    
    public static void showSuccess(String text, int type, int duration)
    {
        try
        {
            if (StrSXYUtil.isNotEmpty(text))
            {
                if (toast == null)
                {
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                    
                }
                else
                {
                    toast.cancel();
                    toast = Toast.makeText(LXSXYApplication.getInstance(), text, duration);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                View toastV = LayoutInflater.from(LXSXYApplication.getInstance()).inflate(R.layout.view_toast_success, null, false);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                toastV.setLayoutParams(params);
                
                ImageView rightType = toastV.findViewById(R.id.iv_right_type);
                // Types 1 to 5 each choose one icon for iv_right_type; any other value leaves the
                // layout's default image.
                if (type == 1)
                {
                    rightType.setImageResource(R.mipmap.icon_idiom_right_first);
                }
                else if (type == 2)
                {
                    rightType.setImageResource(R.mipmap.icon_idiom_right_second);
                }
                else if (type == 3)
                {
                    rightType.setImageResource(R.mipmap.icon_idiom_right_third);
                }
                else if (type == 4)
                {
                    rightType.setImageResource(R.mipmap.icon_idiom_right_fourth);
                }
                else if (type == 5)
                {
                    rightType.setImageResource(R.mipmap.icon_idiom_right_fifth);
                }
                
                toast.setView(toastV);
                toast.setDuration(duration);
                toast.show();
            }
        }
        catch (Exception e)
        {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(LXSXYApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
        
    }
}
