package com.ixranix.simplecalculator.calculator.data.repository

import android.content.Context
import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.base.BaseResponse
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.AskResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface MainRepository {
    fun getAllEntities(): Flow<List<MainEntity>>
    suspend fun saveEntity(entity: MainEntity)
    suspend fun updateEntity(entity: MainEntity)
    suspend fun deleteEntity(id: Int)
    /**
     * A plain, non-suspend lookup, so it runs on the caller's thread. The nullable result means
     * callers must handle an id that has no record.
     */
    fun getEntityById(id: Int): MainEntity?

    // Todo operations
    fun getTodoList(): Flow<List<TodoEntity>>
    fun getTodoDetail(id: Int): TodoEntity?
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
     * A one-off list read on the calling thread, for code that needs the current world times
     * without collecting the Flow above.
     */
    fun getWorldTimeListSync(): List<WorldTimeEntity>
    suspend fun insertWorldTime(entity: WorldTimeEntity)
    suspend fun updateWorldTime(entity: WorldTimeEntity)
    suspend fun deleteWorldTime(id: Int)
    suspend fun getDiscover(apiKey: String, page: Int):
            BaseResponse<List<MainEntity>>

    // Avg operations
    fun getAvgList(): Flow<List<AvgEntity>>
    suspend fun insertAvg(entity: AvgEntity)
    suspend fun updateAvg(entity: AvgEntity)
    suspend fun deleteAvg(id: Int)
    suspend fun clearAvgList()

    /**
     * Returns a raw JSONObject, so parsing the payload is left to the caller.
     */
    suspend fun getCurrency(access_key: String, format: Int): JSONObject
    suspend fun getUnit(access_key: String, format: Int): JSONObject

    // History operations
    fun getHistoryEntities(): Flow<List<CaculatorHistoryEntity>>
    suspend fun insertCaculatorHistory(entity: CaculatorHistoryEntity)
    suspend fun deleteCaculatorHistory(id: Int)
    suspend fun deleteAllHistory()

    suspend fun quickSum(image: String): BaseImageResponse<Long>

    // Quick Sum operations
    fun getQuickSumEntity(): Flow<List<QuickSumEntity>>
    suspend fun insertQuickSumEntity(entity: QuickSumEntity)
    suspend fun deleteQuickSumEntity(id: Int)
    suspend fun deleteAllQuickSum()

    fun getAllAskHistories(): Flow<List<AskHistory>>
    /**
     * A suspend one-off read bounded by limit, alongside the Flow of all ask histories above.
     */
    suspend fun getAskHistories(limit: Int): List<AskHistory>
    suspend fun getAskMessageImagesByAskIds(ids: List<Int>): List<String>
    suspend fun deleteAskHistoryByIds(ids: List<Int>)
    suspend fun deleteAskMessagesByAskIds(ids: List<Int>)
    suspend fun getAskMessages(askId: Int): List<AskMessageHistory>
    /**
     * The insert returns a Long and the update returns an Int from the store, and the
     * implementation passes both through unchanged.
     */
    suspend fun insertAskHistory(history: AskHistory): Long
    suspend fun insertAskMessageHistory(history: AskMessageHistory)
    suspend fun updateAskHistory(history: AskHistory): Int

    /**
     * Takes an Android Context alongside the request, and the implementation forwards both to the
     * remote source.
     */
    suspend fun sendAskMessage(context: Context, request: AskMessageRequest): AskResponse
}
