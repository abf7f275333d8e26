/*
 * Shared JSON serializer: getInstance creates one holder on first use, and toJson reuses its
 * single Gson for every object.
 */
package com.lorsadex.mobile.utils.json;

import com.google.gson.Gson;

public class GsonUtil {
    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
