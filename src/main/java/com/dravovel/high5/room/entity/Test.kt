/*
 * Holds one test question's id, media name, main word, and expected and given answers as a
 * serializable value.
 */
package com.dravovel.high5.room.entity

import java.io.Serializable

class Test(var id: Int, var mediaName: String, var mainWord: String, var right_answer: String, var user_answer: String) : Serializable
