/*
 * An action is a type string plus string key-value data, made through Builder. The builder writes
 * into one private Action, and build() copies the type and data into a fresh one. Later
 * addActionData calls on the same builder therefore never change an Action already built. getData
 * also returns a copy, so callers cannot alter the map held inside.
 */
package im.getsocial.sdk.actions;

import java.util.HashMap;
import java.util.Map;

/** Something the SDK does for the app: a type ("open_url", "add_friend", "claim_promo_code") and its data. */
public final class Action {
    String type;
    final Map<String, String> data = new HashMap<String, String>();

    public static Builder createBuilder(String type) {
        final Builder builder = new Builder();
        builder.built.type = type;
        return builder;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return new HashMap<String, String>(data);
    }

    @Override
    public String toString() {
        // Joins the type with the map's own text, for example open_url{url=x}.
        return type + data;
    }

    /** Builds an Action. */
    public static final class Builder {
        private final Action built = new Action();

        public Builder addActionData(String key, String value) {
            built.data.put(key, value);
            return this;
        }

        public Action build() {
            final Action copy = new Action();
            copy.type = built.type;
            copy.data.putAll(built.data);
            return copy;
        }
    }
}
