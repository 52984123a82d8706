package im.getsocial.sdk.internal.c.l;

/** The SDK's server. */
public interface ServerApi {
    /** Calls the server method of that name and returns its answer; a refused call throws why. */
    <T> T call(String method, Object... args);
}
