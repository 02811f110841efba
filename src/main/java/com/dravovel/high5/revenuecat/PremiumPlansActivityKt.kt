/*
 * Holds a file-private log tag, compiled into class PremiumPlansActivityKt.
 */
@file:JvmName("PremiumPlansActivityKt")

package com.dravovel.high5.revenuecat

private const val TAG = "PremiumPlansActivity"
