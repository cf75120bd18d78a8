package com.selrivia.frame10.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects the fields of a JSON request body; getBody turns them into the body and starts afresh.
 */
public class JsonUtil {
    private static Map<String, Object> fields = new LinkedHashMap<>();

    public static synchronized void add(String key, Object value) {
        fields.put(key, value);
    }

    public static synchronized RequestBody getBody() {
        String json = new Gson().toJson(fields);
        fields = new LinkedHashMap<>();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
