/*
 * Moshi-decoded artist that is also Parcelable by hand. writeToParcel emits the fields in a fixed
 * order, and the private constructor reads them back in exactly that order, so both must change
 * together. The nullable images, popularity and followers are each preceded by an int flag, 1 for
 * present and 0 for null. Images also carry a count before the entries.
 */
package com.ixlador.app.pages.home.api.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Artist(
    val id: String,
    val name: String,
    var images: List<Image>?,
    val genres: List<String>?,
    val type: String,
    val uri: String,
    val popularity: Int?,
    val followers: Followers?,
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them; nullable values are preceded by a 0/1 flag
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag. For example, two images are written as 1, then
            // 2, then two Image payloads.
            val size = parcel.readInt()
            ArrayList<Image>(size).apply {
                repeat(size) { add(Image.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Followers.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        images?.let { images ->
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // writeStringList accepts a null list, and createStringArrayList returns null for it, so
        // genres needs no separate flag.
        parcel.writeStringList(genres)
        parcel.writeString(type)
        parcel.writeString(uri)
        popularity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        followers?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Artist> = object : Parcelable.Creator<Artist> {
            override fun createFromParcel(parcel: Parcel): Artist = Artist(parcel)

            // Returns an array filled with nulls, which the platform populates.
            override fun newArray(size: Int): Array<Artist?> = arrayOfNulls(size)
        }
    }
}
