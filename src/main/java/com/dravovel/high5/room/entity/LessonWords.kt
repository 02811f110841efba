package com.dravovel.high5.room.entity

import androidx.room.Ignore

/**
 * A row built from the paired-locale query, and not a table.
 */
class LessonWords(
    var wordId: String, // main ID of the pare of words
    var type: String,
    var wordLearn: String, // word in learning locale
    var wordMain: String, // word in main locale
    var speechLearn: String, // Speech in learning locale
    var speechMain: String, // Speech in main locale
    var msLearn: Int,
    var msMain: Int,
) {
    /**
     * Not a column; it stays empty until set by the caller.
     */
    @Ignore
    var media = emptyList<String>()

    override fun toString(): String {
        return "LessonWords{" +
                "wordId='" + wordId + '\'' +
                ", type='" + type + '\'' +
                ", wordLearn='" + wordLearn + '\'' +
                ", wordMain='" + wordMain + '\'' +
                ", speechLearn='" + speechLearn + '\'' +
                ", speechMain='" + speechMain + '\'' +
                ", msLearn=" + msLearn +
                ", msMain=" + msMain +
                ", media=" + media +
                '}'
    }
}
