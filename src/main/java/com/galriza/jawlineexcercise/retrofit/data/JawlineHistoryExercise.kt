/*
 * Describes one exercise as a row of the Room table "jawline_history_exercise", keyed by id, so a
 * second insert with the same id conflicts with the first. Server text fields are nullable, while
 * videoPath, isDownloadComplete and isFavorite are mutable local columns that default to "" and 0.
 */
package com.galriza.jawlineexcercise.retrofit.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "jawline_history_exercise")
data class JawlineHistoryExercise(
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
    var isDownloadComplete:Int=0,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Int=0
) : Parcelable
