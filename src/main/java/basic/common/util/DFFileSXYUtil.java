package basic.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具（当前账号目录见 BaseSXYFile）
 */
public class DFFileSXYUtil extends BaseSXYFile {

    /**
     * 复制文件；目标已存在且不覆盖时不复制
     */
    public static void copyfile(File from, File to, boolean overwrite) throws IOException {
        if (to.exists() && !overwrite) {
            return;
        }
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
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
        String lower = path == null ? "" : path.toLowerCase();
        int q = lower.indexOf('?');
        if (q >= 0) {
            lower = lower.substring(0, q);
        }
        for (String end : new String[]{".png", ".gif", ".webp", ".jpeg", ".bmp"}) {
            if (lower.endsWith(end)) {
                return end;
            }
        }
        return ".jpg";
    }
}
