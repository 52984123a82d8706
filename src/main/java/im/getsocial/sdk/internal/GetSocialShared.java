/*
 * Exposes the SDK's public operations as one facade. Each operation checks its arguments and
 * state, then starts a use case object for the request. Apart from registerLifecycleCallbacks, the
 * public methods hand their bodies to the injected TaskExecutor in one of three ways: execute
 * returns a boolean, enqueue carries a FailureHandler made from the caller's callback, and call
 * returns a value with a fallback given as its second argument. Many calls first pass
 * checkCallAllowed, which needs connectivity and an initialized session. Property getters read the
 * current user from the UserRepository held in the registry. The constructor injects the fields
 * and registers the built-in invite channels, init starts the session, and
 * registerLifecycleCallbacks ties activity events to app state, session timestamps, deep links,
 * pending invite callbacks and pending push notifications.
 */
package im.getsocial.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GlobalErrorListener;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.activities.ReportingReason;
import im.getsocial.sdk.activities.TagsQuery;
import im.getsocial.sdk.activities.a.d.RemoveActivitiesUseCase;
import im.getsocial.sdk.activities.a.d.ReportActivityUseCase;
import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.a.f.Clock;
import im.getsocial.sdk.internal.c.ActivationHandler;
import im.getsocial.sdk.internal.c.MainThreadHandler;
import im.getsocial.sdk.internal.c.SessionState;
import im.getsocial.sdk.internal.c.Timestamps;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.internal.c.m.Checks;
import im.getsocial.sdk.internal.m.AppStateHolder;
import im.getsocial.sdk.internal.m.Bitmaps;
import im.getsocial.sdk.internal.m.KluUZYuxme;
import im.getsocial.sdk.internal.m.UnityMainThreadHandler;
import im.getsocial.sdk.internal.m.UnityPushHandler;
import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferredUser;
import im.getsocial.sdk.invites.a.k.DeepLinks;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeBuilder;
import im.getsocial.sdk.pushnotifications.Notification;
import im.getsocial.sdk.pushnotifications.NotificationContent;
import im.getsocial.sdk.pushnotifications.NotificationListener;
import im.getsocial.sdk.pushnotifications.NotificationsCountQuery;
import im.getsocial.sdk.pushnotifications.NotificationsQuery;
import im.getsocial.sdk.pushnotifications.NotificationsSummary;
import im.getsocial.sdk.pushnotifications.PushTokenListener;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.socialgraph.a.c.RemoveFriendsByAuthIdentitiesUseCase;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.OnUserChangedListener;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserReference;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.UsersQuery;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class GetSocialShared {
    @Inject
    im.getsocial.sdk.internal.b.ObjectProvider objectProvider;
    /**
     * Runs the body of nearly every public method. Three entry points are used: execute for tasks
     * reported by a boolean, enqueue for tasks that also get FailureHandler.of(callback), and call
     * for tasks that return a value with a fallback. Several tasks call isSessionInitialized,
     * which itself goes through call, so calls are nested inside tasks already running on this
     * executor.
     */
    @Inject
    im.getsocial.sdk.internal.c.d.TaskExecutor executor;
    /**
     * Read only inside isSessionInitialized; every state check in this class goes through that
     * method rather than reading this field directly.
     */
    @Inject
    SessionState sessionState;
    /**
     * init passes its InitTask to runOnce instead of running InitUseCase itself, so how often the
     * task runs is decided by the Initializer.
     */
    @Inject
    im.getsocial.sdk.internal.c.e.Initializer initializer;

    /**
     * setListener gets the wrapped listener from setOnUserChangedListener and null from
     * removeOnUserChangedListener. whenUserSet receives whenInitialized runnables that arrive
     * before a session exists.
     */
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;
    /**
     * Used both ways: the constructor may bind a default TaskExecutor and
     * registerLifecycleCallbacks binds the Application as Context, while the property, identity
     * and id getters look up UserRepository here on each call.
     */
    @Inject
    Registry registry;
    /**
     * Only checkCallAllowed reads this; when isOnline() is false that check fails with an offline
     * error before the session state is looked at.
     */
    @Inject
    im.getsocial.sdk.internal.c.h.Connectivity connectivity;
    /**
     * get() may return null; getLanguage turns that into "en", the same value it passes to call as
     * the fallback.
     */
    @Inject
    im.getsocial.sdk.internal.j.c.LanguageHolder language;
    /**
     * Holds the app session start and end times under the two keys declared at the bottom of the
     * class; the resume logic treats a read of 0 as nothing recorded.
     */
    @Inject
    Timestamps timestamps;
    /**
     * Receives purchase, custom, crash, session start and session end events; each track call in
     * this class is made from inside an executor task.
     */
    @Inject
    im.getsocial.sdk.internal.a.g.EventTracker events;
    /**
     * Read only in trackPurchaseEvent, through its isAutomatic() flag.
     */
    @Inject
    im.getsocial.sdk.iap.a.d.PurchaseTracking purchaseTracking;
    /**
     * Stores the notification and push token listeners and hands over an opened notification
     * through takePending, which processPendingPushNotificationIfNeeded calls on each resume.
     */
    @Inject
    im.getsocial.sdk.pushnotifications.a.d.PushNotifications pushNotifications;
    /**
     * Gets links when an activity is created or resumed, is told of each pause, and serves
     * getReferralData. The create and pause calls run on the main thread, while the resume offer
     * runs in an executor task.
     */
    @Inject
    DeepLinks deepLinks;
    /**
     * onActivated is called only from the resume path, and only when the app returns from PAUSED
     * or NOT_STARTED with an initialized session.
     */
    @Inject
    ActivationHandler activationHandler;
    /**
     * Bound under the name in PUSH_UI_THREAD_HANDLER, so it can be a different object from
     * mainThreadHandler; setNotificationListener and handleOnStartUnityEvent check whether it is a
     * UnityPushHandler.
     */
    @im.getsocial.sdk.internal.c.b.Named(PUSH_UI_THREAD_HANDLER)
    @Inject
    MainThreadHandler pushUiHandler;

    /**
     * Shared by the lifecycle callbacks and the delayed pauseRunnable, all on the main looper. It
     * becomes RESUMED on resume and PAUSING on pause. It becomes PAUSED only when the delayed
     * check still finds PAUSING.
     */
    @Inject
    AppStateHolder appState;
    @Inject
    im.getsocial.sdk.internal.a.a.Analytics analytics;

    /**
     * Source of the session start and end times; SESSION_TIMEOUT is compared directly with
     * differences of these values.
     */
    @Inject
    Clock clock;
    /**
     * The unnamed binding, distinct from pushUiHandler; handleOnStartUnityEvent checks whether it
     * is a UnityMainThreadHandler.
     */
    @Inject
    MainThreadHandler mainThreadHandler;
    /**
     * clearReferralData sets the referral data here to null, and onResume takes and clears the
     * pending InviteCallback kept here.
     */
    @Inject
    im.getsocial.sdk.invites.a.g.ReferralStorage referralStorage;
    @Inject
    im.getsocial.sdk.invites.a.k.InstallReferrer installReferrer;

    /**
     * Equals 60, in seconds. It is compared with the difference of two clock.now()
     * readings, so those readings must be in seconds for this to mean one minute.
     */
    private static final long SESSION_TIMEOUT = TimeUnit.SECONDS.convert(1L, TimeUnit.MINUTES);

    /**
     * Holds Intent.hashCode() values so each intent's data string is handed to deepLinks once from
     * onActivityCreated. Entries are only added. Two intents with equal hash codes count as one,
     * so the second gets null data.
     */
    final Set<Integer> handledIntents = new HashSet<>();

    /**
     * Static, so instances and the static processPendingPushNotification all log under the same
     * tag.
     */
    static final im.getsocial.sdk.internal.c.f.Logger log = im.getsocial.sdk.internal.c.f.LoggerFactory.getLogger("GetSocialInternal");

    /**
     * Injector.inject(this) runs before any field is read. A default executor is created only
     * when executor is still null and the second call returns false. Because of &&, that second
     * call is skipped entirely when executor is already set.
     * The default one is bound in the registry, where use cases that queue work find it.
     */
    public GetSocialShared() {
        // Must come first: the next line reads executor and the branch after it uses registry,
        // both set only by injection.
        im.getsocial.sdk.internal.c.b.Injector.inject(this);
        if (executor == null && !(new im.getsocial.sdk.internal.d.UnitySetup().setUp(this))) {
            executor = new im.getsocial.sdk.internal.c.d.WorkerThreadExecutor();
            registry.bind(im.getsocial.sdk.internal.c.d.TaskExecutor.class, executor);
        }

        // Registers the built-in channels by id on the constructor's thread, not through the
        // executor, so they exist before init is called. Each call starts a new
        // RegisterInviteChannelUseCase. What happens when registerInviteChannelPlugin later reuses
        // one of these ids is decided by that use case.
        registerInviteChannel("email", new im.getsocial.sdk.invites.a.e.EmailChannel());
        registerInviteChannel("sms", new im.getsocial.sdk.invites.a.e.SmsChannel());
        registerInviteChannel("facebookmessenger", new im.getsocial.sdk.invites.a.e.FacebookMessengerChannel());
        registerInviteChannel("generic", new im.getsocial.sdk.invites.a.e.GenericChannel());
        registerInviteChannel("facebookstories", new im.getsocial.sdk.invites.a.e.FacebookStoriesChannel());
        registerInviteChannel("instagramstories", new im.getsocial.sdk.invites.a.e.InstagramStoriesChannel());
        registerInviteChannel("facebook", new im.getsocial.sdk.invites.a.e.FacebookChannel(new im.getsocial.sdk.invites.a.e.a.FacebookSharer()));
    }

    /**
     * Returns at once; the referrer check, logging and init all happen in one executor task. The
     * appKey is not checked here and goes straight to InitUseCase. The caller passes no callback;
     * the one handed to InitUseCase comes from runOnce.
     */
    public final void init(final String appKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The install referrer check runs only when KluUZYuxme.getsocial() is false. It
                // fails when installReferrer.findReceiver() returns -1.
                if (!KluUZYuxme.getsocial()) {
                    Checks.State.check(installReferrer.findReceiver() != -1, "GetSocial INSTALL_REFERRER receiver is not configured properly. Check the errors above for details.");
                }
                log.debug("GetSocialShared.init(" + appKey + ")");
                initializer.runOnce(new im.getsocial.sdk.internal.c.e.Initializer.InitTask() {
                    @Override
                    public final void run(CompletionCallback callback) {
                        // The wrapping order decides the nesting. InitUseCase calls the session
                        // wrapper, which calls the init wrapper, which calls the callback runOnce
                        // supplied. Both wrappers pass each outcome on unchanged.
                        callback = wrapInitCallback(callback);
                        callback = wrapSessionCallback(callback);
                        new im.getsocial.sdk.internal.i.d.InitUseCase().execute(appKey, callback);
                    }
                });
            }
        });
    }

    /**
     * The debug line calls isSessionInitialized on the caller's thread before the task is queued.
     * The null runnable check happens inside the task, so a null argument fails on the executor
     * side rather than at the call site.
     */
    public final void whenInitialized(final Runnable runnable) {
        log.debug("GetSocialInternal.whenInitialized called, session init at moment: " + (isSessionInitialized() ? "true" : "false"));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Checks.Argument
                        .check(Checks.isNotNull(runnable), "Can not call WhenInitialize with null runnable");
                final Runnable wrapped = objectProvider.wrap(Runnable.class, runnable);
                // The wrapped runnable either runs now, on the executor's thread, or is handed to
                // whenUserSet when no session exists yet.
                if (isSessionInitialized()) {
                    wrapped.run();
                } else {
                    userChangeListeners.whenUserSet(wrapped);
                }
            }
        });
    }

    /**
     * Reads the session flag inside an executor call, with false as the fallback. Many tasks call
     * this while already running on the executor, including checkCallAllowed and most of the
     * getters.
     */
    public final boolean isSessionInitialized() {
        return executor.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log.debug("GetSocialInternal.isSessionInitialized called");
                final boolean initialized = sessionState.isInitialized();
                log.debug("Session initialized at moment: " + (initialized ? "true" : "false"));
                return initialized;
            }
        }, false);
    }

    /**
     * checkCallAllowed runs before the callback null check, so an offline or uninitialized state
     * is reported first.
     */
    public final void resetUser(final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.resetUser(" + callback + ")");
                checkCallAllowed("resetUser");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.internal.i.d.ResetUserUseCase().execute(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The listener goes to the executor itself from inside one of the executor's own tasks. It is
     * not null-checked, so null is passed through. The boolean returned is execute's.
     */
    public final boolean setGlobalErrorListener(final GlobalErrorListener listener) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                executor.setGlobalErrorListener(listener);
            }
        });
    }

    /**
     * Delegates to executor.flushPending from inside an executor task; the boolean returned is
     * execute's.
     */
    public final boolean flushPending() {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                executor.flushPending();
            }
        });
    }

    /**
     * Example: with nothing stored, get() returns null and the method returns "en"; "en" is also
     * the fallback given to call.
     */
    public final String getLanguage() {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                final String language = GetSocialShared.this.language.get();
                return language == null ? "en" : language;
            }
        }, "en");
    }

    /**
     * The argument check comes before checkCallAllowed, so a null or empty language is reported
     * even offline; only a non-empty language reaches SetLanguageUseCase.
     */
    public final boolean setLanguage(final String language) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setLanguage(" + language + ")");
                Checks.Argument.check(Checks.isNotNullOrEmpty(language), "Can not set null or empty language");
                checkCallAllowed("setLanguage");
                new im.getsocial.sdk.internal.j.d.SetLanguageUseCase().execute(language);
            }
        });
    }

    /**
     * Needs an initialized session but checks no connectivity, since it tests the state directly
     * instead of calling checkCallAllowed. The callback is checked before logging.
     */
    public final void getReferralData(final FetchReferralDataCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetReferralData method can not be called without a callback.");
                log.debug("GetSocialShared.getReferralData(" + callback + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getReferralData");
                deepLinks.fetchReferralData(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Has no session or connectivity check, so referral data can be cleared at any time, including
     * before init.
     */
    public final void clearReferralData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.clearReferralData()");
                referralStorage.setReferralData(null);
            }
        });
    }

    /**
     * Same gating as getReferralData: a session is required and connectivity is not checked here.
     */
    public final void getReferredUsers(final Callback<List<ReferredUser>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetReferredUsers method can not be called without a callback.");
                log.debug("GetSocialShared.getReferredUsers(" + callback + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getReferredUsers");
                new im.getsocial.sdk.invites.a.j.GetReferredUsersUseCase().execute(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Unlike the built-in channels, plugins are registered from an executor task and wrapped in a
     * PluginChannel. Both arguments must be non-null, but an empty channelId passes.
     */
    public final boolean registerInviteChannelPlugin(final String channelId, final InviteChannelPlugin plugin) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.registerInviteChannelPlugin(" + channelId + "," + plugin + ")");
                Checks.Argument.check(Checks.isNotNull(channelId), "Can not call registerInviteChannelPlugin with null channelId");
                Checks.Argument.check(Checks.isNotNull(plugin), "Can not call " +
                        "registerInviteChannelPlugin with null sharedInviteProviderPlugin");
                registerInviteChannel(channelId, new im.getsocial.sdk.invites.a.e.PluginChannel(plugin));
            }
        });
    }

    /**
     * Static, so it needs no instance state; each call builds a new RegisterInviteChannelUseCase
     * and runs it on the current thread.
     */
    private static void registerInviteChannel(String id, im.getsocial.sdk.invites.a.InviteChannelHandler plugin) {
        new im.getsocial.sdk.invites.a.j.RegisterInviteChannelUseCase().execute(id, plugin);
    }

    /**
     * Scans the channels from getInviteChannels for an exact, case-sensitive id match. Example:
     * "sms" matches a channel whose id is "sms" but not one with "SMS". Because getInviteChannels
     * requires a session, this method does too; false is the fallback.
     */
    public final boolean isInviteChannelAvailable(final String channelId) {
        return executor.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log.debug("GetSocialShared.isInviteChannelAvailable(" + channelId + ")");
                Checks.Argument.check(Checks.isNotNullOrEmpty(channelId),
                        "ChannelId should be one of the constants defined in InviteChannelIds class");
                for (InviteChannel inviteChannel : getInviteChannels()) {
                    if (channelId.equals(inviteChannel.getChannelId())) {
                        log.debug("GetSocialShared.isInviteChannelAvailable(" + channelId + ")" + " -> true");
                        return true;
                    }
                }
                log.debug("GetSocialShared.isInviteChannelAvailable(" + channelId + ")" + " -> false");
                return false;
            }
        }, false);
    }

    /**
     * Requires a session; the list comes from GetInviteChannelsUseCase, with an immutable empty
     * list as the fallback.
     */
    public final List<InviteChannel> getInviteChannels() {
        return executor.call(new Callable<List<InviteChannel>>() {
            @Override
            public List<InviteChannel> call() {
                log.debug("GetSocialShared.getInviteChannels()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getInviteChannels");
                final List<InviteChannel> inviteChannels = new im.getsocial.sdk.invites.a.j.GetInviteChannelsUseCase()
                        .execute();
                log.debug("GetSocialShared.getInviteChannels() -> " + inviteChannels);
                return inviteChannels;
            }
        }, Collections.<InviteChannel>emptyList());

    }

    /**
     * Builds InviteData from content and a copied LinkParams, then passes both with channelId to
     * SendInviteUseCase. channelId itself is not checked here. A null content gives null
     * inviteData, and a null params stays null.
     */
    public final void sendInvite(final String channelId, final InviteContent content, final LinkParams params, final InviteCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "sendInvite method can not be called without a callback.");
                // A Bitmap under "$image" is replaced by the result of Bitmaps.toPng. The
                // replacement is put into a new LinkParams built from the caller's, not into the
                // caller's object, and other keys pass through as given.
                LinkParams linkParams = params;
                if (linkParams != null) {
                    linkParams = new LinkParams(linkParams);
                    final Object image = linkParams.get("$image");
                    if (image instanceof Bitmap) {
                        linkParams.put("$image", Bitmaps.toPng((Bitmap) image));
                    }
                }
                im.getsocial.sdk.invites.a.b.InviteData inviteData = null;

                if (content != null) {
                    // Converts the public media attachment into the internal Attachment; when that
                    // gives null, only text and subject are set on the builder.
                    final im.getsocial.sdk.internal.k.a.Attachment mediaAttachment = im.getsocial.sdk.media.MediaAttachmentConverter.convert(content.getMediaAttachment());
                    im.getsocial.sdk.invites.a.b.InviteData.Builder inviteDataBuilder = im.getsocial.sdk.invites.a.b.InviteData.builder()
                            .withText(content.getText())
                            .withSubject(content.getSubject());

                    if (mediaAttachment != null) {
                        // Both the image and the video URL are read and passed to the builder,
                        // whatever kind of media the attachment holds.
                        final String imageLink = mediaAttachment.getUrl(im.getsocial.sdk.internal.k.a.MediaType.IMAGE);
                        inviteDataBuilder.withImageUrl(imageLink);

                        final String videoLink = mediaAttachment.getUrl(im.getsocial.sdk.internal.k.a.MediaType.VIDEO);
                        inviteDataBuilder.withVideoUrl(videoLink);

                        // Inline bytes go to withImage or withVideo according to the item's type;
                        // an item of any other type adds no bytes.
                        final im.getsocial.sdk.internal.k.a.MediaItem mediaImage = mediaAttachment.getItem();
                        if (mediaImage != null) {
                            if (mediaImage.getType() == im.getsocial.sdk.internal.k.a.MediaType.IMAGE) {
                                inviteDataBuilder.withImage(mediaImage.getBytes());
                            } else if (mediaImage.getType() == im.getsocial.sdk.internal.k.a.MediaType.VIDEO) {
                                inviteDataBuilder.withVideo(mediaImage.getBytes());
                            }
                        }
                    }

                    inviteData = inviteDataBuilder.build();
                }

                log.debug("GetSocialShared.sendInvite(" + channelId + "," + inviteData + "," + linkParams + "," + callback + ")");
                // Runs after InviteData and the PNG conversion are built, so that work is done
                // even when the call is then rejected as offline or uninitialized.
                checkCallAllowed("sendInvite");
                new im.getsocial.sdk.invites.a.j.SendInviteUseCase().execute(channelId, inviteData, linkParams, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Uses execute, not enqueue, so no FailureHandler is built from the callback. Requires a
     * session but does not check connectivity. The LinkParams copy and $image PNG conversion match
     * sendInvite, and a null linkParams reaches the use case as null.
     */
    public final void createInviteLink(final LinkParams linkParams, final Callback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "CreateInviteLink method can not be called without a callback.");
                LinkParams params = null;
                if (linkParams != null) {
                    params = new LinkParams(linkParams);
                    final Object image = params.get("$image");
                    if (image instanceof Bitmap) {
                        params.put("$image", Bitmaps.toPng((Bitmap) image));
                    }
                }

                log.debug("GetSocialShared.createInviteLink(" + params + ", " + callback + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "createInviteLink");
                new im.getsocial.sdk.invites.a.j.CreateInviteLinkUseCase().execute(params, callback);
            }
        });
    }

    /**
     * Needs connectivity and a session. source must be non-null and non-empty, so "" is rejected.
     */
    public final void getStickyActivities(final String source, final Callback<List<ActivityPost>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetStickyActivities method can not be called without a callback.");
                log.debug("GetSocialShared.getStickyActivities(" + source + ", " + callback + ")");
                checkCallAllowed("getStickyActivities");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(Checks.isNotNullOrEmpty(source), "Feed can not be null or empty");
                new im.getsocial.sdk.activities.a.d.GetStickyActivitiesUseCase().execute(source, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    public final void getActivities(final ActivitiesQuery query, final Callback<List<ActivityPost>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetActivities method can not be called without a callback.");
                log.debug("GetSocialShared.getActivities(" + query + ", " + callback + ")");
                checkCallAllowed("getActivities");
                // query is null-checked before the next line passes it to
                // im.getsocial.sdk.activities.ActivitiesQueryReader.read.
                Checks.Argument.check(Checks.isNotNull(query), "Query can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                // Validation through ActivitiesQueryReader happens before GetActivitiesUseCase
                // starts, using the same query object that is then passed on.
                im.getsocial.sdk.activities.ActivitiesQueryReader.read(query).validate();
                new im.getsocial.sdk.activities.a.d.GetActivitiesUseCase().execute(query, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Requires connectivity and a session; an empty id passes the null check.
     */
    public final void getActivity(final String id, final Callback<ActivityPost> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetActivity method can not be called without a callback.");
                log.debug("GetSocialShared.getActivity(" + id + ", " + callback + ")");
                checkCallAllowed("getActivity");
                Checks.Argument.check(Checks.isNotNull(id), "Activity ID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.activities.a.d.GetActivityUseCase().execute(id, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));

    }

    /**
     * Only the text read by ActivityPostContentReader.getText is passed to PostActivityUseCase,
     * together with the feed and callback. Feed and content are checked before checkCallAllowed,
     * so those errors are reported even offline.
     */
    public final void postActivity(final String feed, final ActivityPostContent postContent, final Callback<ActivityPost> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "PostActivity method can not be called without a callback.");
                Checks.Argument.check(Checks.isNotNull(feed), "Feed name can not be null");
                Checks.Argument.check(Checks.isNotNull(postContent), "Activity content can not be null");
                log.debug("GetSocialShared.postActivity(" + feed + ", " + im.getsocial.sdk.activities.ActivityPostContentReader.getText(postContent) + ", " + callback + ")");
                checkCallAllowed("postActivity");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.activities.a.d.PostActivityUseCase().execute(feed, im.getsocial.sdk.activities.ActivityPostContentReader.getText(postContent), callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same shape as postActivity, with an activity id in place of the feed; only the content's
     * text reaches PostCommentUseCase.
     */
    public final void postComment(final String activityId, final ActivityPostContent postContent, final Callback<ActivityPost> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "PostComment method can not be called without a callback.");
                Checks.Argument.check(Checks.isNotNull(activityId), "Activity ID can not be null");
                Checks.Argument.check(Checks.isNotNull(postContent), "Comment content can not be null");
                log.debug("GetSocialShared.postComment(" + activityId + ", " + im.getsocial.sdk.activities.ActivityPostContentReader.getText(postContent) + ", " + callback + ")");
                checkCallAllowed("postComment");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.activities.a.d.PostCommentUseCase().execute(activityId, im.getsocial.sdk.activities.ActivityPostContentReader.getText(postContent), callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The boolean like is passed to LikeActivityUseCase as given; id and callback must be non-null
     * once connectivity and session pass.
     */
    public final void likeActivity(final String id, final boolean like, final Callback<ActivityPost> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "LikeActivity method can not be called without a callback.");
                log.debug("GetSocialShared.likeActivity(" + id + ", " + like + ", " + callback + ")");
                checkCallAllowed("likeActivity");
                Checks.Argument.check(Checks.isNotNull(id), "Activity ID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.activities.a.d.LikeActivityUseCase().execute(id, like, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Paging bounds: offset must be 0 or more and limit at least 1. Example: offset 0 with limit
     * 10 is accepted, while limit 0 or offset -1 is rejected before GetActivityLikersUseCase runs.
     */
    public final void getActivityLikers(final String id, final int offset, final int limit, final Callback<List<PublicUser>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "GetActivityLikers method can not be called without a callback.");
                log.debug("GetSocialShared.getActivityLikers(" + id + ", " + offset + ", " + limit + ", " + callback + ")");
                checkCallAllowed("getActivityLikers");
                Checks.Argument.check(Checks.isNotNull(id), "Activity ID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(offset >= 0, "Offset can not be less then 0");
                Checks.Argument.check(limit > 0, "Limit can not be equal or less then 0");
                new im.getsocial.sdk.activities.a.d.GetActivityLikersUseCase().execute(id, offset, limit, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * No callback check comes before checkCallAllowed here, so connectivity and session are
     * checked before any argument.
     */
    public final void reportActivity(final String id, final ReportingReason reason, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.reportActivity(" + id + ", " + reason + ", " + callback + ")");
                checkCallAllowed("reportActivity");
                Checks.Argument.check(Checks.isNotNull(id), "Activity ID can not be null");
                Checks.Argument.check(Checks.isNotNull(reason), "ReportingReason can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new ReportActivityUseCase().execute(id, reason, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The message ties isNotEmpty to rejecting both null and an empty list, so at least one id
     * must be given.
     */
    public final void removeActivities(final List<String> ids, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.removeActivities(" + ids + ", " + callback + ")");
                checkCallAllowed("removeActivities");
                Checks.Argument.check(Checks.isNotEmpty(ids), "Activity IDs can not be null or empty");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new RemoveActivitiesUseCase().execute(ids, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Query and callback must be non-null after the connectivity and session checks; the query's
     * contents are not validated here.
     */
    public final void findTags(final TagsQuery query, final Callback<List<String>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.findTags(" + query + ", " + callback + ")");
                checkCallAllowed("findTags");
                Checks.Argument.check(Checks.isNotNull(query), "Tags query can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.activities.a.d.FindTagsUseCase().execute(query, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The wrapped listener is handed to setListener in place of the previous one. A null listener
     * is rejected; removeOnUserChangedListener is the way to clear it.
     */
    public final boolean setOnUserChangedListener(final OnUserChangedListener listener) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(listener), "OnUserChangedListener can not be null");
                log.debug("GetSocialShared.setOnUserChangedListener(" + listener + ")");
                Checks.Argument.check(Checks.isNotNull(listener), "OnUserChangedListener can not be null");
                userChangeListeners.setListener(objectProvider.wrap(OnUserChangedListener.class, listener));
            }
        });
    }

    /**
     * Passes null to setListener with no session or connectivity check, so it works before init.
     */
    public final boolean removeOnUserChangedListener() {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.removeOnUserChangedListener()");
                userChangeListeners.setListener(null);
            }
        });
    }

    /**
     * Builds a UserUpdateRequest from the UserUpdateReader's fields and starts
     * SetUserDetailsUseCase. When an avatar Bitmap is present, it is converted to PNG bytes before
     * checkCallAllowed, so that conversion happens even for a rejected call.
     */
    public final void setUserDetails(final UserUpdate userUpdate, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "setUserDetails method can not be called without a callback.");
                Checks.Argument.check(Checks.isNotNull(userUpdate), "setUserDetails method can not be called without UserUpdate.");
                final im.getsocial.sdk.usermanagement.UserUpdateReader userUpdateInternal = new im.getsocial.sdk.usermanagement.UserUpdateReader(userUpdate);

                // A null avatar leaves the request's avatar null; otherwise the PNG bytes become
                // an image MediaItem.
                final im.getsocial.sdk.internal.k.a.MediaItem newMedia = userUpdateInternal.getAvatar() != null
                        ? im.getsocial.sdk.internal.k.a.MediaItem.image(Bitmaps.toPng(userUpdateInternal.getAvatar()))
                        : null;

                log.debug("GetSocialShared.setUserDetails(" + userUpdate + "," + callback + ")");
                checkCallAllowed("setUserDetails");

                Checks.Argument.check(Checks.isNotNull(userUpdate), "UserUpdate can not be null");

                // Each field is copied from the reader as read. The set and the removed property
                // collections for both public and private properties travel in this one request.
                final im.getsocial.sdk.usermanagement.a.a.UserUpdateRequest propertiesUpdate = new im.getsocial.sdk.usermanagement.a.a.UserUpdateRequest()
                        .setDisplayName(userUpdateInternal.getDisplayName())
                        .setAvatarUrl(userUpdateInternal.getAvatarUrl())
                        .setPublicProperties(userUpdateInternal.getPublicProperties())
                        .setPrivateProperties(userUpdateInternal.getPrivateProperties())
                        .setRemovedPublicProperties(userUpdateInternal.getRemovedPublicProperties())
                        .setRemovedPrivateProperties(userUpdateInternal.getRemovedPrivateProperties())
                        .setAvatar(newMedia);

                new im.getsocial.sdk.usermanagement.a.e.SetUserDetailsUseCase().execute(propertiesUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Builds a one-property UserUpdate and calls setUserDetails, which enqueues a second task;
     * connectivity and session are checked only in that second task.
     */
    public final void setPublicProperty(final String key, final String value, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(key), "Public property key can not be null");
                Checks.Argument.check(Checks.isNotNull(value), "Public property value can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "setUserDetails method can not be called without a callback.");
                UserUpdate userUpdate = UserUpdate.createBuilder()
                        .setPublicProperty(key, value)
                        .build();
                // Called from inside an executor task, so the work takes a second trip through
                // enqueue with its own FailureHandler.
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Mirror of setPublicProperty for private properties; the same two-step path through
     * setUserDetails applies.
     */
    public final void setPrivateProperty(final String key, final String value, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(key), "Private property key can not be null");
                Checks.Argument.check(Checks.isNotNull(value), "Private property value can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "setUserDetails method can not be called without a callback.");
                UserUpdate userUpdate = UserUpdate.createBuilder()
                        .setPrivateProperty(key, value)
                        .build();
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Only the key is needed; the removal reaches the request through setUserDetails as a removed
     * public property.
     */
    public final void removePublicProperty(final String key, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(key), "Public property key can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "setUserDetails method can not be called without a callback.");
                UserUpdate userUpdate = UserUpdate.createBuilder()
                        .removePublicProperty(key)
                        .build();
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Mirror of removePublicProperty for private properties, with the same two-step path.
     */
    public final void removePrivateProperty(final String key, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(key), "Private property key can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "setUserDetails method can not be called without a callback.");
                UserUpdate userUpdate = UserUpdate.createBuilder()
                        .removePrivateProperty(key)
                        .build();
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Requires a session but does not check connectivity, and reads from the user held by
     * UserRepository.
     */
    public final String getPrivateProperty(final String key) {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                log.debug("GetSocialShared.getPrivateProperty(" + key + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getPrivateProperty");
                Checks.Argument.check(Checks.isNotNull(key), "Key can not be null");

                // Reads from registry after the init check, and the key is checked after that.
                // The fallback is null.
                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final String property = user.getUser().getPrivateProperty(key);

                log.debug("GetSocialShared.getPrivateProperty(" + key + ")" + " -> " + property);
                return property;
            }
        }, null);
    }

    /**
     * Same path as getPrivateProperty for public properties, with null as the fallback.
     */
    public final String getPublicProperty(final String key) {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                log.debug("GetSocialShared.getPublicProperty(" + key + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getPublicProperty");
                Checks.Argument.check(Checks.isNotNull(key), "Key can not be null");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final String property = user.getUser().getPublicProperty(key);

                log.debug("GetSocialShared.getPublicProperty(" + key + ")" + " -> " + property);
                return property;
            }
        }, null);
    }

    /**
     * Same session check and repository lookup as the property getters, returning
     * hasPrivateProperty(key) with false as the fallback.
     */
    public final boolean hasPrivateProperty(final String key) {
        return executor.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log.debug("GetSocialShared.hasPrivateProperty(" + key + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "hasPrivateProperty");
                Checks.Argument.check(Checks.isNotNull(key), "Key can not be null");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final boolean has = user.getUser().hasPrivateProperty(key);

                log.debug("GetSocialShared.hasPrivateProperty(" + key + ")" + " -> " + has);
                return has;
            }
        }, false);
    }

    /**
     * Same as hasPrivateProperty for public properties.
     */
    public final boolean hasPublicProperty(final String key) {
        return executor.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log.debug("GetSocialShared.hasPublicProperty(" + key + ")");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "hasPublicProperty");
                Checks.Argument.check(Checks.isNotNull(key), "Key can not be null");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final boolean has = user.getUser().hasPublicProperty(key);

                log.debug("GetSocialShared.hasPublicProperty(" + key + ")" + " -> " + has);
                return has;
            }
        }, false);
    }

    /**
     * Returns the current user's map as the repository gives it. The fallback is the immutable
     * empty map from Collections.emptyMap.
     */
    public final Map<String, String> getAllPublicProperties() {
        return executor.call(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                log.debug("GetSocialShared.getAllPublicProperties()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getAllPublicProperties");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final Map<String, String> allPublicProperties = user.getUser().getAllPublicProperties();

                log.debug("GetSocialShared.getAllPublicProperties()" + " -> " + allPublicProperties);
                return allPublicProperties;
            }
        }, Collections.<String, String>emptyMap());
    }

    /**
     * Same as getAllPublicProperties for private properties.
     */
    public final Map<String, String> getAllPrivateProperties() {
        return executor.call(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                log.debug("GetSocialShared.getAllPrivateProperties()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getAllPrivateProperties");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final Map<String, String> allPrivateProperties = user.getUser().getAllPrivateProperties();

                log.debug("GetSocialShared.getAllPrivateProperties()" + " -> " + allPrivateProperties);
                return allPrivateProperties;
            }
        }, Collections.<String, String>emptyMap());
    }

    /**
     * Session-gated read of the current user's id, with null as the fallback.
     */
    public final String getUserId() {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                log.debug("GetSocialShared.getUserId()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getUserId");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final String userId = user.getUser().getId();

                log.debug("GetSocialShared.getUserId()" + " -> " + userId);
                return userId;
            }
        }, null);
    }

    /**
     * Its fallback is true, unlike the false fallback of the has-property checks.
     */
    public final boolean isAnonymous() {
        return executor.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                log.debug("GetSocialShared.isAnonymous()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "isAnonymous");
                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);

                // A user with no auth identities counts as anonymous. Example: an empty identities
                // map gives true, and a map with one entry gives false.
                final boolean isAnonymous = user.getUser().getAuthIdentities().isEmpty();

                log.debug("GetSocialShared.isAnonymous()" + " -> " + isAnonymous);
                return isAnonymous;
            }
        }, true);
    }

    /**
     * A null callback is rejected before connectivity and session are checked, then authIdentity
     * must be non-null.
     */
    public final void switchUser(final AuthIdentity authIdentity, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "SwitchUser method can not be called without a callback.");
                log.debug("GetSocialShared.switchUser(" + authIdentity + ", " + callback + ")");
                checkCallAllowed("switchUser");
                Checks.Argument.check(Checks.isNotNull(authIdentity), "AuthIdentity can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.usermanagement.a.e.SwitchUserUseCase().execute(authIdentity, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The callback is checked first, then connectivity and session, then authIdentity.
     */
    public final void addAuthIdentity(final AuthIdentity authIdentity, final AddAuthIdentityCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "AddAuthIdentity method can not be called without a callback.");
                log.debug("GetSocialShared.addAuthIdentity(" + authIdentity + ", " + callback + ")");
                checkCallAllowed("addAuthIdentity");
                Checks.Argument.check(Checks.isNotNull(authIdentity), "AuthIdentity can not be null");
                new im.getsocial.sdk.usermanagement.a.e.AddAuthIdentityUseCase().execute(authIdentity, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * providerId must be non-null; an empty string passes.
     */
    public final void removeAuthIdentity(final String providerId, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(callback), "RemoveAuthIdentity method can not be called without a callback.");
                log.debug("GetSocialShared.removeAuthIdentity(" + providerId + ", " + callback + ")");
                checkCallAllowed("removeAuthIdentity");
                Checks.Argument.check(Checks.isNotNull(providerId), "ProviderId can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.usermanagement.a.e.RemoveAuthIdentityUseCase().execute(providerId, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Session-gated read of the current user's display name, with null as the fallback.
     */
    public final String getDisplayName() {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                log.debug("GetSocialShared.getDisplayName()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getDisplayName");
                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);

                final String displayName = user.getUser().getDisplayName();
                log.debug("GetSocialShared.getDisplayName()" + " -> " + displayName);
                return displayName;
            }
        }, null);
    }

    /**
     * Session-gated read of the current user's avatar URL, with null as the fallback.
     */
    public final String getAvatarUrl() {
        return executor.call(new Callable<String>() {
            @Override
            public String call() {
                log.debug("GetSocialShared.getAvatarUrl()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getAvatarUrl");
                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);

                final String avatarUrl = user.getUser().getAvatarUrl();
                log.debug("GetSocialShared.getAvatarUrl()" + " -> " + avatarUrl);
                return avatarUrl;
            }
        }, null);
    }

    /**
     * No connectivity, session or callback check happens here; setUserDetails does those after a
     * second enqueue. Only a null displayName is rejected at this step.
     */
    public final void updateDisplayName(final String displayName, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument
                        .check(Checks.isNotNull(displayName), "User display name can not be null");
                UserUpdate userUpdate = UserUpdate.createBuilder()
                        .updateDisplayName(displayName)
                        .build();
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same two-step path as updateDisplayName; only a null avatarUrl is rejected here.
     */
    public final void updateAvatarUrl(final String avatarUrl, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument
                        .check(Checks.isNotNull(avatarUrl), "User avatar url can not be null");
                final UserUpdate userUpdate = UserUpdate.createBuilder()
                        .updateAvatarUrl(avatarUrl)
                        .build();
                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The Bitmap goes into the UserUpdate as is, and setUserDetails later turns it into PNG bytes
     * through Bitmaps.toPng.
     */
    public final void updateAvatar(final Bitmap avatarBitmap, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                Checks.Argument.check(Checks.isNotNull(avatarBitmap), "User avatar can not be null");
                final UserUpdate userUpdate = UserUpdate.createBuilder()
                        .updateAvatar(avatarBitmap)
                        .build();

                GetSocialShared.this.setUserDetails(userUpdate, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Unlike the other map getters, a new HashMap is built as the fallback on every call.
     */
    public final Map<String, String> getAuthIdentities() {
        return executor.call(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                log.debug("GetSocialShared.getAuthIdentities()");
                Checks.State.check(isSessionInitialized(),
                        "GetSocial SDK should be initialized before calling "
                                + "getAuthIdentities");

                final im.getsocial.sdk.usermanagement.a.c.UserRepository user = registry.get(im.getsocial.sdk.usermanagement.a.c.UserRepository.class);
                final Map<String, String> authIdentities = user.getUser().getAuthIdentities();
                log.debug("GetSocialShared.getAuthIdentities()" + " -> " + authIdentities);

                return authIdentities;
            }
        }, new HashMap<String, String>());
    }

    /**
     * Connectivity and session come first, then userId and callback must be non-null.
     */
    public final void getUserById(final String userId, final Callback<PublicUser> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getUserById(" + userId + ", " + callback + ")");
                checkCallAllowed("getUserById");
                Checks.Argument.check(Checks.isNotNull(userId), "UserId can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.usermanagement.a.e.GetUserByIdUseCase().execute(userId, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Reuses the batch lookup with a one-element list and adapts its result. Example: userId "42"
     * becomes the list ["42"]. The caller's callback then receives the map's value for "42", or
     * null if the map is null or has no such key.
     */
    public final void getUserByAuthIdentity(final String providerId, final String userId, final Callback<PublicUser> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getUserByAuthIdentity(" + providerId + ", " + userId + ", "
                        + callback + ")");
                checkCallAllowed("getUserByAuthIdentity");
                Checks.Argument.check(Checks.isNotNull(providerId), "Provider id can not be null");
                Checks.Argument.check(Checks.isNotNull(userId), "User id can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                final List<String> userIds = Arrays.asList(userId);
                Callback<Map<String, PublicUser>> innerCallback = null;
                if (callback != null) {
                    innerCallback = new Callback<Map<String, PublicUser>>() {
                        @Override
                        public void onSuccess(Map<String, PublicUser> publicUserMap) {
                            final PublicUser publicUser = publicUserMap == null ? null : publicUserMap.get(userId);
                            callback.onSuccess(publicUser);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            callback.onFailure(exception);
                        }
                    };
                }
                new im.getsocial.sdk.usermanagement.a.e.GetUsersByAuthIdentitiesUseCase().execute(providerId, userIds, innerCallback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * userIds may be empty; only null is rejected. The result map goes straight to the caller's
     * callback.
     */
    public final void getUsersByAuthIdentities(final String providerId, final List<String> userIds, final Callback<Map<String, PublicUser>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getUsersByAuthIdentities(" + providerId + ", " + userIds + ", "
                        + callback + ")");
                checkCallAllowed("getUsersByAuthIdentities");
                Checks.Argument.check(Checks.isNotNull(providerId), "Provider id can not be null");
                Checks.Argument.check(Checks.isNotNull(userIds), "List of user ids can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.usermanagement.a.e.GetUsersByAuthIdentitiesUseCase().execute(providerId, userIds, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The query null check must come before getLimit(), which would otherwise be called on null.
     * The limit must lie between 1 and 20: 20 is accepted, while 0 and 21 are rejected.
     */
    public final void findUsers(final UsersQuery query, final Callback<List<UserReference>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.findUsers(" + query + ", " + callback + ")");
                checkCallAllowed("findUsers");
                Checks.Argument.check(Checks.isNotNull(query), "Query can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(query.getLimit() > 0, "Limit can not be less than or equal 0");
                Checks.Argument.check(query.getLimit() <= 20, "Limit can not be greater that 20");
                new im.getsocial.sdk.usermanagement.a.e.FindUsersUseCase().execute(query, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Connectivity and session are checked first, then userId and callback must be non-null; the
     * use case's Integer result reaches the caller's callback.
     */
    public final void addFriend(final String userId, final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.addFriend(" + userId + ", " + callback + ")");
                checkCallAllowed("addFriend");
                Checks.Argument.check(Checks.isNotNull(userId), "UserID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.AddFriendUseCase().execute(userId, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * The platform must be non-empty here, while removeFriendsByAuthIdentities and
     * setFriendsByAuthIdentities only require it to be non-null; authIds may be empty.
     */
    public final void addFriendsByAuthIdentities(final String authPlatform, final List<String> authIds, final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.addFriendsByAuthIdentities(" + authPlatform + ", " + authIds + ", "
                        + callback + ")");
                checkCallAllowed("addFriendsByAuthIdentities");
                Checks.Argument.check(Checks.isNotNullOrEmpty(authPlatform), "Provider id can not be null");
                Checks.Argument.check(Checks.isNotNull(authIds), "User ids list can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.AddFriendsByAuthIdentitiesUseCase().execute(authPlatform, authIds, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same checks and order as addFriend, starting RemoveFriendUseCase instead.
     */
    public final void removeFriend(final String userId, final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.removeFriend(" + userId + ", " + callback + ")");
                checkCallAllowed("removeFriend");
                Checks.Argument.check(Checks.isNotNull(userId), "UserID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.RemoveFriendUseCase().execute(userId, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * authPlatform only has to be non-null here, so an empty string passes.
     */
    public final void removeFriendsByAuthIdentities(final String authPlatform, final List<String> authIds, final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.removeFriendsByAuthIdentities(" + authPlatform + ", " + authIds + ", "
                        + callback + ")");
                checkCallAllowed("removeFriendsByAuthIdentities");
                Checks.Argument.check(Checks.isNotNull(authPlatform), "Provider id can not be null");
                Checks.Argument.check(Checks.isNotNull(authIds), "User ids list can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new RemoveFriendsByAuthIdentitiesUseCase().execute(authPlatform, authIds, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * An empty userIds list passes the null check and reaches SetFriendsUseCase.
     */
    public final void setFriends(final List<String> userIds, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setFriends(" + userIds + ", " + callback + ")");
                checkCallAllowed("setFriends");
                Checks.Argument.check(Checks.isNotNull(userIds), "User ids list can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.SetFriendsUseCase().execute(userIds, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));

    }

    /**
     * Same checks as removeFriendsByAuthIdentities, ending in SetFriendsByAuthIdentitiesUseCase
     * with a CompletionCallback.
     */
    public final void setFriendsByAuthIdentities(final String authPlatform, final List<String> authIds, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setFriendsByAuthIdentities(" + authPlatform + ", " + authIds + ", "
                        + callback + ")");
                checkCallAllowed("setFriendsByAuthIdentities");
                Checks.Argument.check(Checks.isNotNull(authPlatform), "Provider id can not be null");
                Checks.Argument.check(Checks.isNotNull(authIds), "User ids list can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.SetFriendsByAuthIdentitiesUseCase().execute(authPlatform, authIds, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same checks and order as addFriend; the answer reaches the caller through a Boolean
     * callback.
     */
    public final void isFriend(final String userId, final Callback<Boolean> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.isFriend(" + userId + ", " + callback + ")");
                checkCallAllowed("isFriend");
                Checks.Argument.check(Checks.isNotNull(userId), "UserID can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.IsFriendUseCase().execute(userId, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Only the callback is checked, after connectivity and session.
     */
    public final void getFriendsCount(final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getFriendsCount(" + callback + ")");
                checkCallAllowed("getFriendsCount");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.GetFriendsCountUseCase().execute(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * limit must be at least 1 and offset at least 0. The limit is checked first, so with limit 0
     * and offset -1 the limit error is the one reported.
     */
    public final void getFriends(final int offset, final int limit, final Callback<List<PublicUser>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getFriends(" + offset + ", , " + limit + ", " + callback + ")");
                checkCallAllowed("getFriends");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(limit > 0, "Limit can not be less ot equal zero");
                Checks.Argument.check(offset >= 0, "Offset can not be less than zero");
                new im.getsocial.sdk.socialgraph.a.c.GetFriendsUseCase().execute(offset, limit, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same bounds and check order as getFriends.
     */
    public final void getSuggestedFriends(final int offset, final int limit, final Callback<List<SuggestedFriend>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getSuggestedFriends(" + offset + ", , " + limit + ", " + callback + ")");
                checkCallAllowed("getSuggestedFriends");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(limit > 0, "Limit can not be less ot equal zero");
                Checks.Argument.check(offset >= 0, "Offset can not be less than zero");
                new im.getsocial.sdk.socialgraph.a.c.GetSuggestedFriendsUseCase().execute(offset, limit, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Only the callback is checked, after connectivity and session.
     */
    public final void getFriendsReferences(final Callback<List<UserReference>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getFriendsReferences(" + callback + ")");
                checkCallAllowed("getFriendsReferences");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.socialgraph.a.c.GetFriendsReferencesUseCase().execute(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Takes no callback and returns nothing, so the caller gets no report of the outcome.
     */
    public final void registerForPushNotifications() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.registerForPushNotifications()");
                checkCallAllowed("registerForPushNotifications");
                new im.getsocial.sdk.pushnotifications.a.g.RegisterForPushNotificationsUseCase().execute();
            }
        });
    }

    /**
     * The listener is wrapped with a third argument of false before being stored in
     * pushNotifications.
     */
    public final void setNotificationListener(final NotificationListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setNotificationListener(" + listener + ")");
                Checks.State.check(Checks.isNotNull(listener), "Can not set null NotificationListener");
                // There is no session or connectivity check, so the listener can be set before
                // init. After it is stored, a UnityPushHandler is notified through
                // onListenerSet().
                pushNotifications.setNotificationListener(objectProvider.wrap(NotificationListener.class, listener, false));

                if (pushUiHandler instanceof UnityPushHandler) {
                    ((UnityPushHandler) pushUiHandler).onListenerSet();
                }
            }
        });
    }

    /**
     * Same storage path as setNotificationListener, but without logging and without the
     * UnityPushHandler notice; a null listener fails the state check.
     */
    public final void setPushTokenListener(final PushTokenListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Checks.State.check(Checks.isNotNull(listener), "Can not set null NotificationListener");
                pushNotifications.setPushTokenListener(objectProvider.wrap(PushTokenListener.class, listener, false));
            }
        });
    }

    /**
     * Here the arguments are checked before checkCallAllowed, the reverse of most activity and
     * social-graph methods, so a null query is reported even offline.
     */
    public final void getNotifications(final NotificationsQuery query, final Callback<List<Notification>> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getNotifications(" + query + ", " + callback + ")");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(Checks.isNotNull(query), "Query can not be null");
                checkCallAllowed("getNotifications");
                new im.getsocial.sdk.pushnotifications.a.g.GetNotificationsUseCase().execute(query, callback);
            }

        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    public final void getNotificationsCount(final NotificationsCountQuery query, final Callback<Integer> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getNotificationsCount(" + query + ", " + callback + ")");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(Checks.isNotNull(query), "Query can not be null");
                checkCallAllowed("getNotificationsCount");
                new im.getsocial.sdk.pushnotifications.a.g.GetNotificationsCountUseCase().execute(query, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * status is passed as given without a null check; only the list and the callback are checked.
     */
    public final void setNotificationsStatus(final List<String> notificationIds, final String status, final CompletionCallback callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setNotificationsStatus(" + notificationIds + ", " + status + ", "
                        + callback + ")");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                Checks.Argument.check(Checks.isNotNull(notificationIds), "Notifications list can not be null");
                checkCallAllowed("setNotificationsStatus");
                new im.getsocial.sdk.pushnotifications.a.g.SetNotificationsStatusUseCase().execute(notificationIds, status, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Uses execute rather than enqueue, so no FailureHandler is built from the callback. userIds
     * must be non-empty, and the content goes through NotificationContentReader.read before
     * SendNotificationUseCase runs.
     */
    public final void sendNotification(final List<String> userIds, final NotificationContent content, final Callback<NotificationsSummary> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.sendNotification(" + userIds + ", " + content + ", " + callback + ")");
                Checks.Argument.check(Checks.isNotEmpty(userIds), "User list can not be null");
                Checks.Argument.check(Checks.isNotNull(content), "Notification content can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");

                checkCallAllowed("sendNotification");
                new im.getsocial.sdk.pushnotifications.a.g.SendNotificationUseCase().execute(userIds, im.getsocial.sdk.pushnotifications.NotificationContentReader.read(content), callback);
            }
        });
    }

    /**
     * The callback is checked before connectivity and session, then isEnabled goes to the use case
     * unchanged.
     */
    public final void setPushNotificationsEnabled(final boolean isEnabled, final CompletionCallback completionCallback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.setPushNotificationsEnabled(" + isEnabled + ", " + completionCallback + ")");
                Checks.Argument.check(Checks.isNotNull(completionCallback), "Callback can not be null");
                checkCallAllowed("setPushNotificationsEnabled");
                new im.getsocial.sdk.pushnotifications.a.g.SetPushNotificationsEnabledUseCase().execute(isEnabled, completionCallback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(completionCallback));
    }

    /**
     * Same check order as setPushNotificationsEnabled, with a Boolean callback.
     */
    public final void isPushNotificationsEnabled(final Callback<Boolean> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.isPushNotificationsEnabled(" + callback + ")");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                checkCallAllowed("isPushNotificationsEnabled");
                new im.getsocial.sdk.pushnotifications.a.g.IsPushNotificationsEnabledUseCase().execute(callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Package-private and run directly on the caller's thread without an executor task;
     * checkCallAllowed still gates it, and neither argument is null-checked.
     */
    final void registerOnPushServer(String pushToken, CompletionCallback callback) {
        log.debug("GetSocialShared.registerOnPushServer(" + pushToken + ", " + callback + ")");
        checkCallAllowed("registerOnPushServer");
        new im.getsocial.sdk.pushnotifications.a.g.RegisterOnPushServerUseCase().execute(pushToken, callback);
    }

    /**
     * Has no connectivity or session check; any non-null action goes to ProcessActionUseCase.
     */
    public final void processAction(final Action action) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.processAction(" + action + ")");
                Checks.Argument.check(Checks.isNotNull(action), "Action can not be null");
                new im.getsocial.sdk.actions.a.b.ProcessActionUseCase().execute(action);
            }
        });
    }

    /**
     * Promo code methods check only their arguments; connectivity and session are not checked
     * here.
     */
    public final void createPromoCode(final PromoCodeBuilder builder, final Callback<PromoCode> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.createPromoCode(" + builder + ", " + callback + ")");
                Checks.Argument.check(Checks.isNotNull(builder), "PromoCodeBuilder can not be null");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.promocodes.a.b.CreatePromoCodeUseCase().execute(builder, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * An empty code string is rejected as well as null.
     */
    public final void getPromoCode(final String promoCode, final Callback<PromoCode> callback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.getPromoCode(" + promoCode + ", " + callback + ")");
                Checks.Argument.check(Checks.isNotNullOrEmpty(promoCode), "PromoCode can not be null or empty");
                Checks.Argument.check(Checks.isNotNull(callback), "Callback can not be null");
                new im.getsocial.sdk.promocodes.a.b.GetPromoCodeUseCase().execute(promoCode, callback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(callback));
    }

    /**
     * Same checks as getPromoCode, ending in ClaimPromoCodeUseCase.
     */
    public final void claimPromoCode(final String claimPromoCode, final Callback<PromoCode> claimPromoCodeCallback) {
        executor.enqueue(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.claimPromoCode(" + claimPromoCode + ", " + claimPromoCodeCallback + ")");
                Checks.Argument.check(Checks.isNotNullOrEmpty(claimPromoCode), "PromoCode can not be null or empty");
                Checks.Argument.check(Checks.isNotNull(claimPromoCodeCallback), "Callback can not be null");
                new im.getsocial.sdk.promocodes.a.b.ClaimPromoCodeUseCase().execute(claimPromoCode, claimPromoCodeCallback);
            }
        }, im.getsocial.sdk.internal.c.d.a.FailureHandler.of(claimPromoCodeCallback));
    }

    /**
     * PurchaseData must be non-null; the boolean returned is execute's.
     */
    public final boolean trackPurchaseEvent(final PurchaseData purchaseData) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.trackPurchaseEvent(" + purchaseData + ")");
                Checks.Argument.check(Checks.isNotNull(purchaseData), "PurchaseData cannot be null");
                // Accepted only when purchaseTracking.isAutomatic() is false, which the message ties
                // to automatic purchase tracking being off.
                Checks.Argument.check(!purchaseTracking.isAutomatic(), "trackPurchaseEvent can be called only if automatic purchase tracking is disabled on dashboard.");
                events.trackPurchase(purchaseData);
            }
        });
    }

    /**
     * params is not checked and may reach trackCustom as null; only eventName must be non-null.
     */
    public final boolean trackCustomEvent(final String eventName, final Map<String, String> params) {
        return executor.execute(new Runnable() {
            @Override
            public void run() {
                log.debug("GetSocialShared.trackCustomEvent(" + eventName + ", " + params + ")");
                Checks.Argument.check(Checks.isNotNull(eventName), "EventName cannot be null");
                events.trackCustom(eventName, params);
            }
        });
    }

    /**
     * Runs on the caller's thread, not the executor. It binds the Application as the registry's
     * Context, registers the lifecycle callbacks below, then puts a crash handler in front of the
     * previous default uncaught exception handler.
     */
    public final void registerLifecycleCallbacks(Application application) {
        registry.bind(android.content.Context.class, application);
        application.registerActivityLifecycleCallbacks(new im.getsocial.sdk.internal.m.ActivityLifecycleAdapter() {

            // A main-looper handler used only to post and cancel pauseRunnable, so that scheduling
            // happens on the same thread as the lifecycle callbacks.
            private final Handler handler = new Handler(Looper.getMainLooper());

            // Created once per callbacks object, so removeCallbacks in onActivityResumed cancels
            // the same instance that onActivityPaused posted.
            private final Runnable pauseRunnable = new Runnable() {
                @Override
                public void run() {
                    // Run delayed to prevent false success of pause() on activity switch.
                    if (appState.get() == im.getsocial.sdk.internal.m.AppState.PAUSING) {
                        // Marks PAUSED on the main thread, then records the inactive time from an
                        // executor task. The stored time is when that task runs, at least 500 ms
                        // after the pause.
                        appState.set(im.getsocial.sdk.internal.m.AppState.PAUSED);
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                log.debug("GetSocialShared.applicationDidBecomeInactive()");
                                final long end = clock.now();
                                log.debug("GetSocialShared.trackAppSessionEvent -> Set app session end time: " + end);
                                timestamps.put(APP_DID_BECOME_INACTIVE_EVENT_TIMESTAMP, end);
                            }
                        });
                    }
                }
            };

            // Runs on the main thread for each activity created, not only the first.
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                // activity.getIntent() can be null; then intentData stays null and offerLink is
                // still called.
                final Intent intent = activity.getIntent();
                String intentData = null;
                if (intent != null) {
                    // Each intent's data is passed on only once.
                    if (handledIntents.add(intent.hashCode())) {
                        intentData = intent.getDataString();
                    }
                }

                // Called for each created activity, with null when there is no intent or its hash
                // was already seen.
                deepLinks.offerLink(intentData);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                final im.getsocial.sdk.internal.m.AppState currentState = appState.get();
                // PAUSING does not count as background. A resume within 500 ms of a pause, as in
                // an activity switch, leaves comingFromBackground false and tracks no session
                // event.
                final boolean comingFromBackground = currentState == im.getsocial.sdk.internal.m.AppState.PAUSED
                        || currentState == im.getsocial.sdk.internal.m.AppState.NOT_STARTED;
                appState.set(im.getsocial.sdk.internal.m.AppState.RESUMED);
                final Intent resumedIntent = activity.getIntent();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        log.debug("GetSocialShared.applicationDidBecomeActive(" + resumedIntent + ")");

                        // Offers the Uri from getData(), whereas onActivityCreated offers the data
                        // string; a null intent offers null.
                        deepLinks.offerLink(resumedIntent == null ? null : resumedIntent.getData());
                        // Order inside the task: the deep link first, then the pending invite
                        // callback, then any pending push notification.
                        onResume();
                        processPendingPushNotificationIfNeeded();
                    }
                });

                // Cancels a pending pause check, so a pause followed by a resume within 500 ms
                // never reaches PAUSED or records an inactive time.
                handler.removeCallbacks(pauseRunnable);

                if (comingFromBackground) {
                    // first resume after the app was paused or not started
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            log.debug("GetSocialShared.trackAppSessionEvent()");
                            // Example with SESSION_TIMEOUT of 60 and times in seconds: active
                            // 1000, inactive 1100. A resume at 1130 gives a gap of 30, so no event
                            // is tracked and the start stays 1000. A resume at 1200 gives 100: an
                            // end event for 1000 to 1100 and a start event are tracked, the
                            // inactive key is removed, and the start becomes 1200.
                            final long now = clock.now();
                            final long becameActive = timestamps.get(APP_DID_BECOME_ACTIVE_EVENT_TIMESTAMP);
                            long becameInactive = timestamps.get(APP_DID_BECOME_INACTIVE_EVENT_TIMESTAMP);

                            if (becameActive == 0) { // never been active at all
                                becameInactive = 0;
                            }
                            log.debug("GetSocialShared.trackAppSessionEvent -> becomeActive: " + becameActive + ", becomeInactive: " + becameInactive);

                            if (becameInactive == 0) { // no recorded session end
                                log.debug("GetSocialShared.trackAppSessionEvent -> Track app session start");
                                events.track("app_session_start", null);
                            } else if (now - becameInactive > SESSION_TIMEOUT) {
                                log.debug("GetSocialShared.trackAppSessionEvent -> Track app session end");
                                events.trackSessionEnd(becameActive, becameInactive);

                                log.debug("GetSocialShared.trackAppSessionEvent -> Track app session start");
                                events.track("app_session_start", null);

                                timestamps.remove(APP_DID_BECOME_INACTIVE_EVENT_TIMESTAMP);
                            }
                            // A short gap keeps the session open, and with it the session's start
                            // time, so a later end event carries the first resume of the session.
                            final long start = becameInactive != 0 && now - becameInactive <= SESSION_TIMEOUT ? becameActive : now;
                            log.debug("GetSocialShared.trackAppSessionEvent -> Set app session start time: " + start);
                            timestamps.put(APP_DID_BECOME_ACTIVE_EVENT_TIMESTAMP, start);

                            // Activation is signalled only when a session already exists; a resume
                            // before init completes only updates the timestamps.
                            if (isSessionInitialized()) {
                                activationHandler.onActivated();
                            }
                        }
                    });
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // deepLinks is told first, then the state becomes PAUSING; PAUSED follows only if
                // pauseRunnable still finds PAUSING after the delay.
                deepLinks.onPause();
                appState.set(im.getsocial.sdk.internal.m.AppState.PAUSING);
                // 500 ms is the window in which a resume cancels the pause and keeps
                // comingFromBackground false.
                handler.postDelayed(pauseRunnable, 500);
            }
        });

        // The previous default handler is read before it is replaced so it can be called
        // afterwards; when there was none, only logging and crash tracking happen.
        final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, final Throwable throwable) {
                // Crash tracking is queued on the executor, and the previous handler runs right
                // after without waiting for it.
                log.error(throwable);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        events.trackCrash(throwable);
                    }
                });
                if (exceptionHandler != null) {
                    exceptionHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * Static, so it needs no instance. It calls getNotification() for logging, so the argument
     * must be non-null; processPendingPushNotificationIfNeeded checks this before calling.
     */
    static void processPendingPushNotification(final im.getsocial.sdk.pushnotifications.a.b.OpenedNotification pendingPushNotification) {
        log.debug("GetSocialShared.processPendingPushNotification(" + pendingPushNotification.getNotification() + ")");
        new im.getsocial.sdk.pushnotifications.a.g.ProcessNotificationUseCase().execute(pendingPushNotification);
    }

    /**
     * Connectivity is checked before the session, so when both fail the offline error is the one
     * raised. The session check calls isSessionInitialized, which goes through executor.call even
     * though callers are already inside an executor task.
     */
    private void checkCallAllowed(String method) {
        Checks.OfflineException.check(connectivity.isOnline(),
                "Can not call " + method + " when internet connection is off");
        Checks.State.check(isSessionInitialized(),
                "GetSocial SDK should be initialized before calling " + method);
    }

    /**
     * The pending callback is cleared before onComplete is called, so a later resume finds null
     * and does not notify the same callback again, even if onComplete throws.
     */
    private void onResume() {
        log.debug("GetSocialShared.onResume()");
        final InviteCallback pendingCallback = referralStorage.getPendingCallback();
        if (pendingCallback == null) {
            log.debug("GetSocialShared.onResume -> No pending callback to notify");
            return;
        }
        log.debug("GetSocialShared.onResume() -> notify pending invite callback: " + pendingCallback);
        referralStorage.setPendingCallback(null);
        pendingCallback.onComplete();
    }

    private void processPendingPushNotificationIfNeeded() {
        log.debug("GetSocialShared.processPendingPushNotificationIfNeeded()");
        // takePending is called on each resume; a null result only logs and returns.
        final im.getsocial.sdk.pushnotifications.a.b.OpenedNotification pendingPushNotification = pushNotifications.takePending();
        if (pendingPushNotification == null) {
            log.debug("GetSocialShared.processPendingPushNotificationIfNeeded -> No notification to process.");
            return;
        }
        processPendingPushNotification(pendingPushNotification);
    }

    /**
     * Passes both outcomes to callback unchanged; init nests it inside wrapSessionCallback.
     */
    private CompletionCallback wrapInitCallback(final CompletionCallback callback) {
        return new CompletionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    /**
     * Same forwarding as wrapInitCallback; as the outer wrapper, it is the callback InitUseCase
     * receives.
     */
    private CompletionCallback wrapSessionCallback(final CompletionCallback callback) {
        return new CompletionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    /**
     * Works in three hops. An executor task posts to the main looper with a 100 ms delay, and that
     * main-thread runnable queues another executor task that notifies the handlers. The first task
     * only schedules, and the notification itself runs on the executor, not the main thread.
     */
    public final void handleOnStartUnityEvent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                log.debug("GetSocialShared.handleOnStartUnityEvent()");
                                // Only a UnityMainThreadHandler and a UnityPushHandler
                                // react here. Any other handler type produces only a log
                                // line, and the two checks are independent.
                                if (mainThreadHandler instanceof UnityMainThreadHandler) {
                                    ((UnityMainThreadHandler) mainThreadHandler).onEngineStarted();
                                } else {
                                    log.error("GetSocialShared.handleOnStartUnityEvent() called on non-Unity app, that's not OK.");
                                }
                                if (pushUiHandler instanceof UnityPushHandler) {
                                    ((UnityPushHandler) pushUiHandler).onEngineStarted();
                                } else {
                                    log.error("GetSocialShared.handleOnStartUnityEvent() called on non-Unity app, that's not OK.");
                                }
                            }
                        });
                    }
                }, 100);
            }
        });
    }

    /**
     * Key for the current session's start time in timestamps; each resume from the background
     * reads it and writes it again.
     */
    private static final String APP_DID_BECOME_ACTIVE_EVENT_TIMESTAMP = "application_did_become_active_event_timestamp";

    /**
     * Key for the last recorded session end. pauseRunnable writes it, and it is removed once an
     * end event is tracked.
     */
    private static final String APP_DID_BECOME_INACTIVE_EVENT_TIMESTAMP = "application_did_become_inactive_event_timestamp";

    static final String PUSH_UI_THREAD_HANDLER = "push_ui_thread_handler";
}
