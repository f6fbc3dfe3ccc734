/*
 * Shows a screen that offers a one-time in-app product and runs the Play Billing purchase for it.
 * onCreate builds the views through drawLayout, reads the launch code and reveals the close button
 * after three seconds. It also starts the billing connection, and billingReady is set when that
 * connection succeeds. Either continue button opens a non-cancelable loading dialog; if billing is
 * ready, launchPurchaseFlow runs in a coroutine, queries the product, opens the billing flow and
 * closes the dialog. Purchase results go to the PurchaseListener registered on the client, and
 * handlePurchase consumes a purchase, then acknowledges it if it is purchased and not yet
 * acknowledged.
 */
package com.bradator.secure.ioscontrolcenter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import billing.PurchaseListener
import clicklisteners.DialogClickListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import config.ProConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.LayoutRefs

class ProActivity : AppCompatActivity() {
    private lateinit var binding: LayoutRefs
    /**
     * This comes from the launch intent with a default of 1 and decides whether the back button
     * closes the screen.
     */
    var proCode = 1
    private lateinit var billingClient: BillingClient
    private lateinit var alertDialog: Dialog
    private val purchaseListener: PurchaseListener = PurchaseListener(this)
    /**
     * Only an OK setup result sets this; nothing here sets it back to false.
     */
    private var billingReady: Boolean = false

    override fun onBackPressed() {
        Log.d("logkey", "code: $proCode")
        // Code 1 finishes the activity. Any other code ignores back, because super is not called.
        when (proCode) {
            1 -> finish()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the following lines, since it is what initializes binding.
        drawLayout()
        proCode = intent.getIntExtra(EXTRA_PRO_CODE, 1)
        binding.btnCross.setOnClickListener(DialogClickListener(this, 5))
        binding.paymentAmount.text = ProConfig.price
        // The close button and its label appear only after 3000 ms. The label is looked up by id
        // because binding holds no reference to it.
        Handler().postDelayed({
            binding.btnCross.visibility = View.VISIBLE
            findViewById<View>(R.id.btn_cross_label).visibility = View.VISIBLE
        }, 3000)

        // The library requires pending purchases to be enabled before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()
        // Setup finishes asynchronously, so a tap before it succeeds finds billingReady false and
        // gets the connection toast.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingReady = true
                    Log.d("logKey", "Billing Result Ok")
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("logKey", "Service disconnected")
            }
        })

        binding.btnContinue.setOnClickListener { showLoadingDialog() }
        binding.btnContinueRound.setOnClickListener { showLoadingDialog() }
    }

    private fun drawLayout() {
        val view = layoutInflater.inflate(R.layout.activity_pro, null, false)

        // Every listed view must be present in the layout, otherwise inflating fails.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val continueButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_continue)
            ?: missingView(R.id.btn_continue)
        val continueRoundButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btn_continue_round)
            ?: missingView(R.id.btn_continue_round)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_cross)
            ?: missingView(R.id.btn_cross)
        val topImg = ViewBindings.findChildViewById<ImageView>(view, R.id.direct)
            ?: missingView(R.id.direct)
        val bottomLeftImg = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView5)
            ?: missingView(R.id.imageView5)
        val bottomRightImg = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView6)
            ?: missingView(R.id.imageView6)
        val priceText = ViewBindings.findChildViewById<TextView>(view, R.id.payment_amount)
            ?: missingView(R.id.payment_amount)
        val termsText = ViewBindings.findChildViewById<TextView>(view, R.id.textView4)
            ?: missingView(R.id.textView4)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val parent = view as ConstraintLayout

        // The image views and the terms text are only checked for presence; they are not kept.
        binding = LayoutRefs(parent, continueButton, continueRoundButton, closeButton, priceText)
        setContentView(parent)
    }

    fun showLoadingDialog() {
        alertDialog = Dialog(this)
        val view: View = layoutInflater.inflate(R.layout.loading_ads_dialog, null)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setContentView(view)
        alertDialog.show()
        if (billingReady) {
            // GlobalScope is not tied to the activity's lifecycle, so the coroutine runs on the
            // default dispatcher even if the screen closes.
            GlobalScope.launch {
                launchPurchaseFlow(this@ProActivity)
            }
        } else {
            // Not cancelable, so it must close here or the screen stays blocked.
            alertDialog.dismiss()
            Toast.makeText(
                this@ProActivity,
                "Please check your internet connection and try again.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * alertDialog is lateinit, so calling this before showLoadingDialog throws
     * UninitializedPropertyAccessException.
     */
    fun getAlertDialog(): Dialog {
        return alertDialog
    }

    companion object {
        const val EXTRA_PRO_CODE = "intent_pro_code"
        @JvmStatic
        suspend fun launchPurchaseFlow(proActivity: ProActivity) {
            try {
                val sku = ProConfig.inApp
                val skuList = ArrayList<String>()
                skuList.add(sku)
                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build()
                val result = withContext(Dispatchers.IO) {
                    proActivity.billingClient.querySkuDetails(params)
                }
                val skuDetailsList = result.skuDetailsList
                // A null list leaves flowParams null and skips the flow. An empty list makes [0]
                // throw, which the catch turns into the error toast.
                val flowParams = if (skuDetailsList != null && skuDetailsList[0] != null) {
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                } else null

                if (flowParams != null) {
                    // The purchase outcome is not returned here; it reaches purchaseListener
                    // later.
                    proActivity.billingClient.launchBillingFlow(
                        proActivity,
                        flowParams
                    )
                }

                proActivity.getAlertDialog().dismiss()
            } catch (exception: Exception) {
                exception.printStackTrace()
                // The toast is posted to the main looper because this coroutine is not on the main
                // thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        proActivity,
                        "Something went wrong! while purchasing pro version. please try again.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        @JvmStatic
        suspend fun handlePurchase(proActivity: ProActivity, purchases: Purchase) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken)
                .build()
            withContext(Dispatchers.IO) {
                proActivity.billingClient.consumePurchase(consumeParams)
            }

            if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!purchases.isAcknowledged) {
                    val acknowledgeHolder = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.purchaseToken)
                    withContext(Dispatchers.IO) {
                        proActivity.billingClient.acknowledgePurchase(acknowledgeHolder.build())
                    }
                }
            }
        }
    }
}
