/*
 * File helpers: copying files, guessing an image extension from a path, and saving or loading
 * Java-serialized objects under a per-account folder in the app's private files directory. The
 * account-based methods build the folder path with getFileDicByAccountId and then call saveFile or
 * getFile. A value written with saveFileByAccountId is read back with getFileByAccountId using the
 * same name and accountId. getFile returns null both for a missing file and for a stored null, so
 * callers cannot tell the two apart.
 */
package basic.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 文件工具（当前账号目录见 BaseSXYFile）
 */
public class DFFileSXYUtil extends BaseSXYFile {

    /**
     * 复制文件；目标已存在且不覆盖时不复制
     */
    public static void copyfile(File from, File to, boolean overwrite) throws IOException {
        // Returns silently when it skips, so callers cannot tell a skip from a copy; with
        // overwrite true, an existing target is truncated.
        if (to.exists() && !overwrite) {
            return;
        }
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            // Copies in 8 KB chunks until read returns -1; the streams are closed in finally even
            // when a write throws.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * 图片扩展名（含点），如 ".jpg"；认不出时用 ".jpg"
     */
    public static String getFileImageEndName(String path) {
        // A null path is treated as empty and gets the default; lower-casing lets "PHOTO.PNG"
        // match ".png".
        String lower = path == null ? "" : path.toLowerCase();
        int q = lower.indexOf('?');
        // Drops a URL query first, so "a.gif?w=100" gives ".gif".
        if (q >= 0) {
            lower = lower.substring(0, q);
        }
        // Only these suffixes are recognised; ".jpg" and anything else fall through to the
        // default.
        for (String end : new String[]{".png", ".gif", ".webp", ".jpeg", ".bmp"}) {
            if (lower.endsWith(end)) {
                return end;
            }
        }
        return ".jpg";
    }

    /**
     * 账号的私有目录，如 files/12345/（以 "/" 结尾）
     */
    public static String getFileDicByAccountId(Context context, long accountId) {
        // accountId is written in decimal with its sign, so -1 gives files/-1/.
        return context.getFilesDir().getPath() + File.separator + accountId + File.separator;
    }

    /**
     * 把对象序列化保存到账号目录下的 name 文件
     */
    public static void saveFileByAccountId(Context context, String name, long accountId, Object obj) {
        saveFile(getFileDicByAccountId(context, accountId), name, obj);
    }

    /**
     * 读取账号目录下的 name 文件；没有或读不出时返回 null
     */
    public static Object getFileByAccountId(Context context, String name, long accountId) {
        return getFile(getFileDicByAccountId(context, accountId) + name);
    }

    /**
     * 把对象序列化保存为 dir + name（目录不存在时创建；先写临时文件再改名，写坏时不覆盖旧文件）
     */
    public static boolean saveFile(String dir, String name, Object obj) {
        File folder = new File(dir);
        // Returns false when the folder is missing and cannot be created.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, name);
        // The temporary file sits beside the target, so the rename stays within one directory.
        File temp = new File(folder, name + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(temp));
            // An object that is not Serializable fails this cast or writeObject; the catch then
            // deletes the temp file and returns false. A null obj writes a null reference.
            out.writeObject((Serializable) obj);
            out.close();
            // Cleared after a successful close, so finally does not close the stream twice.
            out = null;
            // The result of the rename becomes the return value.
            return temp.renameTo(file);
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读取序列化的对象；文件不存在或内容损坏时返回 null
     */
    public static Object getFile(String fullPath) {
        File file = new File(fullPath);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // readObject throws when the stored class is unknown or has changed incompatibly; the
            // exception is caught and the method returns null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
