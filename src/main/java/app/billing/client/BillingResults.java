/*
 * Builds fixed BillingResult values once, at class load, through the builder, so callers share one
 * instance instead of making their own.
 */
package app.billing.client;

/**
 * Shared BillingResult values.
 */
public final class BillingResults {

    /**
     * BillingHelper returns this same object whenever an intent carries no extras.
     */
    public static final BillingResult ERROR = result(6, "An internal error occurred.");

    private BillingResults() {
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult.BillingResultBuilder builder = BillingResult.newBuilder();
        builder.responseCode = responseCode;
        builder.debugMessage = debugMessage;
        return builder.build();
    }
}
