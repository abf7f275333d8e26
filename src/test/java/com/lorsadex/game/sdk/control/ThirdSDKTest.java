/*
 * Robolectric tests for VeltarexSDK, which passes game calls through ThirdSDK to the SdkManager
 * channel, whose init, login, pay and exit results are set by code before each action. The Game
 * activity registers itself as listener and forwards its lifecycle, so every listener result lands
 * in got; after a successful start got[0] holds the init result. Singletons and the OAID are reset
 * after each test so no state carries over.
 */
package com.lorsadex.game.sdk.control;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.lorsadex.game.sdk.*;
import com.lorsadex.mobile.thirdSDK.oaid.MiitHelperUtil;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = VeltarexApplication.class)
public class ThirdSDKTest {
    /**
     * Static because the static nested Game writes into it; reset clears it.
     */
    static final List<String> got = new ArrayList<>();

    public static class Game extends Activity implements VeltarexSDKListener {
        public void onResult(int c, String m) { got.add(c + " " + m); }
        public void onLoginResult(String r) { got.add(r); }
        public void onLogout() { got.add("logout"); }
        /**
         * The listener is set before init so the init result reaches got during setup.
         */
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            sdk().setSDKListener(this);
            sdk().init(this);
            sdk().onCreate(b);
        }
        @Override protected void onStart() { super.onStart(); sdk().onStart(); }
        @Override protected void onResume() { super.onResume(); sdk().onResume(); }
        @Override protected void onPause() { super.onPause(); sdk().onPause(); }
        @Override protected void onStop() { super.onStop(); sdk().onStop(); }
        @Override protected void onRestart() { super.onRestart(); sdk().onRestart(); }
        @Override protected void onDestroy() { super.onDestroy(); sdk().onDestroy(); }
    }

    static VeltarexSDK sdk() { return VeltarexSDK.getInstance(); }
    static SdkManager sbo() { return SdkManager.defaultSDK(); }
    static Game start() { return Robolectric.buildActivity(Game.class).setup().get(); }
    /**
     * The floating button is looked up by its view tag in the content view; null means it is not
     * shown.
     */
    static View floatButton(Activity a) { return a.findViewById(android.R.id.content).findViewWithTag("sboran_float"); }

    /**
     * Only type, server and money vary; role id r1, name Ann, level 9, vip 3 and guild G are fixed
     * and compared against later.
     */
    static VeltarexUserExtraData data(int type, String sid, String sname, String money) {
        VeltarexUserExtraData d = new VeltarexUserExtraData();
        d.setDataType(type); d.setServerID(sid); d.setServerName(sname); d.setMoneyNum(money);
        d.setRoleID("r1"); d.setRoleName("Ann"); d.setRoleLevel("9"); d.setVip(3); d.setGuildName("G");
        return d;
    }

    static VeltarexPayParams pay(String name, String pid, String sname) {
        VeltarexPayParams p = new VeltarexPayParams();
        p.setPrice("6"); p.setProductName(name); p.setProductDesc(""); p.setProductId(pid);
        p.setOrderID("o1"); p.setServerId("5"); p.setServerName(sname);
        return p;
    }

    /**
     * Clearing the static instances makes the next test build fresh singletons and read the OAID
     * anew.
     */
    @After public void reset() {
        clear(VeltarexSDK.class, "instance"); clear(ThirdSDK.class, "mInstance");
        clear(SdkManager.class, "instance"); clear(MiitHelperUtil.class, "oaid");
        got.clear();
    }

    @Test public void appStartHandsEventsToSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, sdk().getApplication());
        assertEquals("10001", sdk().getchannelappid());
        assertEquals("YOUR_CHANNEL_APP_KEY", sdk().getchannelappkey());
        Configuration c = new Configuration(app.getResources().getConfiguration());
        c.orientation = Configuration.ORIENTATION_LANDSCAPE;
        app.onConfigurationChanged(c);
        assertTrue(logs("Veltarex").contains("onAppConfigurationChanged: " + c));
    }

    @Test public void initTellsGameAndStartsOaidOnce() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "advertising_id", "ad-7");
        Game g = start();
        assertEquals(List.of("1 init success"), got);
        assertEquals("ad-7", MiitHelperUtil.getOaid());
        // A second init after success does not call back again.
        sdk().init(g);
        assertEquals(1, got.size());
    }

    @Test public void failedChannelInitRunsAgain() {
        // Init fails with 103 during start and 105 on the retry; both failures are logged, showing
        // the retry ran, while the game gets no callback and no OAID is read.
        sbo().setInitCode(103);
        Game g = start();
        sbo().setInitCode(105);
        sdk().init(g);
        assertEquals(List.of(), got);
        assertNull(MiitHelperUtil.getOaid());
        assertTrue(logs("Veltarex").containsAll(List.of("channelxiangyu -> 初始化失败：msg=: init failed",
                "channelxiangyu -> 初始化失败：msg=: 初始化失败（其它）：code=105 _ msg=init failed")));
    }

    @Test public void loginGivesTokenAndShowsFloat() throws Exception {
        Game g = start();
        sdk().login();
        // got[1] is the login result, a JSON string with non-empty token and userID.
        JSONObject j = new JSONObject(got.get(1));
        assertFalse(j.getString("token").isEmpty() || j.getString("userID").isEmpty());
        assertNotNull(floatButton(g));
    }

    @Test public void loginCancelAndFailure() {
        Game g = start();
        // Code 212 ends the login quietly with no toast, 500 shows a toast with code and message;
        // neither reaches the game or shows the float button.
        sbo().setLoginCode(212);
        sdk().login();
        assertNull(ShadowToast.getLatestToast());
        sbo().setLoginCode(500);
        sdk().login();
        assertEquals("登录失败：code=500 _ msg=login failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, got.size());
        assertNull(floatButton(g));
    }

    @Test public void logoutTellsGame() {
        start();
        sdk().logout();
        assertEquals("logout", got.get(1));
    }

    @Test public void floatMenuLogsOutOrSwitches() throws Exception {
        Game g = start();
        sdk().login();
        // The float button opens a list dialog: item 0 logs out, item 1 switches account, which
        // yields a fresh login JSON at got[3] with a different token.
        floatButton(g).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("logout", got.get(2));
        floatButton(g).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(4, got.size());
        assertNotEquals(new JSONObject(got.get(1)).get("token"), new JSONObject(got.get(3)).get("token"));
    }

    @Test public void roleSubmitKeepsRole() {
        start();
        sdk().submitExtraData(data(1, "8", "S8", "12.5"));
        // The submitted role is kept on ThirdSDK as gameRoleInfo, with money parsed into a float
        // balance and data type 1 stored as upload type 7.
        GameRoleInfo r = ThirdSDK.getInstance().gameRoleInfo;
        assertEquals(List.of("8", "S8", "r1", "Ann", "9", "3", "G"), List.of(r.getServerId(), r.getServerName(),
                r.getRoleId(), r.getRoleName(), r.getRoleLevel(), r.getRoleVip(), r.getPartyName()));
        assertEquals(12.5f, r.getBalance(), 0);
        assertEquals(7, r.getUploadType());
    }

    @Test public void roleDefaultsAndTypeMap() {
        start();
        // want[t] is the upload type expected for data type t, e.g. 2 gives 3 and 5 gives 6, while
        // 0 and 6 both give 0.
        int[] want = {0, 7, 3, 2, 4, 6, 0};
        for (int t = 0; t <= 6; t++) {
            // Even types pass a null server id and the text null as name, odd types empty strings;
            // money is null for type 1 and abc otherwise, so every round hits the fallbacks server
            // 11, name 无 and balance 0.
            sdk().submitExtraData(data(t, t % 2 == 0 ? null : "", t % 2 == 0 ? "null" : "", t == 1 ? null : "abc"));
            GameRoleInfo r = ThirdSDK.getInstance().gameRoleInfo;
            assertEquals(List.of("11", "无"), List.of(r.getServerId(), r.getServerName()));
            assertEquals(0f, r.getBalance(), 0);
            assertEquals(want[t], r.getUploadType());
        }
    }

    @Test public void payBuildsDataFromParamsAndRole() {
        start();
        sdk().submitExtraData(data(1, "8", "S8", "12.5"));
        sdk().pay(pay("Gem", "p1", "Srv"));
        // lastPayData holds what the channel was last asked to pay.
        PayData d = sbo().lastPayData;
        // The empty description becomes 无, the currency name repeats the product name, the order
        // id goes into extInfo, and the server id comes from the role (8) while the server name
        // comes from the params (Srv).
        assertEquals(List.of("Gem", "无", "p1", "Gem", "o1", "8", "Srv", "r1", "Ann", "9", "3", "G"),
                List.of(d.productName, d.productDec, d.productId, d.currencyName, d.extInfo, d.serverId,
                        d.serverName, d.roleId, d.roleName, d.roleLevel, d.roleVip, d.partyName));
        // Price 6 becomes money 6 and the role's 12.5 the balance, with a fixed count of 1 and
        // exchange rate of 100; the default pay code then reports 11 pay fail.
        assertEquals(List.of(6f, 12.5f, 1f, 100f), List.of(d.money, d.balance, (float) d.productCount, (float) d.exchangeRate));
        assertEquals("11 pay fail", got.get(1));
    }

    @Test public void payNeedsRoleDefaultsAndResults() {
        start();
        // Paying before any role is submitted sends nothing to the channel and tells the game
        // nothing.
        sdk().pay(pay("Gem", "p1", "Srv"));
        assertNull(sbo().lastPayData);
        assertEquals(1, got.size());
        sdk().submitExtraData(data(1, "8", "S8", "1"));
        sbo().setPayCode(223);
        sdk().pay(pay("null", "", null));
        PayData d = sbo().lastPayData;
        // Fallbacks: the product name text null becomes 无, an empty product id becomes 1, and a
        // null server name becomes 雷霆5区.
        assertEquals(List.of("无", "1", "无", "雷霆5区"), List.of(d.productName, d.productId, d.currencyName, d.serverName));
        sbo().setPayCode(221);
        sdk().pay(pay("Gem", "p1", "Srv"));
        // Pay code 223 reports 10 pay success and 221 reports 33 pay cancel.
        assertEquals(List.of("1 init success", "10 pay success", "33 pay cancel"), got);
    }

    @Test public void exitFinishesAllAndEnds() {
        Game g = start();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // With exit code 241 exit ends without a dialog and finishes every open activity, not only
        // the game.
        sbo().setExitCode(241);
        assertTrue(exits(sdk()::exit));
        assertTrue(g.isFinishing() && other.isFinishing());
    }

    @Test public void exitDialogConfirmEnds() {
        Game g = start();
        // The default exit code shows a confirm dialog once the looper runs; the game keeps
        // running until the positive button is clicked.
        assertFalse(exits(sdk()::exit));
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && !g.isFinishing());
        assertTrue(exits(() -> {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }));
        assertTrue(g.isFinishing());
    }

    @Test public void activityEventsReachChannel() {
        ActivityController<Game> c = Robolectric.buildActivity(Game.class).setup();
        // The restart leg shows the channel gets every Activity callback in order, including
        // onRestart and the second onStart.
        c.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onPause", "onStop", "onDestroy"), logs("SboRanSDK"));
    }
}
