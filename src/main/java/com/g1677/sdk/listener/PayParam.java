/*
 * Mutable payment request the game fills before calling pay; every field, money included, is a
 * String.
 */
package com.g1677.sdk.listener;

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
