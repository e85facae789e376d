package app.songinfo.composables

import android.content.Context
import android.content.Intent
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi

/** The system share sheet with the track's name, its artists and its uri. */
fun shareTrack(context: Context, track: Track) {
    val text = "${track.name} - ${track.artists.joinToString { it.name }}\n${track.uri}"
    val shareIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(shareIntent, null))
}

/** The paywall, as the premium banner opens it. */
fun Context.openPremiumPage() = startActivity(Intent(this, PaywallUi::class.java))
