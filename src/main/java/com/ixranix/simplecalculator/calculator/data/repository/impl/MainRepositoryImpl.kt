package com.ixranix.simplecalculator.calculator.data.repository.impl

import android.content.Context
import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.base.BaseResponse
import com.ixranix.simplecalculator.calculator.data.datasource.MainLocalDataSource
import com.ixranix.simplecalculator.calculator.data.datasource.MainRemoteDataSource
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.AskResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import javax.inject.Inject

/**
 * Built through the javax.inject constructor, so a dependency injection framework supplies both
 * sources. The repository neither creates nor closes them.
 */
class MainRepositoryImpl @Inject constructor(
    private val dataSource: MainLocalDataSource,
    private val remoteDataSource: MainRemoteDataSource
) : MainRepository {

    /**
     * Returns the data source's Flow itself, so the data source decides when and how values are
     * emitted.
     */
    override fun getAllEntities(): Flow<List<MainEntity>> {
        return dataSource.getAllEntities()
    }

    override suspend fun saveEntity(entity: MainEntity) {
        dataSource.saveEntity(entity)
    }

    override suspend fun updateEntity(entity: MainEntity) {
        dataSource.updateEntity(entity)
    }

    override suspend fun deleteEntity(id: Int) {
        dataSource.deleteEntity(id)
    }

    /**
     * Not suspend, so the data source lookup runs synchronously on the calling thread. A null from
     * it passes straight to the caller.
     */
    override fun getEntityById(id: Int): MainEntity? {
        return dataSource.getEntityById(id)
    }

    override fun getTodoList(): Flow<List<TodoEntity>> {
        return dataSource.getTodoList()
    }

    override fun getTodoDetail(id: Int): TodoEntity? {
        return dataSource.getTodoDetail(id)
    }

    /**
     * The Long from the data source is returned as is, with no check on its value.
     */
    override suspend fun insertTodo(entity: TodoEntity): Long {
        return dataSource.insertTodo(entity)
    }

    override suspend fun updateTodo(entity: TodoEntity) {
        dataSource.updateTodo(entity)
    }

    override suspend fun deleteTodo(id: Int) {
        dataSource.deleteTodo(id)
    }

    override fun getDayPlanList(): Flow<List<DayPlanEntity>> {
        return dataSource.getDayPlanList()
    }

    override suspend fun insertDayPlan(entity: DayPlanEntity) {
        dataSource.insertDayPlan(entity)
    }

    override suspend fun updateDayPlan(entity: DayPlanEntity) {
        dataSource.updateDayPlan(entity)
    }

    override suspend fun deleteDayPlan(id: Int) {
        dataSource.deleteDayPlan(id)
    }

    override fun getWorldTimeList(): Flow<List<WorldTimeEntity>> {
        return dataSource.getWorldTimeList()
    }

    /**
     * A synchronous read that fetches the list on the calling thread rather than through a Flow.
     */
    override fun getWorldTimeListSync(): List<WorldTimeEntity> {
        return dataSource.getWorldTimeListSync()
    }

    override suspend fun insertWorldTime(entity: WorldTimeEntity) {
        dataSource.insertWorldTime(entity)
    }

    override suspend fun updateWorldTime(entity: WorldTimeEntity) {
        dataSource.updateWorldTime(entity)
    }

    override suspend fun deleteWorldTime(id: Int) {
        dataSource.deleteWorldTime(id)
    }

    /**
     * Remote call. apiKey and page go to the remote source unchanged, and its BaseResponse wrapper
     * is returned without unwrapping, so success and error handling stay with the caller.
     */
    override suspend fun getDiscover(
        apiKey: String, page: Int
    ): BaseResponse<List<MainEntity>> {
        return remoteDataSource.getDiscover(apiKey, page)
    }

    // ===== Avg =====
    override fun getAvgList(): Flow<List<AvgEntity>> {
        return dataSource.getAvgList()
    }

    override suspend fun insertAvg(entity: AvgEntity) {
        dataSource.insertAvg(entity)
    }

    override suspend fun updateAvg(entity: AvgEntity) {
        dataSource.updateAvg(entity)
    }

    override suspend fun deleteAvg(id: Int) {
        dataSource.deleteAvg(id)
    }

    /**
     * Clears the whole average list in one data source call, unlike deleteAvg, which targets one
     * id.
     */
    override suspend fun clearAvgList() {
        dataSource.clearAvgList()
    }

    /**
     * Remote call that forwards access_key and format verbatim and returns the JSONObject
     * unparsed.
     */
    override suspend fun getCurrency(
        access_key: String, format: Int
    ): JSONObject {
        return remoteDataSource.getCurrency(access_key, format)
    }

    override suspend fun getUnit(access_key: String, format: Int): JSONObject {
        return JSONObject()
    }

    // ===== History =====
    override fun getHistoryEntities(): Flow<List<CaculatorHistoryEntity>> {
        return dataSource.getHistoryEntities()
    }

    override suspend fun insertCaculatorHistory(entity: CaculatorHistoryEntity) {
        dataSource.insertCaculatorHistory(entity)
    }

    override suspend fun deleteCaculatorHistory(id: Int) {
        dataSource.deleteCaculatorHistory(id)
    }

    override suspend fun deleteAllHistory() {
        dataSource.deleteAllHistory()
    }

    /**
     * Remote call that passes the image string through and returns the BaseImageResponse<Long>
     * unwrapped.
     */
    override suspend fun quickSum(image: String): BaseImageResponse<Long> {
        return remoteDataSource.quickSum(image)
    }

    // ===== Quick Sum =====
    override fun getQuickSumEntity(): Flow<List<QuickSumEntity>> {
        return dataSource.getQuickSumEntity()
    }

    override suspend fun insertQuickSumEntity(entity: QuickSumEntity) {
        dataSource.insertQuickSumEntity(entity)
    }

    override suspend fun deleteQuickSumEntity(id: Int) {
        dataSource.deleteQuickSumEntity(id)
    }

    override suspend fun deleteAllQuickSum() {
        dataSource.deleteAllQuickSum()
    }

    /**
     * The ask history and message methods below use expression bodies, and each forwards its
     * arguments to the local data source. The exception is sendAskMessage at the end, which goes
     * to the remote source.
     */
    override fun getAllAskHistories(): Flow<List<AskHistory>> =
        dataSource.getAllAskHistories()

    override suspend fun getAskHistories(limit: Int): List<AskHistory> =
        dataSource.getAskHistories(limit)

    override suspend fun getAskMessageImagesByAskIds(ids: List<Int>): List<String> =
        dataSource.getAskMessageImagesByAskIds(ids)

    /**
     * With an expression body, the return type is inferred from the data source call. That type
     * must be compatible with Unit for this override of a Unit-returning interface method to
     * compile, and the same holds for the other Unit forwards below.
     */
    override suspend fun deleteAskHistoryByIds(ids: List<Int>) =
        dataSource.deleteAskHistoryByIds(ids)

    override suspend fun deleteAskMessagesByAskIds(ids: List<Int>) =
        dataSource.deleteAskMessagesByAskIds(ids)

    override suspend fun getAskMessages(askId: Int): List<AskMessageHistory> =
        dataSource.getAskMessages(askId)

    override suspend fun insertAskHistory(history: AskHistory): Long =
        dataSource.insertAskHistory(history)

    override suspend fun insertAskMessageHistory(history: AskMessageHistory) =
        dataSource.insertAskMessageHistory(history)

    /**
     * The Int from the data source update is handed back unchanged, and the data source determines
     * what it means.
     */
    override suspend fun updateAskHistory(history: AskHistory): Int =
        dataSource.updateAskHistory(history)

    /**
     * The Context goes to the remote source with the request for this call only, and the
     * repository keeps no reference to it.
     */
    override suspend fun sendAskMessage(
        context: Context,
        request: AskMessageRequest
    ): AskResponse = remoteDataSource.sendAskMessage(context, request)

}
