package app.billing.client;

/**
 * Receives the outcome of acknowledge and consume calls, including errors.
 */
public interface PurchaseResponseListener {
    /**
     * Called to notify that an acknowledgement has been handled.
     *
     * @param billingResult A BillingResult object to notify distinct acknowledgement responses.
     */
    void onResult(BillingResult billingResult);
}
