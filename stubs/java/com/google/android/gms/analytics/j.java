package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service's tracker, under the name the app's code calls it by. It
 * keeps the screen name and the hits it is given and sends nothing anywhere.
 */
public class j {
    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    /** Sets the screen name that the hits sent after it carry. */
    public void c0(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit: here it is only kept, with the screen name set at the time. */
    public void Z(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("&cd", screenName);
        sentHits.add(sent);
    }

    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
