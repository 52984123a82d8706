/*
 * Map from key to long timestamp; every method is synchronized on the instance.
 */
package im.getsocial.sdk.internal.c;

import java.util.HashMap;
import java.util.Map;

/** Timestamps by key. */
public final class Timestamps {
    private final Map<String, Long> timestamps = new HashMap<String, Long>();

    /** 0 when none is kept. */
    public synchronized long get(String key) {
        final Long timestamp = timestamps.get(key);
        // A missing key reads as 0, so a stored 0 and an absent key look the same to callers.
        return timestamp == null ? 0 : timestamp;
    }

    public synchronized void put(String key, long timestamp) {
        timestamps.put(key, timestamp);
    }

    public synchronized void remove(String key) {
        timestamps.remove(key);
    }
}
