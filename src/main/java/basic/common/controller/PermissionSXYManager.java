/*
 * Requests Android runtime permissions for an activity or fragment, then hands one combined
 * granted/denied result per original request to a callback that the activity or fragment
 * implements. requestPermission asks only for the permissions not yet granted, builds a new
 * request code by OR-ing each missing permission's bit into the caller's code, and stores a
 * mission that links this code back to the full original list. onRequestPermissionsResult looks
 * the mission up by that code, rebuilds the results for the original list and passes them to
 * showPermissionDialog, which decides whether dealPermissionsRequest is called. A bit mask kept in
 * SharedPreferences records the permissions marked as never to be asked again.
 */
package basic.common.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PermissionSXYManager implements IPermissionSXYEnum
{
    private static final String SP_NAME = "link5_permission_manager_sp";
    private static final String KEY = "permissions";
    /**
     * Holds pending requests that are waiting for their system result. Each one is removed once
     * findAndKillMission matches it, and all access goes through a lock on the list itself.
     */
    private static ArrayList<PermissionRequestMission> missionList = new ArrayList<PermissionRequestMission>();

    public static void requestPermission(Activity activity, Fragment fragment, int oriRequestCode, PERMISSION... oriPermissionArr)
    {
        boolean permissionResultArr[] = new boolean[oriPermissionArr.length];
        String menifestStrArr[] = new String[oriPermissionArr.length];
        int newRequestCode = oriRequestCode;
        String needRequestPermissionIndexs = "";
        for (int i = 0; i < oriPermissionArr.length; i++)
        {
            menifestStrArr[i] = oriPermissionArr[i].getMenifestStr();
        }

        // Before API 23 permissions are granted at install time. The full list is therefore passed
        // on with the caller's original code, and no mission is recorded.
        if (!needCheckDangerousPermissionForAPI23())
        {
            // 当API小于23的时候，默认所有permission是granted的
            if (fragment == null)
                ActivityCompat.requestPermissions(activity, menifestStrArr, oriRequestCode);
            else
                fragment.requestPermissions(menifestStrArr, oriRequestCode);
            return;
        }

        // checkSelfPermission exists only from API 23, so this guard stops the loop below from
        // running on older platforms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        boolean needRequestPermission = false;
        for (int i = 0; i < oriPermissionArr.length; i++)
        {
            int selfPermission = activity.checkSelfPermission(oriPermissionArr[i].menifestStr);
            if (selfPermission != PackageManager.PERMISSION_GRANTED)
            {
                needRequestPermission = true;
                // Each missing permission adds its bit. For example, caller code 0x1 with missing
                // permissions coded 0x100 and 0x200 gives 0x301, and that is the key the mission
                // is stored under. Two requests with the same caller code and the same missing set
                // produce the same key.
                newRequestCode |= oriPermissionArr[i].requestCode;
                // Indices are kept as text such as "0,2,". Splitting this drops the trailing empty
                // piece and gives ["0", "2"].
                needRequestPermissionIndexs += (i + ",");
            }
            permissionResultArr[i] = (selfPermission == PackageManager.PERMISSION_GRANTED ? true : false);
        }

        if (needRequestPermission)
        {
            // 只申请未授权的权限，并记录原始请求，回调时据此还原
            if (!TextUtils.isEmpty(needRequestPermissionIndexs))
            {
                String[] oldMenifestStrArr = needRequestPermissionIndexs.split(",");
                menifestStrArr = new String[oldMenifestStrArr.length];
                for (int i = 0; i < oldMenifestStrArr.length; i++)
                {
                    // The array is rebuilt so that the system dialog lists only the permissions
                    // that are still missing.
                    menifestStrArr[i] = oriPermissionArr[Integer.parseInt(oldMenifestStrArr[i])].menifestStr;
                }
                PermissionRequestMission mission = new PermissionRequestMission();
                mission.requestCode = newRequestCode;
                mission.oriRequestCode = oriRequestCode;
                mission.oriPermissionArr = oriPermissionArr;
                appendMission(mission);
            }
            if (fragment == null)
                ActivityCompat.requestPermissions(activity, menifestStrArr, newRequestCode);
            else
                fragment.requestPermissions(menifestStrArr, newRequestCode);
        }
        else
        {
            // Everything is already granted, so no system request is made and the results go
            // straight to the decision step.
            showPermissionDialog(activity, fragment, newRequestCode, oriPermissionArr, permissionResultArr);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, Fragment fragment, int requestCode, String[] permissionStrOArr, int[] grantResults)
    {
        PERMISSION[] permissionArr = PERMISSION.findTargetPermissions(permissionStrOArr);
        if (permissionArr == null)
            return;
        boolean permissionResultArr[] = new boolean[permissionArr.length];
        for (int i = 0; i < permissionArr.length; i++)
        {
            // Results are read by position, so grantResults is taken to line up index for index
            // with the matched permissions.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                permissionResultArr[i] = true;
            else
                permissionResultArr[i] = false;
        }

        // A result whose code matches a stored mission is reported against the caller's full
        // original list and code. Any other result is reported as received.
        if (reverseOriPermission(activity, fragment, requestCode, permissionArr, permissionResultArr))
            return;
        else
            showPermissionDialog(activity, fragment, requestCode, permissionArr, permissionResultArr);
    }

    private static boolean reverseOriPermission(Activity activity, Fragment fragment, int newRequestCode, PERMISSION[] permissionArr, boolean[] permissonResultArr)
    {
        PermissionRequestMission mission = findAndKillMission(newRequestCode);
        if (mission == null)
            return false;

        // 重建原始请求
        PERMISSION[] oriPermissionArr = mission.oriPermissionArr;
        int oriRequestCode = mission.oriRequestCode;
        boolean[] oriPermissionResultArr = new boolean[oriPermissionArr.length];
        for (int i = 0; i < oriPermissionArr.length; i++)
        {
            PERMISSION oriPermission = oriPermissionArr[i];
            // A permission absent from the system result was skipped because it was already
            // granted, so it defaults to true. Every other permission takes the reported result,
            // matched by its request-code bit.
            oriPermissionResultArr[i] = true;
            for (int j = 0; j < permissionArr.length; j++)
            {
                PERMISSION permission = permissionArr[j];
                if (oriPermission.getRequestCode() == permission.getRequestCode())
                {
                    oriPermissionResultArr[i] = permissonResultArr[j];
                    break;
                }
            }
        }
        showPermissionDialog(activity, fragment, oriRequestCode, oriPermissionArr, oriPermissionResultArr);
        return true;
    }

    private static void appendMission(PermissionRequestMission mission)
    {
        synchronized (missionList)
        {
            missionList.add(mission);
        }
    }

    private static PermissionRequestMission findAndKillMission(int requestCode)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                PermissionRequestMission mission = missionList.get(i);
                if (mission.requestCode == requestCode)
                {
                    // Removing the mission on a match means each mission answers at most one
                    // result. With duplicate codes, the earliest stored mission is returned first.
                    return missionList.remove(i);
                }
            }
        }
        return null;
    }

    private static void showPermissionDialog(Activity activity, Fragment fragment, int requestCode, PERMISSION[] permissionArr, boolean[] permissionResultArr)
    {
        boolean allPermissionPass = true;
        for (int i = 0; i < permissionResultArr.length; i++)
        {
            if (!permissionResultArr[i])
            {
                allPermissionPass = false;
                break;
            }
        }
        if (allPermissionPass)
        {
            dealPermissionsRequest(activity, fragment, requestCode, permissionArr, permissionResultArr);
            return;
        }
        // Stays true unless some denied permission is neither recorded as never-ask nor still
        // eligible for a system rationale.
        boolean userDenyForever = true;
        int neverAskMeAgainCode = getNeverAskMeAgainCode(activity);
        String tipsMessage = "";
        for (int i = 0; i < permissionArr.length; i++)
        {
            if (permissionResultArr[i])
                continue;
            // A permission counts as recorded only when all of its bits are set in the stored
            // mask.
            if ((permissionArr[i].getRequestCode() & neverAskMeAgainCode) == permissionArr[i].getRequestCode())
            {
                // 已在本地记录为不再询问，跳过
            }
            else
            {
                // For a denied permission, a false answer here means the system will not show its
                // dialog again, so the user must enable it in settings. The permission's tip text
                // is collected.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionArr[i].menifestStr))
                {
                    // 系统不再展示申请理由，需要提示用户到设置中开启
                    if (!TextUtils.isEmpty(permissionArr[i].tipsWhenUserDeny))
                        tipsMessage += permissionArr[i].tipsWhenUserDeny;
                    userDenyForever = false;
                }
            }
        }
        if (userDenyForever)
        {
            // Every denied permission was either recorded locally or can still be asked for again,
            // so the caller receives the results directly.
            dealPermissionsRequest(activity, fragment, requestCode, permissionArr, permissionResultArr);
            return;
        }

        // Uses a generic prefix when no denied permission supplied its own tip, then appends the
        // instruction to open settings.
        tipsMessage = (TextUtils.isEmpty(tipsMessage) ? "相关权限需要开启。" : tipsMessage) + "请在设置中开启权限。";
    }

    private static int getNeverAskMeAgainCode(Activity activity)
    {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing is stored, which means no permission is recorded.
        return sp.getInt(KEY, 0);
    }

    private static void neverAskMeAgain(Activity activity, PERMISSION[] permissionArr, boolean[] permissionResultArr)
    {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int code = sp.getInt(KEY, 0);
        for (int i = 0; i < permissionArr.length; i++)
        {
            PERMISSION permission = permissionArr[i];
            if (permissionResultArr[i])
                continue;
            // Only denied permissions add their bits. Granted ones leave the stored mask
            // unchanged, and this method never clears a bit.
            code = code | permission.getRequestCode();
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(KEY, code);
        // commit writes synchronously, so the mask is on disk before this method returns.
        editor.commit();
    }

    private static void dealPermissionsRequest(Activity activity,Fragment fragment, int requestCode, PERMISSION[] permissionArr, boolean[] permissionResultArr)
    {
        // When both the fragment and the activity implement the callback, both receive the same
        // result, the fragment first.
        if (fragment != null && fragment instanceof IPermissionSXYCallback)
            ((IPermissionSXYCallback) fragment).dealPermissionsRequest(requestCode, permissionArr, permissionResultArr);
        if (activity != null && activity instanceof IPermissionSXYCallback)
            ((IPermissionSXYCallback) activity).dealPermissionsRequest(requestCode, permissionArr, permissionResultArr);
    }

    private static class PermissionRequestMission
    {
        /**
         * requestCode is the combined key built in requestPermission. oriRequestCode and
         * oriPermissionArr are what the caller passed.
         */
        PERMISSION[] oriPermissionArr;
        int requestCode;
        int oriRequestCode;
    }

    public static boolean isAllPermissionGranted(boolean[] permissionResultArr)
    {
        // An empty array counts as all granted.
        for (int i = 0; i < permissionResultArr.length; i++)
        {
            if (!permissionResultArr[i])
                return false;
        }
        return true;
    }

    public static boolean hasPermission(Activity activity, PERMISSION permission)
    {
        if (!needCheckDangerousPermissionForAPI23())
            return true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return (activity.checkSelfPermission(permission.menifestStr) == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean needCheckDangerousPermissionForAPI23()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;
        else
            return true;
    }
}
