/*
 * Seeds the world time table with three cities through MainRepository when it is empty.
 * initAppData runs the work on Dispatchers.IO inside runBlocking, so the caller's thread waits
 * until it ends, and the Job it returns is already complete.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(private val repository: MainRepository,
                                          @ApplicationContext private val context: Context
) : ViewModel() {

    fun initAppData(): Job {
        // runBlocking returns only after its launched child finishes, and its value is that
        // child's Job.
        return runBlocking {
            launch {
                withContext(Dispatchers.IO) {
                    try {
                        // Only an empty table is seeded, so a launch that finds any rows inserts
                        // nothing.
                        if (repository.getWorldTimeListSync().isEmpty()) {
                            /* Create data */
                            val item1 = WorldTimeEntity()
                            item1.country = "United States"
                            item1.city = "New York"
                            // Each entry stores its offset in utc; for example, New York is -5.0.
                            item1.utc = -5.0
                            val item2 = WorldTimeEntity()
                            item2.country = "Nigeria"
                            item2.city = "Abuja"
                            item2.utc = 1.0
                            val item3 = WorldTimeEntity()
                            item3.country = "Mexico"
                            item3.city = "Acapulco"
                            item3.utc = -6.0

                            /* Add data to database  */
                            repository.insertWorldTime(item1)
                            // If an insert fails partway through, the error is caught below, and
                            // nothing here removes the rows already inserted.
                            repository.insertWorldTime(item2)
                            repository.insertWorldTime(item3)
                        }
                    } catch (e: Exception) {
                        // The exception is printed and swallowed, so startup continues without the
                        // seed data.
                        e.printStackTrace()
                    }
                }

            }
        }
    }

}
