/*
 * Turns SDK events into string property maps and sends each one through a single track call on the
 * injected server. Session end, crash, purchase and custom events all funnel into track under
 * their own event name. The server field is set by the Injector, so an instance must come from the
 * Registry or be injected before use.
 */
package im.getsocial.sdk.internal.a.g;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.c.b.Inject;

import java.util.HashMap;
import java.util.Map;

/** Sends the SDK's events to the server. */
public final class EventTracker {
    @Inject
    im.getsocial.sdk.internal.c.l.ServerApi server;

    public void track(String name, Map<String, String> properties) {
        server.call("track", name, properties);
    }

    public void trackSessionEnd(long start, long end) {
        final Map<String, String> properties = new HashMap<String, String>();
        // Times become decimal strings; for example, start 1700 is sent as "1700".
        properties.put("start", String.valueOf(start));
        properties.put("end", String.valueOf(end));
        track("app_session_end", properties);
    }

    public void trackCrash(Throwable throwable) {
        final Map<String, String> properties = new HashMap<String, String>();
        // String.valueOf also accepts a null throwable, giving "null" instead of throwing.
        properties.put("exception", String.valueOf(throwable));
        track("app_crash", properties);
    }

    public void trackPurchase(PurchaseData purchase) {
        final Map<String, String> properties = new HashMap<String, String>();
        properties.put("product_id", purchase.getProductId());
        properties.put("price", String.valueOf(purchase.getPrice()));
        properties.put("currency", purchase.getCurrency());
        track("app_purchase", properties);
    }

    /** A custom event of the app. */
    public void trackCustom(String name, Map<String, String> properties) {
        track(name, properties);
    }
}
