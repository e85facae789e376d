/*
 * Describes an image by URL and optional size, decoded by Moshi, flattened into a Parcel by
 * writeToParcel and rebuilt by ImageCreator, which must read the fields in exactly the order they
 * were written.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The constructor defaults of 0 for height and width apply only when a key is absent from the
 * JSON; an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Image(
    val url: String,
    val height: Int? = 0,
    val width: Int? = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.url)
        // A leading flag marks whether the nullable value follows
        if (this.height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.height)
        }
        if (this.width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.width)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }

    class ImageCreator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Each flag read decides whether an int value follows, so height 300 with width null
            // is read back as url, 1, 300, 0.
            return Image(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                })
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
