/*
 * Keeps the current account's custom faces in a static list, mirrored to a private file whose name
 * ends with the account id. Loading from file refreshes the list, and getFaceCustom splits it into
 * pages of eight for display. Each save writes the whole list and then posts an Intent on the
 * EventBus so listeners can refresh.
 */
package basic.common.util;

import android.content.Context;
import android.content.Intent;

import basic.common.log.LoggerSXYUtil;
import basic.common.model.FaceSXYObject;
import basic.common.widget.application.LXSXYApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FaceCustomSXYUtil {
    /**
     * In-memory copy of the file; when it is empty, getFaceCustom reads the file again.
     */
    private static ArrayList<FaceSXYObject> customFaceList = new ArrayList<FaceSXYObject>();
    public static final String LOCAL_CUSTOM_NAME = "face_custom1";
    public static final int CUSTOM_VERSION = 1;
    private static int pageSize = 8;

    public static void loadFromFile(Context context) {
        getCustomFaceFromFile(context);
    }

    public static ArrayList<ArrayList<FaceSXYObject>> getFaceCustom(Context context) {
        ArrayList<FaceSXYObject> custom_face_def = new ArrayList<FaceSXYObject>();
        int maxCount;
        int pageNum;
        ArrayList<ArrayList<FaceSXYObject>> emoticonsPageList = new ArrayList<>();
        // Pages are built from a new list filled from the cache, not from the cached list object
        // itself.
        if (customFaceList != null && !customFaceList.isEmpty()) {
            custom_face_def.addAll(customFaceList);
        } else {
            custom_face_def = getCustomFaceFromFile(context);
        }
        if (custom_face_def != null && custom_face_def.size() > 0) {
            // Example: 10 faces give pageNum = ceil(10 / 8) = 2 and maxCount = 16, so positions 10
            // to 15 are filled with blank FaceSXYObject entries and every page holds exactly
            // eight.
            pageNum = (int) Math.ceil(custom_face_def.size() / (pageSize * 1d));
            maxCount = pageSize * pageNum;
            LoggerSXYUtil.d("IM", "maxCount = " + maxCount);
            ArrayList<FaceSXYObject> list;
            emoticonsPageList.clear();
            int page = 1;
            try {
                for (int i = 0; i < pageNum; i++) {
                    list = new ArrayList<FaceSXYObject>();
                    emoticonsPageList.add(list);
                }
                FaceSXYObject emoticonBean;
                for (int i = 0; i < maxCount; i++) {
                    if (i < custom_face_def.size()) {
                        emoticonBean = custom_face_def.get(i);
                    } else {
                        emoticonBean = new FaceSXYObject();
                    }
                    // The page index steps up each time i reaches a multiple of pageSize, so i = 8
                    // starts page 2.
                    if (i == page * pageSize) {
                        page++;
                    }
                    if (page > pageNum) {
                        break;
                    }
                    emoticonsPageList.get(page - 1).add(emoticonBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no faces at all, an empty page list is returned.
        return emoticonsPageList;
    }

    public static ArrayList<FaceSXYObject> getCustomFaceFromFile(Context context) {
        String path = context.getFilesDir().getPath() + "/";
        // A null result from the read is treated as no saved faces.
        ArrayList<FaceSXYObject> customFaceList = (ArrayList<FaceSXYObject>) DFFileSXYUtil.getFile(path + LOCAL_CUSTOM_NAME + LXSXYApplication.getInstance().getAccountId());
        if (customFaceList == null) {
            customFaceList = new ArrayList<>();
        }
        // The local list shadows the static field; here the static cache is replaced with the
        // loaded faces.
        FaceCustomSXYUtil.customFaceList.clear();
        FaceCustomSXYUtil.customFaceList.addAll(customFaceList);
        return customFaceList;
    }

    public static void saveCustomFaceToFile(Context context, ArrayList<FaceSXYObject> list) {
        // The given list replaces the cache before the whole cache is written.
        customFaceList.clear();
        customFaceList.addAll(list);
        DFFileSXYUtil.saveFile(context.getFilesDir().getPath() + "/", LOCAL_CUSTOM_NAME + LXSXYApplication.getInstance().getAccountId(), customFaceList);
        Intent intent_custom = new Intent("com.lianxi.ismpbc.custom.face.success");
        EventBus.getDefault().post(intent_custom);
    }

    private static void saveCustomFaceToFile(Context context) {
        DFFileSXYUtil.saveFile(context.getFilesDir().getPath() + "/", LOCAL_CUSTOM_NAME + LXSXYApplication.getInstance().getAccountId(), customFaceList);
        Intent intent_custom = new Intent("com.lianxi.ismpbc.custom.face.success");
        EventBus.getDefault().post(intent_custom);
    }

    /**
     * Appends one face to the cache and rewrites the whole file.
     */
    public static void saveCustomFaceOnlyToFile(Context context, FaceSXYObject emoticon) {
        customFaceList.add(emoticon);
        saveCustomFaceToFile(context);
    }

}
