/*
 * Drives the SDK's push and notification calls through GetSocialShared against the in-memory
 * Server that SdkBase wires in, and checks both the callbacks' answers and what the server holds
 * afterwards. Each test calls init first. The helpers send, notifications and friendsCount each
 * pair one call with a Result and wait on it through SdkBase.get, which runs queued calls before
 * reading. Opening a notification takes two steps: the server marks it opened for the SDK, then
 * the test resumes an Activity and flushes before it asserts.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.pushnotifications.Notification;
import im.getsocial.sdk.pushnotifications.NotificationContent;
import im.getsocial.sdk.pushnotifications.NotificationListener;
import im.getsocial.sdk.pushnotifications.NotificationsCountQuery;
import im.getsocial.sdk.pushnotifications.NotificationsQuery;
import im.getsocial.sdk.pushnotifications.NotificationsSummary;
import im.getsocial.sdk.pushnotifications.PushTokenListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Push registration, notifications, push on and off, opened notifications and actions. */
public class NotificationsTest extends SdkBase {
    @Test
    public void deviceTokenReachesListenerAndServer() {
        init();
        final List<String> tokens = new ArrayList<String>();
        shared.setPushTokenListener(new PushTokenListener() {
            @Override
            public void onTokenReady(String token) {
                tokens.add(token);
            }
        });
        // Set before registering, because the server's registerForPushNotifications fails its
        // check when no device token is set.
        server.devicePushToken = "device-token";
        shared.registerForPushNotifications();
        // Runs the queued registration, so the listener hears the device token before the second
        // token is registered.
        shared.flushPending();
        shared.registerOnPushServer("new-token", new Result<Void>());
        // The listener hears both tokens in order, but pushTokens maps each user id to one token,
        // so the server keeps only the last one.
        assertEquals(Arrays.asList("device-token", "new-token"), tokens);
        assertEquals("new-token", server.pushTokens.get(shared.getUserId()));
    }

    @Test
    public void notificationsAreSentFilteredCountedAndChangeStatus() {
        init();
        final String bob = newUser("bob");
        newUser("ann");
        // Only bob exists on the server, so the server skips "nobody" and the summary counts 1
        // sent.
        assertEquals(1, send(Arrays.asList(bob, "nobody"), "first", null));
        send(Collections.singletonList(bob), "second", null);
        switchTo("bob");
        // An empty status list matches every status, and the server returns newest first, so index
        // 0 is "second" and index 1 is "first".
        final List<Notification> all = notifications(NotificationsQuery.withStatuses());
        assertEquals("second", all.get(0).getTitle());
        assertEquals(2, all.size());
        final Result<Void> done = new Result<Void>();
        // Marks the older notification, "first", as read; the server replaces the stored
        // Notification with a copy that carries the new status.
        shared.setNotificationsStatus(Collections.singletonList(all.get(1).getId()), "read", done);
        get(done);
        assertEquals("first", notifications(NotificationsQuery.withStatuses("read")).get(0).getTitle());
        // Both notifications match these statuses, but a limit of 1 stops the server's scan after
        // the newest one.
        assertEquals(1, notifications(NotificationsQuery.withStatuses("unread", "read").withLimit(1)).size());
        final Result<Integer> count = new Result<Integer>();
        shared.getNotificationsCount(NotificationsCountQuery.withStatuses("unread"), count);
        // Only "second" is still unread.
        assertEquals(1, (int) get(count));
    }

    @Test
    public void pushFlagSetIsRead() {
        init();
        final Result<Boolean> enabled = new Result<Boolean>();
        shared.isPushNotificationsEnabled(enabled);
        // A new server user starts with push enabled.
        assertTrue(get(enabled));
        // The setter's Result is never read; the next get flushes both queued calls in order, so
        // the read that follows sees false.
        shared.setPushNotificationsEnabled(false, new Result<Void>());
        shared.isPushNotificationsEnabled(enabled);
        assertFalse(get(enabled));
    }

