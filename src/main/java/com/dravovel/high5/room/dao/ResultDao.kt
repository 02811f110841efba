/*
 * Data access for the result table of scores. Reads filter by user, optionally by stage, and
 * getScore adds up score over the same uId rows that getResultByUserId returns.
 */
package com.dravovel.high5.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.Result

@Dao
interface ResultDao {
    @Query("SELECT * FROM result WHERE uId = :userId")
    fun getResultByUserId(userId: String): LiveData<List<Result>>

    /**
     * Filters on the userId column, while the other two reads use uId; note that stage comes
     * before userId.
     */
    @Query("SELECT * FROM result WHERE userId = :userId AND stage = :stage")
    fun getResultByStage(stage: String, userId: String): List<Result>

    /**
     * Adds score across all of the user's rows in the database.
     */
    @Query("SELECT sum(score) FROM result WHERE uId = :userId")
    fun getScore(userId: String): Int

    @Insert
    fun insertAll(vararg results: Result)

    @Insert
    fun insertResults(results: List<Result>)

    @Query("DELETE FROM result")
    fun deleteAll()

    @Delete
    fun delete(result: Result)
}
