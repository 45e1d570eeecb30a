package com.selbetia.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters: each value travels as URL-safe Base64 of its UTF-8 text (a plain encoding
 * the server decodes, no secret). The route goes under "r".
 */
public class ApiParams {

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * The caller's encoded values plus what every request carries: the app id and the time.
     */
    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        result.put("app_id", encode(context.getPackageName()));
        result.put("ts", encode(String.valueOf(System.currentTimeMillis() / 1000)));
        return result;
    }

    /**
     * A request of the route alone.
     */
    public static Map<String, String> buildParams(String route, Context context) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", encode(route));
        return buildParams(maps, context);
    }
}
