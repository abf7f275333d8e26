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
import com.g1677.sdk.bean.OtderBean;
import com.g1677.sdk.bean.PayBean;
import com.g1677.sdk.bean.RoleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class EncryptInterceptor {
    String signKey = "sign";
    String appkey = "YOUR_APP_KEY";

    public byte[] encrypt(Context context, BaseBean basebean) throws Exception {
        TreeMap<String, String> treeMap = basebean.toTreeMap();


        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        Bundle bundle = applicationInfo.metaData;
        if (bundle != null) {

            appkey = bundle.getString("1677JH_APPKEY");
            if (TextUtils.isEmpty(appkey)) {
                appkey = bundle.getString("GAME1677_APPKEY");
            }

        }

        Iterator iterator = treeMap.entrySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.delete(0, stringBuilder.length());

        MLog.msg("string =" + stringBuilder.toString());
        while (iterator.hasNext()) {

            Map.Entry entry = (Map.Entry) iterator.next();
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue());
        }
        MLog.debug(context, stringBuilder.toString());

        stringBuilder.append(appkey);

        String getSign = MD5Util.MD5(stringBuilder.toString().toLowerCase());
        MLog.msg("sign md5 value =" + getSign);

        if (basebean instanceof LoginSpecialBean) {
            ((LoginSpecialBean) basebean).sign = getSign;
        } else if (basebean instanceof LoginBean) {

            ((LoginBean) basebean).sign = getSign;
        } else if (basebean instanceof PayBean) {
            ((PayBean) basebean).sign = getSign;
        } else if (basebean instanceof RoleInfo) {
            ((RoleInfo) basebean).sign = getSign;
        } else if (basebean instanceof OtderBean) {
            ((OtderBean) basebean).sign = getSign;
        } else if (basebean instanceof CheckMd5Bean) {
            ((CheckMd5Bean) basebean).sign = getSign;
        }
        String json = basebean.toJson();
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        bytes = AESUtil.encrypt(bytes);

        return bytes;

    }

    public byte[] decrypt(byte[] body) throws Exception {
        byte[] plain = AESUtil.decrypt(body);
        return plain;
    }
}
