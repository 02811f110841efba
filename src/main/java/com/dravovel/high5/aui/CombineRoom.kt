/*
 * Holds many pieces of app state in a single object: learned entries, last lesson words, favourite
 * and hidden word lists, level, limits, categories and several flags.
 */
package com.dravovel.high5.aui

import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.LessonWords
import java.util.Date

/**
 * Every property is a mutable var and this is not a data class, so equals compares references
 * only.
 */
class CombineRoom(
        var learnedList: List<Learned>,
        var lastLessonWords: List<LessonWords>,
        var favWords: ArrayList<String>,
        var hidedWords: ArrayList<String>,
        var createdDateLong: Long,
        var level: String,
        var wordLimit: Int,
        var categories: List<String>,
        var rated: Boolean,
        var today: Date,
        var courseNumber: Int,
        var systematicRepeatDone: Boolean,
        var isWordChose: Boolean,
        var takenWordCount: Int,
        var appBackupName: String,
        var versionCode: Int
)
