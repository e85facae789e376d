/*
 * A genre name paired with an integer count, decoded from JSON by Moshi and made Parcelable by
 * hand.
 */
package com.ixlador.app.pages.top.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopGenre(val genre: String, val count: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopGenre> {
            // Reads in the same order writeToParcel writes, first genre and then count. The !!
            // throws if the genre was written as null.
            override fun createFromParcel(parcel: Parcel) = TopGenre(
                genre = parcel.readString()!!,
                count = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<TopGenre>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genre)
        parcel.writeInt(count)
    }
}
