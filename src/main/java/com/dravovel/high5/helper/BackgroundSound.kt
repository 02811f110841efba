/*
 * Lists the selectable background sound choices, including a silent option.
 */
package com.dravovel.high5.helper

enum class BackgroundSound {
    RAIN,
    BIRDS,
    PIANO,
    WAVES,
    RELAXING,
    FIREPLACE,
    SILENT,
}
