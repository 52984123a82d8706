package im.getsocial.sdk.usermanagement.a.c;

/** Holds the current user as the server last answered it. */
public final class jjbQypPegg {
    private volatile upgqDBbsrL user;

    public upgqDBbsrL getsocial() {
        return user;
    }

    public void getsocial(upgqDBbsrL user) {
        this.user = user;
    }
}
