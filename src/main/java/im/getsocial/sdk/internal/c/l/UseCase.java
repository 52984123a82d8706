/*
 * Base of the use cases that call the server; each instance is injected in this constructor, which
 * runs before subclass field initializers and constructor bodies.
 */
package im.getsocial.sdk.internal.c.l;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.internal.c.b.Injector;

/** The base of the use cases: injects them and holds the server. */
public abstract class UseCase {
    @Inject
    protected ServerApi server;

    protected UseCase() {
        Injector.inject(this);
    }
}
