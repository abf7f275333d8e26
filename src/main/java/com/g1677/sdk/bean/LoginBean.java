/*
 * Holds the fields of a login request and renders them as a JSON string or as a TreeMap whose keys
 * come out in ascending order.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 登陆JavaBean
 */

public class LoginBean extends BaseBean {

    public int appid;
    public int gameid;
    public String imeil;
    public String prefix;
    public String sign;
    public String ext;
    public String username;//通过SDK登陆拿到的账号
    public String channelToken; //通过SDK登陆拿到的token

    /**
     * prefix goes under channel_mark, and device is fixed at "2". A JSONException is printed and
     * leaves the empty string as the result.
     */
    @Override
    public String toJson() {
        String json = "";
        JSONObject root = new JSONObject();
        try {
            root.put("appid", appid);
            root.put("sign", sign);
            root.put("username", username);
            root.put("imeil", imeil);
            root.put("gameid", gameid);
            root.put("channel_mark", prefix);
            root.put("channelToken", channelToken);
            root.put("device", "2");
            root.put("ext", ext);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Carries every toJson key except sign. appid and gameid become decimal strings, and null
     * fields stay in the map as null values.
     */
    @Override
    public TreeMap<String, String> toTreeMap() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", appid+"");
        treeMap.put("username", username);
        treeMap.put("imeil", imeil);
        treeMap.put("gameid", gameid+"");
        treeMap.put("channel_mark", prefix);
        treeMap.put("channelToken", channelToken);
        treeMap.put("device", "2");
        treeMap.put("ext", ext);
        return treeMap;
    }
}
