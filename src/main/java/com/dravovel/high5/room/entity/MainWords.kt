/*
 * Room entity for a mainWords row, which sets the category, level and type of a wordId. It is used
 * to filter which words lessons pick and count.
 */
package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mainWords")
class MainWords {
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id = 0
    @JvmField
    var wordId: String? = null
    /**
     * Matched against the categories list in getWordsToPickSync.
     */
    @JvmField
    var category: String? = null
    /**
     * Compared exactly with levelId in getWordsToPickSync.
     */
    @JvmField
    var level: String? = null
    /**
     * getTotalWordsCount only counts rows whose type is 'words'.
     */
    @JvmField
    var type: String? = null


    constructor() {}
    constructor(wordId: String?, category: String?, level: String?, type: String?) {
        this.wordId = wordId
        this.category = category
        this.level = level
        this.type = type

    }


    override fun toString(): String {
        return "AllWords{" +
                "id=" + id +
                ", wordId='" + wordId + '\'' +
                ", category='" + category + '\'' +
                ", level='" + level + '\'' +
                ", type='" + type + '\'' +
                '}'
    }
}
