package com.selrivia.frame10.localApi;

import java.util.HashMap;

/**
 * Query parameters of the request being built. add collects into the current map and returns it;
 * NetManager starts a new map once that request is handed on, so a request in flight keeps its own.
 */
public class ParamMap extends HashMap<String, Object> {
    private static ParamMap current = new ParamMap();

    public static synchronized ParamMap add(String key, Object value) {
        current.put(key, value);
        return current;
    }

    public static synchronized void next() {
        current = new ParamMap();
    }
}
