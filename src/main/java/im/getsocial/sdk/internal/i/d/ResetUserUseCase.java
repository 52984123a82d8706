package im.getsocial.sdk.internal.i.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;

/** Reset: the device gets a new anonymous user. */
public final class ResetUserUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.usermanagement.a.c.jjbQypPegg users;
    @Inject
    im.getsocial.sdk.internal.c.i.UserChangeListeners userChangeListeners;

    public void execute(CompletionCallback callback) {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>call("resetUser"));
        callback.onSuccess();
        userChangeListeners.onUserChanged();
    }
}
