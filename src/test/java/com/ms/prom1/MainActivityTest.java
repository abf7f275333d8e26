/*
 * Robolectric tests for MainActivity as the bridge between Unity and the QuickSDK channel. Each
 * test starts from fresh SDK singletons, launches through SplashActivity, usually accepts the
 * consent dialog and names the Unity object U. Results are checked as UnitySendMessage log lines
 * of the form object, method, payload, while channel fakes such as Payment and Extend are steered
 * through setters before each call.
 */
package com.ms.prom1;

import static android.Manifest.permission.*;
import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.*;
import android.os.*;
import android.provider.*;
import android.util.DisplayMetrics;
import com.ms.applauncher.*;
import com.quicksdk.*;
import com.quicksdk.entity.*;
import java.io.File;
import java.nio.file.*;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void reset() {
        // Cleared before each test, so even the first test starts without a leftover instance.
        for (Class<?> c : new Class<?>[] {Sdk.class, User.class, Payment.class, Extend.class, QuickSDK.class}) {
            TestSupport.clear(c, "instance");
        }
    }

    private static Intent splash() {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits one second before opening the game and finishing; the intent it started
        // is returned for MainActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(s.isFinishing());
        return shadowOf(s).getNextStartedActivity();
    }

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class, splash());
    }

    /**
     * Idling after the click runs work the button posts, such as SDK init or exit.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Common start: consent accepted and the object named U, so the init message to U is the first
     * Unity log line.
     */
    private static MainActivity ready() {
        MainActivity a = launch().setup().get();
        click(BUTTON_POSITIVE);
        a.setUnityGameObjectName("U");
        return a;
    }

    private static List<String> unity() {
        return TestSupport.logs("UnitySendMessage");
    }

    private static String last() {
        List<String> l = unity();
        return l.get(l.size() - 1);
    }

    /**
     * Fails with the last message as text when it lacks the prefix; otherwise returns the payload
     * after it.
     */
    private static String after(String prefix) {
        String m = last();
        assertTrue(m, m.startsWith(prefix));
        return m.substring(prefix.length());
    }

    @Test
    public void splashOpensGameWhoseConsentInitsAndReportsOnce() { // jobs 1, 2
        Intent i = splash();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        click(BUTTON_POSITIVE);
        a.setUnityGameObjectName("U");
        // Naming the object twice still reports init once, and a second launch after consent was
        // stored shows no new dialog yet reports init to its own object V.
        a.setUnityGameObjectName("U");
        assertTrue(a.getSharedPreferences("MyPrefs", 0).getBoolean("isAgree", false));
        launch().setup().get().setUnityGameObjectName("V");
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("U onInitSuccess {}", "V onInitSuccess {}"), unity());
    }

    @Test
    public void decliningConsentExitsAndLoginIsRefused() { // jobs 2, 3
        MainActivity a = launch().setup().get();
        // Declining ends the process and stores no consent; login afterwards fails with an empty
        // reason after LOGIN_FAILED->.
        assertTrue(TestSupport.exits(() -> click(BUTTON_NEGATIVE)));
        assertTrue(a.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(a.getSharedPreferences("MyPrefs", 0).contains("isAgree"));
        a.setUnityGameObjectName("U");
        a.requestLogin();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("U onLoginFailed {\"msg\":\"LOGIN_FAILED->\"}"), unity());
    }

    @Test
    public void loginThenLogout() throws Exception { // job 3
        MainActivity a = ready();
        a.requestLogin();
        ShadowLooper.idleMainLooper();
        JSONObject j = new JSONObject(after("U onLoginSuccess "));
        // The JSON fields must equal the channel's current UserInfo, read by reflection, with msg
        // success.
        UserInfo u = ReflectionHelpers.getField(User.getInstance(), "user");
        assertEquals(u.getUserName() + u.getUID() + u.getToken() + "success",
                j.getString("userName") + j.getString("userId") + j.getString("userToken") + j.getString("msg"));
        // The switch button, found by tag, asks for confirmation; after it the channel holds a new
        // user whose UID is logged with a two-space gap and a newline.
        a.findViewById(android.R.id.content).findViewWithTag("quicksdk_switch").performClick();
        click(BUTTON_POSITIVE);
        UserInfo n = ReflectionHelpers.getField(User.getInstance(), "user");
        List<String> l = TestSupport.logs("com.meteoritestudio.prom1.MainActivity");
        assertTrue(l.get(l.size() - 1).contains("UserID:  " + n.getUID() + "\n"));
        assertNotEquals(u.getUID(), n.getUID());
        a.requestLogout();
        assertEquals("U onLogoutSuccess success", last());
    }

    private static void pay(MainActivity a, int result, String price) {
        Payment.getInstance().setResult(result);
        // The eighth argument is the price text; cp1 comes back as orderNo and ex as extraParam.
        a.requestPay("g", "n", "d", "q", "cp1", "cb", "ex", price, "2", "1", "s", "1", "r", "2", "0", "v", "l", "p", "t");
    }

    @Test
    public void payAnswersWithOrderIdsAndBadPriceSendsNothing() throws Exception { // job 4
        MainActivity a = ready();
        pay(a, Payment.PAID, "6");
        JSONObject j = new JSONObject(after("U onPaySuccess "));
        assertEquals("cp1ex", j.getString("orderNo") + j.getString("extraParam"));
        assertFalse(j.getString("orderId").isEmpty());
        pay(a, Payment.UNPAID, "6.5");
        // An unpaid result reports the CP order id as orderId and the channel reason as
        // extraParam, and price 6.5 is accepted.
        assertEquals("U onPayFailed {\"orderId\":\"cp1\",\"extraParam\":\"unpaid\"}", last());
        pay(a, Payment.CANCELLED, "6");
        assertEquals("U onPayCancel {\"orderId\":\"cp1\"}", last());
        // A non-numeric price throws before anything is sent, so the count stays at 4: the init
        // message and three pay results.
        assertThrows(NumberFormatException.class, () -> pay(a, Payment.PAID, "six"));
        assertEquals(4, unity().size());
    }

    private static void role(MainActivity a, String create) {
        // Seventeen single-letter fields in order, then the create flag as text.
        a.requestUpdateRole("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", create);
    }

    @Test
    public void roleUpdateHandsEveryFieldAndCreateFlag() { // job 5
        MainActivity a = ready();
        role(a, "TRUE");
        GameRoleInfo r = User.getInstance().roleInfo;
        // Concatenating the fields in this order must give a to q, proving each argument lands in
        // its own role field.
        assertEquals("abcdefghijklmnopq", r.serverID + r.serverName + r.gameRoleName + r.gameRoleID + r.gameBalance
                + r.vipLevel + r.gameUserLevel + r.partyName + r.roleCreateTime + r.gameRoleGender + r.gameRolePower
                + r.partyId + r.professionId + r.profession + r.partyRoleId + r.partyRoleName + r.friendlist);
        assertTrue(User.getInstance().isCreate);
        // TRUE sets isCreate and 1 clears it.
        role(a, "1");
        assertFalse(User.getInstance().isCreate);
    }

    @Test
    public void extendCallsAnswerThroughCallback() { // job 6
        MainActivity a = ready();
        Extend e = Extend.getInstance();
        // Function 5 echoes the runtime type of its first parameter, showing numeric text 7
        // arrives as an Integer while y stays a String.
        e.setFunction(5, p -> p[0].getClass().getSimpleName() + p[0] + p[1]);
        e.setFunction(6, p -> {
            throw new IllegalStateException("bad");
        });
        a.requestCallFunctionWithParamsCallBack(5, new String[] {"7", "x"});
        a.requestCallFunctionWithParamsCallBack(5, new String[] {"y", "x"});
        a.requestCallFunctionWithParamsCallBack(6, new String[] {"1"});
        // An exception's message and an unregistered type both come back as onBaseCallbackFaild;
        // subList skips the init message at index 0.
        a.requestCallFunctionWithParamsCallBack(9, new String[] {"1"});
        assertEquals(List.of("U onBaseCallbackSuccess Integer7x", "U onBaseCallbackSuccess Stringyx",
                "U onBaseCallbackFaild bad", "U onBaseCallbackFaild The funcType is not supported"), unity().subList(1, 5));
        e.setParentChannelType(3);
        // The parent channel type is returned as text.
        assertEquals("3", a.getParentChannelType());
    }

    @Test
    public void uploadNodeFlattensValuesAndSkipsMalformedJson() { // job 6
        MainActivity a = ready();
        // Numbers and booleans are stored as strings, malformed JSON is dropped without a message,
        // and uploadNodeSimple builds a one-pair object.
        a.uploadNode("t", "{\"a\":1,\"b\":true,\"c\":\"s\"}");
        a.uploadNode("t", "{bad");
        a.uploadNodeSimple("lv", "id", "3");
        assertEquals(List.of("t {\"a\":\"1\",\"b\":\"true\",\"c\":\"s\"}", "lv {\"id\":\"3\"}"),
                Extend.getInstance().uploadedNodes);
    }

    @Test
    public void exitGameThroughDialogOrDirectly() { // job 7
        MainActivity a = ready();
        MainActivity.ExitGame();
        // The negative button closes the exit dialog and leaves the game running.
        click(BUTTON_NEGATIVE);
        assertFalse(a.isFinishing());
        MainActivity.ExitGame();
        assertTrue(TestSupport.exits(() -> click(BUTTON_POSITIVE)));
        assertTrue(a.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
        // With the exit dialog turned off, ExitGame exits at once.
        QuickSDK.getInstance().setShowExitDialog(false);
        assertTrue(TestSupport.exits(MainActivity::ExitGame));
    }

    private static void restartsAfter(MainActivity a, int ms, long want) {
        // The trigger time is bounded by clock reads before and after the call, since the exact
        // scheduling moment is not known.
        long t0 = System.currentTimeMillis();
        MainActivity.DoRestart(ms);
        long t1 = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm al = shadowOf(a.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(al.triggerAtTime >= t0 + want && al.triggerAtTime <= t1 + want);
        assertEquals(SplashActivity.class.getName(), shadowOf(al.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void restartWaitsAtLeast200msOrRelaunchesAtOnce() { // job 8
        MainActivity a = ready();
        // A 50 ms request is raised to 200 ms and the process is killed; 1000 ms is kept as given.
        restartsAfter(a, 50, 200);
        assertTrue(a.isFinishing() && ShadowProcess.wasKilled(android.os.Process.myPid()));
        restartsAfter(a, 1000, 1000);
        MainActivity.DoRestartImmediate();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        // The immediate restart starts the splash directly with CLEAR_TOP set.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void deviceFacts() { // job 9
        MainActivity a = ready();
        Runtime rt = Runtime.getRuntime();
        // The stats text carries the max memory in bytes cast to int.
        assertTrue(MainActivity.getMemotryStats().contains("\n available MEM: " + (int) rt.maxMemory() + " \n"));
        // p is the percent of max memory the heap has not yet taken, e.g. 64 MB of 256 MB gives
        // 75; isAppLowMemory is true for it and false for -1.
        float p = 100f * (1f - (float) rt.totalMemory() / (float) rt.maxMemory());
        assertTrue(MainActivity.isAppLowMemory(p));
        assertFalse(MainActivity.isAppLowMemory(-1f));
        assertTrue(MainActivity.GetMemoryLimit() > 0);
        ShadowEnvironment.addExternalDir("ext");
        // Both storage paths are non-empty once an external dir exists.
        assertFalse(MainActivity.getSDCardDir().isEmpty() || MainActivity.getOBBDir().isEmpty());
        ShadowWifiManager wm = shadowOf(a.getApplicationContext().getSystemService(WifiManager.class));
        WifiInfo w = ShadowWifiInfo.newInstance();
        shadowOf(w).setMacAddress("aa:bb:cc:dd:ee:ff");
        wm.setConnectionInfo(w);
        assertEquals("aa:bb:cc:dd:ee:ff", MainActivity.getMAC());
        // The address 02:00:00:00:00:00 comes back as an empty string, while any other is returned
        // as is.
        shadowOf(w).setMacAddress("02:00:00:00:00:00");
        wm.setConnectionInfo(w);
        assertEquals("", MainActivity.getMAC());
    }

    private static void deny(MainActivity a, int code, String p) {
        // Delivers a denial of p under the given request code through the result path Robolectric
        // uses for permission requests, so MainActivity's permission handling runs.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", code, -1, new Intent()
                .putExtra(PM + "NAMES", new String[] {p}).putExtra(PM + "RESULTS", new int[] {-1}));
    }

    private static final String PM = "android.content.pm.extra.REQUEST_PERMISSIONS_";

    @Test
    public void permissionsAskOnlyWhenMissingAndMustOnesOpenSettings() { // job 10
        MainActivity a = ready();
        ShadowActivity s = shadowOf(a);
        shadowOf(a.getApplication()).grantPermissions(CAMERA);
        // Ids index the permission list: 1 is CAMERA, granted here; 0 is not granted and -1 and 4
        // are out of range.
        assertTrue(MainActivity.hasPermission(1));
        assertFalse(MainActivity.hasPermission(0) || MainActivity.hasPermission(4) || MainActivity.hasPermission(-1));
        MainActivity.requestVideoPermission();
        // The video request asks only for what is missing, since CAMERA is already held.
        assertArrayEquals(new String[] {RECORD_AUDIO, WRITE_EXTERNAL_STORAGE}, s.getLastRequestedPermission().requestedPermissions);
        // A denial under the multi-permission code 100 opens nothing.
        deny(a, 100, RECORD_AUDIO);
        MainActivity.requestPermission(9, RECORD_AUDIO, false);
        deny(a, 9, RECORD_AUDIO);
        // A non-must denial does not open the settings page.
        assertNotEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, s.peekNextStartedActivity().getAction());
        MainActivity.requestPermission(8, CAMERA, true);
        // CAMERA is held, so code 8 sends no request and the last one stays 9.
        assertEquals(9, s.getLastRequestedPermission().requestCode);
        MainActivity.requestPermission(7, RECORD_AUDIO, true);
        assertEquals(7, s.getLastRequestedPermission().requestCode);
        deny(a, 7, RECORD_AUDIO);
        Intent i = s.getNextStartedActivity();
        // A must denial opens this app's details page, addressed by a package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.ms.prom1", i.getDataString());
        // Re-requesting code 7 as non-must clears its mark, so the next denial opens nothing.
        MainActivity.requestPermission(7, RECORD_AUDIO, false);
        deny(a, 7, RECORD_AUDIO);
        assertNotEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, s.peekNextStartedActivity().getAction());
    }

    private static Path photo() {
        return Paths.get(after("EntryPoint OnPhotoResult "));
    }

    @Test
    public void photosReachUnityAsFilesAndSaveNeedsAFile() throws Exception { // job 11
        MainActivity a = ready();
        ShadowActivity s = shadowOf(a);
        assertTrue(MainActivity.TakePhoto());
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        assertTrue(MainActivity.TakeCamera());
        ShadowActivity.IntentForResult cam = s.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK + MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction() + cam.intent.getAction());
        File src = new File(a.getFilesDir(), "in.jpg");
        Files.write(src.toPath(), "img".getBytes());
        Intent picked = new Intent().setData(Uri.fromFile(src));
        // A cancelled result and an unknown request code send no photo, leaving only the init
        // message.
        a.onActivityResult(pick.requestCode, Activity.RESULT_CANCELED, picked);
        a.onActivityResult(1, Activity.RESULT_OK, picked);
        assertEquals(1, unity().size());
        a.onActivityResult(pick.requestCode, Activity.RESULT_OK, picked);
        // The path sent to EntryPoint points at a file holding the picked bytes.
        assertEquals("img", Files.readString(photo()));
        a.onActivityResult(cam.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        // A camera result carries a bitmap in the data extra, which ends up in a non-empty file.
        assertTrue(Files.size(photo()) > 0);
        assertFalse(MainActivity.SavePhoto(new File(a.getFilesDir(), "none.jpg").getPath()));
        // Saving needs an existing file and puts a same-named copy in the public Pictures
        // directory.
        assertTrue(MainActivity.SavePhoto(src.getPath()));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "in.jpg").exists());
    }

    private static void fills(MainActivity a, String wh) {
        ShadowLooper.idleMainLooper();
        DisplayMetrics m = new DisplayMetrics();
        a.getDisplay().getRealMetrics(m);
        assertEquals(wh, m.widthPixels + "," + m.heightPixels);
        // The Unity view's layout size must equal the real display pixels, and the same size is
        // sent to EntryPoint.
        assertEquals(wh, a.mUnityPlayer.getLayoutParams().width + "," + a.mUnityPlayer.getLayoutParams().height);
        assertEquals("EntryPoint OnRealMetricsReady " + wh, last());
    }

    @Test
    public void unityViewFillsRealDisplayAndFollowsConfigChanges() { // job 12
        // At xhdpi one dp is two pixels, so 400 by 200 dp is 800 by 400 pixels and 300 by 500 dp
        // is 600 by 1000.
        RuntimeEnvironment.setQualifiers("w400dp-h200dp-xhdpi");
        MainActivity a = ready();
        MainActivity.forceUnityViewToFullscreenByC();
        fills(a, "800,400");
        RuntimeEnvironment.setQualifiers("w300dp-h500dp-xhdpi");
        // The view follows a configuration change without another force call.
        a.onConfigurationChanged(a.getResources().getConfiguration());
        fills(a, "600,1000");
    }

    @Test
    public void lifecycleEventsReachSdk() { // job 13
        ActivityController<MainActivity> c = launch().setup();
        c.newIntent(new Intent());
        c.get().onActivityResult(1, 0, null);
        c.pause().stop().restart().resume().pause().stop().destroy();
        // Every lifecycle step, new intent and activity result is forwarded once, in order.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onPause", "onStop", "onDestroy"), TestSupport.logs("QuickSDK"));
    }

    @Test
    public void clipboardOpenUdidAndJavaLog() throws Exception { // job 14
        MainActivity a = ready();
        Clipboard.CopyTextToClipboard(a, "hi");
        ShadowLooper.idleMainLooper();
        assertEquals("hi", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        String id = OpenUDID.GetOpenUDID(a);
        // Clearing the cached value forces the next read to come from stored preferences, which
        // must return the same id.
        TestSupport.clear(OpenUDID_manager.class, "openUDID");
        assertFalse(id.isEmpty());
        assertEquals(id, OpenUDID.GetOpenUDID(a));
        JavaLog.Instance().WriteLog("one");
        JavaLog.Instance().WriteLog("two");
        List<String> l = Files.readAllLines(new File(a.getFilesDir(), "java_log.txt").toPath());
        // Each write appends one line ending with the text, after a prefix.
        assertTrue(l.toString(), l.size() == 2 && l.get(0).endsWith(" one") && l.get(1).endsWith(" two"));
    }
}
