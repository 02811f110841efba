/*
 * Declares two integer request codes that are private to this file.
 */
package com.dravovel.high5.aui.base.fragment

private const val REQUEST_FORM_CHOOSE_WORDS = 10010

private const val REQUEST_FORM_LEARNED_WORDS = 3
