/*
 * Holds a genre name with its artists and image strings, decodable by Moshi and parcelled by hand.
 * writeToParcel and CREATOR must keep the same order: name, then the artist count, then each
 * artist through Artist's own parcel code, then the image list.
 */
package com.ixlador.app.pages.top.data

import android.os.Parcel
import android.os.Parcelable
import com.ixlador.app.pages.home.api.response.Artist
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Genre(val name: String, val artists: List<Artist>, val images: List<String?>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Genre> {
            override fun createFromParcel(parcel: Parcel): Genre {
                return Genre(
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<Artist>(size).apply {
                            repeat(size) {
                                add(Artist.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Genre?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count is written first so the reader knows how many Artist records follow. For
        // example, 3 artists write 3 and then three Artist payloads.
        parcel.writeInt(artists.size)
        artists.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(images)
    }
}
