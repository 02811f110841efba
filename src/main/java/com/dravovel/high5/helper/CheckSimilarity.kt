/*
 * Decides whether a word is close to any of several candidate strings, using Levenshtein edit
 * distance with a tolerance of 2.
 */
package com.dravovel.high5.helper

import java.util.ArrayList

/**
 * Returns true when at least one entry is within 2 edits of word, for example "cart" against "cat"
 * (distance 1); an empty list gives false.
 */
fun checkSimilarity(matches: ArrayList<String>, word: String): Boolean {
    var value = false
    for (doc in matches) {
        if (levenshtein(doc, word) <= 2) value = true
    }
    return value
}

fun levenshtein(lhs: CharSequence, rhs: CharSequence): Int {
    val lhsLength = lhs.length
    val rhsLength = rhs.length

    // Keeps only two rows of the distance table, each sized by lhs, and swaps them after each
    // character of rhs. cost starts as 0..lhsLength, the distance from an empty rhs prefix.
    var cost = IntArray(lhsLength + 1) { it }
    var newCost = IntArray(lhsLength + 1) { 0 }

    for (i in 1..rhsLength) {
        newCost[0] = i

        for (j in 1..lhsLength) {
            val match = if(lhs[j - 1] == rhs[i - 1]) 0 else 1

            val costReplace = cost[j - 1] + match
            val costInsert = cost[j] + 1
            val costDelete = newCost[j - 1] + 1

            newCost[j] = Math.min(Math.min(costInsert, costDelete), costReplace)
        }

        val swap = cost
        cost = newCost
        newCost = swap
    }

    // After the last swap, cost holds the final row, so its last cell is the full distance; with
    // an empty rhs the loop never runs and the result is lhs.length.
    return cost[lhsLength]
}
