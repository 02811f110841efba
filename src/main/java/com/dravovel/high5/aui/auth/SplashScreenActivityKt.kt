/*
 * Declares a log tag constant that is private to this file.
 */
package com.dravovel.high5.aui.auth

private const val TAG = "SplashScreenActivity"
