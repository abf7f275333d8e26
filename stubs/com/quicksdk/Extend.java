// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Extend {
    private static Extend instance;

    private final Map<Integer, Function<Object[], Object>> functions = new HashMap<>();
    private int parentChannelType;
    public final List<String> uploadedNodes = new ArrayList<>();

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    // For tests: registers the function behind a function type.
    public void setFunction(int funcType, Function<Object[], Object> fn) {
        functions.put(funcType, fn);
    }

    public boolean isFunctionSupported(int funcType) {
        return functions.containsKey(funcType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack cb, Object... params) {
        Function<Object[], Object> fn = functions.get(funcType);
        if (fn == null) {
            cb.onFailed("unsupported");
            return;
        }
        Object result;
        try {
            result = fn.apply(params);
        } catch (Exception e) {
            cb.onFailed(String.valueOf(e.getMessage()));
            return;
        }
        cb.onSuccess(result);
    }

    public int getParentChannelType() {
        return parentChannelType;
    }

    public void setParentChannelType(int parentChannelType) {
        this.parentChannelType = parentChannelType;
    }

    public void uploadNode(Activity activity, String type, String json) {
        uploadedNodes.add(type + " " + json);
    }
}
