/*
 * Fixed set of reasons a report can carry, passed whole to reportActivity.
 */
package im.getsocial.sdk.activities;

/** Why a post is reported. */
public enum ReportingReason {
    SPAM, INAPPROPRIATE_CONTENT
}
