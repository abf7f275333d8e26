// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.sdk.data.bean;

public class GameRoleInfo {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private long roleCTime;
    private float balance;
    private String roleVip;
    private String reincarnation;
    private String fightingCapacity;
    private String partyName;
    private int uploadType;

    public String getServerId() { return serverId; }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getRoleId() { return roleId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public String getRoleLevel() { return roleLevel; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public void setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; }

    public float getBalance() { return balance; }

    public void setBalance(float balance) { this.balance = balance; }

    public String getRoleVip() { return roleVip; }

    public void setRoleVip(String roleVip) { this.roleVip = roleVip; }

    public void setReincarnation(String reincarnation) { this.reincarnation = reincarnation; }

    public void setFightingCapacity(String fightingCapacity) { this.fightingCapacity = fightingCapacity; }

    public String getPartyName() { return partyName; }

    public void setPartyName(String partyName) { this.partyName = partyName; }

    public int getUploadType() { return uploadType; }

    public void setUploadType(int uploadType) { this.uploadType = uploadType; }
}
