/*
 * Reads and writes one app-private text file as a single UTF-8 string, through a lazily created
 * singleton.
 */
package basic.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class FileCacheSXYUtil {

    /**
     * 单例调用
     */
    private static FileCacheSXYUtil fileCacheDFUtil = null;
    private Context context;
    private String mFileName = "recommend.txt";

    private FileCacheSXYUtil(Context context) {
        this.context = context;
    }

    /**
     * The singleton keeps whichever context the first call passes; contexts from later calls are
     * ignored.
     */
    public static FileCacheSXYUtil getInstance(Context context) {
        // Double-checked creation: the outer test skips locking once the instance is built, and
        // the inner test stops two threads from both constructing it.
        if (fileCacheDFUtil == null) {
            synchronized (FileCacheSXYUtil.class) {
                if (fileCacheDFUtil == null)
                    fileCacheDFUtil = new FileCacheSXYUtil(context);
            }
        }
        return fileCacheDFUtil;
    }

    public String read() {
        try (InputStream in = context.openFileInput(mFileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks until end of stream, then decodes all the bytes as
            // UTF-8.
            while ((len = in.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, including a missing file, yields null.
        return null;
    }

    public void write(String content) {
        if (content == null)
            return;
        try {
            // MODE_PRIVATE replaces the existing file contents rather than appending to them.
            FileOutputStream fout = context.openFileOutput(mFileName, Context.MODE_PRIVATE);
            OutputStreamWriter writer = new OutputStreamWriter(fout, "utf-8");
            writer.append(content);
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
