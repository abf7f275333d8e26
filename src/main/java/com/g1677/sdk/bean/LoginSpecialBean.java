/*
 * Has the same login request shape as LoginBean plus cchid and cappid, which are written under
 * their own names in both the JSON string and the sorted TreeMap.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 登陆JavaBean
 */

public class LoginSpecialBean extends BaseBean {

    public int appid;
    public int gameid;
    public String imeil;
    public String prefix;
    public String sign;
    public String ext;
    public String username;//通过SDK登陆拿到的账号
    public String channelToken; //通过SDK登陆拿到的token
    public String cchid;//渠道号
    public String cappid;//项目号

    /**
     * prefix goes under channel_mark and device is fixed at "2". On JSONException the trace is
     * printed and the empty string is returned.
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
            root.put("cchid", cchid);
            root.put("cappid", cappid);
            root.put("device", "2");
            root.put("ext", ext);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Leaves out sign. Because TreeMap sorts keys in natural String order, iteration yields appid,
     * cappid, cchid, channelToken, channel_mark, device, ext, gameid, imeil, username, with
     * channelToken before channel_mark since 'T' sorts before '_'.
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
        treeMap.put("cchid", cchid);
        treeMap.put("cappid", cappid);
        treeMap.put("device", "2");
        treeMap.put("ext", ext);
        return treeMap;
    }
}
