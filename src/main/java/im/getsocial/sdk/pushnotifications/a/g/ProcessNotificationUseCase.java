/*
 * Processing is split over two threads. The listener check runs on the push UI handler, and the
 * action runs as a task queued on the executor, so the listener never waits for the action. The
 * listener is read when the posted task runs, not when execute is called.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.internal.c.MainThreadHandler;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.internal.c.b.Named;
import im.getsocial.sdk.pushnotifications.Notification;
import im.getsocial.sdk.pushnotifications.NotificationListener;

/** Processes an opened notification: the listener on the push handler, then its action on the executor unless the listener handled it. */
public final class ProcessNotificationUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.pushnotifications.a.d.PushNotifications pushNotifications;
    @Named("push_ui_thread_handler")
    @Inject
    MainThreadHandler pushUiHandler;
    @Inject
    im.getsocial.sdk.internal.c.d.TaskExecutor executor;

    public void execute(final im.getsocial.sdk.pushnotifications.a.b.OpenedNotification opened) {
        pushUiHandler.post(new Runnable() {
            @Override
            public void run() {
                final Notification notification = opened.getNotification();
                final NotificationListener listener = pushNotifications.getNotificationListener();
                // The action runs when there is no listener or the listener returns false, and
                // only if the notification has an action. Because || short-circuits,
                // onNotificationReceived is called at most once, always with wasClicked true.
                if ((listener == null || !listener.onNotificationReceived(notification, true)) && notification.getAction() != null) {
                    executor.enqueue(new Runnable() {
                        @Override
                        public void run() {
                            new im.getsocial.sdk.actions.a.b.ProcessActionUseCase().execute(notification.getAction());
                        }
                    }, null);
                }
            }
        });
    }
}
