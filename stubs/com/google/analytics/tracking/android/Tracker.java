// Stand-in for Google Analytics v3's Tracker, which no registry here serves. Fields set on it go
// with every later hit; there is no analytics server here, so send logs the hit instead.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Map<String, String> fields = new HashMap<String, String>();

    public void set(String name, String value) {
        fields.put(name, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new TreeMap<String, String>(fields);
        all.putAll(hit);
        Log.i("Analytics", "hit " + all);
    }
}
