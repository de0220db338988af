/*
 * Callback for the connection lifecycle: setup completion with its result, and service
 * disconnection.
 */
package app.billing.client;

public interface BillingStateListener {

    void onSetupFinished(BillingResult billingResult);

    void onServiceDisconnected();

}
