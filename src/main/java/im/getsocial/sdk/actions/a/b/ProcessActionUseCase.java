/*
 * Dispatches an Action by its type string. open_url starts an Android view intent on the URL.
 * add_friend and claim_promo_code each forward one data value to a server call. Any other type
 * throws.
 */
package im.getsocial.sdk.actions.a.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.c.b.Registry;

import java.util.Map;

/** Processes an action: opens a URL, adds a friend or claims a promo code; refuses other types. */
public final class ProcessActionUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(Action action) {
        final Map<String, String> data = action.getData();
        if ("open_url".equals(action.getType())) {
            final Context context = Registry.getInstance().get(Context.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the Context taken from the registry need
            // not be an Activity, and Android refuses to start an activity from such a context
            // without it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("add_friend".equals(action.getType())) {
            // A missing key yields null, which is passed on as is.
            server.call("addFriend", data.get("user_id"));
        } else if ("claim_promo_code".equals(action.getType())) {
            server.call("claimPromoCode", data.get("promo_code"));
        } else {
            throw new IllegalArgumentException("Unknown action type: " + action.getType());
        }
    }
}
