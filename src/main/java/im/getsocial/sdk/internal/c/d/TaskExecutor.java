/*
 * Contract for running SDK work. execute and call block until a result is ready, while enqueue
 * runs the task later and routes its failure. Errors with no handler go to a global listener;
 * errors raised before a listener is set are kept until flushPending hands them over.
 */
package im.getsocial.sdk.internal.c.d;

import im.getsocial.sdk.GlobalErrorListener;

import java.util.concurrent.Callable;

/** The executor that every call of the SDK runs its work on. */
public interface TaskExecutor {
    /** Runs the task and waits; true when it ended without a throw. */
    boolean execute(Runnable task);

    /** Queues the task; a throw goes to the failure handler, or to the global listener when it is null. */
    void enqueue(Runnable task, im.getsocial.sdk.internal.c.d.a.FailureHandler failure);

    /** Runs the task and waits for its answer; the fallback on a throw. */
    <T> T call(Callable<T> task, T fallback);

    /**
     * Sets the listener that receives failures carrying no handler.
     */
    void setGlobalErrorListener(GlobalErrorListener listener);

    /** Hands the errors kept while no listener was set to the listener. */
    void flushPending();
}
