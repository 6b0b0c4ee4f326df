/*
 * Holds share content whose payload is a list of media items and travels between components as a
 * Parcel. The constructor reads the base fields first and then the media array, and writeToParcel
 * writes them in that same order, so a written object can be read back.
 */
package com.facebook.share.model

import android.os.Parcel
import android.os.Parcelable

class ShareMediaContent internal constructor(`in`: Parcel) : ShareContent(`in`) {

    val media: List<ShareMedia<*, *>>

    init {
        val raw = `in`.readParcelableArray(ShareMedia::class.java.classLoader)
        // A null array becomes an empty list and null entries are dropped. An element that is not
        // a ShareMedia throws ClassCastException.
        media = raw?.mapNotNull { it as ShareMedia<*, *>? } ?: emptyList()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(media.toTypedArray(), flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShareMediaContent> = object : Parcelable.Creator<ShareMediaContent> {
            /** {@inheritDoc}  */
            override fun createFromParcel(`in`: Parcel): ShareMediaContent {
                return ShareMediaContent(`in`)
            }

            /** {@inheritDoc}  */
            override fun newArray(size: Int): Array<ShareMediaContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
