package com.dravovel.high5.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The speech answer rule of PictureVoice and pronunciation: a match within edit distance 2. */
class CheckSimilarityTest {
    @Test
    fun acceptsAMatchWithinTwoEditsAndRefusesFurtherOnes() {
        // kitten to sitting is two substitutions and one insertion, so the distance is 3.
        assertEquals(3, levenshtein("kitten", "sitting"))
        // apples is one insertion from apple, well within two edits.
        assertTrue(checkSimilarity(arrayListOf("apple", "aple"), "apples"))
        assertFalse(checkSimilarity(arrayListOf("banana"), "apple"))
        assertFalse(checkSimilarity(arrayListOf(), "apple"))
    }
}
