/*
 * Connects screens to JawlineRepository: reads come back as Flows that run upstream on the IO
 * dispatcher, and writes are fire-and-forget coroutines on the injected applicationScope, so they
 * are not tied to this ViewModel's lifetime. Fetched exercises are reset and stored one by one,
 * and a non-success message is sent to a conflated event channel. The exercise list reloads from
 * numberOfExercises and exerciseType, and loads nothing until both have been set.
 */
package com.galriza.jawlineexcercise.jawlineviewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.galriza.jawlineexcercise.repository.JawlineRepository
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@HiltViewModel
class JawlineViewModel @Inject constructor(
    private val jawlineRepository: JawlineRepository,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * flowOn moves only the upstream repository work onto IO; collectors still receive values in
     * their own context.
     */
    val allHistoryExercises = jawlineRepository.allHistoryExercises.flowOn(Dispatchers.IO)
    private val jawlineExerciseEventChannel = Channel<JawlineExerciseEvent>(Channel.CONFLATED)
    /**
     * Feeds jawlineExercises together with exerciseType: combine emits only once both have a
     * value, and a null in either reaches the !! in that pipeline and throws.
     */
    val numberOfExercises = MutableLiveData<Int?>()
    val exerciseType = MutableLiveData<String?>()

    fun getHistoryExercisesForDate(selectedDate: String): Flow<List<JawlineHistoryExercise>> {
        return jawlineRepository.getHistoryExercisesForDate(selectedDate).flowOn(Dispatchers.IO)
    }

    fun getAllFavorites(ids: List<Int>): Flow<List<JawlineExercise>> {
        return jawlineRepository.getAllFavouriteExercises(ids).flowOn(Dispatchers.IO)
    }

    /**
     * Returns at once; the network call, the inserts and the error event all happen later in
     * applicationScope, and every exception type is only logged, so callers get no failure signal.
     */
    fun getJawlineExercises() {
        applicationScope.launch(Dispatchers.IO) {
            try {
                // Call the suspend function to fetch the data
                val response = jawlineRepository.getJawlineResponse()
                val jawlineExercises = response.jawline
                val message = response.message

                // Switch to the main thread for UI-related work
                withContext(Dispatchers.Main) {
                    // Each fetched exercise has videoPath, isDownloadComplete and isFavorite
                    // overwritten before saving, so stored download and favourite fields start
                    // from these reset values.
                    if (jawlineExercises.isNotEmpty()) {
                        for (exercise in jawlineExercises) {
                            exercise.videoPath = ""
                            exercise.isDownloadComplete = 0
                            exercise.isFavorite = 0
                            // Each insert launches its own IO coroutine that nobody waits for, so
                            // the inserts may finish in any order and after this loop ends.
                            insertExercise(exercise)
                        }
                    }

                    // The comparison ignores case, so "SUCCESS" also counts as success; the error
                    // event is still sent when exercises were returned and inserted.
                    if (!message.equals("Success", ignoreCase = true)) {
                        Log.e("JawlineExercise", "getJawlineExercises: $message")
                        // The channel keeps the latest event, so this send does not wait for a
                        // collector.
                        jawlineExerciseEventChannel.send(
                            JawlineExerciseEvent.ShowErrorMessage(message)
                        )
                    }
                }
            } catch (e: SSLHandshakeException) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            } catch (e: CertificateException) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            } catch (e: CertPathValidatorException) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            } catch (e: HttpException) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            } catch (e: SocketException) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            } catch (e: Exception) {
                Log.e("JawlineExercise", "getJawlineExercises: ${e.message}", e)
            }
            // Inside launch, cancel() cancels only this coroutine's own Job, not applicationScope.
            cancel()
        }
    }

    fun insertExercise(exercise: JawlineExercise) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.insertJawlineExercise(exercise)
            cancel()
        }
    }

    fun updateExercise(exercise: JawlineExercise) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.updateJawlineExercise(exercise)
            cancel()
        }

    }

    /**
     * onResult runs on an IO thread, not the main thread, and any failure is reported as 0, which
     * a caller cannot tell apart from a real count of zero.
     */
    fun getCountById(id: Int, onResult: (Int) -> Unit) {
        applicationScope.launch(Dispatchers.IO) {
            try {
                val result = jawlineRepository.getCountById(id)
                onResult(result)  // Pass the result back via the callback
            } catch (e: Exception) {
                Log.e("Error", "Failed to get count by ID: ${e.message}", e)
                onResult(0)  // Pass a default value on error
            } finally {
                cancel()
            }
        }
    }


    fun insertHistoryExercise(exercise: JawlineHistoryExercise) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.insertJawlineHistoryExercise(exercise)
            cancel()
        }
    }

    /**
     * Pure in-memory grouping with no repository call; linkedMapOf keeps days in first-seen order
     * and items in input order, so days A, B, A for items 1, 2, 3 give {A: [1, 3], B: [2]}.
     */
    fun groupHistoryByDate(historyList: List<JawlineHistoryExercise>): Map<String, List<JawlineHistoryExercise>> {
        val groupedHistory = linkedMapOf<String, MutableList<JawlineHistoryExercise>>()
        // Group history items by formatted date strings
        for (item in historyList) {
            // The play screens store the day as "yyyy-MM-dd" text in descriptionImg, the format
            // the history queries use, so the stored text is the group key.
            val dateString = item.descriptionImg.orEmpty()
            // Items whose descriptionImg is null land in the same group as items holding empty
            // text, because orEmpty maps null to empty text.
            groupedHistory.getOrPut(dateString) {
                mutableListOf()
            }.add(item)
        }
        return groupedHistory
    }


    /**
     * beforeDate goes to the repository unchanged, and the delete runs asynchronously, so a query
     * issued right after this call may still return the old rows.
     */
    fun deleteOldHistoryData(beforeDate: String) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.deleteHistoryDataBefore(beforeDate)
            cancel()
        }
    }

    fun deleteSingleHistoryItem(exercise: JawlineHistoryExercise) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.deleteSingleHistoryExercise(exercise)
            cancel()
        }
    }

    fun clearDayHistory(day: String) {
        applicationScope.launch(Dispatchers.IO) {
            jawlineRepository.deleteHistoryForDay(day)
            cancel()
        }
    }

    private val _historyByDay = MutableLiveData<Map<String, List<JawlineHistoryExercise>>>()

    /**
     * Returns the same MutableLiveData object as the private backing field, so any caller can set
     * or post values on it.
     */
    val historyByDay: MutableLiveData<Map<String, List<JawlineHistoryExercise>>>
        get() = _historyByDay

// Exercises for the current type and count, reloaded whenever either changes
    val jawlineExercises: LiveData<List<JawlineExercise>> = numberOfExercises.asFlow()
        .combine(exerciseType.asFlow()) { numberOfExercisesValue, exerciseTypeValue ->
            Pair(exerciseTypeValue, numberOfExercisesValue) // Pair with correct order
        }
        .transformLatest { input ->
            emitAll(jawlineRepository.getJawlineExercises(input.first!!, input.second!!))
        }.asLiveData()


}
