/*
 * Stores the user's last location and some app-state flags in one private SharedPreferences file,
 * and posts coordinates to the server. saveLocationData writes every field in one commit and then
 * calls editLatlng, which posts them to the account endpoint. The getters read the same keys back,
 * falling back to -180 for coordinates and an empty string for text. apkFrontLocation combines the
 * background flag and its timestamp to send a relocation broadcast through reLocationUpData when
 * the app returns after more than five minutes.
 */
package basic.common.location;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import basic.common.http.HttpSXYParameters;
import basic.common.http.HttpSXYUtil;
import basic.common.util.StrSXYUtil;

import com.mivavan.school.config.ConfigSXY;

/**
 * 描述：包含定位的一些参数设置和请求服务
 */
public class LocationSXYHandler {

	//如果大于这个时间进行更新
	public static final long LOCATION_CHANGE_APK_INTERVAL = 5 * 60 * 1000;
	//如果大于这个时间进行重新拉取位置
	public static final long LOCATION_AGAIN_TIME_INTERVAL = 10 * 1000;
	//如果大于这个时间进行及更新
	public static final long LOCATION_CHANGE_CUSTOM_TIME_INTERVAL = 24 * 60 * 60 * 1000;
	
    /**
     * Read once when the class loads; the editLatlng URL below is built from it.
     */
    private static final String HOST = ConfigSXY.apiDomain;

    private static final String editLatlng = HOST + "/account/editLatlng";

    /**
     * 上传用户位置到服务器
     *
     * @param lat       纬度
     * @param lng       经度
     * @param shengName 省份名称
     * @param shiName   城市名称
     * @param addr      地址
     */
    public static void editLatlng(double lat, double lng, String shengName, String shiName, String addr) {
        HttpSXYParameters parameters = new HttpSXYParameters();
        parameters.append("lat", lat);
        parameters.append("lng", lng);
        parameters.append("shengName", shengName);
        parameters.append("shiName", shiName);
        parameters.append("lbsAddress", addr);
        // The third argument is null, and this method neither returns nor checks any result of the
        // upload.
        HttpSXYUtil.doPost(editLatlng, parameters, null);
    }
    
    /**
     * 保存用户位置到本地
     */
    public static void saveLocationData(Context context, double lat, double lng, String addrName, String province, String city, String district, String street, String streetnumber) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //如果地址为空
        if (StrSXYUtil.isEmpty(addrName)) {
            lat = -180.0;
            lng = -180.0;
        }
        // Coordinates are saved as strings, so 39.9 is stored as "39.9", and the getters parse it
        // back with Double.parseDouble.
        editor.putString(LocationSXYConstant.LAT, lat + "");
        editor.putString(LocationSXYConstant.LNG, lng + "");
        editor.putLong(LocationSXYConstant.LAST_TIME, System.currentTimeMillis());
        editor.putString(LocationSXYConstant.ADDR_NAME, addrName);
        editor.putString(LocationSXYConstant.PROVINCE, province);
        editor.putString(LocationSXYConstant.CITY, city);
        editor.putString(LocationSXYConstant.DISTRICT, district);
        editor.putString(LocationSXYConstant.STREET, street);
        editor.putString(LocationSXYConstant.STREETNUMBER, streetnumber);
        // commit() writes synchronously, so the values are saved before the upload call starts.
        editor.commit();
        
