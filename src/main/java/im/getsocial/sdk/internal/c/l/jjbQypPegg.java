package im.getsocial.sdk.internal.c.l;

/** The SDK's server. */
public interface jjbQypPegg {
    /** Calls the server method of that name and returns its answer; a refused call throws why. */
    <T> T getsocial(String method, Object... args);
}
