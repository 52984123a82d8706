/*
 * Forwards the query's name and limit to the server's findUsers call and passes its list straight
 * to onSuccess; an exception from the call is not caught here.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.UserReference;
import im.getsocial.sdk.usermanagement.UsersQuery;

import java.util.List;

/** Finds users by display name. */
public final class FindUsersUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(UsersQuery query, Callback<List<UserReference>> callback) {
        callback.onSuccess(server.<List<UserReference>>call("findUsers", query.getName(), query.getLimit()));
    }
}
