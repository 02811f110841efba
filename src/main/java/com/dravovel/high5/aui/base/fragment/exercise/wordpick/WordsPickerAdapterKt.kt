/*
 * Declares a log tag constant that is private to this file.
 */
package com.dravovel.high5.aui.base.fragment.exercise.wordpick

private const val TAG = "WordsPickerAdapter"
