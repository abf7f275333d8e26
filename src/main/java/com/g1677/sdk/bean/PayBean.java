/*
 * Holds the fields of a payment request and emits them as a JSON string or a key-sorted TreeMap.
 * Unlike the login beans, it has no gameid and sends no device key.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 支付JavaBean
 */

public class PayBean extends BaseBean {
    public int appid;
    public String imeil;
    public String prefix;
    public String sign;
    public String token;
    public String amount;
    public String serverid;
    public String roleid;
    public String rolename;
    public String attach;
    public String rolelevel;

    /**
     * Amount, server and role values are written exactly as the strings they hold, and prefix goes
     * under channel_mark. A JSONException prints its trace and yields the empty string.
     */
    @Override
    public String toJson() {
        String json = "";
        JSONObject root = new JSONObject();
        try {
            root.put("appid", appid);
            root.put("sign", sign);
            root.put("token", token);
            root.put("imeil", imeil);
            root.put("channel_mark", prefix);
            root.put("amount", amount);
            root.put("serverid", serverid);
            root.put("roleid", roleid);
            root.put("rolename", rolename);
            root.put("attach", attach);
            root.put("rolelevel", rolelevel);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Holds every toJson key except sign. appid is converted to decimal text, and null string
     * fields are kept as null values.
     */
    @Override
    public TreeMap<String, String> toTreeMap() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", appid+"");
        treeMap.put("token", token);
        treeMap.put("imeil", imeil);
        treeMap.put("channel_mark", prefix);
        treeMap.put("amount", amount);
        treeMap.put("serverid", serverid);
        treeMap.put("roleid", roleid);
        treeMap.put("rolename", rolename);
        treeMap.put("attach", attach);
        treeMap.put("rolelevel", rolelevel);
        return treeMap;
    }
}
