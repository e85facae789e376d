/*
 * Hosts an Adapty paywall. On start the activity checks for a network and reads the paywall
 * placement from the intent. It then shows a paywall cached in PaywallCache, or fetches one
 * through three chained Adapty calls. Either path ends in showPaywallFragment, which hands the
 * paywall, products and view configuration to a PaywallUiFragment laid over the content. The
 * location extra travels to that fragment as fromScreen, and back presses read the fragment's
 * shared paywallClosed flag to choose between finishing and sending the task to the background.
 */
package com.ixlador.app.pages.paywall.onboardingpaywall

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.ixlador.app.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import utils.PaywallCache

@AndroidEntryPoint
class PaywallUi : Hilt_PaywallUi() {
    /**
     * Adapty placement id; it stays "gps_default" unless onCreate reads a paywall_type extra, and
     * fetchPaywall requests whatever it holds.
     */
    private  var paywallType:String="gps_default"
    private var location=""
    /**
     * Lazy, so the dialog is built only when fetchPaywall first shows it, by which time the
     * activity can serve as its Context.
     */
    val progressDialog by lazy { ProgressDialog(this) }
    companion object {
        const val SCREEN_SPLASH = "splash"

        fun intent(context: Context) = Intent(context, PaywallUi::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_main_paywal)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isNetworkAvailable=false
        // On Q and later the network counts as available only if the active network has a cellular
        // or Wi-Fi transport, so other transports count as offline; older versions use the
        // deprecated NetworkInfo state, where a still-connecting network also passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            isNetworkAvailable=(capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) == true)||  (capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI) == true)
        } else {
            @Suppress("DEPRECATION")
            isNetworkAvailable = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }

        if(isNetworkAvailable){
            // A missing extra falls back to the default placement, so an intent built by
            // intent(context) with no extras shows the default paywall.
            paywallType=intent.getStringExtra("paywall_type") ?: "gps_default";
            if (intent.hasExtra(SCREEN_SPLASH)) {
                intent.getStringExtra(SCREEN_SPLASH)
            }
            // Calling toString on a missing extra yields the text "null" rather than an empty
            // string, so fromScreen then never equals SCREEN_SPLASH.
            location= intent.getStringExtra("location").toString()
            if(paywallType=="gps_default"){
                // Only viewConfig is tested; the cached paywall and products are unwrapped with
                // !!, so the cache must hold all three together.
                if ( PaywallCache.viewConfig != null) {
                    showPaywallFragment(
                        PaywallCache.paywall!!,
                        PaywallCache.products!!,
                        PaywallCache.viewConfig!!
                    )
                }else{
                    fetchPaywall()
                }
            }
            else if(paywallType=="gps_special_offer"){
                if ( PaywallCache.specialViewConfig != null) {
                    showPaywallFragment(
                        PaywallCache.specialPaywall!!,
                        PaywallCache.specialProducts!!,
                        PaywallCache.specialViewConfig!!
                    )
                }else{
                    fetchPaywall()
                }
            }
            else{
                // Any other placement id skips the cache and is always fetched.
                fetchPaywall()
            }

        }
        else{
            // Without a network the toast shows and onCreate returns before the window styling
            // below, leaving the bare layout with no paywall.
            Toast.makeText(applicationContext, getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show()
            return
        }
        // A transparent, no-limits window with a translucent status bar lets the paywall view draw
        // behind the system bars; the fragment's insets listener then receives the real insets.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

    }

    private fun fetchPaywall( ) {
        // Not cancelable while the three chained requests run; it is dismissed once the products
        // arrive, and every error branch dismisses it and shows a toast.
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Each step starts only inside the previous step's success callback (paywall, then its
        // view configuration, then its products), and the first failure ends the chain.
        Adapty.getPaywall(paywallType) { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val paywall = result.value
                    AdaptyUI.getViewConfiguration(paywall) { result ->
                        when (result) {
                            is AdaptyResult.Success -> {
                                val viewConfig = result.value
                                Adapty.getPaywallProducts(paywall) { result ->
                                    when (result) {
                                        is AdaptyResult.Success -> {

                                           val products=result.value
                                            // run the paywall screen
                                            progressDialog.dismiss()
                                            showPaywallFragment(paywall, products,viewConfig)
                                        }

                                        is AdaptyResult.Error -> {
                                            // handle the error
                                            progressDialog.dismiss()
                                            Toast.makeText(
                                                applicationContext,
                                               "something went wrong",Toast.LENGTH_SHORT).show()                                        }
                                    }
                                }
                            }

                            is AdaptyResult.Error -> {
                                // handle the error
                                progressDialog.dismiss()
                                Toast.makeText(
                                    applicationContext,
                                    "something went wrong",Toast.LENGTH_SHORT).show()
                            }
                        }
                    }


                }

                is AdaptyResult.Error -> {
                    // handle the error
                    progressDialog.dismiss()
                    Toast.makeText(
                        applicationContext,
                        "something went wrong",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fields are set directly on the new fragment rather than passed as arguments, so they are not
     * restored if the system recreates it; the fragment's onViewCreated checks then return without
     * showing anything.
     */
    internal fun showPaywallFragment(paywall: AdaptyPaywall, products: List<AdaptyPaywallProduct>, viewConfig: AdaptyUI.LocalizedViewConfiguration) {
        val paywallFragment = PaywallUiFragment()
        paywallFragment.paywall=paywall
        paywallFragment.products=products
        paywallFragment.viewConfig=viewConfig
        paywallFragment.fromScreen=location
        // The fragment is added over android.R.id.content and put on the back stack;
        // commitAllowingStateLoss does not throw when this runs from an Adapty callback after the
        // activity state was saved.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down)
            .addToBackStack(null)
            .add(android.R.id.content, paywallFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Super is not called, so back never pops the fragment. Until the paywall's close action sets
     * paywallClosed, the task is moved to the background instead of finishing, and the paywall is
     * still there when the user returns.
     */
    override fun onBackPressed() {
        lifecycleScope.launch{
            if(PaywallUiFragment.paywallClosed){
                finish()
            }
            else{
                moveTaskToBack(true)
            }
        }
    }
}
