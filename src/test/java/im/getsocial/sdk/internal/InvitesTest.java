/*
 * Checks invites end to end under Robolectric: invite links and the referral data a new user gets
 * from opening one or from an install referrer, referred users seen by the inviter, listing invite
 * channels, and sending invites through an app on the device. Links are opened by launching an
 * Activity with an ACTION_VIEW intent, and started activities are read from the application's
 * shadow. The helpers link and referralData wrap single calls, and shareApp puts a text sharing
 * app on the device so the generic channel has somewhere to go.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;

import im.getsocial.sdk.invites.FetchReferralDataCallback;
import im.getsocial.sdk.invites.InstallReferrerReceiver;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferredUser;
import im.getsocial.sdk.media.MediaAttachment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Referral data, referred users, invite channels, sending invites and invite links. */
public class InvitesTest extends SdkBase {
    /**
     * The Robolectric application, used to start activities, read started intents and deliver
     * install referrer broadcasts.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openedLinkGivesReferralDataFirstMatchOnce() {
        init();
        // The anonymous user from init, who makes the link and is the expected referrer.
        final String ann = shared.getUserId();
        final String link = link(new LinkParams());
        newUser("bob");
        final ActivityController<Activity> opened = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().resume();
        final ReferralData data = referralData();
        assertEquals(ann, data.getReferrerUserId());
        // The token is the last part of the link.
        assertTrue(link.endsWith(data.getToken()));
        assertTrue(data.isFirstMatch());
        // A second read while still in the same opening is still a first match.
        assertTrue(referralData().isFirstMatch());
        opened.pause().resume();
        // After the app is paused and resumed, the same data no longer counts as a first match.
        assertFalse(referralData().isFirstMatch());
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://shop/item/7"))).create().resume();
        // Opening an unrelated deep link keeps the earlier referral data.
        assertEquals(ann, referralData().getReferrerUserId());
        new InstallReferrerReceiver().onReceive(app, new Intent().putExtra("referrer", "utm_source=google-play&utm_medium=organic"));
        // An install referrer with only utm values also leaves it in place.
        assertEquals(ann, referralData().getReferrerUserId());
        shared.clearReferralData();
        assertNull(referralData());
    }

    @Test
    public void installReferrerGivesReferralData() {
        init();
        final String link = link(new LinkParams());
        newUser("bob");
        new InstallReferrerReceiver().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", link));
        // The link given as the referrer extra yields its token, as opening it would.
        assertTrue(link.endsWith(referralData().getToken()));
    }

    @Test
    public void inviterSeesReferredUsers() throws Exception {
        init();
        newUser("ann");
        shareApp();
        shared.sendInvite("generic", null, null, new Result<Void>());
        shared.flushPending();
        // The generic channel started an activity whose text is the invite link.
        final Uri link = Uri.parse(shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        final String bob = newUser("bob");
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, link)).create();
        // Its answer is unused; the read only has to finish before switching back to ann.
        referralData();
        switchTo("ann");
        final Result<List<ReferredUser>> referred = new Result<List<ReferredUser>>();
        shared.getReferredUsers(referred);
        assertEquals(bob, get(referred).get(0).getId());
        // Bob is listed as referred by ann through the generic channel the link was sent on.
        assertEquals("generic", get(referred).get(0).getChannelId());
    }

    @Test
    public void channelsOnTheDeviceAreListed() throws Exception {
        shared.registerInviteChannelPlugin("mine", new InviteChannelPlugin() {
            @Override
            public boolean isAvailableForDevice(Context context) {
                return true;
            }

            @Override
            public void presentChannelInterface(Context context, String subject, String text, InviteCallback callback) {
                callback.onCancel();
            }
        });
        // A registered plugin is not listed before init.
        assertTrue(shared.getInviteChannels().isEmpty());
        init();
        shareApp();
        final List<String> ids = new ArrayList<String>();
        for (InviteChannel channel : shared.getInviteChannels()) {
            ids.add(channel.getChannelId());
        }
        // generic, backed by the sharing app, comes before the custom plugin.
        assertEquals(java.util.Arrays.asList("generic", "mine"), ids);
        assertTrue(shared.isInviteChannelAvailable("generic"));
        // A channel with no app on the device is unavailable.
        assertFalse(shared.isInviteChannelAvailable("facebookmessenger"));
        final Result<Void> sent = new Result<Void>();
        shared.sendInvite("mine", null, null, sent);
        shared.flushPending();
        Robolectric.buildActivity(Activity.class).create().resume();
        shared.flushPending();
        // The plugin cancels at once; even after a resume the Result is not done.
        assertFalse(sent.done);
    }

    @Test
    public void inviteOpensChannelAppAndCompletesOnResume() throws Exception {
        init();
        shareApp();
        final Result<Void> sent = new Result<Void>();
        shared.sendInvite("generic", InviteContent.createBuilder().withText("Join me").withSubject("Game")
                .withMediaAttachment(MediaAttachment.image(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))).build(), null, sent);
        shared.flushPending();
        final Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("Game", started.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link follows the invite text after a space.
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me https://"));
        // Sending does not complete until the app comes back to an activity.
        assertFalse(sent.done);
        Robolectric.buildActivity(Activity.class).create().resume();
        get(sent);
        // Bytes 1 to 3 of a PNG file spell PNG, so the bitmap was sent encoded as PNG.
        assertEquals("PNG", new String(server.sentInvites.values().iterator().next().getImage(), 1, 3));
        final Result<Void> unknown = new Result<Void>();
        shared.sendInvite("nowhere", null, null, unknown);
        // An unknown channel fails with its id in the message.
        assertTrue(error(unknown).getMessage().contains("nowhere"));
        // From here an intent no activity can handle makes startActivity fail, so the email
        // channel, with no mail app present, errors.
        shadowOf(app).checkActivities(true);
        final Result<Void> mail = new Result<Void>();
        shared.sendInvite("email", null, null, mail);
        error(mail);
        Robolectric.buildActivity(Activity.class).create().resume();
        shared.flushPending();
        // The failed invite does not complete again on a later resume.
        assertFalse(mail.done);
    }

    @Test
    public void inviteLinkHasFreshTokenAndKeepsParams() {
        init();
        final LinkParams params = new LinkParams();
        params.put("$image", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        params.put("level", "3");
        final String link = link(params);
        // Each call makes a fresh link even for the same params.
        assertNotEquals(link, link(params));
        newUser("bob");
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        final ReferralData data = referralData();
        assertEquals("3", data.getLinkParams().get("level"));
        // The bitmap param comes back to the referred user as bytes.
        assertTrue(data.getLinkParams().get("$image") instanceof byte[]);
    }

    /** An app that shares text is on the device. */
    private void shareApp() throws Exception {
        final ComponentName share = new ComponentName("com.example.share", "com.example.share.Share");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(share);
        // Both the activity and a text/plain ACTION_SEND filter are needed for the package manager
        // to resolve a share intent to it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private String link(LinkParams params) {
        final Result<String> link = new Result<String>();
        shared.createInviteLink(params, link);
        return get(link);
    }

    private ReferralData referralData() {
        final Result<ReferralData> data = new Result<ReferralData>();
        // Adapts FetchReferralDataCallback to a Result so get can return the data, or null after
        // clearReferralData.
        shared.getReferralData(new FetchReferralDataCallback() {
            @Override
            public void onSuccess(ReferralData result) {
                data.onSuccess(result);
            }

            @Override
            public void onFailure(Exception exception) {
                data.onFailure(exception);
            }
        });
        return get(data);
    }
}
