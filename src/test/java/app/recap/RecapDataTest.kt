/*
 * Checks that RecapData survives the trip through an Intent. It is put in an extras Bundle,
 * written to a Parcel and read back, and the result must equal the original. The recap fills its
 * nullable fields both ways, with null album names, an image with and without sizes, and nulls
 * inside the occurrence lists. This makes every kind of value pass through writing and reading.
 */
package app.recap

import android.app.Application
import android.content.Intent
import android.os.Parcel
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Image
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecapDataTest {
    @Test
    fun aRecapCrossesToRecapActivityWhole() {
        val artist = Artist("a1", "Velvet Harbor", listOf(Image("http://localhost/a.png")), listOf("dream pop"), "artist", "u:a1", 75, null)
        val album = SimplifiedAlbum("al1", null, listOf(Image("http://localhost/al.png", 64, 64)), "2024-01-01")
        val track = Track("t1", album, listOf(artist), "Tidewater", "u:t1", 60, 185_000, null)
        val recap = RecapData(
            RecapPeriod.WEEKLY, listOf(track), listOf(artist), listOf(album), listOf(Genre("dream pop", listOf(artist), listOf("x"))),
            isFirstTime = true, pages = listOf(RecapPage.WELCOME, RecapPage.INVITE), isDataAvailable = true,
            songOccurrences = listOf(3, null, 1), albumOccurrences = listOf(2, null, null)
        )
        val parcel = Parcel.obtain()
        // Writing the Bundle to a Parcel makes RecapData and everything nested in it be flattened.
        Intent().putExtra("recap_data", recap).extras!!.writeToParcel(parcel, 0)
        // Rewinds the Parcel so reading starts where writing began.
        parcel.setDataPosition(0)
        // RecapData's class loader is passed so the Bundle can rebuild that type.
        val extras = parcel.readBundle(RecapData::class.java.classLoader)!!

        // assertEquals relies on RecapData's equals, so every field, nested lists included, must
        // come back equal.
        @Suppress("DEPRECATION")
        assertEquals(recap, extras.getParcelable<RecapData>("recap_data"))
    }
}
