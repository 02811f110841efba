/*
 * Declares the minimum page scale, 0.75, private to this file.
 */
package com.dravovel.high5.helper.transform

private const val MIN_SCALE = 0.75f
