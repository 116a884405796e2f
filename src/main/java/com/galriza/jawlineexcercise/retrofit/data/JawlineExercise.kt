package com.galriza.jawlineexcercise.retrofit.data

import android.os.Parcel
import android.os.Parcelable

data class JawlineExercise(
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
     * This field order is the parcel layout. Adding, removing or reordering a field needs the same
     * change in createFromParcel, or later values shift into the wrong properties.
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

    /**
     * Zero because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JawlineExercise> {
        override fun createFromParcel(parcel: Parcel): JawlineExercise {
            // Reads must follow writeToParcel's exact order and types. videoPath uses !! because
            // writeToParcel always writes it as a non-null String.
            return JawlineExercise(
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

        override fun newArray(size: Int): Array<JawlineExercise?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
