package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links outside the app: a Spotify item, the store page, the legal pages. */
object LinkOpener {
    fun openUri(context: Context, uri: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** The store page of the given app, this one when null. */
    fun openStorePage(context: Context, packageName: String?) =
        openUri(context, "https://play.google.com/store/apps/details?id=${packageName ?: context.packageName}")

    fun openTermsOfUse(context: Context) = openUri(context, "https://www.product.example/terms")

    fun openPrivacyPolicy(context: Context) = openUri(context, "https://www.product.example/privacy")

    fun openCookiePolicy(context: Context) = openUri(context, "https://www.product.example/cookies")
}
