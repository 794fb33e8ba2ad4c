package com.ixranix.simplecalculator.calculator.data

import android.app.Application
import androidx.room.Room
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainLocalDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainRemoteDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.data.repository.impl.MainRepositoryImpl
import com.ixranix.simplecalculator.calculator.di.ServiceModules
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/**
 * The stored data of the jobs, through AppDatabase → MainDao → MainLocalDataSourceImpl →
 * MainRepositoryImpl, as the app joins them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataTest {
    private lateinit var db: AppDatabase
    private lateinit var repository: MainRepositoryImpl

    @Before
    fun setUp() {
        // The data lives only until close. Main-thread queries are allowed because the test thread
        // is Robolectric's main thread, and blocking reads such as getWorldTimeListSync run on it.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The repository takes both data sources, so the remote one is built as well.
        repository = MainRepositoryImpl(
            MainLocalDataSourceImpl(db.trackingDao()),
            MainRemoteDataSourceImpl(
                ServiceModules.provideApiService(),
                ServiceModules.provideAIService(),
                ServiceModules.provideAskService()
            )
        )
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun calculatorHistoryListsFlaggedEntriesNewestFirst() = runBlocking {
        repository.insertCaculatorHistory(CaculatorHistoryEntity(data = listOf("12", "+", "3"), equal = "15.0"))
        // isHistory = false keeps this row out of getHistoryEntities, as the first assertion below
        // shows.
        repository.insertCaculatorHistory(CaculatorHistoryEntity(data = listOf("2", "×", "2"), equal = "4.0", isHistory = false))
        repository.insertCaculatorHistory(CaculatorHistoryEntity(data = listOf("9", "-", "1"), equal = "8.0"))

        val history = repository.getHistoryEntities().first()
        // Newest first: the "9 - 1" row, inserted last, leads, and the unflagged "2 × 2" row is
        // absent.
        assertEquals(listOf(listOf("9", "-", "1"), listOf("12", "+", "3")), history.map { it.data })
        assertEquals(listOf("8.0", "15.0"), history.map { it.equal })
        // The history screen groups entries by the date part of time.
        assertTrue(history.all { it.time!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) })

        // history[0] is the "8.0" row, so only "15.0" is left in the list.
        repository.deleteCaculatorHistory(history[0].id)
        assertEquals(listOf("15.0"), repository.getHistoryEntities().first().map { it.equal })
        repository.deleteAllHistory()
        assertTrue(repository.getHistoryEntities().first().isEmpty())
    }

    @Test
    fun todoIsStoredMarkedDoneAndDeleted() = runBlocking {
        // insertTodo returns the new row id as a Long; the detail and delete calls take it as an
        // Int.
        val first = repository.insertTodo(TodoEntity(title = "Buy milk", isReminderEnable = true, reminderTime = "08:30"))
        val second = repository.insertTodo(TodoEntity(title = "Call home"))

        // Listed with the later insert first.
        assertEquals(listOf("Call home", "Buy milk"), repository.getTodoList().first().map { it.title })
        val detail = repository.getTodoDetail(first.toInt())!!
        assertEquals("08:30", detail.reminderTime)

        // copy keeps the id, so the update rewrites the same row instead of adding one.
        repository.updateTodo(detail.copy(status = 1))
        assertEquals(1, repository.getTodoDetail(first.toInt())!!.status)

        repository.deleteTodo(second.toInt())
        assertEquals(listOf(first.toInt()), repository.getTodoList().first().map { it.id })
    }

    @Test
    fun dayPlansAreListedNewestFirstEditedAndDeleted() = runBlocking {
        repository.insertDayPlan(DayPlanEntity(nameDay = "Trip", rememberBoard = "Tickets", dayPlanner = 1_700_000_000_000))
        repository.insertDayPlan(DayPlanEntity(nameDay = "Exam", rememberBoard = "Room 4", dayPlanner = 1_800_000_000_000))

        val plans = repository.getDayPlanList().first()
        // Exam, inserted second and dated later, comes first.
        assertEquals(listOf("Exam", "Trip"), plans.map { it.nameDay })

        // plans[1] is Trip; copy leaves its rememberBoard "Tickets" in place, which the checks
        // below confirm survived the update.
        repository.updateDayPlan(plans[1].copy(nameDay = "Holiday", dayPlanner = 1_750_000_000_000))
        repository.deleteDayPlan(plans[0].id)
        val left = repository.getDayPlanList().first().single()
        assertEquals("Holiday", left.nameDay)
        assertEquals("Tickets", left.rememberBoard)
        assertEquals(1_750_000_000_000, left.dayPlanner)
    }

    @Test
    fun worldTimesAreAddedUpdatedAndDeleted() = runBlocking {
        repository.insertWorldTime(WorldTimeEntity(country = "Japan", city = "Tokyo", utc = 9.0))
        repository.insertWorldTime(WorldTimeEntity(country = "India", city = "New Delhi", utc = 5.5))

        val cities = repository.getWorldTimeListSync()
        // Not insertion order: New Delhi, added second, is listed first, and its fractional offset
        // of 5.5 is kept as stored.
        assertEquals(listOf("New Delhi", "Tokyo"), cities.map { it.city })
        assertEquals(5.5, cities[0].utc, 0.0)

        // Tokyo is renamed in place and New Delhi removed, so only Osaka remains, this time read
        // through the flow.
        repository.updateWorldTime(cities[1].copy(city = "Osaka"))
        repository.deleteWorldTime(cities[0].id)
        assertEquals(listOf("Osaka"), repository.getWorldTimeList().first().map { it.city })
    }

    @Test
    fun averageSubjectsAreStoredEditedAndCleared() = runBlocking {
        repository.insertAvg(AvgEntity(subjectName = "Math", credit = 3.0, grade = 8.5))
        repository.insertAvg(AvgEntity(subjectName = "Physics", credit = 2.0, grade = 7.0))
        // Read once; subjects[0] is Math, which the final check confirms through its new grade.
        val subjects = repository.getAvgList().first()

        repository.updateAvg(subjects[0].copy(grade = 9.0))
        repository.deleteAvg(subjects[1].id)
        // Pairs of name and grade show that the edit took effect and that Physics is gone.
        assertEquals(listOf("Math" to 9.0), repository.getAvgList().first().map { it.subjectName to it.grade })

        repository.clearAvgList()
        assertTrue(repository.getAvgList().first().isEmpty())
    }

    @Test
    fun askHistoryKeepsConversationOrderAndDeletesByIds() = runBlocking {
        // Row ids come back as Long and are kept as Int for askId and for the id-list calls.
        val kept = repository.insertAskHistory(AskHistory(title = "kept", createdAt = 2_000)).toInt()
        val removed = repository.insertAskHistory(AskHistory(title = "removed", createdAt = 1_000)).toInt()
        repository.insertAskMessageHistory(AskMessageHistory(askId = kept, message = "second", response = "b", createdAt = 20))
        // Inserted after "second" but with the earlier createdAt, so it is read first.
        repository.insertAskMessageHistory(AskMessageHistory(askId = kept, message = "first", response = "a", createdAt = 10))
        repository.insertAskMessageHistory(AskMessageHistory(askId = removed, message = "x", image = "/img/1.jpg", createdAt = 30))
        repository.insertAskMessageHistory(AskMessageHistory(askId = removed, message = "y", image = "/img/1.jpg", createdAt = 40))
        // An empty image path; together with the repeated path above, this shows the image query
        // drops blanks and duplicates.
        repository.insertAskMessageHistory(AskMessageHistory(askId = removed, message = "z", image = "", createdAt = 50))

        // kept, with createdAt 2000, is listed ahead of removed, with 1000.
        assertEquals(listOf("kept", "removed"), repository.getAllAskHistories().first().map { it.title })
        assertEquals(listOf("first", "second"), repository.getAskMessages(kept).map { it.message })

        // The screens read the images to delete before the rows go.
        assertEquals(listOf("/img/1.jpg"), repository.getAskMessageImagesByAskIds(listOf(removed)))
        // Histories and their messages are deleted by separate calls, both given the same id list.
        repository.deleteAskHistoryByIds(listOf(removed))
        repository.deleteAskMessagesByAskIds(listOf(removed))

        assertEquals(listOf("kept"), repository.getAskHistories(10).map { it.title })
        // The removed conversation's messages are gone, while both of kept's remain.
        assertTrue(repository.getAskMessages(removed).isEmpty())
        assertEquals(2, repository.getAskMessages(kept).size)
    }

    @Test
    fun quickSumResultsAreStoredWithTheirTimeAndDeleted() = runBlocking {
        repository.insertQuickSumEntity(QuickSumEntity(path = "/scan/a.jpg", result = 168))
        // A null result is stored as null and not turned into 0.
        repository.insertQuickSumEntity(QuickSumEntity(path = "/scan/b.jpg", result = null))

        val results = repository.getQuickSumEntity().first()
        assertEquals(listOf("/scan/b.jpg", "/scan/a.jpg"), results.map { it.path })
        // Newest first: b, then a with its 168 as a Long.
        assertEquals(listOf(null, 168L), results.map { it.result })
        // The quick-sum history parses time with this pattern.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(results[1].time!!)

        // results[0] is b, so a alone remains until deleteAllQuickSum empties the list.
        repository.deleteQuickSumEntity(results[0].id)
        assertEquals(1, repository.getQuickSumEntity().first().size)
        repository.deleteAllQuickSum()
        assertTrue(repository.getQuickSumEntity().first().isEmpty())
    }
}
