package com.galriza.jawlineexcercise.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import kotlinx.coroutines.flow.Flow

@Dao
interface JawlineDao {

    // Get Jawline Exercises by Category
    @Query("SELECT * FROM jawline_exercise WHERE category = :category ORDER BY id LIMIT :number")
    fun getJawlineExercises(category: String, number: Int): Flow<List<JawlineExercise>>

    // Count the exercises stored under the given id
    @Query("SELECT COUNT(*) FROM jawline_exercise WHERE id = :exerciseId")
    suspend fun getExerciseCountById(exerciseId: Int): Int

    // Insert Jawline Exercise
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertJawlineExercise(jawlineExercise: JawlineExercise)

    // Update Jawline Exercise
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateJawlineExercise(jawlineExercise: JawlineExercise)

    // Get Jawline Exercise by Ids
    @Query("SELECT * FROM jawline_exercise WHERE id in (:ids)")
    fun getExercisesByIds(ids: List<Int>): Flow<List<JawlineExercise>>

    // *************************
    // *      HISTORY          *
    // *************************
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertJawlineHistoryExercise(jawlineHistoryExercise: JawlineHistoryExercise)

    /**
     * Matches the stored date text (kept in description_img) exactly, so the argument must use the
     * same format the history rows were saved with.
     */
    @Query("SELECT * FROM jawline_history_exercise WHERE description_img = :selectedDate")
    fun getHistoryExercisesForDate(selectedDate: String): Flow<List<JawlineHistoryExercise>>

    /**
     * The row with the highest id comes first.
     */
    @Query("SELECT * FROM jawline_history_exercise ORDER BY id DESC")
    fun getAllHistoryExercises(): Flow<List<JawlineHistoryExercise>>

    /**
     * Room deletes the row whose primary key matches the passed entity; other fields are not
     * compared.
     */
    @Delete
    suspend fun deleteSingleHistoryExercise(exercise: JawlineHistoryExercise)

    @Query("DELETE FROM jawline_history_exercise WHERE description_img = :day")
    suspend fun deleteHistoryForDay(day: String)

    /**
     * With the date stored as text this compares strings, so rows are removed in date order only
     * if the format sorts lexicographically, such as zero-padded year-month-day.
     */
    @Query("DELETE FROM jawline_history_exercise WHERE description_img < :date")
    suspend fun deleteHistoryBeforeDate(date: String)

}
