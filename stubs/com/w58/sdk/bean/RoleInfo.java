// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk.bean;

public class RoleInfo {
    public String serverId;
    public String serverName;
    public String roleName;
    public String roleId;
    public String roleBalance;
    public String roleLevel;
    public String vipLevel;
    public String partyName;
    public String roleCreateTime;
    public String rolePower;
    public boolean isCreateRole;
}
