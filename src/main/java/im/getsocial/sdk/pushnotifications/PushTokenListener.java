/*
 * Called with the token after it has been registered on the server.
 */
package im.getsocial.sdk.pushnotifications;

/** Hears the device's push token. */
public interface PushTokenListener {
    void onTokenReady(String token);
}
