/*
 * Collects the fields for a promo code to be created. The two static factories set the code once,
 * and the chained with and add methods fill in the rest, each returning the same builder.
 */
package im.getsocial.sdk.promocodes;

import java.util.HashMap;
import java.util.Map;

/** Describes a promo code to create: a given or random code, a claim maximum, data and a time window. */
public final class PromoCodeBuilder {
    private final String code;
    private int maxClaimCount;
    /**
     * Starts empty; calling addData with a key already present replaces its value.
     */
    private final Map<String, String> data = new HashMap<String, String>();
    private long startDate;
    private long endDate;

    private PromoCodeBuilder(String code) {
        this.code = code;
    }

    public static PromoCodeBuilder createWithCode(String code) {
        return new PromoCodeBuilder(code);
    }

    public static PromoCodeBuilder createRandomCode() {
        // A null code is what marks the random case, and getCode returns it unchanged.
        return new PromoCodeBuilder(null);
    }

    /** 0: no maximum. */
    public PromoCodeBuilder withMaxClaimCount(int maxClaimCount) {
        this.maxClaimCount = maxClaimCount;
        return this;
    }

    public PromoCodeBuilder addData(String key, String value) {
        data.put(key, value);
        return this;
    }

    /** Start and end in seconds; 0 leaves that side open. */
    public PromoCodeBuilder withTimeLimit(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Null for a random code. */
    public String getCode() {
        return code;
    }

    public int getMaxClaimCount() {
        return maxClaimCount;
    }

    public Map<String, String> getData() {
        // Returns the live map, not a copy, so changes made through it alter this builder.
        return data;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
