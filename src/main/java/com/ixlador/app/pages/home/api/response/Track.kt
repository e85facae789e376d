/*
 * Full track record from the API, including popularity and duration, with hand-written Parcelable
 * support. Unlike SimplifiedTrack, its album is non-null and is written inline with no presence
 * flag. The parcel order is id, album, artist count and artists, name, uri, popularity, duration,
 * then previewUrl, and TrackCreator must read it in that same order.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Track(
    val id: String,
    val album: SimplifiedAlbum,
    val artists: List<Artist>,
    val name: String,
    val uri: String,
    val popularity: Int,
    @Json(name = "duration_ms") val durationInMillis: Int,
    @Json(name = "preview_url") val previewUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Track> = TrackCreator()
    }

    class TrackCreator : Parcelable.Creator<Track> {
        override fun createFromParcel(parcel: Parcel): Track {
            return Track(
                id = parcel.readString()!!,
                album = SimplifiedAlbum.CREATOR.createFromParcel(parcel),
                artists = List(parcel.readInt()) { Artist.CREATOR.createFromParcel(parcel) },
                name = parcel.readString()!!,
                uri = parcel.readString()!!,
                popularity = parcel.readInt(),
                durationInMillis = parcel.readInt(),
                previewUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        album.writeToParcel(parcel, flags)
        // The count is written before the artists so the creator's List(n) reads exactly n artist
        // records.
        parcel.writeInt(artists.count())

        artists.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(name)
        parcel.writeString(uri)
        parcel.writeInt(popularity)
        parcel.writeInt(durationInMillis)
        parcel.writeString(previewUrl)
    }
}
