package com.google.c;

import com.google.gson.Gson;

/** Stand-in for the JSON parser under its short name: hands on to Gson. */
public class e {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