        editLatlng(lat, lng, province, city, addrName);
    }

    /**
     * 获取本地保存的用户位置的纬度
     */
    public static double getLocationLAT(Context context) {
        // Returns -180 when the key is missing, empty or not a number; a parse failure is only
        // printed.
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        String lat = sp.getString(LocationSXYConstant.LAT, "");
        try {
            if (StrSXYUtil.isNotEmpty(lat)) {
                return Double.parseDouble(lat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -180;
    }

    /**
     * 获取本地保存的用户位置的经度
     */
    public static double getLocationLNG(Context context) {
        // Same fallback rule as getLocationLAT: a missing, empty or unparsable value gives -180.
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        String lng = sp.getString(LocationSXYConstant.LNG, "");
        try {
            if (StrSXYUtil.isNotEmpty(lng))
                return Double.parseDouble(lng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -180;
    }

    /**
     * 判断位置是否为0
     */
    public static boolean isLocationZero(Context context) {
        // True only when both stored values are exactly 0.0. The -180 fallback for missing data
        // counts as non-zero.
        if (getLocationLAT(context) == 0.0 && getLocationLNG(context) == 0.0)
            return true;
        return false;
    }

    /**
     * 获取本地保存的用户位置的地址
     */
    public static String getLocationAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.ADDR_NAME, "");
    }

    /**
     * 获取本地保存的用户位置的省份
     */
    public static String getLocationProvince(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.PROVINCE, "");
    }

    /**
     * 获取本地保存的用户位置的城市
     */
    public static String getLocationCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.CITY, "");
    }

    /**
     * 获取本地保存的用户位置的地址区
     */
    public static String getLocationDistrict(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.DISTRICT, "");
    }

    /**
     * 获取本地保存的用户位置的街道信息
     */
    public static String getLocationStreet(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.STREET, "");
    }

    /**
     * 获取门牌号
     */
    public static String getLocationStreetNumbers(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getString(LocationSXYConstant.STREETNUMBER, "");
    }

    /**
     * 上一次保存位置的时间
     */
    public static long getLocationLastTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        // Returns 0 when no location has ever been saved.
        return sp.getLong(LocationSXYConstant.LAST_TIME, 0L);
    }

    /**
     * 手机滑动的时候，是否设置位置
     */
    public static boolean getLocationChange(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getBoolean(LocationSXYConstant.LOCATE_CHANGE_CUSTOM, false);
    }

    /**
     * 记录一下，是否是手滑地图定位的地址，如果是，那么实际地址就要更改掉
     */
    public static void setLocationChange(Context context, boolean locate) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The flag is written on its own; the saved coordinates are left unchanged.
        editor.putBoolean(LocationSXYConstant.LOCATE_CHANGE_CUSTOM, locate);
        editor.commit();
    }

    /**
     * 记录一下，是否是apk到后台了
     */
    public static void saveChangeApk(Context context, boolean change) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(LocationSXYConstant.LOCATION_CHANGE_APK, change);
        editor.putLong(LocationSXYConstant.LOCATION_CHANGE_APK_TIME, System.currentTimeMillis());
        // The flag and the current time go into one commit; apkFrontLocation measures time in the
        // background from this stamp.
        editor.commit();
    }

    /**
     * 是否是apk到后台
     */
    public static boolean getLocationChangeApk(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        // Defaults to true, so before the first saveChangeApk call the app counts as coming back
        // from the background.
        return sp.getBoolean(LocationSXYConstant.LOCATION_CHANGE_APK, true);
    }

    /**
     * 获取切换apk时间
     */
    public static long getChangeApkTime(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getLong(LocationSXYConstant.LOCATION_CHANGE_APK_TIME, 0);
    }

    /**
     * app从后台回到前台逻辑定位操作
     */
    public static void apkFrontLocation(Context context) {
        // Example: on first run the flag defaults to true and the stored time to 0, so the elapsed
        // time is far above 300000 ms and a relocation broadcast is sent.
        if (getLocationChangeApk(context)) {// 回到前台
            if (System.currentTimeMillis() - getChangeApkTime(context) > LOCATION_CHANGE_APK_INTERVAL) {// 后台时间大于五分钟.重新拉取位置
                LocationSXYHandler.reLocationUpData(context, true);
            }
        }
        // Always clears the flag and stamps the time, so calling this again without
        // saveChangeApk(context, true) in between triggers nothing.
        LocationSXYHandler.saveChangeApk(context, false);
    }

    /**
     * 获取位置是否需要上传
     */
    public static boolean getLocationUpData(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        return sp.getBoolean(LocationSXYConstant.LOCATION_CHANGE_NEED_UPDATA, false);
    }

    /**
     * 设置位置是否需要上传
     */
    public static void setLocationUpData(Context context, boolean updata) {
        SharedPreferences sp = context.getSharedPreferences(LocationSXYConstant.LOCATE_HELP_NEARBY_ADDERSS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(LocationSXYConstant.LOCATION_CHANGE_NEED_UPDATA, updata);
        editor.commit();
    }

    /**
     * 重新拉取位置
     */
    public static void reLocationUpData(Context context, boolean isUpData) {
        // Only sends a broadcast carrying isUpData; whichever receiver is registered for this
        // action does the relocation.
        Intent intent = new Intent("com.lianxi.help.location.updata.again");
        intent.putExtra("isUpData", isUpData);
        context.sendBroadcast(intent);
    }

    /**
     * 获得经过特殊处理的中国所有省份的名称
     */
    public static String getLocationSpecialProvince(Context context) {
        // Returns null for a missing province. It removes every 省, or otherwise every 市, when the
        // first one is past index 0, then cuts names containing one of the listed regions to that
        // short form. Example: "北京市" becomes "北京", and "广西壮族自治区" contains neither character but
        // matches 广西, giving "广西".
        String province = LocationSXYHandler.getLocationProvince(context);
        if (TextUtils.isEmpty(province)) {
            return null;
        }
        if (province.indexOf("省") > 0) {
            province = province.replace("省", "");
        } else if (province.indexOf("市") > 0) {
            province = province.replace("市", "");
        }
        if (province.indexOf("广西") >= 0) {
            province = "广西";
        } else if (province.indexOf("内蒙古") >= 0) {
            province = "内蒙古";
        } else if (province.indexOf("宁夏") >= 0) {
            province = "宁夏";
        } else if (province.indexOf("西藏") >= 0) {
            province = "西藏";
        } else if (province.indexOf("新疆") >= 0) {
            province = "新疆";
        } else if (province.indexOf("香港") >= 0) {
            province = "香港";
        } else if (province.indexOf("澳门") >= 0) {
            province = "澳门";
        } else if (province.indexOf("台湾") >= 0) {
            province = "台湾";
        }
        return province;
    }

}
