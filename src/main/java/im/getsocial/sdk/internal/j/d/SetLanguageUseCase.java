/*
 * Sends the language to the server first; it is stored locally only if that call returns without
 * throwing.
 */
package im.getsocial.sdk.internal.j.d;

import im.getsocial.sdk.internal.c.b.Inject;

/** Sets the language on the server, then on the SDK. */
public final class SetLanguageUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    im.getsocial.sdk.internal.j.c.LanguageHolder language;

    public void execute(String language) {
        server.call("setLanguage", language);
        this.language.set(language);
    }
}
