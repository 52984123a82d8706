/*
 * The flag is volatile, so a value set on one thread is seen by readers on another; it is false
 * until set.
 */
package im.getsocial.sdk.iap.a.d;

/** Whether automatic purchase tracking is on, as the server said at init. */
public final class PurchaseTracking {
    private volatile boolean automatic;

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }
}
