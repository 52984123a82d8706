package im.getsocial.sdk.internal.m;

/** The app's state. */
public enum cjrhisSQCL {
    NOT_STARTED, RESUMED, PAUSING, PAUSED
}
