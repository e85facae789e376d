package billing

import android.app.Activity
import app.callbacks.TaskCallbackAdapter
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.ixlador.app.pages.paywall.common.data.PaywallUIData

/** The app's billing over Adapty: paywall products, purchase, restore and the premium check. */
class AdaptyManager {
    /** A paywall's products by kind, picked by vendor id in [TaskCallbackAdapter]. */
    class Products(
        val weekly: AdaptyPaywallProduct?,
        val monthly: AdaptyPaywallProduct?,
        val yearlyOffer: AdaptyPaywallProduct?,
        val yearly: AdaptyPaywallProduct?,
    )

    /** The Adapty profile id, known after the first premium check. */
    var adaptyId = ""
        private set

    private val AdaptyProfile.isPremium get() = accessLevels["premium"]?.isActive == true

    fun checkPremiumStatus(onResult: (Boolean) -> Unit) = Adapty.getProfile { result ->
        if (result is AdaptyResult.Success) {
            adaptyId = result.value.profileId
            onResult(result.value.isPremium)
        }
    }

    /**
     * The two plans of a placement: the weekly (else monthly) one and the yearly (else the
     * yearly offer). [eventLoggingEnabled] asks Adapty to record the paywall view, which the
     * billing stand-in does not keep.
     */
    fun fetchPaywallProducts(
        paywallId: String,
        eventLoggingEnabled: Boolean,
        onSuccess: (PaywallUIData) -> Unit,
        onError: (AdaptyError) -> Unit,
    ) = Adapty.getPaywall(paywallId) { result ->
        when (result) {
            is AdaptyResult.Success -> Adapty.getPaywallProducts(result.value, TaskCallbackAdapter({ products ->
                onSuccess(PaywallUIData(products.weekly ?: products.monthly, products.yearly ?: products.yearlyOffer))
            }, onError))
            is AdaptyResult.Error -> onError(result.error)
        }
    }

    /** A cancelled or pending purchase calls neither callback. */
    fun purchase(activity: Activity, product: AdaptyPaywallProduct, onSuccess: () -> Unit, onError: (AdaptyError) -> Unit) =
        Adapty.makePurchase(activity, product) { result ->
            when (result) {
                is AdaptyResult.Success -> if (result.value is AdaptyPurchaseResult.Success) onSuccess()
                is AdaptyResult.Error -> onError(result.error)
            }
        }

    /** Restores purchases; onSuccess gets whether premium is active afterwards. */
    fun restore(onSuccess: (Boolean) -> Unit, onError: (AdaptyError) -> Unit) = Adapty.restorePurchases { result ->
        when (result) {
            is AdaptyResult.Success -> onSuccess(result.value.isPremium)
            is AdaptyResult.Error -> onError(result.error)
        }
    }
}
