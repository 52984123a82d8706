package im.getsocial.sdk.internal.c;

import java.util.HashMap;
import java.util.Map;

/** Timestamps by key. */
public final class qdyNCsqjKt {
    private final Map<String, Long> timestamps = new HashMap<String, Long>();

    /** 0 when none is kept. */
    public synchronized long acquisition(String key) {
        final Long timestamp = timestamps.get(key);
        return timestamp == null ? 0 : timestamp;
    }

    public synchronized void getsocial(String key, long timestamp) {
        timestamps.put(key, timestamp);
    }

    public synchronized void retention(String key) {
        timestamps.remove(key);
    }
}
