/*
 * Runs every task on one daemon worker thread, so tasks never overlap and run in submission order.
 * execute and call submit a task and block until it ends; enqueue submits without waiting. All
 * three run the task through run, which sends a failure to the task's handler, else to the global
 * listener, else logs it and keeps it for flushPending. A call made from the worker itself runs
 * inline, because waiting on the single thread from that same thread would never finish.
 */
package im.getsocial.sdk.internal.c.d;

import im.getsocial.sdk.GlobalErrorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The default executor: runs every task in order on one worker thread of its own. */
public final class WorkerThreadExecutor implements TaskExecutor {
    private static final im.getsocial.sdk.internal.c.f.Logger log = im.getsocial.sdk.internal.c.f.LoggerFactory.getLogger("Executor");

    /**
     * Set by the thread factory and used to detect calls that come from the worker.
     */
    private volatile Thread worker;
    private final ExecutorService service = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            worker = new Thread(runnable, "GetSocialExecutor");
            // Daemon, so the worker does not keep the process alive.
            worker.setDaemon(true);
            return worker;
        }
    });
    private GlobalErrorListener listener;
    /**
     * Exceptions kept while no listener is set; flushPending hands them over.
     */
    private final List<Exception> kept = new ArrayList<Exception>();

    @Override
    public boolean execute(Runnable task) {
        // The runnable is wrapped to yield true, with false as the fallback, so true means the
        // task threw nothing.
        return call(Executors.callable(task, true), false);
    }

    @Override
    public void enqueue(Runnable task, final im.getsocial.sdk.internal.c.d.a.FailureHandler failure) {
        final Callable<Object> callable = Executors.callable(task);
        // On the worker the task runs at once, inside the current task, instead of being queued
        // behind it.
        if (Thread.currentThread() == worker) {
            run(callable, null, failure);
            return;
        }
        service.execute(new Runnable() {
            @Override
            public void run() {
                WorkerThreadExecutor.this.run(callable, null, failure);
            }
        });
    }

    @Override
    public <T> T call(final Callable<T> task, final T fallback) {
        if (Thread.currentThread() == worker) {
            return run(task, fallback, null);
        }
        try {
            return service.submit(new Callable<T>() {
                @Override
                public T call() {
                    return run(task, fallback, null);
                }
            }).get();
        } catch (Exception exception) {
            // run already catches task exceptions, so this mainly catches an interrupted or
            // rejected wait, which also becomes the fallback.
            log.error(exception);
            return fallback;
        }
    }

    @Override
    public void setGlobalErrorListener(GlobalErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void flushPending() {
        // With no listener nothing is handed over, and the kept list stays as it is.
        if (listener != null) {
            for (Exception exception : kept) {
                listener.onError(exception);
            }
            kept.clear();
        }
    }

    private <T> T run(Callable<T> task, T fallback, im.getsocial.sdk.internal.c.d.a.FailureHandler failure) {
        try {
            return task.call();
        } catch (Exception exception) {
            if (failure != null) {
                failure.onFailure(exception);
            } else if (listener != null) {
                listener.onError(exception);
            } else {
                log.error(exception);
                kept.add(exception);
            }
            // For example, a task given to execute that throws yields false.
            return fallback;
        }
    }
}
