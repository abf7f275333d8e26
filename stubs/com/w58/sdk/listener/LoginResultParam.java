// Stand-in for the 58wan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.w58.sdk.listener;

public class LoginResultParam {
    private final String username;
    private final String token;

    public LoginResultParam(String username, String token) {
        this.username = username;
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
