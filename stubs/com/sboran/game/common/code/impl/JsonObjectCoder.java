// Stand-in for the SboRan sign-in and billing SDK (not available from any registry): plain, local behaviour only.
package com.sboran.game.common.code.impl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonObjectCoder {
    public Map<String, Object> decode(String json, Map<String, Object> into) {
        Map<String, Object> map = into == null ? new HashMap<>() : into;
        try {
            JSONObject obj = new JSONObject(json);
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, obj.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("malformed JSON", e);
        }
        return map;
    }
}
