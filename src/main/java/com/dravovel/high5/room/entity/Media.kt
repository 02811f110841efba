/*
 * Room entity for one media name attached to a wordId, with a type and position. Row ids are
 * generated, and reads by word id return rows in ascending id.
 */
package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "media")
class Media {
    /**
     * The generated id sets the read order in MediaDao.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id = 0
    @JvmField
    var wordId: String? = null
    @JvmField
    var mediaName: String? = null
    @JvmField
    var type: String? = null
    /**
     * Stored as text; the quiz query in LearnedDao takes the row whose order is 1 as a word's
     * picture.
     */
    @JvmField
    var order: String? = null

    constructor() {}
    /**
     * Leaves id at 0, so each insert gets the next generated key.
     */
    constructor(wordId: String?, mediaName: String?, type: String?, order: String?) {
        this.wordId = wordId
        this.mediaName = mediaName
        this.type = type
        this.order = order
    }

    override fun toString(): String {
        return "Media{" +
                "id=" + id +
                ", wordId='" + wordId + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", type='" + type + '\'' +
                ", order='" + order + '\'' +
                '}'
    }

}
