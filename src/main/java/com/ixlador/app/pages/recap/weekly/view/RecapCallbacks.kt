/*
 * Function types that name the recap's share, paywall continue, restore and close handlers.
 */
package com.ixlador.app.pages.recap.weekly.view

import android.graphics.Bitmap
import com.adapty.models.AdaptyPaywallProduct

/** The recap's callbacks into RecapActivity. */
typealias ShareCallback = (Bitmap) -> Unit
typealias PaywallContinueHandler = (AdaptyPaywallProduct) -> Unit
typealias RestoreClickHandler = () -> Unit
typealias PaywallCloseHandler = () -> Unit
