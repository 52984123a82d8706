/*
 * Checks the SDK's user management through GetSocialShared against the in-memory Server: the
 * user-changed listener, display name and avatar, public and private properties, auth identities
 * and their conflicts, and user lookup. Users come from SdkBase.newUser, which resets to a new
 * server user and gives it a custom identity whose id and token are both the name, so switchTo can
 * return to that user later. Calls are awaited with get, and failures are read with error.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;

import im.getsocial.sdk.usermanagement.OnUserChangedListener;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserReference;
import im.getsocial.sdk.usermanagement.UserUpdate;
import im.getsocial.sdk.usermanagement.UsersQuery;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The user-changed listener, user details, properties, identities and lookup. */
public class UsersTest extends SdkBase {
    @Test
    public void userChangedListenerRunsOnMainThreadUntilRemoved() {
        init();
        newUser("ann");
        // A one-element array lets the listener count its calls, and each call asserts that it
        // runs on the main looper's thread.
        final int[] changes = new int[1];
        shared.setOnUserChangedListener(new OnUserChangedListener() {
            @Override
            public void onUserChanged() {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                changes[0]++;
            }
        });
        // The test expects one change for newUser("bob") and one for switching back to ann; idling
        // the main looper lets posted listener calls run before the count is read.
        newUser("bob");
        switchTo("ann");
        idle();
        assertEquals(2, changes[0]);
        shared.removeOnUserChangedListener();
        // After the listener is removed, the switch to bob adds no change.
        switchTo("bob");
        idle();
        assertEquals(2, changes[0]);
    }

    @Test
    public void detailsReachServerAndLocalUser() {
        init();
        final Result<Void> done = new Result<Void>();
        // The name and the avatar URL go in one update, and the server changes only the fields
        // that are set.
        shared.setUserDetails(UserUpdate.createBuilder().updateDisplayName("Ann").updateAvatarUrl("https://a/ann.png").build(), done);
        get(done);
        assertEquals("Ann", shared.getDisplayName());
        assertEquals("https://a/ann.png", shared.getAvatarUrl());
        // Uploading a bitmap makes the server replace the avatar URL with one built from the user
        // id, which the asserts below check.
        shared.updateAvatar(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), done);
        get(done);
        final Result<PublicUser> user = new Result<PublicUser>();
        shared.getUserById(shared.getUserId(), user);
        assertEquals("Ann", get(user).getDisplayName());
        assertTrue(get(user).getAvatarUrl().contains(shared.getUserId()));
        // The local user's avatar URL follows the server's answer to the upload.
        assertEquals(get(user).getAvatarUrl(), shared.getAvatarUrl());
    }

    @Test
    public void propertiesAreReadBackUntilRemoved() {
        init();
        final Result<Void> done = new Result<Void>();
        shared.setPublicProperty("level", "3", done);
        // Both calls share one Result, and get flushes every queued call before reading it.
        shared.setPrivateProperty("coins", "10", done);
        get(done);
        assertEquals("3", shared.getPublicProperty("level"));
        assertTrue(shared.hasPrivateProperty("coins"));
        // Only coins was set, so the private map holds just that pair.
        assertEquals(Collections.singletonMap("coins", "10"), shared.getAllPrivateProperties());
        shared.removePublicProperty("level", done);
        shared.removePrivateProperty("coins", done);
        get(done);
        assertFalse(shared.hasPublicProperty("level"));
        assertNull(shared.getPrivateProperty("coins"));
        assertTrue(shared.getAllPublicProperties().isEmpty());
    }

    @Test
    public void userIsAnonymousUntilAnIdentityIsAdded() {
        init();
        // The first user, made by init, has no identity, and the test expects that user to be
        // anonymous.
        assertTrue(shared.isAnonymous());
        final String id = newUser("ann");
        assertEquals(id, shared.getUserId());
        assertEquals("ann", shared.getDisplayName());
        assertFalse(shared.isAnonymous());
        // The custom provider maps to the name, since identity() uses the name as the provider's
        // user id.
        assertEquals(Collections.singletonMap("custom", "ann"), shared.getAuthIdentities());
    }

    @Test
    public void identitiesConflictAreRemovedAndSwitchUser() {
        init();
        final String ann = newUser("ann");
        newUser("bob");
        final Result<Void> added = new Result<Void>();
        // The current user is bob, and ann already holds this identity, so the server returns ann
        // instead of adding it, and the Result records her through onConflict.
        shared.addAuthIdentity(identity("ann", "ann"), added);
        // Only flushed rather than read with get, because a conflict leaves done false.
        shared.flushPending();
        assertEquals(ann, added.conflict.getId());
        switchTo("ann");
        assertEquals(ann, shared.getUserId());
        Result<Void> done = new Result<Void>();
        // bob's stored token is "bob", so the token "wrong" fails the server's check.
        shared.switchUser(identity("bob", "wrong"), done);
        error(done);
        // Removing ann's only identity leaves her anonymous again.
        shared.removeAuthIdentity("custom", done = new Result<Void>());
        get(done);
        assertTrue(shared.isAnonymous());
    }

    @Test
    public void usersAreFoundByIdIdentityAndName() {
        init();
        final String ann = newUser("ann");
        newUser("annie");
        Result<PublicUser> user = new Result<PublicUser>();
        shared.getUserByAuthIdentity("custom", "ann", user);
        assertEquals(ann, get(user).getId());
        final Result<Map<String, PublicUser>> users = new Result<Map<String, PublicUser>>();
        // "nobody" has no holder, so the map holds only ann and annie.
        shared.getUsersByAuthIdentities("custom", Arrays.asList("ann", "annie", "nobody"), users);
        assertEquals(2, get(users).size());
        // The server matches names by substring, so "ann" finds both ann and annie, and a limit of
        // 1 keeps only the first.
        assertEquals(2, find("ann", 20).size());
        assertEquals(1, find("ann", 1).size());
        // A null name matches every user with a display name; the user made by init has none, so
        // the count is 2.
        assertEquals(2, find(null, 20).size());
        // Limits of 0 and 21 are both expected to be refused with IllegalArgumentException, while
        // the limits of 1 and 20 above succeed.
        for (int limit : new int[]{0, 21}) {
            final Result<List<UserReference>> found = new Result<List<UserReference>>();
            shared.findUsers(UsersQuery.createBuilder().withName("ann").withLimit(limit).build(), found);
            assertTrue(error(found) instanceof IllegalArgumentException);
        }
        shared.getUserById(null, user = new Result<PublicUser>());
        // A null id is expected to fail with exactly this message.
        assertEquals("UserId can not be null", error(user).getMessage());
    }

    /**
     * Waits for findUsers; a null name turns off the server's name filter.
     */
    private List<UserReference> find(String name, int limit) {
        final Result<List<UserReference>> found = new Result<List<UserReference>>();
        shared.findUsers(UsersQuery.createBuilder().withName(name).withLimit(limit).build(), found);
        return get(found);
    }
}
