package com.galriza.jawlineexcercise.retrofit.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; the mutable videoPath and Int flags default to
 * empty and 0 when not given.
 */
@Parcelize
data class JawlineHistoryExercise(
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
    var isDownloadComplete:Int=0,
    var isFavorite: Int=0
) : Parcelable
