/*
 * Carries a follower count decoded by Moshi and passed between Android components as a Parcelable,
 * with that single int as the whole parcel.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Followers(
    val total: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Followers> = FollowersCreator()
    }

    class FollowersCreator : Parcelable.Creator<Followers> {
        override fun createFromParcel(parcel: Parcel): Followers {
            return Followers(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Followers?> {
            return arrayOfNulls(size)
        }
    }
}
