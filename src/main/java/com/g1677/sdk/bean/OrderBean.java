/*
 * Carries the fields of an order request and renders them two ways, a JSON body and a key-sorted
 * map; the field prefix goes out under the key channel_mark in both.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc JavaBean
 */

public class OrderBean extends BaseBean {

    public int appid;
    public int gameid;
    public String imeil;
    public String prefix;
    public String sign;
    public String third_userid;//用户账号
    public String ext;
    public String amount;
    public String serverid;
    public String attach;
    public String roleid;
    public String token;//用户token

    /**
     * amount and serverid go out as strings, exactly as the caller set them. device is always "2".
     * Returns an empty string if building the JSON fails.
     */
    @Override
    public String toJson() {
        String json = "";
        JSONObject root = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset String fields are absent from the
            // JSON rather than sent as null.
            root.put("appid", appid);
            root.put("sign", sign);
            root.put("third_userid", third_userid);
            root.put("imeil", imeil);
            root.put("gameid", gameid);
            root.put("channel_mark", prefix);
            root.put("device", "2");
            root.put("ext", ext);
            root.put("amount", amount);
            root.put("serverid", serverid);

            root.put("attach", attach);
            root.put("roleid", roleid);
            root.put("token", token);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holds every toJson field except sign, sorted by key, so token comes last and amount first.
     * appid and gameid become decimal strings.
     */
    @Override
    public TreeMap<String, String> toTreeMap() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Concatenating with an empty string gives the decimal form; for example, appid 1001
        // becomes the string 1001.
        treeMap.put("appid", appid+"");
        // Unlike in the JSON, null String fields stay in the map as null values.
        treeMap.put("third_userid", third_userid);
        treeMap.put("imeil", imeil);
        treeMap.put("gameid", gameid+"");
        treeMap.put("channel_mark", prefix);
        treeMap.put("device", "2");
        treeMap.put("ext", ext);
        treeMap.put("amount", amount);
        treeMap.put("serverid", serverid);

        treeMap.put("attach", attach);
        treeMap.put("roleid", roleid);
        treeMap.put("token", token);
        return treeMap;
    }
}
