package com.mivavan.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivavan.school.ui.common.StartSXYActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Not a test (its name matches no surefire include): the app's start for a person (README).
 * Starts the stub server on 127.0.0.1, then the launcher activity; runs the steps of -Dsteps
 * (click:ID, type:ID=TEXT, smscode:PHONE, item:N, wait:MS; separated by ';'), following each
 * activity the app starts; prints the texts on screen and saves target/screenshots/run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private StubServer server;
    private Activity activity;
    /** The screens under the current one, for the back step. */
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();

    @Test
    public void run() throws Exception {
        System.out.println();   // JUnit's progress dot stands before this
        server = new StubServer(Paths.get("stubs/server/data"));
        System.setProperty("school.api", "http://127.0.0.1:" + server.start(0));
        activity = Robolectric.buildActivity(StartSXYActivity.class).setup().get();
        settle(200);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            String verb = (step.contains(":") ? step.substring(0, step.indexOf(':')) : step).trim();
            String arg = step.substring(step.indexOf(':') + 1);
            System.out.println("| > " + step.trim());
            switch (verb) {
                case "click": find(arg).performClick(); break;
                case "type": ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                case "smscode": ((EditText) find("et_code")).setText(server.store.smsCodes.get(arg)); break;
                case "item": {
                    ListView list = null;
                    for (int i = 0; i < 100 && list == null; i++) {   // waits up to 10 s for the list dialog
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        list = dialog == null ? null : findList(dialog.getWindow().getDecorView());
                        if (list == null) settle(100);
                    }
                    list.performItemClick(null, Integer.parseInt(arg), Integer.parseInt(arg));
                    break;
                }
                case "tab": ((ViewGroup) find("tab_view_main")).getChildAt(Integer.parseInt(arg)).performClick(); break;
                case "text": {   // the view with that text, or the row around it that takes the tap
                    View v = withText(activity.getWindow().getDecorView(), arg);
                    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    v.performClick();
                    break;
                }
                case "back": activity.finish(); activity = below.pop(); System.out.println("| = " + activity.getClass().getSimpleName()); break;
                case "wait": settle(Integer.parseInt(arg)); break;
                default: throw new IllegalArgumentException(step);
            }
            settle(300);
        }
        print();
        server.stop();
    }

    /** Lets the looper and the network run, and follows the activity the current one started. */
    private void settle(int ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) {
                below.push(activity);
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("| = " + activity.getClass().getSimpleName());
            }
        } while (System.currentTimeMillis() < end);
    }

    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : activity.findViewById(id);
    }

    /** The first view whose text starts with the given one. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private void print() throws Exception {
        System.out.println("| == screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        texts(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("| == dialog: " + dialog.getClass().getSimpleName());
            texts(dialog.getWindow().getDecorView(), "");
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, "run.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("| == screenshot: " + out.getAbsolutePath());
    }

    private static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("| " + indent + ((TextView) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            System.out.println("| " + indent + "[" + ((TextView) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
