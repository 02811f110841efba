package com.dravovel.high5.aui.base.fragment.exercise.pronunciation

/**
 * Request code used to match the record-audio permission result.
 */
private const val MY_PERMISSIONS_RECORD_AUDIO = 1
private const val LOG_TAG = "PronunciationExercise"
