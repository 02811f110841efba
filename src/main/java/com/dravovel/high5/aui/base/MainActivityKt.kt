/*
 * Declares a log tag constant that is private to this file.
 */
package com.dravovel.high5.aui.base

private const val TAG = "MainActivity"
