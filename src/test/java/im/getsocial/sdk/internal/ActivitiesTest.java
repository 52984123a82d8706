/*
 * Checks the activity feed calls of GetSocialShared against the server that SdkBase provides. Each
 * test calls init, makes users with newUser, whose id it returns and who then acts as the current
 * user, and passes a Result as the callback, read back with get for the answer or error for the
 * failure. The private helpers post, comment, like and read each wrap one such call, and texts
 * turns posts into their texts in order so feed order can be compared as a list.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ActivityPostContent;
import im.getsocial.sdk.activities.ReportingReason;
import im.getsocial.sdk.activities.TagsQuery;
import im.getsocial.sdk.usermanagement.PublicUser;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Reading, posting, liking, moderating and tags of activity feeds. */
public class ActivitiesTest extends SdkBase {
    @Test
    public void postsCommentsAndStickyPostsAreRead() {
        init();
        final ActivityPost first = post("first");
        final ActivityPost second = post("second");
        comment(first.getId(), "nice");
        final ActivitiesQuery.Builder query = ActivitiesQuery.createBuilder().postsForFeed("world");
        final ActivitiesQuery feed = query.build();
        // Changing the builder after build must leave feed alone: the read below still expects
        // both posts, not one.
        query.withLimit(1);
        // Newest first: second was posted after first, so it leads.
        assertEquals(Arrays.asList("second", "first"), texts(read(feed)));
        assertEquals(Collections.singletonList("nice"), texts(read(ActivitiesQuery.createBuilder().commentsToPost(first.getId()).build())));
        final Result<ActivityPost> one = new Result<ActivityPost>();
        shared.getActivity(first.getId(), one);
        // The one comment added above shows up in the count of the post fetched by id.
        assertEquals(1, get(one).getCommentsCount());
        // Marks second sticky directly in the server's state, so only it comes back from
        // getStickyActivities.
        server.stickyActivities.add(second.getId());
        final Result<List<ActivityPost>> sticky = new Result<List<ActivityPost>>();
        shared.getStickyActivities("world", sticky);
        assertEquals(Collections.singletonList("second"), texts(get(sticky)));
    }

    @Test
    public void postAndCommentAnswerAuthorAndText() {
        init();
        final String ann = newUser("ann");
        final ActivityPost post = post("hello");
        // newUser left ann as the current user, so she is the author of what is posted next.
        assertEquals(ann, post.getAuthor().getId());
        assertEquals("hello", post.getText());
        final ActivityPost comment = comment(post.getId(), "hi");
        assertEquals("hi", comment.getText());
        assertEquals(ann, comment.getAuthor().getId());
    }

    @Test
    public void likesChangeAndLikersArePaged() {
        init();
        final String ann = newUser("ann");
        final String post = post("hello").getId();
        assertTrue(like(post, true).isLikedByMe());
        final String bob = newUser("bob");
        // Now bob is current, so his like is added to ann's, giving 2.
        assertEquals(2, like(post, true).getLikesCount());
        final Result<List<PublicUser>> likers = new Result<List<PublicUser>>();
        // Arguments are post, offset, limit: offset 1 with limit 1 skips ann, who liked first, and
        // gives bob; offset 0 gives ann.
        shared.getActivityLikers(post, 1, 1, likers);
        assertEquals(Collections.singletonList(bob), FriendsTest.ids(get(likers)));
        shared.getActivityLikers(post, 0, 1, likers);
        assertEquals(Collections.singletonList(ann), FriendsTest.ids(get(likers)));
        final ActivityPost unliked = like(post, false);
        assertFalse(unliked.isLikedByMe());
        // Only bob's like is withdrawn, so the count falls from 2 to 1.
        assertEquals(1, unliked.getLikesCount());
    }

    @Test
    public void reportsAreKeptAndOnlyOwnPostsRemoved() {
        init();
        newUser("ann");
        final String annPost = post("mine").getId();
        final String bob = newUser("bob");
        final String bobPost = post("spam").getId();
        Result<Void> done = new Result<Void>();
        shared.reportActivity(annPost, ReportingReason.SPAM, done);
        get(done);
        // Each report is stored as post id, reason name, reporter id; bob, the current user,
        // reported ann's post.
        assertArrayEquals(new String[]{annPost, "SPAM", bob}, server.reports.get(0));
        shared.removeActivities(Collections.singletonList(annPost), done);
        // Bob may not remove ann's post; the same Result is reused and now holds this failure.
        assertTrue(error(done).getMessage().contains("another user"));
        shared.removeActivities(Collections.<String>emptyList(), done);
        assertEquals("Activity IDs can not be null or empty", error(done).getMessage());
        shared.removeActivities(Collections.singletonList(bobPost), done = new Result<Void>());
        get(done);
        final Result<ActivityPost> gone = new Result<ActivityPost>();
        shared.getActivity(bobPost, gone);
        // Only the failure matters: the removed post can no longer be fetched.
        error(gone);
    }

    @Test
    public void tagsAreFoundByPrefix() {
        init();
        post("#gaming with #games, #fun");
        final Result<List<String>> tags = new Result<List<String>>();
        shared.findTags(TagsQuery.createBuilder().withName("gam").build(), tags);
        // Tags come from the hashtags, with the trailing comma of #games dropped; the prefix gam
        // matches gaming and games in order of posting, not fun.
        assertEquals(Arrays.asList("gaming", "games"), get(tags));
    }

    @Test
    public void invalidQueryIsRefused() {
        init();
        final Result<List<ActivityPost>> posts = new Result<List<ActivityPost>>();
        shared.getActivities(ActivitiesQuery.createBuilder().build(), posts);
        // A query built without naming a feed or a post is refused.
        assertTrue(error(posts) instanceof IllegalArgumentException);
        shared.getActivities(null, posts);
        assertEquals("Query can not be null", error(posts).getMessage());
    }

    private ActivityPost post(String text) {
        final Result<ActivityPost> post = new Result<ActivityPost>();
        shared.postActivity("world", ActivityPostContent.createBuilder().withText(text).build(), post);
        return get(post);
    }

    private ActivityPost comment(String activityId, String text) {
        final Result<ActivityPost> comment = new Result<ActivityPost>();
        shared.postComment(activityId, ActivityPostContent.createBuilder().withText(text).build(), comment);
        return get(comment);
    }

    private ActivityPost like(String activityId, boolean like) {
        final Result<ActivityPost> post = new Result<ActivityPost>();
        shared.likeActivity(activityId, like, post);
        return get(post);
    }

    private List<ActivityPost> read(ActivitiesQuery query) {
        final Result<List<ActivityPost>> posts = new Result<List<ActivityPost>>();
        shared.getActivities(query, posts);
        return get(posts);
    }

    /**
     * Collects texts in list order so the result equals a list built with Arrays.asList.
     */
    private static List<String> texts(List<ActivityPost> posts) {
        final String[] texts = new String[posts.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = posts.get(i).getText();
        }
        return Arrays.asList(texts);
    }
}