    @Test
    public void openedNotificationReachesListenerThenItsAction() {
        init();
        final String ann = newUser("ann");
        final String bob = newUser("bob");
        // The current user is bob, the last user created, and bob is listed twice, so he gets two
        // notifications that both carry an add_friend action pointing at ann.
        send(Arrays.asList(bob, bob), "hi", Action.createBuilder("add_friend").addActionData("user_id", ann).build());
        final List<Notification> heard = new ArrayList<Notification>();
        // A one-element array lets the anonymous listener return a flag that the test changes
        // between opens.
        final boolean[] handles = {false};
        shared.setNotificationListener(new NotificationListener() {
            @Override
            public boolean onNotificationReceived(Notification notification, boolean wasClicked) {
                heard.add(notification);
                return handles[0];
            }
        });
        final List<Notification> received = notifications(NotificationsQuery.withStatuses());
        // While the listener returns true it takes the notification, and a friend count of 0 shows
        // that the action did not run.
        handles[0] = true;
        open(received.get(0).getId());
        assertEquals(0, friendsCount());
        // Returning false leaves the add_friend action to run, and the friend count of 1 shows
        // that it did.
        handles[0] = false;
        open(received.get(1).getId());
        assertEquals(2, heard.size());
        assertEquals(1, friendsCount());
        // From here on, global errors are collected in errors.
        shared.setGlobalErrorListener(errorListener);
        // teleport is not a known action, so opening this notification still reaches the listener
        // but ends in an error naming the action.
        send(Collections.singletonList(bob), "go", Action.createBuilder("teleport").build());
        open(notifications(NotificationsQuery.withStatuses()).get(0).getId());
        // An empty recipient list is expected to produce the second global error, "User list can
        // not be null".
        shared.sendNotification(Collections.<String>emptyList(), NotificationContent.createBuilder().build(), new Result<NotificationsSummary>());
        shared.flushPending();
        // Three notifications were opened in all, and the listener heard each one.
        assertEquals(3, heard.size());
        assertTrue(errors.get(0).getMessage().contains("teleport"));
        assertEquals("User list can not be null", errors.get(1).getMessage());
    }

    @Test
    public void knownActionsRunAndUnknownAreRefused() {
        init();
        final String ann = newUser("ann");
        newUser("bob");
        shared.setGlobalErrorListener(errorListener);
        shared.processAction(Action.createBuilder("add_friend").addActionData("user_id", ann).build());
        shared.processAction(Action.createBuilder("open_url").addActionData("url", "https://example.com/").build());
        shared.processAction(Action.createBuilder("dance").build());
        shared.flushPending();
        assertEquals(1, friendsCount());
        final Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.com/", opened.getDataString());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage().contains("dance"));
    }

    /**
     * Sends a notification with the given title, a fixed text and an optional action, waits for
     * the summary, and returns how many recipients the server found.
     */
    private int send(List<String> userIds, String title, Action action) {
        final Result<NotificationsSummary> summary = new Result<NotificationsSummary>();
        shared.sendNotification(userIds, NotificationContent.createBuilder().withTitle(title).withText("text").withAction(action).build(), summary);
        return get(summary).getSuccessfullySentCount();
    }

    /**
     * Runs the query and waits for the current user's list.
     */
    private List<Notification> notifications(NotificationsQuery query) {
        final Result<List<Notification>> notifications = new Result<List<Notification>>();
        shared.getNotifications(query, notifications);
        return get(notifications);
    }

    /** The user opens a notification, and the app comes to the front. */
    private void open(String id) {
        // The server hands the notification to the SDK as opened only when the id is among the
        // current user's notifications; any other id does nothing.
        server.openNotification(id);
        Robolectric.buildActivity(Activity.class).create().resume();
        // Flushing queued calls and then idling the main looper lets the listener and the action
        // finish before the caller asserts.
        shared.flushPending();
        idle();
    }

    /**
     * Waits for the count, which the server takes as the size of the current user's friend set.
     */
    private int friendsCount() {
        final Result<Integer> count = new Result<Integer>();
        shared.getFriendsCount(count);
        return get(count);
    }
}
