package com.ixranix.simplecalculator.calculator.data.datasource

import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity

import kotlinx.coroutines.flow.Flow

interface MainLocalDataSource {
    // Entity operations
    fun getAllEntities(): Flow<List<MainEntity>>
    suspend fun saveEntity(entity: MainEntity)
    suspend fun updateEntity(entity: MainEntity)
    /**
     * Deletion takes only the id, so callers need not load the record first.
     */
    suspend fun deleteEntity(id: Int)
    /**
     * Not suspend, so the lookup runs on the caller's thread. A missing id gives null.
     */
    fun getEntityById(id: Int): MainEntity?

    // Todo operations
    fun getTodoList(): Flow<List<TodoEntity>>
    /**
     * Unlike getEntityById, the return type is non-null, so an implementation cannot report a
     * missing id by returning null.
     */
    fun getTodoDetail(id: Int): TodoEntity
    /**
     * Only insertTodo and insertAskHistory in this interface return a Long from an insert; every
     * other insert returns nothing.
     */
    suspend fun insertTodo(entity: TodoEntity): Long
    suspend fun updateTodo(entity: TodoEntity)
    suspend fun deleteTodo(id: Int)

    // DayPlan operations
    fun getDayPlanList(): Flow<List<DayPlanEntity>>
    suspend fun insertDayPlan(entity: DayPlanEntity)
    suspend fun updateDayPlan(entity: DayPlanEntity)
    suspend fun deleteDayPlan(id: Int)

    // WorldTime operations
    fun getWorldTimeList(): Flow<List<WorldTimeEntity>>
    /**
     * Plain, non-suspend counterpart of getWorldTimeList for callers that need the current list at
     * once rather than a Flow.
     */
    fun getWorldTimeListSync(): List<WorldTimeEntity>
    suspend fun insertWorldTime(entity: WorldTimeEntity)
    suspend fun updateWorldTime(entity: WorldTimeEntity)
    suspend fun deleteWorldTime(id: Int)

    // Avg operations
    fun getAvgList(): Flow<List<AvgEntity>>
    suspend fun insertAvg(entity: AvgEntity)
    suspend fun updateAvg(entity: AvgEntity)
    suspend fun deleteAvg(id: Int)
    /**
     * Takes no id, unlike deleteAvg, which removes a single record.
     */
    suspend fun clearAvgList()

    // Calculator history operations
    fun getHistoryEntities(): Flow<List<CaculatorHistoryEntity>>
    suspend fun insertCaculatorHistory(entity: CaculatorHistoryEntity)
    suspend fun deleteCaculatorHistory(id: Int)
    suspend fun deleteAllHistory()

    // QuickSum operations
    fun getQuickSumEntity(): Flow<List<QuickSumEntity>>
    suspend fun insertQuickSumEntity(entity: QuickSumEntity)
    suspend fun deleteQuickSumEntity(id: Int)
    suspend fun deleteAllQuickSum()

    // Ask history operations
    fun getAllAskHistories(): Flow<List<AskHistory>>
    /**
     * The limit is the only bound on the returned list; no ordering is declared here.
     */
    suspend fun getAskHistories(limit: Int): List<AskHistory>
    suspend fun getAskMessageImagesByAskIds(ids: List<Int>): List<String>
    /**
     * Histories and their messages are removed by two separate calls, both keyed by ask ids, so
     * removing both takes two calls.
     */
    suspend fun deleteAskHistoryByIds(ids: List<Int>)
    suspend fun deleteAskMessagesByAskIds(ids: List<Int>)
    suspend fun getAskMessages(askId: Int): List<AskMessageHistory>
    suspend fun insertAskHistory(history: AskHistory): Long
    suspend fun insertAskMessageHistory(history: AskMessageHistory)
    /**
     * Returns an Int, unlike the other update methods here, which return nothing.
     */
    suspend fun updateAskHistory(history: AskHistory): Int
}
