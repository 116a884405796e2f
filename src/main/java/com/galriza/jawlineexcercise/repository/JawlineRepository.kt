/*
 * Sits between the view model and its two data sources. getJawlineResponse is the only network
 * call, and every other member passes its arguments unchanged to the matching JawlineDao call.
 * Reads come back as Flows that Room runs again when their tables change, so collectors see
 * inserts, updates and deletes without asking again. Writes are suspend functions and must run
 * inside a coroutine.
 */
package com.galriza.jawlineexcercise.repository

import com.galriza.jawlineexcercise.retrofit.JawlineApi
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineResponse
import com.galriza.jawlineexcercise.room.JawlineDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The catalogue comes from the API; everything else reads or writes the Room tables.
 */
class JawlineRepository @Inject constructor(
    private val jawlineApi: JawlineApi,
    private val jawlineDao: JawlineDao
) {

    /**
     * Built once, when the repository is made, so every collector shares the same Flow; nothing is
     * queried until something collects it.
     */
    val allHistoryExercises: Flow<List<JawlineHistoryExercise>> = jawlineDao.getAllHistoryExercises()

    suspend fun getJawlineResponse(): JawlineResponse = jawlineApi.getJawlineResponse()

    fun getJawlineExercises(category: String, number: Int): Flow<List<JawlineExercise>> =
        jawlineDao.getJawlineExercises(category, number)

    fun getAllFavouriteExercises(ids: List<Int>): Flow<List<JawlineExercise>> =
        jawlineDao.getExercisesByIds(ids)

    fun getHistoryExercisesForDate(selectedDate: String): Flow<List<JawlineHistoryExercise>> =
        jawlineDao.getHistoryExercisesForDate(selectedDate)

    suspend fun insertJawlineExercise(exercise: JawlineExercise) = jawlineDao.insertJawlineExercise(exercise)

    suspend fun updateJawlineExercise(exercise: JawlineExercise) = jawlineDao.updateJawlineExercise(exercise)

    suspend fun getCountById(id: Int): Int = jawlineDao.getExerciseCountById(id)

    suspend fun insertJawlineHistoryExercise(exercise: JawlineHistoryExercise) =
        jawlineDao.insertJawlineHistoryExercise(exercise)

    suspend fun deleteHistoryDataBefore(date: String) = jawlineDao.deleteHistoryBeforeDate(date)

    suspend fun deleteSingleHistoryExercise(exercise: JawlineHistoryExercise) =
        jawlineDao.deleteSingleHistoryExercise(exercise)

    suspend fun deleteHistoryForDay(day: String) = jawlineDao.deleteHistoryForDay(day)
}
