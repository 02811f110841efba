/*
 * The states an ActivePurchase carries, from UNKNOWN to CANCELLED.
 */
package com.telriro.premiumhelper.util

enum class PurchaseStatus {
    UNKNOWN,
    PENDING,
    PURCHASED,
    TRIAL,
    SUBSCRIBED,
    CANCELLED
}
