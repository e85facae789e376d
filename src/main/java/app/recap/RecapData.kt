/*
 * Bundles a recap's period, its songs, artists, albums and genres, page list, two flags and three
 * lists of optional occurrence counts, and writes it to and rebuilds it from an Android Parcel by
 * hand. writeToParcel and createFromParcel must walk the fields in the same order: each list is
 * preceded by its size, enums travel by name, booleans as 1 or 0, and each nullable count as a
 * presence flag optionally followed by the value.
 */
package app.recap

import android.os.Parcel
import android.os.Parcelable
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre

/**
 * The occurrence lists default to three null entries, but any length survives the round trip
 * because each list's size is written before its items.
 */
data class RecapData(
    val period: RecapPeriod,
    val songs: List<Track>,
    val artists: List<Artist>,
    val albums: List<SimplifiedAlbum>,
    val genres: List<Genre>,

    val isFirstTime: Boolean,
    val pages: List<RecapPage>,
    val isDataAvailable: Boolean,

    val songOccurrences: List<Int?> = listOf(null, null, null),
    val albumOccurrences: List<Int?> = listOf(null, null, null),
    val artistOccurrences: List<Int?> = listOf(null, null, null)
) : Parcelable {
    /**
     * Returns 0, declaring no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by constant name, so renaming or removing a RecapPeriod constant makes valueOf
        // fail when a parcel written before the change is read.
        dest.writeString(period.name)

        dest.writeInt(songs.size)
        // Each item writes its own fields; createFromParcel reads them back with the matching
        // CREATOR, so item count and layout must agree.
        songs.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(artists.size)
        artists.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(albums.size)
        albums.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(genres.size)
        genres.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(if (isFirstTime) 1 else 0)

        dest.writeInt(pages.size)
        pages.forEach { dest.writeString(it.name) }

        dest.writeInt(if (isDataAvailable) 1 else 0)

        // Example: listOf(5, null, 2) writes 3, then 1 and 5, then 0, then 1 and 2; a null writes
        // only its 0 flag.
        dest.writeInt(songOccurrences.size)
        songOccurrences.forEach {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        dest.writeInt(albumOccurrences.size)
        albumOccurrences.forEach {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        dest.writeInt(artistOccurrences.size)
        artistOccurrences.forEach {
            if (it == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecapData> {
        override fun createFromParcel(parcel: Parcel): RecapData {
            // The !! throws if a null string is read here, before any other field is consumed.
            val period = RecapPeriod.valueOf(parcel.readString()!!)

            val songsSize = parcel.readInt()
            // MutableList runs the initializer once per index in ascending order, so items are
            // consumed from the parcel in the order they were written.
            val songs = MutableList(songsSize) { Track.CREATOR.createFromParcel(parcel) }

            val artistsSize = parcel.readInt()
            val artists = MutableList(artistsSize) { Artist.CREATOR.createFromParcel(parcel) }

            val albumsSize = parcel.readInt()
            val albums = MutableList(albumsSize) { SimplifiedAlbum.CREATOR.createFromParcel(parcel) }

            val genresSize = parcel.readInt()
            val genres = MutableList(genresSize) { Genre.CREATOR.createFromParcel(parcel) }

            // Any nonzero value reads as true.
            val isFirstTime = parcel.readInt() != 0

            val pagesSize = parcel.readInt()
            val pages = MutableList(pagesSize) { RecapPage.valueOf(parcel.readString()!!) }

            val isDataAvailable = parcel.readInt() != 0

            val songOccurrencesSize = parcel.readInt()
            val songOccurrences = MutableList(songOccurrencesSize) {
                // A zero flag yields null and consumes nothing more; any other flag is followed by
                // the count itself.
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            }

            val albumOccurrencesSize = parcel.readInt()
            val albumOccurrences = MutableList(albumOccurrencesSize) {
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            }

            val artistOccurrencesSize = parcel.readInt()
            val artistOccurrences = MutableList(artistOccurrencesSize) {
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            }

            return RecapData(
                period = period,
                songs = songs,
                artists = artists,
                albums = albums,
                genres = genres,
                isFirstTime = isFirstTime,
                pages = pages,
                isDataAvailable = isDataAvailable,
                songOccurrences = songOccurrences,
                albumOccurrences = albumOccurrences,
                artistOccurrences = artistOccurrences
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RecapData?> {
            return arrayOfNulls(size)
        }
    }
}
