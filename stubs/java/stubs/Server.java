/*
 * A stand-in for the SDK's server, which can't be had here. It keeps the server's data in memory and
 * does the server's work from its input; the registry finds it through ServiceLoader. It also plays
 * the device's push service: the device's push token, and the user opening a notification.
 */
package stubs;

import im.getsocial.sdk.activities.ActivityPost;
import im.getsocial.sdk.activities.ReportingReason;
import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.internal.c.l.ServerApi;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferredUser;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeBuilder;
import im.getsocial.sdk.pushnotifications.Notification;
import im.getsocial.sdk.pushnotifications.NotificationsSummary;
import im.getsocial.sdk.pushnotifications.a.b.OpenedNotification;
import im.getsocial.sdk.socialgraph.SuggestedFriend;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PublicUser;
import im.getsocial.sdk.usermanagement.UserReference;
import im.getsocial.sdk.usermanagement.a.c.PrivateUser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server implements ServerApi {
    /** Settings a run sets: the dashboard's purchase tracking and sticky posts, the device's push token. */
    public boolean automaticPurchaseTracking;
    public final Set<String> stickyActivities = new HashSet<String>();
    public String devicePushToken;

    /** What the server keeps that no SDK call reads back. */
    public final List<Event> events = new ArrayList<Event>();
    public final List<String[]> reports = new ArrayList<String[]>();
    public final Map<String, String> pushTokens = new HashMap<String, String>();
    /** The invites sent, by their links. */
    public final Map<String, im.getsocial.sdk.invites.a.b.InviteData> sentInvites = new HashMap<String, im.getsocial.sdk.invites.a.b.InviteData>();

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, Post> posts = new LinkedHashMap<String, Post>();
    private final Map<String, Invite> invites = new HashMap<String, Invite>();
    private final Map<String, Code> codes = new HashMap<String, Code>();
    private User me;
    private int ids;

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T call(String method, Object... args) {
        for (Method candidate : Server.class.getMethods()) {
            if (candidate.getName().equals(method) && candidate.getParameterTypes().length == args.length) {
                try {
                    return (T) candidate.invoke(this, args);
                } catch (InvocationTargetException exception) {
                    throw (RuntimeException) exception.getCause();
                } catch (IllegalAccessException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }
        throw new IllegalArgumentException("No server method " + method);
    }

    // Sessions, events, language

    public Map<String, Object> init(String appKey) {
        check(appKey != null && !appKey.isEmpty(), "App key can not be empty");
        if (me == null) {
            me = newUser();
        }
        final Map<String, Object> session = new HashMap<String, Object>();
        session.put("user", mine());
        session.put("automaticPurchaseTracking", automaticPurchaseTracking);
        return session;
    }

    public PrivateUser resetUser() {
        me = newUser();
        return mine();
    }

    public PrivateUser getUser() {
        return mine();
    }

    public void setLanguage(String language) {
        me.language = language;
    }

    public void track(String name, Map<String, String> properties) {
        events.add(new Event(name, properties, me == null ? null : me.id));
    }

    // Users

    public PrivateUser setUserDetails(im.getsocial.sdk.usermanagement.a.a.UserUpdateRequest update) {
        if (update.getDisplayName() != null) {
            me.displayName = update.getDisplayName();
        }
        if (update.getAvatarUrl() != null) {
            me.avatarUrl = update.getAvatarUrl();
        }
        if (update.getAvatar() != null) {
            // The uploaded avatar is never stored in this stub; it only sets a made-up URL on a
            // reserved .invalid host, built from the user id. The real server keeps the image and
            // returns an address it can be fetched from.
            me.avatarUrl = "https://avatars.invalid/" + me.id + ".png";
        }
        me.publicProperties.putAll(update.getPublicProperties());
        me.privateProperties.putAll(update.getPrivateProperties());
        me.publicProperties.keySet().removeAll(update.getRemovedPublicProperties());
        me.privateProperties.keySet().removeAll(update.getRemovedPrivateProperties());
        return mine();
    }

    public PrivateUser switchUser(AuthIdentity identity) {
        final User holder = holder(identity.getProviderId(), identity.getUserId());
        check(holder != null && Objects.equals(holder.tokens.get(identity.getProviderId()), identity.getAccessToken()), "Wrong auth identity or access token");
        me = holder;
        return mine();
    }

    /** The current user, or the user who holds the identity already. */
    public PublicUser addAuthIdentity(AuthIdentity identity) {
        final User holder = holder(identity.getProviderId(), identity.getUserId());
        if (holder != null && holder != me) {
            return publicUser(holder);
        }
        me.identities.put(identity.getProviderId(), identity.getUserId());
        me.tokens.put(identity.getProviderId(), identity.getAccessToken());
        return mine();
    }

    public PrivateUser removeAuthIdentity(String providerId) {
        check(me.identities.remove(providerId) != null, "No auth identity of " + providerId);
        me.tokens.remove(providerId);
        return mine();
    }

    public PublicUser getUserById(String id) {
        return publicUser(user(id));
    }

    public Map<String, PublicUser> getUsersByAuthIdentities(String providerId, List<String> providerUserIds) {
        final Map<String, PublicUser> found = new HashMap<String, PublicUser>();
        for (String providerUserId : providerUserIds) {
            final User holder = holder(providerId, providerUserId);
            if (holder != null) {
                found.put(providerUserId, publicUser(holder));
            }
        }
        return found;
    }

    public List<UserReference> findUsers(String name, int limit) {
        final List<UserReference> found = new ArrayList<UserReference>();
        for (User user : users.values()) {
            if (found.size() < limit && user.displayName != null && (name == null || user.displayName.contains(name))) {
                found.add(new UserReference(user.id, user.displayName, user.avatarUrl));
            }
        }
        return found;
    }

    // Friends

    public Integer addFriend(String id) {
        final User friend = user(id);
        check(friend != me, "Can not befriend yourself");
        me.friends.add(id);
        friend.friends.add(me.id);
        return me.friends.size();
    }

    public Integer removeFriend(String id) {
        user(id).friends.remove(me.id);
        me.friends.remove(id);
        return me.friends.size();
    }

    public void setFriends(List<String> ids) {
        for (String id : ids) {
            check(user(id) != me, "Can not befriend yourself");
        }
        for (String id : new ArrayList<String>(me.friends)) {
            removeFriend(id);
        }
        for (String id : ids) {
            addFriend(id);
        }
    }

    public Integer addFriendsByAuthIdentities(String providerId, List<String> providerUserIds) {
        final List<String> ids = holders(providerId, providerUserIds);
        for (String id : ids) {
            check(user(id) != me, "Can not befriend yourself");
        }
        for (String id : ids) {
            addFriend(id);
        }
        return me.friends.size();
    }

    public Integer removeFriendsByAuthIdentities(String providerId, List<String> providerUserIds) {
        for (String id : holders(providerId, providerUserIds)) {
            removeFriend(id);
        }
        return me.friends.size();
    }

    public void setFriendsByAuthIdentities(String providerId, List<String> providerUserIds) {
        setFriends(holders(providerId, providerUserIds));
    }

    public Boolean isFriend(String id) {
        return me.friends.contains(id);
    }

    public Integer getFriendsCount() {
        return me.friends.size();
    }

    public List<PublicUser> getFriends(int offset, int limit) {
        return page(publicUsers(me.friends), offset, limit);
    }

    public List<UserReference> getFriendsReferences() {
        final List<UserReference> references = new ArrayList<UserReference>();
        for (PublicUser friend : publicUsers(me.friends)) {
            references.add(new UserReference(friend.getId(), friend.getDisplayName(), friend.getAvatarUrl()));
        }
        return references;
    }

    /** Friends of friends who are not friends, most friends in common first. */
    public List<SuggestedFriend> getSuggestedFriends(int offset, int limit) {
        final Map<String, Integer> mutual = new LinkedHashMap<String, Integer>();
        for (String friend : me.friends) {
            for (String candidate : users.get(friend).friends) {
                if (!candidate.equals(me.id) && !me.friends.contains(candidate)) {
                    mutual.put(candidate, mutual.containsKey(candidate) ? mutual.get(candidate) + 1 : 1);
                }
            }
        }
        final List<SuggestedFriend> suggested = new ArrayList<SuggestedFriend>();
        for (Map.Entry<String, Integer> candidate : mutual.entrySet()) {
            suggested.add(new SuggestedFriend(publicUser(users.get(candidate.getKey())), candidate.getValue()));
        }
        Collections.sort(suggested, new Comparator<SuggestedFriend>() {
            @Override
            public int compare(SuggestedFriend left, SuggestedFriend right) {
                return right.getMutualFriendsCount() - left.getMutualFriendsCount();
            }
        });
        return page(suggested, offset, limit);
    }

    // Activities

    /** The posts of a feed, or the comments of a post, newest first. */
    public List<ActivityPost> getActivities(String feed, String activityId, int limit) {
        final List<Post> all = new ArrayList<Post>(posts.values());
        Collections.reverse(all);
        final List<ActivityPost> found = new ArrayList<ActivityPost>();
        for (Post post : all) {
            if (found.size() < limit && (feed != null ? feed.equals(post.feed) : activityId.equals(post.parent))) {
                found.add(view(post));
            }
        }
        return found;
    }

    public ActivityPost getActivity(String id) {
        return view(post(id));
    }

    public List<ActivityPost> getStickyActivities(String feed) {
        final List<ActivityPost> sticky = new ArrayList<ActivityPost>();
        for (Post post : posts.values()) {
            if (feed.equals(post.feed) && stickyActivities.contains(post.id)) {
                sticky.add(view(post));
            }
        }
        return sticky;
    }

    public ActivityPost postActivity(String feed, String text) {
        return view(newPost(feed, null, text));
    }

    public ActivityPost postComment(String activityId, String text) {
        post(activityId);
        return view(newPost(null, activityId, text));
    }

    public ActivityPost likeActivity(String id, boolean like) {
        final Post post = post(id);
        if (like) {
            post.likes.add(me.id);
        } else {
            post.likes.remove(me.id);
        }
        return view(post);
    }

    public List<PublicUser> getActivityLikers(String id, int offset, int limit) {
        return page(publicUsers(post(id).likes), offset, limit);
    }

    public void reportActivity(String id, ReportingReason reason) {
        reports.add(new String[]{post(id).id, reason.name(), me.id});
    }

    public void removeActivities(List<String> ids) {
        for (String id : ids) {
            check(post(id).authorId.equals(me.id), "Can not remove activity " + id + " of another user");
        }
        posts.keySet().removeAll(ids);
    }

    /** The #tags of the posts that start with the name. */
    public List<String> findTags(String name, int limit) {
        final Set<String> tags = new LinkedHashSet<String>();
        for (Post post : posts.values()) {
            final Matcher tag = Pattern.compile("#(\\w+)").matcher(post.text == null ? "" : post.text);
            while (tag.find() && tags.size() < limit) {
                if (tag.group(1).startsWith(name)) {
                    tags.add(tag.group(1));
                }
            }
        }
        return new ArrayList<String>(tags);
    }

    // Invites

    public String sendInvite(String channelId, im.getsocial.sdk.invites.a.b.InviteData invite, LinkParams params) {
        final String link = newInvite(channelId, params);
        sentInvites.put(link, invite);
        return link;
    }

    public String createInviteLink(LinkParams params) {
        return newInvite(null, params);
    }

    /** Resolves an invite link, or its token, for the current user, who becomes a referred user of the link's sender; null for any other link. */
    public ReferralData getReferralData(String link) {
        final Invite invite = invites.get(link.substring(link.lastIndexOf('/') + 1));
        if (invite == null) {
            return null;
        }
        final boolean firstMatch = invite.matched.add(me.id);
        if (firstMatch && !invite.referrerId.equals(me.id)) {
            users.get(invite.referrerId).referred.put(me.id, invite.channelId);
        }
        return new ReferralData(invite.token, invite.referrerId, invite.channelId, firstMatch, invite.params);
    }

    public List<ReferredUser> getReferredUsers() {
        final List<ReferredUser> referred = new ArrayList<ReferredUser>();
        for (Map.Entry<String, String> user : me.referred.entrySet()) {
            referred.add(new ReferredUser(publicUser(users.get(user.getKey())), user.getValue()));
        }
        return referred;
    }

    // Notifications and push

    public NotificationsSummary sendNotification(List<String> userIds, im.getsocial.sdk.pushnotifications.NotificationContentReader content) {
        int sent = 0;
        for (String id : userIds) {
            final User recipient = users.get(id);
            if (recipient != null) {
                recipient.notifications.add(new Notification("n" + ++ids, content.getTitle(), content.getText(), "unread", now(), me.id, content.getAction()));
                sent++;
            }
        }
        return new NotificationsSummary(sent);
    }

    /** The current user's notifications of these statuses (all for none), newest first. */
    public List<Notification> getNotifications(List<String> statuses, int limit) {
        final List<Notification> found = new ArrayList<Notification>();
        for (int i = me.notifications.size() - 1; i >= 0 && found.size() < limit; i--) {
            if (statuses.isEmpty() || statuses.contains(me.notifications.get(i).getStatus())) {
                found.add(me.notifications.get(i));
            }
        }
        return found;
    }

    public Integer getNotificationsCount(List<String> statuses) {
        return getNotifications(statuses, Integer.MAX_VALUE).size();
    }

    public void setNotificationsStatus(List<String> ids, String status) {
        for (int i = 0; i < me.notifications.size(); i++) {
            final Notification old = me.notifications.get(i);
            if (ids.contains(old.getId())) {
                me.notifications.set(i, new Notification(old.getId(), old.getTitle(), old.getText(), status, old.getCreatedAt(), old.getSenderId(), old.getAction()));
            }
        }
    }

    public void setPushNotificationsEnabled(boolean enabled) {
        me.pushEnabled = enabled;
    }

    public Boolean isPushNotificationsEnabled() {
        return me.pushEnabled;
    }

    /** The push service gives the device's token. */
    public String registerForPushNotifications() {
        check(devicePushToken != null, "The device has no push token");
        return devicePushToken;
    }

    public void registerOnPushServer(String token) {
        pushTokens.put(me.id, token);
    }

    /** The push service: the user opens a notification of the current user. */
    public void openNotification(String id) {
        for (Notification notification : me.notifications) {
            if (notification.getId().equals(id)) {
                Registry.getInstance().get(im.getsocial.sdk.pushnotifications.a.d.PushNotifications.class).setPending(new OpenedNotification(notification));
            }
        }
    }

    // Promo codes

    public PromoCode createPromoCode(PromoCodeBuilder builder) {
        final String code = builder.getCode() != null ? builder.getCode() : UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        check(!codes.containsKey(code), "Promo code " + code + " exists");
        codes.put(code, new Code(code, builder, me == null ? null : me.id));
        return codes.get(code).view();
    }

    public PromoCode getPromoCode(String code) {
        return promoCode(code).view();
    }

    public PromoCode claimPromoCode(String code) {
        final Code promoCode = promoCode(code);
        final long now = now();
        check((promoCode.start == 0 || now >= promoCode.start) && (promoCode.end == 0 || now <= promoCode.end), "Promo code " + code + " is not active");
        check(promoCode.max == 0 || promoCode.claims < promoCode.max, "Promo code " + code + " was claimed its maximum times");
        promoCode.claims++;
        return promoCode.view();
    }

    // Helpers

    private static void check(boolean valid, String why) {
        if (!valid) {
            throw new IllegalStateException(why);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static <T> List<T> page(List<T> all, int offset, int limit) {
        return new ArrayList<T>(all.subList(Math.min(offset, all.size()), (int) Math.min((long) offset + limit, all.size())));
    }

    private User newUser() {
        final User user = new User("u" + ++ids);
        users.put(user.id, user);
        return user;
    }

    private User user(String id) {
        check(users.containsKey(id), "Unknown user " + id);
        return users.get(id);
    }

    private User holder(String providerId, String providerUserId) {
        for (User user : users.values()) {
            if (providerUserId.equals(user.identities.get(providerId))) {
                return user;
            }
        }
        return null;
    }

    private List<String> holders(String providerId, List<String> providerUserIds) {
        final List<String> found = new ArrayList<String>();
        for (String providerUserId : providerUserIds) {
            final User holder = holder(providerId, providerUserId);
            if (holder != null) {
                found.add(holder.id);
            }
        }
        return found;
    }

    private PublicUser publicUser(User user) {
        return new PublicUser(user.id, user.displayName, user.avatarUrl, user.identities, user.publicProperties);
    }

    private List<PublicUser> publicUsers(Collection<String> ids) {
        final List<PublicUser> found = new ArrayList<PublicUser>();
        for (String id : ids) {
            found.add(publicUser(users.get(id)));
        }
        return found;
    }

    private PrivateUser mine() {
        return new PrivateUser(me.id, me.displayName, me.avatarUrl, me.identities, me.publicProperties, me.privateProperties);
    }

    private Post post(String id) {
        check(posts.containsKey(id), "Unknown activity " + id);
        return posts.get(id);
    }

    private Post newPost(String feed, String parent, String text) {
        final Post post = new Post("a" + ++ids, feed, parent, me.id, text);
        posts.put(post.id, post);
        return post;
    }

    private ActivityPost view(Post post) {
        int comments = 0;
        for (Post comment : posts.values()) {
            if (post.id.equals(comment.parent)) {
                comments++;
            }
        }
        return new ActivityPost(post.id, post.text, publicUser(users.get(post.authorId)), post.createdAt, post.likes.size(), post.likes.contains(me.id), comments);
    }

    private String newInvite(String channelId, LinkParams params) {
        final Invite invite = new Invite(UUID.randomUUID().toString().substring(0, 8), me.id, channelId, params == null ? new LinkParams() : params);
        invites.put(invite.token, invite);
        // Invite links in this stub point at a reserved .invalid host, so they cannot be opened.
        // Only the token after the last slash matters, because getReferralData looks the invite up
        // by that token.
        return "https://invites.invalid/" + invite.token;
    }

    private Code promoCode(String code) {
        check(codes.containsKey(code), "Unknown promo code " + code);
        return codes.get(code);
    }

    /** A tracked event. */
    public static final class Event {
        public final String name;
        public final Map<String, String> properties;
        public final String userId;
        public final long time = now();

        Event(String name, Map<String, String> properties, String userId) {
            this.name = name;
            this.properties = properties == null ? null : new HashMap<String, String>(properties);
            this.userId = userId;
        }
    }

    private static final class User {
        final String id;
        String displayName;
        String avatarUrl;
        String language;
        boolean pushEnabled = true;
        final Map<String, String> identities = new HashMap<String, String>();
        final Map<String, String> tokens = new HashMap<String, String>();
        final Map<String, String> publicProperties = new HashMap<String, String>();
        final Map<String, String> privateProperties = new HashMap<String, String>();
        final Set<String> friends = new LinkedHashSet<String>();
        final Map<String, String> referred = new LinkedHashMap<String, String>();
        final List<Notification> notifications = new ArrayList<Notification>();

        User(String id) {
            this.id = id;
        }
    }

    private static final class Post {
        final String id;
        final String feed;
        final String parent;
        final String authorId;
        final String text;
        final long createdAt = now();
        final Set<String> likes = new LinkedHashSet<String>();

        Post(String id, String feed, String parent, String authorId, String text) {
            this.id = id;
            this.feed = feed;
            this.parent = parent;
            this.authorId = authorId;
            this.text = text;
        }
    }

    private static final class Invite {
        final String token;
        final String referrerId;
        final String channelId;
        final Map<String, Object> params;
        final Set<String> matched = new HashSet<String>();

        Invite(String token, String referrerId, String channelId, Map<String, Object> params) {
            this.token = token;
            this.referrerId = referrerId;
            this.channelId = channelId;
            this.params = new HashMap<String, Object>(params);
        }
    }

    private static final class Code {
        final String code;
        final String creatorId;
        final int max;
        final Map<String, String> data;
        final long start;
        final long end;
        int claims;

        Code(String code, PromoCodeBuilder builder, String creatorId) {
            this.code = code;
            this.creatorId = creatorId;
            this.max = builder.getMaxClaimCount();
            this.data = new HashMap<String, String>(builder.getData());
            this.start = builder.getStartDate();
            this.end = builder.getEndDate();
        }

        PromoCode view() {
            return new PromoCode(code, data, max, claims, start, end, creatorId);
        }
    }
}
