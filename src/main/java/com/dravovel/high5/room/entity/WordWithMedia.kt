/*
 * Holds a word id, its wordLearn and wordMain texts, the matching speech strings and a media name.
 */
package com.dravovel.high5.room.entity

class WordWithMedia(var wordId: String, var wordLearn: String, var wordMain: String,
                    var speechLearn: String, var speechMain: String,
                    var mediaName: String) {


    /**
     * The label reads LessonWords rather than the class name, and mediaName is printed as media
     * without quotes.
     */
    override fun toString(): String {
        return "LessonWords{" +
                "wordId='" + wordId + '\'' +
                ", wordLearn='" + wordLearn + '\'' +
                ", wordMain='" + wordMain + '\'' +
                ", speechLearn='" + speechLearn + '\'' +
                ", speechMain='" + speechMain + '\'' +
                ", media=" + mediaName +
                '}'
    }
}
