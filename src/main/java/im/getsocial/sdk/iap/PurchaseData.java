/*
 * Purchase record of product id, price and currency, made with a Builder and read through getters,
 * for example by EventTracker.trackPurchase. The builder writes one private instance, and build()
 * copies all three fields into a new one. A builder may therefore be reused or changed after build
 * without touching earlier results.
 */
package im.getsocial.sdk.iap;

/** A purchase in the app: product, price and currency. */
public final class PurchaseData {
    String productId;
    /**
     * Stays 0.0 when withPrice is never called. EventTracker sends it through String.valueOf, so
     * 4.99 becomes "4.99".
     */
    double price;
    String currency;

    public static Builder createBuilder() {
        return new Builder();
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    /** Builds a PurchaseData. */
    public static final class Builder {
        private final PurchaseData built = new PurchaseData();

        public Builder withProductId(String productId) {
            built.productId = productId;
            return this;
        }

        public Builder withPrice(double price) {
            built.price = price;
            return this;
        }

        public Builder withCurrency(String currency) {
            built.currency = currency;
            return this;
        }

        public PurchaseData build() {
            final PurchaseData copy = new PurchaseData();
            copy.productId = built.productId;
            copy.price = built.price;
            copy.currency = built.currency;
            return copy;
        }
    }
}
