package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * wid is the link to allWords.wordId. It is not unique here, since lid is the key.
 */
@Entity(tableName = "learned")
data class Learned(
        val wid: String,// wid - Unique word ID
        val lm: Int, // Learn -> Main
        val ml: Int, // Main -> Learn
        val po: Int, // Picture writing
        val pt: Int, // Picture -> text
        val pv: Int, // Pron -> Learn
        val sp: Int, // Speech -> text
        val score: Int, // score
        val ll: String,
        val date: Date,
        val repeat: Int,
        val isRepeated: Boolean,
) : Serializable {
    /**
     * A 0 value lets Room generate the key on insert. It lives in the body because it is not part
     * of equals or hashCode.
     */
    @PrimaryKey(autoGenerate = true)
    var lid = 0
}
