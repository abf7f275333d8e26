/*
 * Contract for request beans that render themselves as JSON and as a key-sorted map.
 */
package com.g1677.sdk.bean;

import java.util.TreeMap;

public abstract class BaseBean {
    public abstract String toJson();

    public abstract TreeMap<String, String> toTreeMap();
}
