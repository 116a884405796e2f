/*
 * Checks the Room queries against an in-memory database that each test instance builds when it is
 * constructed and closes after the test. The first test covers reading exercises by category with
 * a row limit, replacing a row on insert and looking rows up by a list of ids. The second covers
 * history: duplicate ids on insert, ordering and the three ways rows are deleted. The third opens
 * the database through the app's module after leaving a file of the same name at another schema
 * version.
 */
package com.galriza.jawlineexcercise

import androidx.room.Room
import com.galriza.jawlineexcercise.di.JawlineModule
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import com.galriza.jawlineexcercise.room.JawlineDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room queries the day list, the players, favourites and history read and write. */
@RunWith(RobolectricTestRunner::class)
class JawlineDaoTest {

    /**
     * The database lives in memory, so every test starts with empty tables; allowMainThreadQueries
     * lets runBlocking call the DAO on the test's own thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), JawlineDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.jawlineDao()

    @After
    fun close() = database.close()

    @Test
    fun exercisesAreReadByCategoryInIdOrderUpToTheDayCountAndByFavouriteIds() = runBlocking {
        // Rows go in out of id order so that the reads prove sorting: category A gets ids 5, 2 and
        // 1, and B gets 9.
        listOf(5 to "A", 2 to "A", 9 to "B", 1 to "A").forEach { (id, category) -> dao.insertJawlineExercise(exercise(id, category, "old")) }
        // The second argument caps the rows, so with 2 only the two lowest A ids, 1 and 2, come
        // back.
        assertEquals(listOf(1, 2), dao.getJawlineExercises("A", 2).first().map { it.id })
        assertEquals(listOf(1, 2, 5), dao.getJawlineExercises("A", 9).first().map { it.id })

        // A download stores the exercise again under its id, replacing the fetched row.
        dao.insertJawlineExercise(exercise(2, "A", "new"))
        // Id 2 still has exactly one row, in its id position, so only the middle title changes.
        assertEquals(listOf("old", "new", "old"), dao.getJawlineExercises("A", 9).first().map { it.title })
        // Id 40 has no row and is skipped, and the results come in id order rather than in the
        // order they were asked for.
        assertEquals(listOf(2, 9), dao.getExercisesByIds(listOf(9, 2, 40)).first().map { it.id })
    }

    @Test
    fun historyKeepsTheFirstRowPerExerciseIsReadByDayNewestIdFirstAndDeletedByDay() = runBlocking {
        // Exercise 1 is inserted twice, once for each of two days; only its first row is kept.
        listOf(1 to "2024-03-09", 3 to "2024-03-10", 2 to "2024-03-10", 1 to "2024-03-10", 4 to "2024-02-28")
            .forEach { (id, day) -> dao.insertJawlineHistoryExercise(history(id, day)) }
        // All history comes back with the highest id first, whatever the day.
        assertEquals(listOf(4, 3, 2, 1), dao.getAllHistoryExercises().first().map { it.id })
        // The day given to history() is stored in descriptionImg, and id 1 still has the day of
        // its first insert.
        assertEquals("2024-03-09", dao.getAllHistoryExercises().first().last().descriptionImg)
        // Only ids 2 and 3, in ascending order, are stored under this day, because the second row
        // for id 1 never replaced the first.
        assertEquals(listOf(2, 3), dao.getHistoryExercisesForDate("2024-03-10").first().map { it.id })

        // Only exercise 4, whose day is the only one before the cutoff, is removed.
        dao.deleteHistoryBeforeDate("2024-03-04")
        assertEquals(listOf(3, 2, 1), dao.getAllHistoryExercises().first().map { it.id })
        // Deleting an entity matches on its id alone, so this row removes exercise 2 even though
        // it carries a different day.
        dao.deleteSingleHistoryExercise(history(2, "another day"))
        assertEquals(listOf(3), dao.getHistoryExercisesForDate("2024-03-10").first().map { it.id })
        // Id 1 survives because its stored row belongs to the other day.
        dao.deleteHistoryForDay("2024-03-10")
        assertEquals(listOf(1), dao.getAllHistoryExercises().first().map { it.id })
    }

    @Test
    fun theAppsDatabaseLeftByAnotherSchemaVersionIsRecreated() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Leaves a file database under the app's database name with user version 2, so the
        // module's builder meets a version it does not expect.
        app.openOrCreateDatabase("jawline_database", 0, null).apply { version = 2 }.close()
        val recreated = JawlineModule.provideJawlineDatabase(app)
        // A count of 0 shows that the open succeeded with empty tables rather than failing on the
        // version.
        assertEquals(0, recreated.jawlineDao().getExerciseCountById(1))
        recreated.close()
    }

    /**
     * Only the category, the duration "30", the id and the title are set; every other field is
     * null.
     */
    private fun exercise(id: Int, category: String, title: String) =
        JawlineExercise(null, null, null, category, null, null, "30", id, null, title, null, null)

    /**
     * The day goes in the fifth argument, which the DAO filters on and deletes by.
     */
    private fun history(id: Int, day: String) =
        JawlineHistoryExercise(null, null, null, "A", day, null, "30", id, null, "exercise $id", null, null)
}
