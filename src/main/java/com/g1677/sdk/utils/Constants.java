/*
 * Pay and login page URLs, built by appending fixed paths to API_BASE_URL when this class
 * initialises.
 */
package com.g1677.sdk.utils;

public class Constants {
    /**
     * 支付
     */
    public static String PAY_URL = com.sdk1677.sdk.util.Constants.API_BASE_URL + "/v1.complex_pay/index.html";
    /**
     * 登陆
     */
    public static String LOGIN_URL = com.sdk1677.sdk.util.Constants.API_BASE_URL + "/v1.complex_login/index.html";
}
