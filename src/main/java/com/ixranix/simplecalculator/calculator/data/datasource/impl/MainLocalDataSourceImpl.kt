/*
 * Implements MainLocalDataSource by forwarding every call unchanged to the injected MainDao, with
 * no caching, mapping or threading of its own. Threading, Flow emissions and conflict handling are
 * therefore whatever the dao does. Arguments and return values pass straight through, so empty
 * lists, ids that do not exist and limits reach the dao unchecked.
 */
package com.ixranix.simplecalculator.calculator.data.datasource.impl

import com.ixranix.simplecalculator.calculator.data.dao.MainDao
import com.ixranix.simplecalculator.calculator.data.datasource.MainLocalDataSource
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Its only state is the dao reference, so instances share nothing beyond the dao itself.
 */
class MainLocalDataSourceImpl @Inject constructor(
    private val dao: MainDao
) : MainLocalDataSource {

    //MainEntity
    override fun getAllEntities(): Flow<List<MainEntity>> = dao.getAllEntities()

    override suspend fun saveEntity(entity: MainEntity) {
        dao.saveEntity(entity)
    }

    override suspend fun updateEntity(entity: MainEntity) {
        dao.updateEntity(entity)
    }

    override suspend fun deleteEntity(id: Int) {
        dao.deleteEntity(id)
    }

    /**
     * No dispatcher switch happens here, so the thread that calls this also runs the dao lookup.
     */
    override fun getEntityById(id: Int): MainEntity? = dao.getEntityById(id)

    //Todo
    override fun getTodoList(): Flow<List<TodoEntity>> = dao.getTodoList()

    /**
     * Also non-suspend, and it returns the dao's non-null result directly.
     */
    override fun getTodoDetail(id: Int): TodoEntity = dao.getTodoDetail(id)

    /**
     * The Long passed back is the dao's value, not changed here.
     */
    override suspend fun insertTodo(entity: TodoEntity): Long = dao.insertTodo(entity)

    override suspend fun updateTodo(entity: TodoEntity) {
        dao.updateTodo(entity)
    }

    override suspend fun deleteTodo(id: Int) {
        dao.deleteTodo(id)
    }

    //DayPlan
    override fun getDayPlanList(): Flow<List<DayPlanEntity>> = dao.getDayPlanList()

    override suspend fun insertDayPlan(entity: DayPlanEntity) {
        dao.insertDayPlan(entity)
    }

    override suspend fun updateDayPlan(entity: DayPlanEntity) {
        dao.updateDayPlan(entity)
    }

    override suspend fun deleteDayPlan(id: Int) {
        dao.deleteDayPlan(id)
    }

    //World Time
    override fun getWorldTimeList(): Flow<List<WorldTimeEntity>> = dao.getWorldTimeList()

    /**
     * Runs synchronously on the caller's thread, like getEntityById.
     */
    override fun getWorldTimeListSync(): List<WorldTimeEntity> = dao.getWorldTimeListSync()

    override suspend fun insertWorldTime(entity: WorldTimeEntity) {
        dao.insertWorldTime(entity)
    }

    override suspend fun updateWorldTime(entity: WorldTimeEntity) {
        dao.updateWorldTime(entity)
    }

    override suspend fun deleteWorldTime(id: Int) {
        dao.deleteWorldTime(id)
    }

    //Avg
    override fun getAvgList(): Flow<List<AvgEntity>> = dao.getAvgList()

    override suspend fun insertAvg(entity: AvgEntity) {
        dao.insertAvg(entity)
    }

    override suspend fun updateAvg(entity: AvgEntity) {
        dao.updateAvg(entity)
    }

    override suspend fun deleteAvg(id: Int) {
        dao.deleteAvg(id)
    }

    override suspend fun clearAvgList() {
        dao.clearAvgList()
    }

    //HISTORY

    override fun getHistoryEntities(): Flow<List<CaculatorHistoryEntity>> = dao.getHistoryEntities()

    /**
     * Expression-bodied overrides take their return type from the dao call, and the interface
     * declares Unit here. If the dao method started returning a value, this override and the
     * similar ones below would no longer compile.
     */
    override suspend fun insertCaculatorHistory(entity: CaculatorHistoryEntity) =
        dao.insertCaculatorHistory(entity)

    override suspend fun deleteCaculatorHistory(id: Int) = dao.deleteCaculatorHistory(id)

    override suspend fun deleteAllHistory() = dao.deleteAllHistory()

    //QuickSumEntity

    override fun getQuickSumEntity(): Flow<List<QuickSumEntity>> = dao.getQuickSumEntity()

    override suspend fun insertQuickSumEntity(entity: QuickSumEntity) =
        dao.insertQuickSumEntity(entity)

    override suspend fun deleteQuickSumEntity(id: Int) = dao.deleteQuickSumEntity(id)

    override suspend fun deleteAllQuickSum() = dao.deleteAllQuickSum()

    // Ask history operations
    override fun getAllAskHistories(): Flow<List<AskHistory>> = dao.getAllAskHistories()

    /**
     * The limit goes to the dao as is, with no check for zero or negative values.
     */
    override suspend fun getAskHistories(limit: Int): List<AskHistory> =
        dao.getAskHistories(limit)

    /**
     * The id list is passed through as is, so the result for an empty list depends on the dao.
     */
    override suspend fun getAskMessageImagesByAskIds(ids: List<Int>): List<String> =
        dao.getAskMessageImagesByAskIds(ids)

    /**
     * No transaction wraps this and deleteAskMessagesByAskIds; the caller decides their order and
     * whether both run.
     */
    override suspend fun deleteAskHistoryByIds(ids: List<Int>) =
        dao.deleteAskHistoryByIds(ids)

    override suspend fun deleteAskMessagesByAskIds(ids: List<Int>) =
        dao.deleteAskMessagesByAskIds(ids)

    override suspend fun getAskMessages(askId: Int): List<AskMessageHistory> =
        dao.getAskMessages(askId)

    override suspend fun insertAskHistory(history: AskHistory): Long =
        dao.insertAskHistory(history)

    override suspend fun insertAskMessageHistory(history: AskMessageHistory) =
        dao.insertAskMessageHistory(history)

    /**
     * The Int returned is the dao's result, passed on unchanged.
     */
    override suspend fun updateAskHistory(history: AskHistory): Int =
        dao.updateAskHistory(history)
}
