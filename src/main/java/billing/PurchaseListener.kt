/*
 * Receives the billing library's purchase updates. Only when the response code is OK and the list
 * is non-null does it start one GlobalScope coroutine per purchase, each calling
 * ProActivity.handlePurchase with the stored activity. Any other response code is dropped without
 * a report.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bradator.secure.ioscontrolcenter.ProActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Hands each purchase the store reports as updated to ProActivity.handlePurchase. */
class PurchaseListener(private val activity: ProActivity) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                GlobalScope.launch { ProActivity.handlePurchase(activity, purchase) }
            }
        }
    }
}
