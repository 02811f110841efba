/*
 * Holds a single mutable language string and nothing else.
 */
package com.dravovel.high5.aui.auth

class LanguageModel(var language: String)
