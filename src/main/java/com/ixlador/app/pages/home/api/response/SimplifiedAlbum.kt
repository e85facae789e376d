/*
 * Album summary that a Moshi-generated adapter parses from JSON and that is made Parcelable by
 * hand. writeToParcel and the nested creator must use the same field order: id, name, image count,
 * each image, then release date. If one side changes without the other, every field read after the
 * change is corrupted.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimplifiedAlbum(
    val id: String,
    val name: String?,
    val images: List<Image>,
    @Json(name = "release_date")
    val releaseDate: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplifiedAlbum> = SimplifiedAlbumCreator()
    }

    class SimplifiedAlbumCreator : Parcelable.Creator<SimplifiedAlbum> {
        override fun createFromParcel(parcel: Parcel): SimplifiedAlbum {
            // id and releaseDate are asserted with !!, so a parcel holding null there throws,
            // while name may come back null. Images are read from the same parcel: a count of 2
            // yields two Image.CREATOR reads.
            return SimplifiedAlbum(
                id = parcel.readString()!!,
                name = parcel.readString(),
                images = List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
                releaseDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimplifiedAlbum?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The count goes first so the creator's List(n) reads exactly n image records.
        parcel.writeInt(images.count())

        images.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(releaseDate)
    }
}
