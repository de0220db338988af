package app.billing.client;

/**
 * Fields are public and mutable; unless set, the code is 0 and the message is null.
 */
public final class BillingResult {

    public int responseCode;
    public String debugMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    /**
     * Returns the builder that will be used to create the {@link BillingResult} object to be returned.
     */
    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    /**
     * Helper class for {@link BillingResult}.
     */
    public static class BillingResultBuilder {

        public int responseCode;
        public String debugMessage;

        private BillingResultBuilder() {
        }

        /**
         * Creates an instance of {@link BillingResult} with the previously set values.
         */
        public BillingResult build() {

            // Each build returns a new object, so later changes to the builder do not alter
            // earlier results.
            BillingResult result = new BillingResult();

            result.responseCode = this.responseCode;
            result.debugMessage = this.debugMessage;

            return result;
        }

    }

}
