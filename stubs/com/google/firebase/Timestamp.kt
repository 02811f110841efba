// Stand-in for com.google.firebase.Timestamp (shipped with Firestore, not served here).
package com.google.firebase

import java.io.Serializable

/**
 * There is no range check here, where Firebase's Timestamp throws on nanoseconds outside 0 to
 * 999,999,999.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Serializable
