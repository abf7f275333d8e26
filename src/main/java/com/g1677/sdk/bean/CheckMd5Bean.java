/*
 * Holds the fields of an MD5 check request and serializes them two ways: toJson builds a JSON
 * string, and toTreeMap builds a map of string values kept in key order.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 校验MD5的JavaBean
 */

public class CheckMd5Bean extends BaseBean{
    public int appid;
    public int gameid;
    public String imeil;
    public String prefix;
    public String sign;
    public String packageName;//包名
    public String md5;  //签名MD5

    /**
     * Each field goes under a snake-case key, prefix goes under channel_mark, and device is always
     * "2". On JSONException the stack trace is printed and the empty string is returned.
     */
    @Override
    public String toJson() {
        String json = "";
        JSONObject root = new JSONObject();
        try {
            root.put("appid", appid);
            root.put("sign", sign);
            root.put("imeil", imeil);
            root.put("gameid", gameid);
            root.put("channel_mark", prefix);
            root.put("device", "2");
            root.put("package_name", packageName);
            root.put("md5", md5);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holds the same keys as toJson except sign. The ints are turned into decimal text, so appid 7
     * gives "7".
     */
    @Override
    public TreeMap<String, String> toTreeMap() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", appid+"");
        treeMap.put("imeil", imeil);
        treeMap.put("gameid", gameid+"");
        treeMap.put("channel_mark", prefix);
        treeMap.put("device", "2");
        treeMap.put("package_name", packageName);
        treeMap.put("md5", md5);
        return treeMap;
    }
}
