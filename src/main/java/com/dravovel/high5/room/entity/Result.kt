/*
 * Defines a Room row in results_table that records one user's score for a word at a given stage
 * and locale.
 */
package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "results_table")
class Result {
    /**
     * Room assigns the key on insert when id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var userId: String? = null
    var locale: String? = null
    var wordId: String? = null
    var word: String? = null
    var stage: String? = null
    var score = 0

    /**
     * No-argument constructor lets Room build a row and then fill the mutable fields.
     */
    constructor() {}
    constructor(
        userId: String?,
        locale: String?,
        wordId: String?,
        word: String?,
        stage: String?,
        score: Int
    ) {
        this.userId = userId
        this.locale = locale
        this.wordId = wordId
        this.word = word
        this.stage = stage
        this.score = score
    }

    /**
     * stage is printed without quotes, unlike the other string fields, so a null stage and the
     * text null look the same.
     */
    override fun toString(): String {
        return "Result{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", locale='" + locale + '\'' +
                ", wordId='" + wordId + '\'' +
                ", word='" + word + '\'' +
                ", stage=" + stage +
                ", score=" + score +
                '}'
    }
}
