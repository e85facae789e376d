package tasks

import android.widget.Toast
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi

/**
 * The products of the paywall that PaywallUi fetches through app.callbacks.EventForwarder: with
 * the paywall's view configuration it shows.
 */
class ProductsCallback(private val paywall: AdaptyPaywall, private val paywallUi: PaywallUi) : ResultCallback<List<AdaptyPaywallProduct>> {
    override fun onResult(result: AdaptyResult<List<AdaptyPaywallProduct>>) {
        val products = (result as? AdaptyResult.Success)?.value ?: return failed()
        AdaptyUI.getViewConfiguration(paywall) { config ->
            if (config is AdaptyResult.Success) paywallUi.showPaywallFragment(paywall, products, config.value) else failed()
        }
    }

    private fun failed() {
        paywallUi.progressDialog.cancel()
        Toast.makeText(paywallUi, "something went wrong", Toast.LENGTH_SHORT).show()
    }
}
