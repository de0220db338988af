/*
 * Runs a subscription purchase screen through the Play Billing client and then records the result
 * through a view model. onCreate builds and connects the billing client with the button disabled,
 * and a successful setup queries one subscription product. Once that product's details arrive,
 * showSkuDetails stores them and enables the button, whose click launches the billing flow.
 * Purchase results come back through onPurchasesUpdated, which acknowledges or saves each
 * completed purchase. The activity registers itself as the view model's ResultCallback, so onDone
 * shows the progress bar and onSuccess or onError hide it.
 */
package com.calterex.sysavio.ui.activities.driving.purchase

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import app.billing.client.BillingFlowParams
import app.billing.client.BillingResult
import app.billing.client.Purchase
import app.billing.client.PurchasesUpdatedListener
import app.billing.client.SkuDetails
import app.billing.client.SkuDetailsParams
import com.google.gson.Gson
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.User
import com.calterex.sysavio.data.network.responses.SuccessResponse
import app.delegates.ResultCallback
import app.driving.purchase.PurchaseAcknowledgeListener
import app.driving.purchase.PurchaseViewModel
import app.driving.purchase.PurchaseViewModelFactory
import app.delegates.PreferenceStore as SharedPref
import app.delegates.ToastHelper as ToastMe

import kotlinx.android.synthetic.main.activity_purchase.*

import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import java.util.ArrayList

class PurchaseActivity : AppCompatActivity(), KodeinAware, ResultCallback, PurchasesUpdatedListener {

    override val kodein by closestKodein()
    private val ts by instance<ToastMe>()
    private val sharedPref  by instance<SharedPref>()
    private val gson by instance<Gson>()
    /**
     * The injected builder is changed and built in onCreate, so this activity's listener is set on
     * that same builder object.
     */
    private val billingClientBuilder by instance<BillingClient.Builder>()
    private val factory by instance<PurchaseViewModelFactory>()

    // view model
    lateinit var viewModel:PurchaseViewModel

