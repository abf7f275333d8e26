/*
 * Holds a game role's token, server, level, balance and party details and writes them as JSON or
 * as a key-sorted TreeMap. Keys are lowercased field names without the camel case, and rolePower
 * goes out as power.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc JavaBean
 */

public class RoleInfo extends BaseBean {

    public int appid;
    public String imeil;
    public String prefix;
    public String sign;
    public String token;   //token
    public String serverName;   //服务器名称
    public String serverId;     //服务器编号
    public String roleId;       //角色编号
    public String roleName;     //角色名称
    public String roleLevel;    //角色等级
    public String vipLevel;
    public String roleBalance;
    public String partyName;
    /**
     * Defaults to "0", so power is sent as "0" unless the caller sets it.
     */
    public String rolePower="0";
    /**
     * Neither output of this class includes roleCreateTime or isCreateRole. G1677SDK copies both
     * straight into the W58 role object.
     */
    public String roleCreateTime;
    public boolean isCreateRole;

    /**
     * appid is written as a JSON number and the rest as the strings held. A JSONException prints
     * its trace and returns the empty string.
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
            root.put("servername", serverName);
            root.put("serverid", serverId);
            root.put("roleid", roleId);
            root.put("rolename", roleName);
            root.put("viplevel", vipLevel);
            root.put("rolelevel", roleLevel);
            root.put("rolebalance", roleBalance);
            root.put("partyname", partyName);
            root.put("power", rolePower);

            json = root.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Matches toJson minus sign, with appid as text, e.g. 3 becomes "3".
     */
    @Override
    public TreeMap<String, String> toTreeMap() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("appid", appid+"");
        treeMap.put("token", token);
        treeMap.put("imeil", imeil);
        treeMap.put("channel_mark", prefix);
        treeMap.put("servername", serverName);
        treeMap.put("serverid", serverId);
        treeMap.put("roleid", roleId);
        treeMap.put("rolename", roleName);
        treeMap.put("viplevel", vipLevel);
        treeMap.put("rolelevel", roleLevel);
        treeMap.put("rolebalance", roleBalance);
        treeMap.put("partyname", partyName);
        treeMap.put("power", rolePower);
        return treeMap;
    }
}
