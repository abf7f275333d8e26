/*
 * Robolectric tests for the G1677 SDK object from G1677SDKManager, running over a channel whose
 * behaviour is steered through W58SDKManager setters and observed through TestSupport logs. A Rec
 * turns every callback into a tagged string in ev, so each test compares one ordered event list;
 * signIn logs in and clears ev so later checks see only their own events.
 */
package com.g1677.sdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;

import com.g1677.channel.TestApplication;
import com.g1677.sdk.bean.RoleInfo;
import com.g1677.sdk.fiveeightwan.G1677SDK;
import com.g1677.sdk.fiveeightwan.W58WanSplashActivity;
import com.g1677.sdk.impl.G1677SDKImpl;
import com.g1677.sdk.listener.*;
import com.ms.prom1.MainActivity;
import com.w58.sdk.W58SDKManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class G1677SDKTest {
    private final List<String> ev = new ArrayList<>();
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final G1677SDKImpl sdk = G1677SDKManager.getInstance();
    /**
     * Last login result handed to onLoginSuccess, read by loginAfterOnCreate.
     */
    private LoginResultParam user;

    /**
     * Implements every callback interface so one instance can be passed to any call; n prefixes
     * only login events, the others carry no tag.
     */
    private class Rec implements OnLoginCallback, OnLogoutCallback, OnPayCallback, OnUploadCallback, OnVerifiedInfoCallback {
        final String n;
        Rec(String n) { this.n = n; }
        public void onLoginSuccess(LoginResultParam p) { user = p; ev.add(n + " login " + p.getCode()); }
        public void onLoginFailure(int c, String m) { ev.add(n + " loginFail " + c + " " + m); }
        public void onSuccess() { ev.add("logout"); }
        public void paySuccess(int c, String m) { ev.add("pay " + c + " " + m); }
        public void payError(int c, String m) { ev.add("payError " + c + " " + m); }
        public void upLoadSucced() { ev.add("upload"); }
        public void upLoadFail(int c, String m) { ev.add("uploadFail " + c + " " + m); }
        public void onSuccess(int age, String name) { ev.add("verified " + age + " " + name); }
        public void onFailure(int c, String m) { ev.add("verifiedFail " + c + " " + m); }
    }

    private void signIn() {
        sdk.onCreate(act);
        sdk.login(act, true, new Rec("l"));
        ev.clear();
    }

    private RoleInfo role(String id) {
        RoleInfo r = new RoleInfo();
        r.roleId = id;
        r.serverId = "1";
        return r;
    }

    @Test
    public void start() {
        // The manager must hand out the channel implementation, and application start must have
        // initialised the channel exactly once before any test call.
        assertTrue(sdk instanceof G1677SDK);
        assertNotNull(W58SDKManager.getInstance());
        assertEquals(asList("initApplication"), TestSupport.logs("W58SDK"));
    }

    @Test
    public void splashOpensGameAfterOneSecond() {
        W58WanSplashActivity s = Robolectric.buildActivity(W58WanSplashActivity.class).setup().get();
        // Idling without advancing the clock runs posted work but not the one-second delay, so
        // nothing has started yet.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(s).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void loginAfterOnCreate() {
        sdk.onCreate(act);
        sdk.login(act, true, new Rec("a"));
        assertEquals(asList("a login 1"), ev);
        assertEquals("登录成功", user.getMsg());
        assertFalse(user.getUsername().isEmpty() || user.getToken().isEmpty());
    }

    @Test
    public void loginBeforeOnCreateWaitsAndLatestRunsOnce() {
        // Logins before onCreate are held rather than failed; the second replaces the first and a
        // repeated onCreate does not replay it, so only b reports.
        sdk.login(act, true, new Rec("a"));
        sdk.login(act, true, new Rec("b"));
        assertEquals(asList(), ev);
        sdk.onCreate(act);
        sdk.onCreate(act);
        assertEquals(asList("b login 1"), ev);
        // Once the channel is set to fail, later logins report its code and message unchanged,
        // here 7 and bad.
        W58SDKManager.getInstance().setLoginFailure(7, "bad");
        sdk.login(act, true, new Rec("c"));
        assertEquals(asList("b login 1", "c loginFail 7 bad"), ev);
    }

    @Test
    public void logout() {
        sdk.setUserLogoutCallback(new Rec("o"));
        sdk.onCreate(act);
        // Logging out before any login only shows a toast; the registered logout callback is not
        // called.
        sdk.logout(act);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), ev);
        sdk.login(act, true, new Rec("l"));
        ev.clear();
        sdk.logout(act);
        assertEquals(asList("logout"), ev);
    }

    @Test
    public void pay() {
        PayParam p = new PayParam();
        p.serverid = "x";
        // The channel starts unpaid, so the first pay reports -1 with the channel's reason
        // appended; after setPaid(true) the same params report 1.
        sdk.pay(act, p, new Rec("p"));
        W58SDKManager.getInstance().setPaid(true);
        sdk.pay(act, p, new Rec("p"));
        assertEquals(asList("payError -1 支付失败 callback error= unpaid", "pay 1 支付成功"), ev);
    }

    @Test
    public void roleUpload() {
        // Role upload also needs a login; after it, an empty roleId is reported as an upload
        // failure with -1.
        sdk.updateGameRoleData(act, role("9"), new Rec("r"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(asList(), ev);
        signIn();
        sdk.updateGameRoleData(act, role("9"), new Rec("r"));
        sdk.updateGameRoleData(act, role(""), new Rec("r"));
        assertEquals(asList("upload", "uploadFail -1 上传角色失败"), ev);
    }

    @Test
    public void exitCallsBackThenFinishes() {
        // The lambda sees the activity not yet finishing, so the callback runs before finish and
        // the process kill.
        sdk.exit(act, () -> ev.add("exit finishing=" + act.isFinishing()));
        assertEquals(asList("exit finishing=false"), ev);
        assertTrue(act.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void verifiedInfo() {
        signIn();
        // With no verified info set on the channel the query fails with 2; once set, age and name
        // pass through as given.
        sdk.getVerifiedInfo(act, new Rec("v"));
        W58SDKManager.getInstance().setVerifiedInfo(18, "张三");
        sdk.getVerifiedInfo(act, new Rec("v"));
        assertEquals(asList("verifiedFail 2 not verified", "verified 18 张三"), ev);
    }

    @Test
    public void lifecycleReachesChannel() {
        sdk.onCreate(act);
        sdk.onStart(act);
        sdk.onRestart(act);
        sdk.onResume(act);
        sdk.onPause(act);
        sdk.onStop(act);
        sdk.onDestroy(act);
        sdk.onNewIntent(act, new Intent());
        sdk.onActivityResult(act, 1, 2, null);
        sdk.onBackPressed(act);
        sdk.onConfigurationChanged(act, new Configuration());
        sdk.onRequestPermissionsResult(act, 1, new String[0], new int[0]);
        // Every lifecycle method is forwarded once, in call order, after the initApplication entry
        // from application start.
        assertEquals(asList("initApplication", "onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent", "onActivityResult", "onBackPressed", "onConfigurationChanged",
                "onRequestPermissionsResult"), TestSupport.logs("W58SDK"));
    }
}
