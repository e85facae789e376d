/*
 * Bundles a time range, a list of share items, a screen type and a time interval into one
 * Parcelable. The list is written as a count followed by each item's fields inline, and CREATOR
 * reads that same sequence back to rebuild it.
 */
package com.ixlador.app.pages.share.data

import android.os.Parcel
import android.os.Parcelable

data class ShareData(
    val timeRange: Int,
    val list: List<ShareContent>,
    val screenType: String,
    val timeInterval: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timeRange)
        // The count tells the reader how many items follow; for example, two items write 2, then
        // six strings.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(screenType)
        dest.writeString(timeInterval)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ShareData> {
            override fun createFromParcel(source: Parcel): ShareData {
                val timeRange = source.readInt()
                val listSize = source.readInt()
                val list = ArrayList<ShareContent>(listSize)
                repeat(listSize) {
                    list.add(ShareContent.CREATOR.createFromParcel(source))
                }
                val screenType = source.readString()!!
                val timeInterval = source.readString()!!
                return ShareData(timeRange, list, screenType, timeInterval)
            }
            override fun newArray(size: Int) = arrayOfNulls<ShareData>(size)
        }
    }
}
