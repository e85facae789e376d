/*
 * Turns an Adapty product list into a four-slot AdaptyManager.Products selection and hands it to
 * the success function. On error, it passes the error to the error function instead. The secondary
 * constructor only adds types to the two functions, which are stored untyped and cast back in
 * onResult.
 */
package app.callbacks

import billing.AdaptyManager
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

class TaskCallbackAdapter(val first: Any?, val second: Any?) : ResultCallback<List<AdaptyPaywallProduct>> {

    constructor(
        onSuccess: (AdaptyManager.Products) -> Unit,
        onError: (AdaptyError) -> Unit,
    ) : this(onSuccess as Any?, onError as Any?)

    override fun onResult(result: AdaptyResult<List<AdaptyPaywallProduct>>) {
        when (result) {
            is AdaptyResult.Success -> {
                val products = result.value
                // Find returns the first product with a matching id. A missing id leaves that slot
                // null, so the selection can hold any mix of nulls.
                val proweekProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.weeklyfree"
                }
                val promonthProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.monthlyfree"
                }

                val proyearOfferProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.yearlyoffer"
                }

                val proyearProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.yearly"
                }
                val selection = AdaptyManager.Products(proweekProduct, promonthProduct, proyearOfferProduct, proyearProduct)
                products.toString()
                (first as (AdaptyManager.Products) -> Unit)(selection)
            }
            is AdaptyResult.Error -> {
                (second as (AdaptyError) -> Unit)(result.error)
            }
        }
    }
}
