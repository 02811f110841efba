/*
 * Data access for updateCheck records, each tying an att and value to a lastUpdate. A lookup with
 * a given date returns an empty list when no such record exists for that date.
 */
package com.dravovel.high5.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.UpdateCheck

@Dao
interface UpdateCheckDao {
    /**
     * att and value match as LIKE patterns, which SQLite compares case-insensitively for ASCII
     * letters. lastUpdate must equal updateDate exactly.
     */
    @Query("SELECT * FROM updateCheck WHERE att LIKE :att AND value LIKE :value AND lastUpdate = :updateDate")
    fun checkUpdate(att: String, value: String, updateDate: String): LiveData<List<UpdateCheck>>

    @Query("SELECT * FROM updateCheck WHERE att LIKE :att AND value LIKE :value AND lastUpdate = :updateDate")
    fun checkUpdateSync(att: String, value: String, updateDate: String): List<UpdateCheck>

    @Insert
    fun insertAll(vararg updateChecks: UpdateCheck)

    @Query("DELETE FROM updateCheck")
    fun deleteAll()

    @Delete
    fun delete(updateCheck: UpdateCheck)
}
