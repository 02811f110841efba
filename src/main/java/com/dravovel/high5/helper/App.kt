/*
 * Names each language edition; appInfoList in AppInfo.kt holds one row per constant, in this same
 * order.
 */
package com.dravovel.high5.helper

enum class App {
    ENGLISH,
    ENGLISH_BRITISH,
    SPANISH,
    TURKISH,
    FRENCH,
    RUSSIAN,
    ARABIC,
    GERMAN,
    ITALIAN,
    JAPANESE,
    KOREAN,
    PORTUGUESE,
    PORTUGUESE_EUROPEAN,
    CHINESE,
    HINDI,
    VIETNAMESE,
    INDONESIAN,
    CZECH,
    DANISH,
    GREEK,
    FINNISH,
    DUTCH,
    NORWEGIAN,
    POLISH,
    SWEDISH,
    THAI,
    UKRAINIAN
}
