/*
 * Guards init with a started flag. runOnce sets the flag under the instance lock before running
 * the task. The task's callback clears it on failure, so another attempt can run.
 */
package im.getsocial.sdk.internal.c.e;

import im.getsocial.sdk.CompletionCallback;

/** Runs init once: a second init is skipped while one succeeded or runs; after a failure it may run again. */
public final class Initializer {
    private static final im.getsocial.sdk.internal.c.f.Logger log = im.getsocial.sdk.internal.c.f.LoggerFactory.getLogger("Initializer");

    private boolean started;

    public synchronized void runOnce(InitTask task) {
        // The flag stays set after success, so every later call is skipped.
        if (started) {
            log.debug("Init skipped: it already succeeded or runs");
            return;
        }
        started = true;
        final CompletionCallback callback = new CompletionCallback() {
            @Override
            public void onSuccess() {
                log.debug("Init succeeded");
            }

            @Override
            public void onFailure(Exception exception) {
                // Cleared so that the next runOnce runs the task again.
                started = false;
            }
        };
        try {
            task.run(callback);
        } catch (RuntimeException exception) {
            callback.onFailure(exception);
            throw exception;
        }
    }

    /** The init task, given the callback that tells its end. */
    public interface InitTask {
        void run(CompletionCallback callback);
    }
}
