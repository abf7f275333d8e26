// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk.listener;

public class PayParam {
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String money;
    public String serverid;
    public String productName;
    public String productDesc;
    public String attach;
    public String serverName;
}
