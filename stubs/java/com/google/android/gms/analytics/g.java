package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's screen-view hit builder, under the name the app's code
 * calls it by.
 */
public class g {
    private final Map<String, String> hit = new HashMap<>();

    public g() {
        hit.put("&t", "screenview");
    }

    /** Builds the hit as the map that the tracker sends. */
    public Map<String, String> d() {
        return new HashMap<>(hit);
    }
}
