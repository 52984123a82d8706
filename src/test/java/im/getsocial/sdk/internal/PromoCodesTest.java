/*
 * Checks promo code creation, lookup and claiming, and purchase event tracking, through
 * GetSocialShared against the in-memory Server. The create helper waits for each new code.
 * Failures are read with SdkBase.error, which runs queued calls and passes only if the call
 * failed.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeBuilder;

import org.junit.Test;

import stubs.Server;

/** Promo codes and purchase events. */
public class PromoCodesTest extends SdkBase {
    @Test
    public void codesAreMadeReadAndClaimedWithinLimits() {
        init();
        // The server makes a random code from the first eight characters of a UUID, so its length
        // is 8.
        assertEquals(8, create(PromoCodeBuilder.createRandomCode()).getCode().length());
        final PromoCode made = create(PromoCodeBuilder.createWithCode("GIFT").withMaxClaimCount(1).addData("coins", "5"));
        assertEquals(shared.getUserId(), made.getCreatorId());
        Result<PromoCode> code = new Result<PromoCode>();
        shared.getPromoCode("GIFT", code);
        assertEquals("5", get(code).getData().get("coins"));
        // With a maximum of 1, the first claim raises the count to 1, and the second fails the
        // server's check that claims stay below the maximum.
        shared.claimPromoCode("GIFT", code);
        assertEquals(1, get(code).getClaimCount());
        shared.claimPromoCode("GIFT", code);
        assertTrue(error(code).getMessage().contains("maximum"));
        // Starts an hour from now, in seconds, with 0 for no end, so a claim made now falls before
        // the start and is refused as not active.
        create(PromoCodeBuilder.createWithCode("LATER").withTimeLimit(System.currentTimeMillis() / 1000 + 3600, 0));
        // A fresh Result is needed for each failing call, because a Result that already holds an
        // error would pass error() without the new call failing.
        shared.claimPromoCode("LATER", code = new Result<PromoCode>());
        assertTrue(error(code).getMessage().contains("not active"));
        shared.claimPromoCode("NONE", code = new Result<PromoCode>());
        assertTrue(error(code).getMessage().contains("Unknown"));
        // An empty code is expected to fail with IllegalArgumentException, whereas the server's
        // own checks throw IllegalStateException.
        shared.getPromoCode("", code);
        assertTrue(error(code) instanceof IllegalArgumentException);
    }

    @Test
    public void purchaseIsTracked() {
        init();
        final PurchaseData purchase = PurchaseData.createBuilder().withProductId("coins").withPrice(0.99).withCurrency("EUR").build();
        assertTrue(shared.trackPurchaseEvent(purchase));
        // The purchase is read from the last event the server recorded.
        final Server.Event event = server.events.get(server.events.size() - 1);
        assertEquals("app_purchase", event.name);
        assertEquals("coins", event.properties.get("product_id"));
        assertEquals("EUR", event.properties.get("currency"));
    }

    @Test
    public void purchaseIsRefusedWhileAutomaticTrackingIsOn() {
        // Set before init, since the server copies this flag into the session that init returns.
        server.automaticPurchaseTracking = true;
        init();
        // With automatic tracking on, the call returns false and no event reaches the server.
        assertFalse(shared.trackPurchaseEvent(PurchaseData.createBuilder().withProductId("coins").build()));
        assertTrue(server.events.isEmpty());
    }

    private PromoCode create(PromoCodeBuilder builder) {
        final Result<PromoCode> code = new Result<PromoCode>();
        shared.createPromoCode(builder, code);
        return get(code);
    }
}
