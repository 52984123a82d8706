/*
 * Checks friendship calls of GetSocialShared against the server from SdkBase: adding, removing and
 * replacing friends by user id and by ids at an auth provider, paged reads, and suggestions. The
 * last user made with newUser is the one acting, and the helpers addFriend and friends wrap single
 * calls; ids is static so ActivitiesTest can reuse it.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserReference;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Friends by id and by auth identity, and suggested friends. */
public class FriendsTest extends SdkBase {
    @Test
    public void friendsByIdChangeAndAreReadBackPaged() {
        init();
        final String ann = newUser("ann");
        final String bob = newUser("bob");
        newUser("cid");
        // cid, the acting user, adds ann then bob; each add answers the new friend count, 1 then
        // 2.
        assertEquals(1, addFriend(ann));
        assertEquals(2, addFriend(bob));
        final Result<Boolean> friend = new Result<Boolean>();
        shared.isFriend(ann, friend);
        assertTrue(get(friend));
        final Result<Integer> count = new Result<Integer>();
        shared.getFriendsCount(count);
        assertEquals(2, (int) get(count));
        // Friends come in the order added, so offset 1 skips ann and leaves bob, while limit 1
        // below caps the page.
        assertEquals(Collections.singletonList(bob), ids(friends(1, 5)));
        assertEquals(1, friends(0, 1).size());
        final Result<List<UserReference>> references = new Result<List<UserReference>>();
        shared.getFriendsReferences(references);
        assertEquals(2, get(references).size());
        shared.removeFriend(ann, count);
        assertEquals(1, (int) get(count));
        final Result<Void> done = new Result<Void>();
        shared.setFriends(Collections.singletonList(ann), done);
        get(done);
        // setFriends replaced the whole list, leaving only ann.
        assertEquals(Collections.singletonList(ann), ids(friends(0, 5)));
        switchTo("bob");
        // Bob's own list is empty after cid's setFriends left him out.
        assertTrue(friends(0, 5).isEmpty());
    }

    @Test
    public void friendsByIdentityMapProviderIds() {
        init();
        final String ann = newUser("ann");
        newUser("bob");
        newUser("cid");
        final Result<Integer> count = new Result<Integer>();
        shared.addFriendsByAuthIdentities("custom", Arrays.asList("ann", "bob", "nobody"), count);
        // Provider ids ann and bob map to users; nobody matches none and is skipped, so the count
        // is 2.
        assertEquals(2, (int) get(count));
        shared.removeFriendsByAuthIdentities("custom", Collections.singletonList("bob"), count);
        assertEquals(1, (int) get(count));
        final Result<Void> done = new Result<Void>();
        shared.setFriendsByAuthIdentities("custom", Collections.singletonList("bob"), done);
        get(done);
        final Result<Boolean> friend = new Result<Boolean>();
        shared.isFriend(ann, friend);
        // Setting by identities replaced the list with bob alone, so ann is no longer a friend.
        assertFalse(get(friend));
        shared.addFriendsByAuthIdentities("custom", Arrays.asList("ann", "cid"), count);
        error(count);
        // cid is the acting user, so this add fails as a whole: ann is not added and bob stays the
        // only friend.
        assertEquals(1, friends(0, 5).size());
    }

    @Test
    public void suggestionsAreFriendsOfFriendsByMutualCount() {
        init();
        final String dan = newUser("dan");
        final String eve = newUser("eve");
        final String bob = newUser("bob");
        addFriend(dan);
        addFriend(eve);
        final String cid = newUser("cid");
        addFriend(dan);
        newUser("ann");
        addFriend(bob);
        addFriend(cid);
        final Result<List<SuggestedFriend>> suggested = new Result<List<SuggestedFriend>>();
        shared.getSuggestedFriends(0, 10, suggested);
        // Bob befriended dan and eve, cid befriended dan, and ann befriended bob and cid; so dan
        // is reached through two of ann's friends and eve through one, and the list is ordered by
        // that mutual count.
        assertEquals(Arrays.asList(dan, eve), ids(get(suggested)));
        assertEquals(2, get(suggested).get(0).getMutualFriendsCount());
        assertEquals(1, get(suggested).get(1).getMutualFriendsCount());
    }

    @Test
    public void unknownOrMissingFriendIsRefused() {
        init();
        final Result<Integer> count = new Result<Integer>();
        shared.addFriend("nobody", count);
        assertTrue(error(count).getMessage().contains("nobody"));
        shared.addFriend(null, count);
        // A null id is refused with IllegalArgumentException, unlike the unknown id whose message
        // names it.
        assertTrue(error(count) instanceof IllegalArgumentException);
    }

    private int addFriend(String userId) {
        final Result<Integer> count = new Result<Integer>();
        shared.addFriend(userId, count);
        return get(count);
    }

    private List<PublicUser> friends(int offset, int limit) {
        final Result<List<PublicUser>> friends = new Result<List<PublicUser>>();
        shared.getFriends(offset, limit, friends);
        return get(friends);
    }

    static List<String> ids(List<? extends PublicUser> users) {
        final String[] ids = new String[users.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = users.get(i).getId();
        }
        return Arrays.asList(ids);
    }
}
