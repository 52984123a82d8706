package im.getsocial.sdk.internal.c.e;

import im.getsocial.sdk.CompletionCallback;

/** Runs init once: a second init is skipped while one succeeded or runs; after a failure it may run again. */
public final class jjbQypPegg {
    private static final im.getsocial.sdk.internal.c.f.upgqDBbsrL log = im.getsocial.sdk.internal.c.f.jjbQypPegg.getsocial("Initializer");

    private boolean started;

    public synchronized void getsocial(jjbQypPegg_2 task) {
        if (started) {
            log.attribution("Init skipped: it already succeeded or runs");
            return;
        }
        started = true;
        final CompletionCallback callback = new CompletionCallback() {
            @Override
            public void onSuccess() {
                log.attribution("Init succeeded");
            }

            @Override
            public void onFailure(Exception exception) {
                started = false;
            }
        };
        try {
            task.getsocial(callback);
        } catch (RuntimeException exception) {
            callback.onFailure(exception);
            throw exception;
        }
    }

    /** The init task, given the callback that tells its end. */
    public interface jjbQypPegg_2 {
        void getsocial(CompletionCallback callback);
    }
}
