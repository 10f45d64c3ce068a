package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics service's hit builders: only the screen-view hit that the app sends.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder() {
            hit.put("&t", "screenview");
        }

        /** Builds the hit as the map that the tracker sends. */
        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
