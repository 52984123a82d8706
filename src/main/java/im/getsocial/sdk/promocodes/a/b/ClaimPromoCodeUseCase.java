/*
 * Passes the code to the claimPromoCode server call and hands the PromoCode it returns to the
 * callback's onSuccess.
 */
package im.getsocial.sdk.promocodes.a.b;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.promocodes.PromoCode;

/** Claims a promo code. */
public final class ClaimPromoCodeUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String code, Callback<PromoCode> callback) {
        callback.onSuccess(server.<PromoCode>call("claimPromoCode", code));
    }
}
