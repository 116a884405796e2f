/*
 * Holds the same fifteen fields as JawlineExercise, in the same order, but as a plain data class
 * without Room table or column annotations. It can also be sent as a Parcel. writeToParcel and
 * createFromParcel depend on each other's field order, so they must change together.
 */
package com.galriza.jawlineexcercise.retrofit.data

import android.os.Parcel
import android.os.Parcelable

data class JawlineFavouriteExercise(
    val aniAws: String?,
    val aniUrl: String?,
    val aws: String?,
    val category: String?,
    val descriptionImg: String?,
    val descriptionYtUrl: String?,
    val duration: String?,
    val id: Int,
    val thumbnail: String?,
    val title: String?,
    val url: String?,
    val videoDescription: String?,
    var videoPath: String = "",
    var isDownloadComplete: Int = 0,
    var isFavorite: Int = 0
) : Parcelable {

    /**
     * Field order: seven strings, then id, then five strings ending with videoPath, then
     * isDownloadComplete and isFavorite as Ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aniAws)
        parcel.writeString(aniUrl)
        parcel.writeString(aws)
        parcel.writeString(category)
        parcel.writeString(descriptionImg)
        parcel.writeString(descriptionYtUrl)
        parcel.writeString(duration)
        parcel.writeInt(id)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(videoDescription)
        parcel.writeString(videoPath)
        parcel.writeInt(isDownloadComplete)
        parcel.writeInt(isFavorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JawlineFavouriteExercise> {
        /**
         * The !! on videoPath's string cannot fail for parcels produced by writeToParcel above,
         * because that property is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): JawlineFavouriteExercise {
            return JawlineFavouriteExercise(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Gives an array of nulls of the requested size, for use when arrays of this type are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<JawlineFavouriteExercise?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
