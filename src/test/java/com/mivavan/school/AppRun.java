/*
 * Runs the whole app under Robolectric as a scripted session rather than as an assertion test. run
 * first decodes one picture on the main thread, then starts StubServer on a free port, publishes
 * its address in the school.api property, starts StartSXYActivity and executes each step of the
 * steps property. The fields controller, activity, below, pick and downAt hold the session's
 * state. settle runs after every step and moves controller and activity to any screen just
 * started, pushing the old one on below, which the back step pops. Steps find views by id name, by
 * leading text or by class, and print finally lists the visible texts and writes a screenshot.
 */
package com.mivavan.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivavan.school.ui.common.StartSXYActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Not a test (its name matches no surefire include): the app's start for a person (README).
 * Starts the stub server on 127.0.0.1, then the launcher activity, with the device's stand-ins (Device);
 * runs the steps of -Dsteps (the README lists them; separated by ';'), following each activity the app
 * starts and answering its permission requests as a person who allows them; prints the texts on screen
 * and saves target/screenshots/run.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Device.Microphone.class)
public class AppRun {
    /**
     * Built over the files in stubs/server/data; its store also supplies the SMS codes that the
     * smscode step types in.
     */
    private StubServer server;
    /**
     * Always the controller of activity; settle and the back step replace the two together.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    /** The screens under the current one, for the back step. */
    private final java.util.ArrayDeque<ActivityController<? extends Activity>> below = new java.util.ArrayDeque<>();
    /** The gallery's pick that the app started and waits for, answered by a pick step. */
    private Intent pick;
    /** When the finger went down, for the events of one touch. */
    private long downAt;

