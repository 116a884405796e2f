/*
 * Defines one exercise record that Room stores as a row of the jawline_exercise table, keyed by
 * id. The same record can be passed between Android components as a Parcel. A Parcel keeps no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and with the same types. Any constructor field that is added needs matching lines in both
 * methods.
 */
package com.galriza.jawlineexcercise.retrofit.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "jawline_exercise")
data class JawlineExercise(
    @ColumnInfo(name = "animation_aws")
    val aniAws: String?,
    @ColumnInfo(name = "animation_url")
    val aniUrl: String?,
    val aws: String?,
    val category: String?,
    @ColumnInfo(name = "description_img")
    val descriptionImg: String?,
    @ColumnInfo(name = "description_youtube_url")
    val descriptionYtUrl: String?,
    val duration: String?,
    @PrimaryKey
    val id: Int,
    val thumbnail: String?,
    val title: String?,
    val url: String?,
    @ColumnInfo(name = "video_description")
    val videoDescription: String?,
    @ColumnInfo(name = "video_path")
    var videoPath: String = "",
    @ColumnInfo(name = "is_download_complete")
    var isDownloadComplete: Int = 0,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Int = 0
) : Parcelable {

    /**
     * Writes the fields in constructor order: seven strings, then id as an Int, then five strings,
     * then the two Int flags.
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

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<JawlineExercise> {
        /**
         * Reads the values back by position. The !! on the thirteenth string holds for parcels
         * made by writeToParcel, because videoPath is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): JawlineExercise {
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
