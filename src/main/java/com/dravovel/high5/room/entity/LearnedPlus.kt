package com.dravovel.high5.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable
import java.util.Date

/**
 * Filled by the joined queries. The translation and progress fields may arrive null when the LEFT
 * JOINs find no match.
 */
@Entity(tableName = "learned")
class LearnedPlus(
    val wid: String,// wid - Unique ID
    val lm: Int, // Learn -> Main
    val ml: Int, // Main -> Learn
    val po: Int, // Picture writing
    val pt: Int, // Picture -> text
    val pv: Int, // Pron -> Learn
    val sp: Int, // Speech -> text
    val score: Int, // score
    val ll: String,
    val date: Date,
    var wordLearn: String,// Word in learning language
    var wordMain: String, // Word in main language
    var speechLearn: String,// Speech in learning language
    var speechMain: String, // Speech in main language
    var mediaName: String, // Media Name
    var msLearn: Int,
    var msMain: Int,
    val repeat: Int,
    val isRepeated: Boolean,
) : Serializable {
    /**
     * This is state held in memory only, never read from or written to the table.
     */
    @Ignore
    var checked = false
}
