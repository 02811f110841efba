/*
 * Defines the three exercise test kinds: visual, translation and reverse translation.
 */
package com.dravovel.high5.aui.base.fragment.exercise

enum class ExerciseType {

    VISUAL_TEST,
    TRANSLATION_TEST,
    REVERSE_TRANSLATION_TEST
}
