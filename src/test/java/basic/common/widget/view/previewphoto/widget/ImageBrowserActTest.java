/*
 * Drives ImageBrowserAct with real PNG and GIF files that ImageIO writes into a temporary folder;
 * one file is registered with OriginalPictureSXYManager as the original of a smaller picture. The
 * first test walks one activity through several steps and checks the index label and the result
 * list at each stage: paging past the end, loading the original, deleting two pages, tapping a
 * page and pressing back. The second test checks that a GIF original is shown at its own width.
 * tick advances the main looper by 20 ms so that pager callbacks run, and waitFor polls until the
 * asynchronous decodes finish.
 */
package basic.common.widget.view.previewphoto.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import basic.common.util.OriginalPictureSXYManager;
import basic.common.widget.view.selectphoto.entity.ImageBean;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImageBrowserActTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes an all-black RGB picture of w by h pixels; the sizes matter because the tests tell
     * pictures apart by their width or aspect ratio.
     */
    private String png(String name, int w, int h) throws Exception {
        File f = tmp.newFile(name + ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void pagesDeletesWrapsAndLoadsTheOriginal() throws Exception {
        // The three pages are 3:2 and the original is 3:1. After the original loads, integer width
        // divided by height gives 90/30 = 3, where a page's own 30/20 would give 1.
        String a = png("a", 30, 20), b = png("b", 30, 20), c = png("c", 30, 20), big = png("a_big", 90, 30);
        // The original of a is registered as 2048 bytes, which the button is expected to show as
        // 2.0KB (2048 / 1024).
        OriginalPictureSXYManager.getInstance().addOriginalPicture(a, big, 2048);
        // The browser starts on the third of three pages (position 2), with deleting enabled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowserAct.class)
                .putExtra(ImageBrowserAct.IMAGES_URLS, new ArrayList<>(Arrays.asList(a, b, c)))
                .putExtra(ImageBrowserAct.POSITION, 2).putExtra(ImageBrowserAct.ISDEL, true);
        ImageBrowserAct act = Robolectric.buildActivity(ImageBrowserAct.class, intent).setup().get();
        TextView index = act.findViewById(R.id.tv_index);
        ViewPager pager = act.findViewById(R.id.imagebrowser_svp_pager);
        // The label is one-based, so position 2 of 3 shows as 3/3.
        assertEquals("3/3", index.getText().toString());

        // paging forward past the end wraps to the first image, which has an original
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        tick();
        assertEquals("1/3", index.getText().toString());
        TextView original = act.findViewById(R.id.see_original);
        assertEquals("查看原图(2.0KB)", original.getText().toString());
        // the page's own image (fit to the page width) is in before the original is asked for
        ImageView page = ((ImageBrowserAdapter) pager.getAdapter()).getPhotoViewByPosition(pager.getCurrentItem());
        // Polls until a drawable is set whose intrinsic width equals the view's width.
        waitFor(() -> page.getDrawable() != null && page.getDrawable().getIntrinsicWidth() == page.getWidth());
        original.performClick();
        // tick inside the condition keeps looper time moving while polling; the test takes the
        // button going GONE as the sign that the original is in.
        waitFor(() -> {
            tick();
            return original.getVisibility() == View.GONE;
        });
        ImageView photo = ((ImageBrowserAdapter) pager.getAdapter()).getPhotoViewByPosition(pager.getCurrentItem());
        // the original is 3:1, the first image 3:2
        assertEquals(3, photo.getDrawable().getIntrinsicWidth() / photo.getDrawable().getIntrinsicHeight());

        // deleting on the wrapped page removes the image shown
        act.findViewById(R.id.delete).performClick();
        // Deleting a, at index 0, leaves b and c, and b shows as 1/2.
        assertEquals("1/2", index.getText().toString());

        // a tap on the new page still toggles the title bar
        tick();
        photo = ((ImageBrowserAdapter) pager.getAdapter()).getPhotoViewByPosition(pager.getCurrentItem());
        // Both events share the down time t and the up comes 50 ms later; the 400 ms idle that
        // follows lets any delayed tap handling run before the title bar is checked.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, act.findViewById(R.id.back).getVisibility());

        // deleting the last one of two leaves "1/1"
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        tick();
        assertEquals("2/2", index.getText().toString());
        act.findViewById(R.id.delete).performClick();
        // Deleting c, the last page, leaves only b, so the label reads 1/1.
        assertEquals("1/1", index.getText().toString());
        act.onBackPressed();
        // Back is expected to finish with RESULT_OK and the remaining images under M_LIST; after a
        // and c are deleted, only b's path is left.
        Intent result = shadowOf(act).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        List<ImageBean> rest = (List<ImageBean>) result.getSerializableExtra("M_LIST");
        assertEquals(1, rest.size());
        assertEquals(b, rest.get(0).getPath());
    }

    @Test
    public void aGifOriginalIsShown() throws Exception {
        String a = png("g", 30, 20);
        File gif = tmp.newFile("g_big.gif");
        // ImageIO writes a 60 by 40 GIF, twice the 30 by 20 page, so an intrinsic width of 60
        // shows the original and not the page's own picture.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "gif", gif);
        OriginalPictureSXYManager.getInstance().addOriginalPicture(a, gif.getAbsolutePath(), 1024);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowserAct.class)
                .putExtra(ImageBrowserAct.IMAGES_URLS, new ArrayList<>(Arrays.asList(a)));
        ImageBrowserAct act = Robolectric.buildActivity(ImageBrowserAct.class, intent).setup().get();
        TextView original = act.findViewById(R.id.see_original);
        original.performClick();
        waitFor(() -> {
            tick();
            return original.getVisibility() == View.GONE;
        });
        ViewPager pager = act.findViewById(R.id.imagebrowser_svp_pager);
        ImageView photo = ((ImageBrowserAdapter) pager.getAdapter()).getPhotoViewByPosition(pager.getCurrentItem());
        assertEquals(60, photo.getDrawable().getIntrinsicWidth());
    }
}
