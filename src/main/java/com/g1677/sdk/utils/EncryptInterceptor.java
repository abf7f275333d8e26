/*
 * Builds a signed, encrypted request body from a BaseBean. It flattens the bean to a sorted map
 * and joins the pairs as key=value, then appends an app key read from the manifest meta-data. The
 * MD5 of the lowercased string is written into the bean's sign field. The bean's JSON is then
 * AES-encrypted with AESUtil's shared settings. decrypt hands response bytes to AESUtil with those
 * same settings, so both sides depend on the key, mode and Base64 flag configured there.
 */
package com.g1677.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.g1677.sdk.bean.BaseBean;
import com.g1677.sdk.bean.CheckMd5Bean;
import com.g1677.sdk.bean.LoginBean;
import com.g1677.sdk.bean.LoginSpecialBean;
import com.g1677.sdk.bean.OrderBean;
import com.g1677.sdk.bean.PayBean;
import com.g1677.sdk.bean.RoleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class EncryptInterceptor {
    String signKey = "sign";
    /**
     * Overwritten by manifest meta-data whenever the application has any, and the overwritten
     * value stays on this instance for later calls.
     */
    String appkey = "YOUR_APP_KEY";

    public byte[] encrypt(Context context, BaseBean basebean) throws Exception {
        TreeMap<String, String> treeMap = basebean.toTreeMap();


        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        Bundle bundle = applicationInfo.metaData;
        if (bundle != null) {

            // Tries the first meta-data name, falling back to the second when the first is missing
            // or empty.
            appkey = bundle.getString("1677JH_APPKEY");
            if (TextUtils.isEmpty(appkey)) {
                appkey = bundle.getString("GAME1677_APPKEY");
            }

        }

        // A TreeMap iterates in ascending key order, so the signed string does not depend on field
        // order; e.g. {b=2, a=1} gives "a=1b=2" plus the app key, with no separator between pairs.
        Iterator<Map.Entry<String, String>> iterator = treeMap.entrySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();

        MLog.msg("string =" + stringBuilder.toString());
        while (iterator.hasNext()) {

            Map.Entry<String, String> entry = iterator.next();
            // Null values contribute nothing after "=", e.g. a null role gives "role=".
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue());
        }
        MLog.debug(context, stringBuilder.toString());

        stringBuilder.append(appkey);

        // The whole string, app key included, is lowercased before hashing, so the verifier must
        // lowercase the same way.
        String sign = MD5Util.MD5(stringBuilder.toString().toLowerCase());
        MLog.msg("sign md5 value =" + sign);

        // Only these subclasses store the sign. This must run before toJson so the JSON carries
        // it, and other BaseBean types are hashed but keep no sign.
        if (basebean instanceof LoginSpecialBean) {
            ((LoginSpecialBean) basebean).sign = sign;
        } else if (basebean instanceof LoginBean) {

            ((LoginBean) basebean).sign = sign;
        } else if (basebean instanceof PayBean) {
            ((PayBean) basebean).sign = sign;
        } else if (basebean instanceof RoleInfo) {
            ((RoleInfo) basebean).sign = sign;
        } else if (basebean instanceof OrderBean) {
            ((OrderBean) basebean).sign = sign;
        } else if (basebean instanceof CheckMd5Bean) {
            ((CheckMd5Bean) basebean).sign = sign;
        }
        String json = basebean.toJson();
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        // Uses AESUtil's static key, mode, IV and Base64 flag, so with the defaults the bytes are
        // Base64 text.
        bytes = AESUtil.encrypt(bytes);

        return bytes;

    }

    public byte[] decrypt(byte[] body) throws Exception {
        return AESUtil.decrypt(body);
    }
}
