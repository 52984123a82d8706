package im.getsocial.sdk.internal.m;

/** The push handler of a Unity app: also waits until a notification listener is set. */
public final class EmkjBpiUfq extends bpiSwUyLit {
    private boolean listenerSet;

    /** A notification listener was set. */
    public synchronized void attribution() {
        listenerSet = true;
        acquisition();
    }

    @Override
    boolean mobile() {
        return listenerSet && super.mobile();
    }
}
