/*
 * Result of a login handed to OnLoginCallback.onLoginSuccess: the user's name and token plus a
 * code and message, all set by the adapter.
 */
package com.g1677.sdk.listener;

public class LoginResultParam {
    private String username;
    private String token;
    private String msg;
    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
