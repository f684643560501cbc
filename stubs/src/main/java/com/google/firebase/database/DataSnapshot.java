// Stand-in for the Firebase Realtime Database snapshot over a parsed JSON tree: a() whether a
// value exists, a(key) a child, a(type) the value.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public boolean a() {
        return value != null;
    }

    public DataSnapshot a(String key) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public <T> T a(Class<T> type) {
        return type.cast(value);
    }
}
