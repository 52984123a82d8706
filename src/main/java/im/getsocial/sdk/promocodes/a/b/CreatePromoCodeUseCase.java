/*
 * Sends the builder, whose null code means a random one, to the createPromoCode server call and
 * passes the returned PromoCode to onSuccess.
 */
package im.getsocial.sdk.promocodes.a.b;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeBuilder;

/** Creates a promo code. */
public final class CreatePromoCodeUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(PromoCodeBuilder builder, Callback<PromoCode> callback) {
        callback.onSuccess(server.<PromoCode>call("createPromoCode", builder));
    }
}
