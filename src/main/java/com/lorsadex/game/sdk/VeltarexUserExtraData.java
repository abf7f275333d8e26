/*
 * Role and account snapshot the game passes to VeltarexSDK.submitExtraData, which hands it to the
 * channel backend unchanged; plain fields with getters and setters.
 */
package com.lorsadex.game.sdk;

public class VeltarexUserExtraData {
    /**
     * The caller's type code; no value is checked here.
     */
    private int dataType;
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    /**
     * Kept as a String, so large amounts pass through without numeric overflow, while power is
     * held as a long.
     */
    private String moneyNum;
    private String guildName;
    /**
     * Primitive fields default to 0 when never set, unlike the String fields, which default to
     * null.
     */
    private int vip;
    private long power;

    public int getDataType() { return dataType; }

    public void setDataType(int dataType) { this.dataType = dataType; }

    public String getServerID() { return serverID; }

    public void setServerID(String serverID) { this.serverID = serverID; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getRoleID() { return roleID; }

    public void setRoleID(String roleID) { this.roleID = roleID; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public String getRoleLevel() { return roleLevel; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public String getMoneyNum() { return moneyNum; }

    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }

    public String getGuildName() { return guildName; }

    public void setGuildName(String guildName) { this.guildName = guildName; }

    public int getVip() { return vip; }

    public void setVip(int vip) { this.vip = vip; }

    public long getPower() { return power; }

    public void setPower(long power) { this.power = power; }
}
