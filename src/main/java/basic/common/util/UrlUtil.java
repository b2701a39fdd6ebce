/*
 * Opens URLs from any Context, either in whichever external app handles ACTION_VIEW (seeOuterUrl)
 * or through an app-specific action that carries the URL as an extra (seeUrl). Both methods reject
 * a null context or empty URL with an error log, and swallow any exception from startActivity, so
 * a failed launch gives no feedback. isWebUrl checks only the shape of a string.
 */
package basic.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import basic.common.log.LoggerSXYUtil;

import java.util.regex.Pattern;

public class UrlUtil
{
    
    private static final String TAG = UrlUtil.class.getSimpleName();
    
    public static void seeOuterUrl(Context context, String url)
    {
        if (context == null)
        {
            LoggerSXYUtil.e(TAG, "seeUrl context is null !!!");
            return;
        }
        if (StrSXYUtil.isEmpty(url))
        {
            LoggerSXYUtil.e(TAG, "seeUrl url is null !!!");
            return;
        }
        LoggerSXYUtil.e(TAG, "seeUrl url is  " + url);
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
        }
    }
    
    public static void seeUrl(Context context, String url, boolean showHeader)
    {
        if (context == null)
        {
            LoggerSXYUtil.e(TAG, "seeUrl context is null !!!");
            return;
        }
        if (StrSXYUtil.isEmpty(url))
        {
            LoggerSXYUtil.e(TAG, "seeUrl url is null !!!");
            return;
        }
        LoggerSXYUtil.e(TAG, "seeUrl url is  " + url);
        try
        {
            // The action and fixed data URI decide which screen receives the intent; the real
            // address travels in the "url" extra, with showHeader passed along as given.
            Intent intent = new Intent("com.lianxi.action.view");
            Uri uri = Uri.parse("lianxi_ismpbc://basic.common/help_url");
            intent.putExtra("url", url);
            intent.putExtra("showHeader", showHeader);
            intent.setData(uri);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
        }
    }
    
    public static void seeUrl(Context context, String url)
    {
        seeUrl(context, url, false);
    }
    
    /**
     * 判断是否为网络Url地址
     * 
     * @return
     */
    public static boolean isWebUrl(String url)
    {
        return Pattern.compile("[a-zA-Z]+://[^\\s]*").matcher(url).matches();
    }
    
}