    @Test
    public void run() throws Exception {
        System.out.println();   // JUnit's progress dot stands before this
        // On Arm, the native graphics' first decode sets up their JNI classes and fails on an app thread: it is made here, on the main thread
        File png = File.createTempFile("first", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        try (FileInputStream in = new FileInputStream(png)) { BitmapFactory.decodeFileDescriptor(in.getFD()); }
        server = new StubServer(Paths.get("stubs/server/data"));
        // start(0) returns the port it took, and the app builds its server address from this
        // property.
        System.setProperty("school.api", "http://127.0.0.1:" + server.start(0));
        Device.speaker();
        // setup runs create, start, postCreate, resume and visible, so the launcher is on screen
        // before the first step.
        controller = Robolectric.buildActivity(StartSXYActivity.class).setup();
        activity = controller.get();
        settle(200);
        // With no steps property the split gives a single empty step, which is skipped, so the run
        // only starts the app and prints it.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            // The verb is the text before the first colon, or the whole step if there is none. For
            // example, click:btn_login gives verb click and arg btn_login. A step without a colon
            // has indexOf -1, so arg becomes the whole step, which back ignores.
            String verb = (step.contains(":") ? step.substring(0, step.indexOf(':')) : step).trim();
            String arg = step.substring(step.indexOf(':') + 1);
            System.out.println("| > " + step.trim());
            switch (verb) {
                case "click": find(arg).performClick(); break;
                // type:ID=TEXT splits at the first '=', so TEXT may itself contain '='.
                case "type": ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1)); break;
                // smscode:PHONE types the code that the stub server stored for that phone into
                // et_code.
                case "smscode": ((EditText) find("et_code")).setText(server.store.smsCodes.get(arg)); break;
                case "item": {
                    ListView list = null;
                    // Polls the latest dialog up to 100 times, with 100 ms of settling between
                    // tries, for its first ListView.
                    for (int i = 0; i < 100 && list == null; i++) {   // waits up to 10 s for the list dialog
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        list = dialog == null ? null : find(ListView.class, dialog.getWindow().getDecorView());
                        if (list == null) settle(100);
                    }
                    // The row index from arg is passed as both the position and the id.
                    list.performItemClick(null, Integer.parseInt(arg), Integer.parseInt(arg));
                    break;
                }
                // tab:N clicks child N of tab_view_main, counting from 0.
                case "tab": ((ViewGroup) find("tab_view_main")).getChildAt(Integer.parseInt(arg)).performClick(); break;
                // text: searches the current window depth-first for a TextView whose text starts
                // with arg, then taps it or its nearest clickable ancestor.
                case "text": tap(withText(activity.getWindow().getDecorView(), arg)); break;
                // pop: searches in the same way, but within the content of the last popup window
                // the application showed.
                case "pop": tap(withText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), arg)); break;
                case "press":
                case "release": {   // a finger down on / up from the middle of the view
                    View v = find(arg);
                    // press and release can be separate steps with settling between them, because
                    // downAt keeps the down time for the release.
                    touch(v, verb.equals("press") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
                    break;
                }
                case "drag": {   // a finger stroke from X1,Y1 to X2,Y2 (px in the view), in ten moves
                    View v = find(arg.substring(0, arg.indexOf('=')));
                    String[] at = arg.substring(arg.indexOf('=') + 1).split(",");
                    // For example, drag:v=0,0,100,50 sends a down at 0,0, moves from 10,5 to 90,45
                    // and an up at 100,50, each 16 ms of looper time apart.
                    float x1 = Float.parseFloat(at[0]), y1 = Float.parseFloat(at[1]), x2 = Float.parseFloat(at[2]), y2 = Float.parseFloat(at[3]);
                    for (int i = 0; i <= 10; i++) {
                        touch(v, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                                x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                    }
                    break;
                }
                // js:NAME=A|B calls NAME with two arguments, and the split limit of -1 keeps
                // trailing empty ones, so js:f=a| also passes two; js:NAME alone calls a method
                // that has no parameters.
                case "js": js(arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg,
                        arg.contains("=") ? arg.substring(arg.indexOf('=') + 1).split("\\|", -1) : new String[0]); break;
                case "back":
                    // The current screen is finished and not popped, because below only ever holds
                    // the screens under it.
                    activity.finish();
                    do controller = below.pop(); while (controller.get().isFinishing());   // past the screens that closed themselves
                    activity = controller.get();
                    System.out.println("| = " + activity.getClass().getSimpleName());
                    break;
                // pick:PATH returns the saved gallery intent to the current screen as RESULT_OK
                // with a file URI for PATH; an earlier step must have made the app start a
                // GET_CONTENT intent.
                case "pick": shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg)))); break;
                case "wait": settle(Integer.parseInt(arg)); break;
                // An unknown verb stops the run with the whole step in the message.
                default: throw new IllegalArgumentException(step);
            }
            // Every step is followed by 300 ms of settling, so starts and network answers it
            // caused are handled before the next step.
            settle(300);
        }
        print();
        server.stop();
    }

    /** Lets the looper and the network run, and follows the activity the current one started. */
    private void settle(int ms) throws Exception {
        // Works in rounds and always runs at least one, even for 0 ms. Each round advances looper
        // time by 50 ms and then sleeps 50 ms of wall time so that network threads can answer. The
        // end is measured on the wall clock, so settle(300) runs about three rounds.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // A round handles at most one started intent, taken from the activity first and
            // otherwise from the application, so several starts are followed over successive
            // rounds.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // the permission request: granted, as by a person who taps 允许, and the screen gets the result
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                // A zero-filled int array reports every permission as granted, because
                // PERMISSION_GRANTED is 0.
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            } else if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                pick = next;   // the gallery: it waits until a pick step chooses a file, as a person would
            } else if (next != null && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                    && next.getComponent().getClassName().equals(activity.getClass().getName())) {
                // A SINGLE_TOP start of the class already on top goes to it as a new intent, so no
                // second instance is built.
                controller.newIntent(next);   // the screen on top takes it
            } else if (next != null) {
                // Any other intent must name a component class; the current controller goes on
                // below, and the started activity is built with that intent and becomes the target
                // of later steps.
                below.push(controller);
                controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                activity = controller.get();
                System.out.println("| = " + activity.getClass().getSimpleName());
            }
        } while (System.currentTimeMillis() < end);
    }

    private View find(String idName) {
        // The id is looked up by its resource name in the app package.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is searched first if it is showing, so the same step works whether the
        // view sits in a dialog or in the activity.
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : activity.findViewById(id);
    }

    /** Taps the view, or the row around it that takes the tap. */
    private static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs through the parents until it finds a clickable view; if none is clickable, the
        // topmost View is clicked.
        v.performClick();
    }

    /** One finger event on the view, at x, y in it. */
    private void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down sets downAt, so the moves and the up of one touch carry that down time, even
        // across separate steps.
        if (action == MotionEvent.ACTION_DOWN) downAt = now;
        MotionEvent event = MotionEvent.obtain(downAt, now, action, x, y, 0);
        v.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once it has been dispatched, so it must
        // not be used after this.
        event.recycle();
    }

    /** Calls the method of the screen's JavaScript interface as its page would, the arguments taken as its parameters' types. */
    private void js(String method, String[] args) throws Exception {
        // Reads the shadow's private javascriptInterfaces map from the first WebView in the
        // window; its values are the objects the screen registered for JavaScript.
        Map<String, Object> hosts = ReflectionHelpers.getField(shadowOf(find(WebView.class, activity.getWindow().getDecorView())), "javascriptInterfaces");
        for (Object host : hosts.values()) {
            for (Method m : host.getClass().getMethods()) {
                // The first public method with this name and argument count is used, so overloads
                // with the same count are not told apart.
                if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = m.getParameterTypes()[i];
                    // Only int and boolean parameters are converted; for example, js:f=5|true
                    // calls f(int, boolean) with 5 and true, and every other parameter type
                    // receives the string as given.
                    values[i] = type == int.class ? Integer.valueOf(args[i]) : type == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                m.invoke(host, values);
                return;
            }
        }
        // Reached only when no registered object has a match.
        throw new IllegalArgumentException("no JavaScript method " + method);
    }

    /** The first view whose text starts with the given one. */
    private static View withText(View v, String text) {
        // Searches depth-first in child order and checks a parent's own text before its children;
        // a prefix match, so text:Save matches a view reading Save all.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of that class in the tree. */
    private static <T extends View> T find(Class<T> type, View v) {
        // Searches depth-first and returns the view itself when it matches, or null when no view
        // in the tree does.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(type, ((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Prints the current screen's visible texts, the latest toast, and the latest dialog's texts
     * if that dialog still shows; it then draws the screen and the dialog into one bitmap and
     * saves it as a PNG.
     */
    private void print() throws Exception {
        System.out.println("| == screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        texts(root, "");
        if (ShadowToast.getLatestToast() != null) System.out.println("| == toast: " + ShadowToast.getTextOfLatestToast());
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
            // The dialog is drawn centred over the screen; for example, a 300 by 200 dialog on a
            // 720 by 1280 root is offset by 210, 540.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // This path is relative to the working directory.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, "run.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("| == screenshot: " + out.getAbsolutePath());
    }

    private static void texts(View v, String indent) {
        // A view that is not VISIBLE hides its whole subtree from the listing.
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView prints its text, or its hint in brackets when the text is empty, so empty
        // inputs still show what they are for.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("| " + indent + ((TextView) v).getText());
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            System.out.println("| " + indent + "[" + ((TextView) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            // Every level uses the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
