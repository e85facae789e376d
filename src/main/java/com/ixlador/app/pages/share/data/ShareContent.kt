/*
 * Carries one share item's image, title and subtitle strings and flattens them into a Parcel;
 * CREATOR rebuilds the item by reading the strings back in the exact order writeToParcel wrote
 * them.
 */
package com.ixlador.app.pages.share.data

import android.os.Parcel
import android.os.Parcelable

data class ShareContent(
    val image: String,
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ShareContent> {
            // A null string read back from the parcel fails the !! and throws.
            override fun createFromParcel(source: Parcel) = ShareContent(
                image = source.readString()!!,
                title = source.readString()!!,
                subtitle = source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<ShareContent>(size)
        }
    }
}
