package purchase

import com.ixlador.app.pages.base.BaseActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUiFragment
import navigation.proceedAfterPaywall

/** Stores premium after the paywall view's purchase or restore, in the fragment's data store. */
suspend fun PurchaseSyncAction(fragment: PaywallUiFragment) = fragment.binding.setUserPremium(true)

/** After the splash paywall's purchase or restore: past the onboarding, on to the sign-in. */
suspend fun completePurchase(activity: BaseActivity) = proceedAfterPaywall(activity, navigateToHome = false)
