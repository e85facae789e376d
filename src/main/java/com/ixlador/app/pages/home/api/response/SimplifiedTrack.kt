/*
 * Track summary with an optional album, parsed by Moshi and moved through a Parcel by hand. The
 * parcel order is id, name, uri, artist count and artists, an int album flag with the album only
 * when present, then previewUrl. createFromParcel reads in exactly that order. previewUrl defaults
 * to null when the JSON omits it.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimplifiedTrack(
    val id: String,
    val name: String,
    val uri: String,
    val artists: List<Artist>,
    val album: SimplifiedAlbum?,
    @Json(name = "preview_url") val previewUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplifiedTrack> = SimplifiedTrackCreator()
    }

    class SimplifiedTrackCreator : Parcelable.Creator<SimplifiedTrack> {
        override fun createFromParcel(parcel: Parcel): SimplifiedTrack {
            // id, name and uri are asserted non-null with !!, so a parcel holding null in any of
            // them throws; previewUrl is read as nullable.
            return SimplifiedTrack(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                uri = parcel.readString()!!,
                artists = List(parcel.readInt()) { Artist.CREATOR.createFromParcel(parcel) },
                album = if (parcel.readInt() == 0) null else SimplifiedAlbum.CREATOR.createFromParcel(parcel),
                previewUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimplifiedTrack?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(uri)
        // The artist count must come before the artists, because the creator sizes its List from
        // it.
        parcel.writeInt(artists.count())

        artists.forEach {
            it.writeToParcel(parcel, flags)
        }

        // Presence flag before the optional album
        if (album == null) {
            // For a track without an album, only this 0 is written, and previewUrl follows
            // directly.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            album.writeToParcel(parcel, flags)
        }

        parcel.writeString(previewUrl)
    }
}
