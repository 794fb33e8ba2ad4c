package com.ixranix.simplecalculator.calculator.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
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

@Dao
interface MainDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEntity(entity: MainEntity)

    @Update
    suspend fun updateEntity(entity: MainEntity)

    /**
     * Blocking lookup that returns null when no row has this id.
     */
    @Query("SELECT * FROM main_entity WHERE id = :id LIMIT 1")
    fun getEntityById(id: Int): MainEntity?

    @Query("SELECT * FROM main_entity")
    fun getAllEntities(): Flow<List<MainEntity>>

    @Update
    fun updateNotSuspendTodo(entity: TodoEntity)

    @Update
    suspend fun updateTodo(entity: TodoEntity)

    @Query("DELETE FROM main_entity")
    fun deleteAllData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCaculatorHistory(entity: CaculatorHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorldTime(entity: WorldTimeEntity)

    @Update
    suspend fun updateWorldTime(entity: WorldTimeEntity)

    /**
     * Returns the SQLite row id of the row that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTodo(entity: TodoEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuickSumEntity(entity: QuickSumEntity)

    /**
     * Lists only rows flagged isHistory = 1, with the highest id first.
     */
    @Query("SELECT * FROM caculator_history WHERE isHistory = 1 ORDER BY id DESC")
    fun getHistoryEntities(): Flow<List<CaculatorHistoryEntity>>

    @Query("SELECT * FROM quick_sum ORDER BY id DESC")
    fun getQuickSumEntity(): Flow<List<QuickSumEntity>>

    @Query("SELECT *FROM world_time_table ORDER BY id DESC")
    fun getWorldTimeList(): Flow<List<WorldTimeEntity>>

    @Query("SELECT * FROM world_time_table ORDER BY id DESC")
    fun getWorldTimeListSync(): List<WorldTimeEntity>

    @Query("SELECT *FROM todo_list_table ORDER BY id DESC")
    fun getTodoList(): Flow<List<TodoEntity>>

    @Query("SELECT * FROM todo_list_table WHERE status = 'ACTIVE' OR status = 'UNREMIND'")
    fun getTodoListForAlarm(): List<TodoEntity>

    @Query("SELECT * FROM todo_list_table WHERE id =:id")
    fun getTodoDetail(id: Int): TodoEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvg(entity: AvgEntity)

    /**
     * Despite its name this is an insert with REPLACE, so an AvgEntity with a key not yet stored
     * is added rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAvg(entity: AvgEntity)

    @Query("SELECT * FROM avg_table")
    fun getAvgList(): Flow<List<AvgEntity>>

    @Query("DELETE FROM caculator_history")
    suspend fun deleteAllHistory()

    @Query("DELETE FROM world_time_table WHERE id = :id")
    suspend fun deleteWorldTime(id: Int)

    @Query("DELETE FROM todo_list_table WHERE id = :id")
    suspend fun deleteTodo(id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDayPlan(entity: DayPlanEntity)

    @Update
    suspend fun updateDayPlan(entity: DayPlanEntity)

    @Query("SELECT *FROM day_plan_table ORDER BY id DESC")
    fun getDayPlanList(): Flow<List<DayPlanEntity>>

    @Query("DELETE FROM caculator_history WHERE id = :id")
    suspend fun deleteCaculatorHistory(id: Int)

    @Query("DELETE FROM quick_sum")
    suspend fun deleteAllQuickSum()

    @Query("DELETE FROM avg_table")
    suspend fun clearAvgList()

    @Query("DELETE FROM day_plan_table WHERE id = :id")
    suspend fun deleteDayPlan(id: Int)

    @Query("DELETE FROM avg_table WHERE id = :id")
    suspend fun deleteAvg(id: Int)

    @Query("DELETE FROM main_entity WHERE id = :id")
    suspend fun deleteEntity(id: Int)

    @Query("DELETE FROM quick_sum WHERE id = :id")
    suspend fun deleteQuickSumEntity(id: Int)

    // Q&A History - Ask History
    @Insert
    suspend fun insertAskHistory(history: AskHistory): Long

    @Update
    suspend fun updateAskHistory(history: AskHistory): Int

    @Query("SELECT * FROM ask_history ORDER BY createdAt DESC")
    fun getAllAskHistories(): Flow<List<AskHistory>>

    @Query("SELECT * FROM ask_history ORDER BY createdAt DESC LIMIT :limit")
    suspend fun getAskHistories(limit: Int): List<AskHistory>

    /**
     * Each id becomes one bound parameter of the IN clause, so an empty list matches no rows.
     */
    @Query("DELETE FROM ask_history WHERE id IN (:ids)")
    suspend fun deleteAskHistoryByIds(ids: List<Int>)

    // Q&A History - Ask Message History
    @Insert
    suspend fun insertAskMessageHistory(history: AskMessageHistory)

    /**
     * Returns the messages of one conversation, oldest first.
     */
    @Query("SELECT * FROM ask_message_history WHERE askId = :askId ORDER BY createdAt ASC")
    suspend fun getAskMessages(askId: Int): List<AskMessageHistory>

    @Query("DELETE FROM ask_message_history WHERE askId IN (:ids)")
    suspend fun deleteAskMessagesByAskIds(ids: List<Int>)

    /**
     * Lists each distinct non-empty imageUrl of the given conversations. The inner join needs the
     * ask_history rows to exist, so this must run before deleteAskHistoryByIds, or it returns
     * nothing for those ids.
     */
    @Query("""
        SELECT DISTINCT amh.imageUrl
        FROM ask_message_history amh
        INNER JOIN ask_history ah ON amh.askId = ah.id
        WHERE ah.id IN (:ids)
        AND amh.imageUrl IS NOT NULL
        AND amh.imageUrl != ''
    """)
    suspend fun getAskMessageImagesByAskIds(ids: List<Int>): List<String>
}
