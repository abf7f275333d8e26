/*
 * Robolectric tests for request signing and encryption, AESUtil round trips under several cipher
 * modes, asset-based settings lookup and the URL constants. AESUtil's mode and IV are static, so
 * every test that changes them relies on restore running afterwards.
 */
package com.g1677.sdk.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.g1677.channel.TestApplication;
import com.g1677.sdk.bean.LoginBean;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EncryptTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        AESUtil.setMode("ECB/PKCS5Padding");
        AESUtil.setIV(null);
    }

    @Test
    public void signsAndEncryptsBean() throws Exception {
        LoginBean b = new LoginBean();
        b.appid = 5;
        b.username = "User名";
        b.channelToken = "TOK";
        EncryptInterceptor e = new EncryptInterceptor();
        byte[] body = e.encrypt(ctx, b);
        StringBuilder s = new StringBuilder();
        // Expected sign: the bean's fields in sorted key order as key=value with null as empty,
        // then the app key, all lowercased, MD5-hashed and printed as 32 lowercase hex digits with
        // leading zeros kept.
        for (Map.Entry<String, String> en : b.toTreeMap().entrySet())
            s.append(en.getKey()).append('=').append(en.getValue() == null ? "" : en.getValue());
        s.append("YOUR_GAME1677_APPKEY");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().toLowerCase().getBytes(UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), b.sign);
        // Decrypting the body gives back the bean's JSON, which already carries the sign, so
        // signing happens before encryption.
        assertEquals(b.toJson(), new String(e.decrypt(body), UTF_8));
        assertTrue(b.toJson().contains(b.sign));
        // encrypt also sends a broadcast limited to this app's package.
        Intent debug = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(ctx.getPackageName(), debug.getPackage());
    }

    private static void roundTrip(String mode, byte[] iv, boolean rng) throws Exception {
        AESUtil.setMode(mode);
        AESUtil.setIV(iv);
        // The inputs cover a one-byte string, exactly one 16-byte block and multibyte UTF-8 text,
        // so padding edge cases are exercised.
        for (String x : new String[] {"a", "0123456789abcdef", "{\"name\":\"角色一\"}"}) {
            byte[] c = rng ? AESUtil.encryptRNG(x.getBytes(UTF_8)) : AESUtil.encrypt(x.getBytes(UTF_8));
            assertNotEquals(x, new String(c, UTF_8));
            assertEquals(mode, x, new String(rng ? AESUtil.decryptRNG(c) : AESUtil.decrypt(c), UTF_8));
        }
    }

    @Test
    public void aesPaddingModesRoundTrip() throws Exception {
        roundTrip("ECB/PKCS5Padding", null, false);
        roundTrip("CBC/PKCS5Padding", "0123456789abcdef".getBytes(UTF_8), false);
    }

    @Test
    public void aesNoPaddingRoundTrips() throws Exception {
        // The one-byte input must still round trip in NoPadding mode.
        roundTrip("ECB/NoPadding", null, false);
    }

    @Test
    public void aesSecureRandomPairRoundTrips() throws Exception {
        roundTrip("ECB/PKCS5Padding", null, true);
    }

    @Test
    public void settings() {
        assertEquals("com.g1677.sdk.fiveeightwan.G1677SDK", FileUtil.assetFileName(ctx, "channel_sdk"));
        // An unknown key yields an empty string, not null or an exception.
        assertEquals("", FileUtil.assetFileName(ctx, "no_such_key"));
        String base = com.sdk1677.sdk.util.Constants.API_BASE_URL;
        assertEquals(base + "/v1.complex_pay/index.html", Constants.PAY_URL);
        assertEquals(base + "/v1.complex_login/index.html", Constants.LOGIN_URL);
    }
}
