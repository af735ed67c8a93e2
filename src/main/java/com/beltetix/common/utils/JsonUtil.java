/*
 * Converts between JSON text and Java objects with one shared Gson instance; fromJson and
 * getJsonToBean make the same call, while fromList and getJsonToList differ only in how the list
 * type is given.
 */
package com.beltetix.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * type is the full list type, e.g. new TypeToken<List<X>>(){}.getType().
     */
    public static <T> List<T> fromList(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T getJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> getJsonToList(String json, Class<T> cls) {
        // Builds the List<cls> type at run time, so callers pass only the element class; e.g.
        // String.class gives List<String>.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toString(Object obj) {
        return GSON.toJson(obj);
    }
}
