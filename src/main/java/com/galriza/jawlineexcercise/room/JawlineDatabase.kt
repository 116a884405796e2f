package com.galriza.jawlineexcercise.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise

@Database(
    entities = [JawlineExercise::class, JawlineHistoryExercise::class],
    version = 1,
    exportSchema = false
)
/**
 * Changing either entity requires raising version; without a migration for it, the existing
 * database is recreated empty.
 */
abstract class JawlineDatabase : RoomDatabase() {
    abstract fun jawlineDao() : JawlineDao
}