    // billing client
    private lateinit var billingClient:BillingClient
    /**
     * Stays null until the product query returns a match, and the click handler treats null as not
     * ready to buy.
     */
    private var skuDetails:SkuDetails?=null
    /**
     * Lazy, so the stored phone number is read once on first use and falls back to an empty string
     * when absent.
     */
    val phoneNumber by lazy { sharedPref.getString("pref_user_phone_number","")  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        setSupportActionBar(toolbarPurchase)

        viewModel = ViewModelProvider(this,factory).get(PurchaseViewModel::class.java)
        // Registering the activity as the view model's callback routes save results to onDone,
        // onSuccess and onError.
        viewModel.state = this

        supportActionBar?.apply {
            title= ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val basicBuilder = billingClientBuilder
        basicBuilder.enablePendingPurchases()
        // Without this listener, purchase results would never reach onPurchasesUpdated.
        basicBuilder.setListener(this)
        billingClient = basicBuilder.build()
        // The button stays disabled until showSkuDetails runs, so it cannot be clicked before
        // product details exist.
        btnStartTrial.isEnabled=false
        billingConnection()

        btnStartTrial.setOnClickListener {

            billingClient.let { cli->
                val responseCode = cli.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

                // The flow launches only when subscriptions are supported and skuDetails has been
                // loaded. If either fails, control falls through to the error toast below.
                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    skuDetails?.let { sku->
                        val flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(sku)
                                .build()
                        billingClient.launchBillingFlow(this,flowParams)
                        // Returning here skips the error toast after a successful launch.
                        return@setOnClickListener
                    }
                }
                ts.showErrorToast("Subscription Feature is not supported")
                Log.d("PurchaseActivity", "Feature is not supported")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun billingConnection(){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    Log.d("PurchaseActivity", "initBillingFeature: success")
                    val skuList = ArrayList<String>()
                    skuList.add("sysavio_driving_feature")
                    val skuDetailsParam = SkuDetailsParams.newBuilder()
                            .setType(BillingClient.SkuType.SUBS)
                            .setSkusList(skuList)
                            .build()


                    // The callback ignores the result code, and a null list leaves the button
                    // disabled. If several entries matched, the last one would win.
                    billingClient.querySkuDetailsAsync(skuDetailsParam) { _, skuDetailsList ->
                        if (skuDetailsList!=null){
                            for (skuDetails in skuDetailsList){
                                if (skuDetails.sku == "sysavio_driving_feature"){
                                    showSkuDetails(this@PurchaseActivity,skuDetails)
                                }
                            }
                        }
                    }
                }
            }

            // Only reports the loss of connection; the connection is not restarted from this
            // method.
            override fun onBillingServiceDisconnected() {
                ts.showErrorToast("Billing Service Disconnected")
                Log.d("PurchaseActivity", "initBillingFeature: onBillingServiceDisconnected")
            }

        })
    }

    /**
     * Only a SuccessResponse updates the stored user, but any response hides the progress bar.
     */
    override fun onSuccess(response: Any) {
        pbPurchaseLoading.visibility = View.GONE
        if (response is SuccessResponse){
            val currentUserStr = sharedPref.getString("pref_user","")
            val currentUser = gson.fromJson(currentUserStr,User::class.java)
            // copy passes the first seven components back unchanged by position, so only the
            // eighth constructor value changes, to 1.
            val updateUser = currentUser.copy(
                    currentUser.component1(),
                    currentUser.component2(),
                    currentUser.component3(),
                    currentUser.component4(),
                    currentUser.component5(),
                    currentUser.component6(),
                    currentUser.component7(),
                    1
            )
            sharedPref.putString("pref_user", gson.toJson(updateUser))
            ts.showSuccessToast(response.message)
            // Leaves the screen after a successful save.
            this.onBackPressed()
        }
    }

    override fun onError(message: String) {
        pbPurchaseLoading.visibility = View.GONE
        ts.showErrorToast(message)
    }

    override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
    ) {
        // Both an OK code and a non-null list are required. A null list with OK falls to the
        // generic error branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null){

            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED){
                    // An unacknowledged purchase is acknowledged first, and saving is handed to
                    // PurchaseAcknowledgeListener. An already acknowledged one is saved right away
                    // with the stored phone number.
                    if (!purchase.isAcknowledged){
                        val token = purchase.purchaseToken
                        val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(token)
                                .build()
                        billingClient.acknowledgePurchase(params, PurchaseAcknowledgeListener(this,purchase))
                    }else{
                        viewModel.savePurchase(purchase,phoneNumber)
                    }
                }else if (purchase.purchaseState==Purchase.PurchaseState.PENDING){
                    // Both buttons only dismiss the dialog, and nothing else is triggered.
                    MaterialDialog(this).show{
                        title(text="Purchase Pending")
                        message(text="You have one pending purchase. Please purchase it.")
                        negativeButton(text = "Cancel") {
                            it.dismiss()
                        }
                        positiveButton(text = "Ok") {
                            it.dismiss()
                        }
                    }
                }
            }
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            ts.showWarningToast("Cancel by the user")
            Log.d("PurchaseActivity", "User Canceled : ${billingResult.debugMessage}")
        }else {
            // Shows the raw response code and debug message for every other failure.
            ts.showErrorToast("Code: ${billingResult.responseCode} " +
                    "message: ${billingResult.debugMessage}")
            Log.d("PurchaseActivity","Error: ${billingResult.debugMessage}")
        }
    }

    /**
     * Shows the progress bar, which onSuccess and onError hide again.
     */
    override fun onDone() {
        pbPurchaseLoading.visibility = View.VISIBLE
    }
    companion object{
        /**
         * Kept in the companion and given the activity explicitly, because it is called from the
         * billing callback. It sets the button, stored details and text views together, so a
         * product shown on screen is always the one that gets bought.
         */
        private fun showSkuDetails(activity: PurchaseActivity, skuDetails: SkuDetails) {

            activity.btnStartTrial.isEnabled=true
            activity.skuDetails = skuDetails
            activity.tvPurchaseTitle.text = skuDetails.title
            activity.tvPurchaseDescription.text = skuDetails.description
            activity.chipPurchasePrice.text = "${skuDetails.price} / mo"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection opened in onCreate when the activity is destroyed.
        billingClient.endConnection()
    }
}
