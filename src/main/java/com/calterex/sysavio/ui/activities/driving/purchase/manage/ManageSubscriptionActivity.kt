/*
 * Shows the driving subscription's title, description and monthly price as the billing service
 * reports them, and sends the user to the store's subscriptions page to cancel. onCreate builds
 * and connects a billing client. Once setup succeeds, it queries details for the single SKU. Only
 * a result for that SKU fills the screen and enables the cancel button. The connection ends in
 * onDestroy.
 */
package com.calterex.sysavio.ui.activities.driving.purchase.manage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import app.billing.client.BillingResult
import app.billing.client.Purchase
import app.billing.client.PurchasesUpdatedListener
import app.billing.client.SkuDetailsParams
import com.calterex.sysavio.R
import kotlinx.android.synthetic.main.activity_manage_subscription.*
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Shows the driving subscription as the store offers it; cancelling is done on the store's own
 * subscription page.
 */
class ManageSubscriptionActivity : AppCompatActivity(), KodeinAware, PurchasesUpdatedListener {

    override val kodein by closestKodein()
    private val billingClientBuilder by instance<BillingClient.Builder>()
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_subscription)
        setSupportActionBar(toolbarManageSubs)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The button stays disabled until the SKU details arrive, because enabling it happens only
        // in that callback.
        btnManageSubsCancel.isEnabled = false
        btnManageSubsCancel.setOnClickListener {
            // The store page receives the SKU and this app's package as query parameters, which
            // point it at this subscription.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?sku=$SKU&package=$packageName")))
        }
        // The billing library needs enablePendingPurchases before build. This activity is the
        // purchases listener, and its handler does nothing.
        billingClient = billingClientBuilder.enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, the loading indicator stays, the button stays disabled, and
                // nothing retries.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(listOf(SKU)).build()
                // A null list, an empty list, or a list without this SKU leaves the screen in its
                // loading state.
                billingClient.querySkuDetailsAsync(params) { _, skuDetailsList ->
                    skuDetailsList?.firstOrNull { it.sku == SKU }?.let {
                        pbManageSubsLoading.visibility = View.GONE
                        tvManageSubsTitle.text = it.title
                        tvManageSubsDescription.text = it.description
                        // price is the store's already formatted string, so the label reads like
                        // "$4.99 / mo".
                        chipManageSubsPrice.text = "${it.price} / mo"
                        btnManageSubsCancel.isEnabled = true
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is always assigned in onCreate, so ending the connection here is valid.
        billingClient.endConnection()
    }

    companion object {
        private const val SKU = "sysavio_driving_feature"
    }
}
