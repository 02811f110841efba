/*
 * Data access for the media table, which lists media names per word id; reads by word id return
 * them in ascending row id.
 */
package com.dravovel.high5.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.Media

@Dao
interface MediaDao {
    @Query("SELECT * FROM media")
    fun getAll(): LiveData<List<Media>>

    /**
     * The match uses LIKE, so % or _ in wordId act as wildcards. Ascending id follows insert
     * order, since ids are generated.
     */
    @Query("SELECT mediaName FROM media WHERE wordId LIKE :wordId ORDER BY id")
    fun getAllByWordId(wordId: String): LiveData<List<String>>

    /**
     * Same list as getAllByWordId, returned once.
     */
    @Query("SELECT mediaName FROM media WHERE wordId LIKE :wordId ORDER BY id")
    fun getAllByWordIdSync(wordId: String): List<String>

    @Insert
    fun insertAll(vararg media: Media)

    @Insert
    fun insertAllTogether(media: List<Media>)

    @Query("DELETE FROM media")
    fun deleteAll()

    @Delete
    fun delete(media: Media)
}
