/*
 * Holds a promo code as an immutable value: its text, key-value data, claim limit, claims so far,
 * time window and creator. The data map is copied when the object is built and again on every
 * read, so neither the caller's map nor a returned map can change this object.
 */
package im.getsocial.sdk.promocodes;

import java.util.HashMap;
import java.util.Map;

/** A promo code and how often it was claimed. */
public final class PromoCode {
    private final String code;
    private final Map<String, String> data;
    private final int maxClaimCount;
    private final int claimCount;
    private final long startDate;
    private final long endDate;
    private final String creatorId;

    public PromoCode(String code, Map<String, String> data, int maxClaimCount, int claimCount, long startDate, long endDate, String creatorId) {
        this.code = code;
        // A null map throws NullPointerException from the HashMap copy constructor.
        this.data = new HashMap<String, String>(data);
        this.maxClaimCount = maxClaimCount;
        this.claimCount = claimCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.creatorId = creatorId;
    }

    public String getCode() {
        return code;
    }

    public Map<String, String> getData() {
        // Returns a fresh copy on each call, so edits to the returned map are not seen here.
        return new HashMap<String, String>(data);
    }

    /** 0: no maximum. */
    public int getMaxClaimCount() {
        return maxClaimCount;
    }

    public int getClaimCount() {
        return claimCount;
    }

    /** In seconds; 0: no start. */
    public long getStartDate() {
        return startDate;
    }

    /** In seconds; 0: no end. */
    public long getEndDate() {
        return endDate;
    }

    public String getCreatorId() {
        return creatorId;
    }
}
