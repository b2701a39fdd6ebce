/*
 * Builds storage folder paths under one root on external storage: one folder per signed-in account
 * id and one shared save folder.
 */
package basic.common.util;

import android.os.Environment;

import basic.common.widget.application.LXSXYApplication;

import java.io.File;

public class BaseSXYFile {
    /**
     * Computed once, when the class loads.
     */
    public static final String ROOT_FOLDER = Environment.getExternalStorageDirectory() + File.separator + "kaixin" + File.separator + "YB";

    public static String getAidFolder() {
        long aid = LXSXYApplication.getInstance().getAccountId();
        return ROOT_FOLDER + File.separator + aid;
    }

    public static String getPublicSaveFolder() {
        return ROOT_FOLDER + File.separator + "save";
    }
}
