/*
 * Names the two billing periods, weekly and yearly, offered on paywalls.
 */
package com.ixlador.app.pages.paywall.common.data

enum class PaymentOptions {
    WEEKLY,
    YEARLY
}
