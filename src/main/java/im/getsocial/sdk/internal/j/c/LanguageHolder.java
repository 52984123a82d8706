/*
 * Keeps the SDK language in a volatile field, so reads on other threads see the latest set value.
 */
package im.getsocial.sdk.internal.j.c;

/** The language set on the SDK; null when none is. */
public final class LanguageHolder {
    private volatile String language;

    public String get() {
        return language;
    }

    public void set(String language) {
        this.language = language;
    }
}
