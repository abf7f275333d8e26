/*
 * Holds the mutable server base address that the SDK's endpoint URLs start with.
 */
package com.sdk1677.sdk.util;

public class Constants {
    // Base URL of the SDK server, a deployment setting.
    public static String API_BASE_URL = "http://localhost:8080";
}
