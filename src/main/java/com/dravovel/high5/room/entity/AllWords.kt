/*
 * Room entity for one allWords row: a word's text, speech and ms in one locale under a shared
 * wordId. Rows of different locales pair up through wordId.
 */
package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "allWords")
class AllWords {
    /**
     * At 0, Room generates the key on insert.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id = 0
    @JvmField
    var wordId: String? = null
    @JvmField
    var locale: String? = null
    @JvmField
    var word: String? = null
    @JvmField
    var speech: String? = null
    /**
     * getWordsToPickSync only picks words whose ms is above 0 in both locales.
     */
    @JvmField
    var ms = 0


    constructor() {}
    /**
     * Leaves id at 0, so inserting the object generates a new key.
     */
    constructor(wordId: String?, locale: String?, word: String?, speech: String?, ms: Int) {
        this.wordId = wordId
        this.locale = locale
        this.word = word
        this.speech = speech
        this.ms = ms
    }


    /**
     * ms is not printed.
     */
    override fun toString(): String {
        return "AllWords{" +
                "id=" + id +
                ", wordId='" + wordId + '\'' +
                ", locale='" + locale + '\'' +
                ", word='" + word + '\'' +
                ", speech='" + speech + '\'' +
                '}'
    }
}
