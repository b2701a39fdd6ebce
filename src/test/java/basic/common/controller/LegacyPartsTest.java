package basic.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import basic.common.amr.AmrSXYDecoder;
import basic.common.audio.AudioSXYRecorder;
import basic.common.model.CloudSXYContact;
import basic.common.model.FaceSXYObject;
import basic.common.model.IVoiceTranslationSXYModel;
import basic.common.model.MediaSXYResource;
import basic.common.model.MyCursorLoaderSXYV4;
import basic.common.model.MyCursorSXYLoader;
import basic.common.soundMan.AmrSXYFileDecoder;
import basic.common.soundMan.UpSXYloader;
import basic.common.sqlite.AbsSXYDBManager;
import basic.common.setting.SettingSaveMissionSXYQueue;
import basic.common.util.AnimSXYUtil;
import basic.common.util.ContactRemarkSXYHelper;
import basic.common.util.DFFileSXYUtil;
import basic.common.util.FaceCustomSXYUtil;
import basic.common.util.ToastSXYUtil;
import basic.common.util.UiUtil;
import basic.common.util.VoiceISXYMTranslater;
import basic.common.http.HTTPSXYException;
import basic.common.http.IHttpResponseDFListener;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.model.manager.UserSXYModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

public class LegacyPartsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** 手机通讯录：号码表建在 AbsSXYDBManager 管理的库里 */
    public static class PhoneBook extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = new AbsSXYDBManager(getContext(), AbsSXYDBManager.DB_NAME, null, 25) {
                @Override
                protected void onCreateByParent(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS phones (data1 TEXT, display_name TEXT)");
                }

                @Override
                protected void onUpgradeByParent(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("phones", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("phones", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void phoneBook(String... nameAndNumber) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(Phone.DISPLAY_NAME, nameAndNumber[i]);
            row.put(Phone.NUMBER, nameAndNumber[i + 1]);
            context.getContentResolver().insert(Phone.CONTENT_URI, row);
        }
    }

    private static IHttpResponseDFListener into(List<String> heard) {
        return new IHttpResponseDFListener() {
            public void onComplete(Object tag, String response) { heard.add(response); }
            public void onError(Object tag, HTTPSXYException e) { heard.add("error"); }
        };
    }

    @Test
    public void phoneContactsAreUploadedAndNewFriendsCached() throws Exception {
        signIn("13900002091");
        long me = UserSXYModel.getUserId();
        phoneBook("王老师", "138 0013 8000", "李妈妈", "+86 139-0013-9000");
        List<String> heard = new CopyOnWriteArrayList<>();
        ContactSXYHandler.uploadContactsToServer(context, me, into(heard));
        waitFor(() -> heard.size() == 1);
        assertEquals(2, new JSONObject(heard.get(0)).getJSONObject("data").getInt("count"));
        ContactSXYHandler.getFriendListFromNet(me, into(heard));
        waitFor(() -> heard.size() == 2);
        JSONArray sent = new JSONObject(heard.get(1)).getJSONObject("data").getJSONArray("list");
        assertEquals("李妈妈", sent.getJSONObject(0).getString("name"));
        assertEquals("13900139000", sent.getJSONObject(0).getString("id"));
        assertEquals("13800138000", sent.getJSONObject(1).getString("id"));

        LinkedHashMap<Long, CloudSXYContact> invites = new LinkedHashMap<>();
        for (long id : new long[]{9, 3}) {
            CloudSXYContact contact = new CloudSXYContact();
            contact.setId(id);
            invites.put(id, contact);
        }
        ContactSXYHandler.saveNewFriendList(context, me, invites);
        assertEquals(Arrays.asList(9L, 3L), new ArrayList<>(ContactSXYHandler.getNewFriendListFromFile(context, me).keySet()));

        invites.get(3L).setMobile("13700004406");
        assertEquals(2, ContactSXYHandler.initAllContactListReturnMixedContact(context, me, invites).size());
    }

    @Test
    public void contactRemarksStayWithTheirAccount() throws Exception {
        signIn("13700004407");
        long me = UserSXYModel.getUserId();
        ContactRemarkSXYHelper.getInstance().putRemarkInCache(77, "王老师");
        waitFor(() -> DFFileSXYUtil.getFileByAccountId(context, "ContactRemarkHelper_3", me) != null);
        UserSXYModel.loginOut();
        ContactRemarkSXYHelper.getInstance();
        signIn("13700004407");
        assertEquals("王老师", ContactRemarkSXYHelper.getInstance().getRemarkFromCache(77));

        CountDownLatch hold = new CountDownLatch(1);
        SettingSaveMissionSXYQueue.getInstance().pushMission(-4407, () -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        ContactRemarkSXYHelper.getInstance().putRemarkInCache(78, "李妈妈");
        signIn("13700004408");
        ContactRemarkSXYHelper.getInstance();
        hold.countDown();
        waitFor(() -> ((HashMap<?, ?>) DFFileSXYUtil.getFileByAccountId(context, "ContactRemarkHelper_3", me)).size() != 1);
        assertEquals("李妈妈", ((HashMap<?, ?>) DFFileSXYUtil.getFileByAccountId(context, "ContactRemarkHelper_3", me)).get(78L));
    }

    @Test
    public void cursorLoadersHoldTheirLoadWhilePaused() throws Exception {
        phoneBook("王老师", "13800138000");
        MyCursorLoaderSXYV4 loader = new MyCursorLoaderSXYV4(context, Phone.CONTENT_URI, null, null, null, Phone.DISPLAY_NAME);
        List<Cursor> loaded = new CopyOnWriteArrayList<>();
        loader.registerListener(0, (l, cursor) -> loaded.add(cursor));
        loader.pause();
        loader.startLoading();
        Thread.sleep(200);
        waitFor(() -> true);
        assertTrue(loaded.isEmpty());
        loader.resume();
        waitFor(() -> loaded.size() == 1);
        assertEquals(1, loaded.get(0).getCount());
        assertEquals(1, new MyCursorSXYLoader(context, Phone.CONTENT_URI, null, null, null, null).loadInBackground().getCount());
    }

    @Test
    public void theRecorderWritesWhatTheMicrophoneHears() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] frame, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    frame[offset + i] = (short) (i % 2 == 0 ? 8000 : -8000);
                }
                return size;
            }
        });
        File file = new File(context.getExternalFilesDir(null), "voice/answer.pcm");
        AudioSXYRecorder recorder = new AudioSXYRecorder(file.getPath());
        recorder.start();
        waitFor(() -> file.length() > 4);
        double percent = recorder.getAmplitudePercentConsume();
        recorder.stop();
        assertEquals(78.06 / 90.3, percent, 0.01);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(head));
        }
        assertEquals(8000, (head[0] & 0xff) | (head[1] << 8));
        assertEquals(-8000, (short) ((head[2] & 0xff) | (head[3] << 8)));

        new UpSXYloader().onFileFeed(file);
        assertTrue(ShadowLog.getLogsForTag("UpSXYloader").get(0).msg.contains("answer.pcm"));
    }

    /** The AMR decoder's native library is not here: a frame's 32 bytes become its first 32 samples. */
    @Implements(AmrSXYDecoder.class)
    public static class AmrDecoder {
        static final List<String> calls = new CopyOnWriteArrayList<>();

        @Implementation
        protected static long init() {
            calls.add("init");
            return 1;
        }

        @Implementation
        protected static void decode(long state, byte[] in, short[] lin) {
            calls.add("decode " + in[0] + in[31]);
            for (int i = 0; i < in.length; i++) {
                lin[i] = in[i];
            }
        }

        @Implementation
        protected static void exit(long state) {
            calls.add("exit");
        }
    }

    @Test
    @Config(shadows = AmrDecoder.class, instrumentedPackages = "basic.common.amr")
    public void anAmrStreamIsDecodedFrameByFrameUntilStopped() throws Exception {
        // frame k is 32 bytes of k; the stream hands them out in the pieces they arrive in
        byte[] all = new byte[6 + 3 * 32];
        for (int i = 6; i < all.length; i++) {
            all[i] = (byte) ((i - 6) / 32 + 1);
        }
        LinkedBlockingQueue<byte[]> arrived = new LinkedBlockingQueue<>(Arrays.asList(Arrays.copyOfRange(all, 0, 26),
                Arrays.copyOfRange(all, 26, 38), Arrays.copyOfRange(all, 38, 80), Arrays.copyOfRange(all, 80, 102)));
        AtomicBoolean waiting = new AtomicBoolean();
        InputStream in = new InputStream() {
            byte[] piece = new byte[0];
            int at;

            @Override
            public int read() {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0];
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (at == piece.length) {
                    waiting.set(true);
                    try {
                        piece = arrived.take();
                    } catch (InterruptedException e) {
                        return -1;
                    }
                    waiting.set(false);
                    at = 0;
                }
                int n = Math.min(len, piece.length - at);
                System.arraycopy(piece, at, b, off, n);
                at += n;
                return n;
            }
        };
        File dir = new File(context.getExternalFilesDir(null), "amr");
        AmrSXYFileDecoder decoder = new AmrSXYFileDecoder();
        boolean[] ok = new boolean[1];
        Thread decoding = new Thread(() -> ok[0] = decoder.start(in, dir.getPath(), "1.pcm"));
        decoding.setDaemon(true);
        decoding.start();
        waitFor(() -> AmrDecoder.calls.contains("decode 33") && waiting.get());
        // stopped while the decoder waits for the next frame, which still arrives
        decoder.stop();
        byte[] last = new byte[32];
        Arrays.fill(last, (byte) 4);
        arrived.add(last);
        decoding.join(5000);
        assertEquals(Arrays.asList("init", "decode 11", "decode 22", "decode 33", "decode 44", "exit"), AmrDecoder.calls);
        assertTrue(ok[0]);
        assertEquals(4 * 320, new File(dir, "1.pcm").length());
    }

    /** 一条语音消息 */
    static class Voice implements IVoiceTranslationSXYModel {
        final String path;
        String text;

        Voice(String path) { this.path = path; }

        public void setTempVoiceTranslateText(String translateText) { text = translateText; }
        public String getTempVoiceTranslateText() { return text; }
        public boolean canTranslate() { return true; }
        public String getLocalVoiceFilePath() { return path; }
        public void dealTranslateResult(boolean ok, String result) { }
        public boolean checkSameModel(IVoiceTranslationSXYModel other) { return path.equals(other.getLocalVoiceFilePath()); }
    }

    @Test
    public void aVoiceIsQueuedOnceForTranslation() {
        VoiceISXYMTranslater translater = VoiceISXYMTranslater.getInstance();
        Voice voice = new Voice("/sdcard/voice/1.amr");
        voice.setTempVoiceTranslateText("你好");
        assertTrue(translater.startTranslating(voice, null));
        assertFalse(translater.startTranslating(new Voice("/sdcard/voice/1.amr"), null));
        assertEquals("你好", translater.getVoiceModelTransStr(new Voice("/sdcard/voice/1.amr")));
        translater.clearAll();
        assertEquals("", translater.getVoiceModelTransStr(voice));
    }

    @Test
    public void customFacesAreKeptForTheAccountAndPaged() throws Exception {
        signIn("13900002092");
        ArrayList<FaceSXYObject> faces = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            faces.add(new FaceSXYObject("/sdcard/face/" + i + ".gif", i));
        }
        FaceCustomSXYUtil.saveCustomFaceToFile(context, faces);
        assertEquals(9, FaceCustomSXYUtil.getCustomFaceFromFile(context).size());
        ArrayList<ArrayList<FaceSXYObject>> pages = FaceCustomSXYUtil.getFaceCustom(context);
        assertEquals(Arrays.asList(8, 8), Arrays.asList(pages.get(0).size(), pages.get(1).size()));
        assertEquals("/sdcard/face/8.gif", pages.get(1).get(0).getFilePath());
        assertNull(pages.get(1).get(1).getFilePath());
    }

    @Test
    public void clearingTheTopOfTheBottomActivityFinishesTheOnesAbove() {
        LXActivitySXYManager stack = LXActivitySXYManager.getInstance();
        Activity bottom = Robolectric.buildActivity(Activity.class).setup().get();
        Activity above = Robolectric.buildActivity(ListActivity.class).setup().get();
        stack.addActivity(bottom);
        stack.addActivity(above);
        boolean found = stack.clearTopOf(Activity.class.getName());
        stack.removeActivity(above);
        stack.removeActivity(bottom);
        assertTrue(found);
        assertTrue(above.isFinishing());
        assertFalse(bottom.isFinishing());
    }

    @Test
    public void mediaResourcesWithOnlyARemotePathCompareAndHash() {
        MediaSXYResource one = new MediaSXYResource(), same = new MediaSXYResource(), other = new MediaSXYResource();
        one.setFilePath("/upload/1.png");
        same.setFilePath("/upload/1.png");
        other.setFilePath("/upload/2.png");
        assertEquals(one, same);
        assertNotEquals(one, other);
        assertTrue(new HashSet<>(Arrays.asList(one)).contains(same));
    }

    @Test
    public void aFadeInIsFollowedByOneFadeOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] animations = {0};
        View view = new View(activity) {
            @Override
            public ViewPropertyAnimator animate() {
                // a third one is the fade-out restarting itself: it is stopped there, not looped
                return ++animations[0] > 2 ? super.animate().setListener(null) : super.animate();
            }
        };
        activity.setContentView(view);
        view.setAlpha(0);
        AnimSXYUtil.alpha0To1To0(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, animations[0]);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void theKeyboardShowsAndHidesForTheFocusedField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        shadowOf(activity).setCurrentFocus(field);
        UiUtil.optionSoftInput(activity, false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        UiUtil.optionSoftInput(activity, true);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void toastsAskedForOnAWorkerThreadShowAndTheWorkerGoesOn() throws Exception {
        Thread worker = new Thread(() -> {
            ToastSXYUtil.show("保存成功");
            ToastSXYUtil.showError("保存失败");
            ToastSXYUtil.showSuccess("领取成功");
        });
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertTrue(ShadowToast.showedToast("保存失败"));
        assertTrue(ShadowToast.showedToast("领取成功"));
    }
}
