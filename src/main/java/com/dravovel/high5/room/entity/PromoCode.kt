/*
 * Holds one promo code's active flag, day count, end timestamp, usage limit and count, and allowed
 * locales and phones as a serializable value.
 */
package com.dravovel.high5.room.entity

import com.google.firebase.Timestamp
import java.io.Serializable

data class PromoCode(
    val active: Boolean,
    val day: Long,
    val endDate: Timestamp,
    val limit: Long,
    val used: Long,
    val locales: List<String>,
    val phones: List<String>
) : Serializable
