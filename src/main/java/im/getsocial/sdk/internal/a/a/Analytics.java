package im.getsocial.sdk.internal.a.a;

/** Analytics; the facade holds it and calls nothing of it. */
public final class Analytics {
}
