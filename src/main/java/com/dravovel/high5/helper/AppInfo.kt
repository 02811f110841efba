/*
 * Describes each language edition of the app and picks the invite title for the edition currently
 * selected. appInfoList holds one AppInfo per App constant, in the enum's declaration order. Each
 * row carries store and sharing links, locale, backup name, word limit, image link, package and
 * bundle ids, and a flag drawable. getSocialMetaTitle reads TinyDB.appIndex and treats it as a
 * position in appInfoList. It then maps that position to a string resource through the App of the
 * row found there. The stored index and the list order must therefore agree: moving rows changes
 * which edition a saved index points to.
 */
package com.dravovel.high5.helper

import android.content.Context
import com.dravovel.high5.R

/**
 * Holds fixed data for one language edition; every property is read-only and the class adds no
 * behaviour. Besides the links, language is the edition's display name written in its own language
 * (for example "Deutsch"), locale is an underscore code such as "en_US", hiddenWordLimit is a
 * count, and flag is a drawable resource id passed in as an R.drawable value.
 */
class AppInfo(
    val app: App,
    val playStoreUrl: String,
    val firebaseDirectLink: String,
    val language: String,
    val locale: String,
    val appBackupName: String,
    val hiddenWordLimit: Int,
    val socialMetaImageUrl: String,
    val androidPackageName: String,
    val iosBundleId: String,
    val iosAppStoreId: String,
    val flag: Int
) {

}

/**
 * Rows follow the App enum order, so each row's position equals its App's ordinal (ENGLISH 0,
 * SPANISH 2, PORTUGUESE 11, UKRAINIAN 26, with 27 rows in all). getSocialMetaTitle matches
 * TinyDB.appIndex against these positions, so inserting or reordering rows changes what a stored
 * index selects. The two English rows share every link, backup name and id and differ only in
 * language, locale and flag; the two Portuguese rows differ the same way, and both use the backup
 * name "dravovel_pt_BR". English rows use a hiddenWordLimit of 1000 and every other row uses 500.
 * The list is a mutable top-level var, so any code that changes it also changes the positions seen
 * here.
 */
var appInfoList = arrayListOf(
    AppInfo(App.ENGLISH, "https://play.google.com/store/apps/details?id=com.dravovel.high5", "https://links.example/share", "American English", "en_US",
    "dravovel_en_US", 1000, "https://images.example/img/apps/lang-english.png", "com.dravovel.high5",
    "com.example.english", "APP_STORE_ID_ENGLISH", R.drawable.flag_us),
    AppInfo(App.ENGLISH_BRITISH, "https://play.google.com/store/apps/details?id=com.dravovel.high5", "https://links.example/share", "British English", "en_GB",
    "dravovel_en_US", 1000, "https://images.example/img/apps/lang-english.png", "com.dravovel.high5",
    "com.example.english", "APP_STORE_ID_ENGLISH", R.drawable.flag_gb),
    AppInfo(App.SPANISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.spanish.vocabulary.words", "https://links.example/spanish","Español", "es_ES",
        "dravovel_es_ES", 500, "https://images.example/img/apps/lang-spanish.png", "com.dravovel.learn.spanish.vocabulary.words",
        "com.example.spanish", "APP_STORE_ID_SPANISH", R.drawable.flag_es),
    AppInfo(App.TURKISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.turkish.vocabulary.words", "https://links.example/turkish","Türkçe", "tr_TR",
        "dravovel_tr_TR", 500, "https://images.example/img/apps/lang-turkish.png", "com.dravovel.learn.turkish.vocabulary.words",
        "com.example.turkish", "APP_STORE_ID_TURKISH", R.drawable.flag_tr),
    AppInfo(App.FRENCH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.french.vocabulary.words", "https://links.example/french","Français", "fr_FR",
        "dravovel_fr_FR", 500, "https://images.example/img/apps/lang-french.png", "com.dravovel.learn.french.vocabulary.words",
        "com.example.french", "APP_STORE_ID_FRENCH", R.drawable.flag_fr),
    AppInfo(App.RUSSIAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.russian.vocabulary.words", "https://links.example/russian","P\u0443\u0441\u0441\u043a\u0438\u0439", "ru_RU",
        "dravovel_ru_RU", 500, "https://images.example/img/apps/lang-russian.png", "com.dravovel.learn.russian.vocabulary.words",
        "com.example.russian", "APP_STORE_ID_RUSSIAN", R.drawable.flag_ru),
    AppInfo(App.ARABIC, "https://play.google.com/store/apps/details?id=com.dravovel.learn.arabic.vocabulary.words", "https://links.example/arabic","العربية", "ar_EG",
        "dravovel_ar_EG", 500, "https://images.example/img/apps/lang-arabic.png", "com.dravovel.learn.arabic.vocabulary.words",
        "com.example.arabic", "APP_STORE_ID_ARABIC", R.drawable.flag_ar),
    AppInfo(App.GERMAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.german.vocabulary.words", "https://links.example/german","Deutsch", "de_DE",
        "dravovel_de_DE", 500, "https://images.example/img/apps/lang-german.png", "com.dravovel.learn.german.vocabulary.words",
        "com.example.german", "", R.drawable.flag_de),
    AppInfo(App.ITALIAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.italian.vocabulary.words", "https://links.example/italian","italiano", "it_IT",
        "dravovel_it_IT", 500, "https://images.example/img/apps/lang-italian.png", "com.dravovel.learn.italian.vocabulary.words",
        "com.example.italian", "", R.drawable.flag_it),
    AppInfo(App.JAPANESE, "https://play.google.com/store/apps/details?id=com.dravovel.learn.japanese.vocabulary.words", "https://links.example/japanese","日本語", "ja_JP",
        "dravovel_ja_JP", 500, "https://images.example/img/apps/lang-japanese.png", "com.dravovel.learn.japanese.vocabulary.words",
        "com.example.japanese", "", R.drawable.flag_ja),
    AppInfo(App.KOREAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.korean.vocabulary.words", "https://links.example/korean","한국어", "ko_KR",
        "dravovel_ko_KR", 500, "https://images.example/img/apps/lang-korean.png", "com.dravovel.learn.korean.vocabulary.words",
        "com.example.korean", "", R.drawable.flag_ko),
    AppInfo(App.PORTUGUESE, "https://play.google.com/store/apps/details?id=com.dravovel.learn.portuguese.vocabulary.words", "https://links.example/portuguese","português (Brazilian)", "pt_BR",
        "dravovel_pt_BR", 500, "https://images.example/img/apps/lang-portuguese.png", "com.dravovel.learn.portuguese.vocabulary.words",
        "com.example.portuguese", "", R.drawable.flag_br),
    AppInfo(App.PORTUGUESE_EUROPEAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.portuguese.vocabulary.words", "https://links.example/portuguese","português (European)", "pt_PT",
        "dravovel_pt_BR", 500, "https://images.example/img/apps/lang-portuguese.png", "com.dravovel.learn.portuguese.vocabulary.words",
        "com.example.portuguese", "", R.drawable.flag_pt),
    AppInfo(App.CHINESE, "https://play.google.com/store/apps/details?id=com.dravovel.learn.chinese.vocabulary.words", "https://links.example/chinese","中文", "zh_CN",
        "dravovel_zh_CN", 500, "https://images.example/img/apps/lang-chinese.png", "com.dravovel.learn.chinese.vocabulary.words",
        "com.example.chinese", "", R.drawable.flag_zh),
    AppInfo(App.HINDI, "https://play.google.com/store/apps/details?id=com.dravovel.learn.hindi.vocabulary.words", "https://links.example/hindi","हिन्दी", "hi_IN",
        "dravovel_hi_IN", 500, "https://images.example/img/apps/lang-hindi.png", "com.dravovel.learn.hindi.vocabulary.words",
        "com.example.hindi", "", R.drawable.flag_hi),
    AppInfo(App.VIETNAMESE, "https://play.google.com/store/apps/details?id=com.dravovel.learn.vietnamese.vocabulary.words", "https://links.example/vietnamese","Tiếng Việt", "vi_VN",
        "dravovel_vi_VN", 500, "https://images.example/img/apps/lang-vietnamese.png", "com.dravovel.learn.vietnamese.vocabulary.words",
        "com.example.vietnamese", "", R.drawable.flag_vi),
    AppInfo(App.INDONESIAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.indonesian.vocabulary.words", "https://links.example/indonesian","bahasa Indonesia", "id_ID",
        "dravovel_id_ID", 500, "https://images.example/img/apps/lang-indonesian.png", "com.dravovel.learn.indonesian.vocabulary.words",
        "com.example.indonesian", "", R.drawable.flag_in),
    AppInfo(App.CZECH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.czech.vocabulary.words", "https://links.example/czech","čeština", "cs_CZ",
        "dravovel_cs_CZ", 500, "https://images.example/img/apps/lang-czech.png", "com.dravovel.learn.czech.vocabulary.words",
        "com.example.czech", "", R.drawable.flag_cz),
    AppInfo(App.DANISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.danish.vocabulary.words", "https://links.example/danish","dansk", "da_DK",
        "dravovel_da_DK", 500, "https://images.example/img/apps/lang-danish.png", "com.dravovel.learn.danish.vocabulary.words",
        "com.example.danish", "", R.drawable.flag_da),
    AppInfo(App.GREEK, "https://play.google.com/store/apps/details?id=com.dravovel.learn.greek.vocabulary.words", "https://links.example/greek","ελληνικά", "el_GR",
        "dravovel_el_GR", 500, "https://images.example/img/apps/lang-greek.png", "com.dravovel.learn.greek.vocabulary.words",
        "com.example.greek", "", R.drawable.flag_gr),
    AppInfo(App.FINNISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.finnish.vocabulary.words", "https://links.example/finnish","suomi", "fi_FI",
        "dravovel_fi_FI", 500, "https://images.example/img/apps/lang-finnish.png", "com.dravovel.learn.finnish.vocabulary.words",
        "com.example.finnish", "", R.drawable.flag_fi),
    AppInfo(App.DUTCH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.dutch.vocabulary.words", "https://links.example/dutch","Nederlands", "nl_NL",
        "dravovel_nl_NL", 500, "https://images.example/img/apps/lang-dutch.png", "com.dravovel.learn.dutch.vocabulary.words",
        "com.example.dutch", "", R.drawable.flag_du),
    AppInfo(App.NORWEGIAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.norwegian.vocabulary.words", "https://links.example/norwegian","Norsk", "no_NO",
        "dravovel_no_NO", 500, "https://images.example/img/apps/lang-norwegian.png", "com.dravovel.learn.norwegian.vocabulary.words",
        "com.example.norwegian", "", R.drawable.flag_no),
    AppInfo(App.POLISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.polish.vocabulary.words", "https://links.example/polish","polski", "pl_PL",
        "dravovel_pl_PL", 500, "https://images.example/img/apps/lang-polish.png", "com.dravovel.learn.polish.vocabulary.words",
        "com.example.polish", "", R.drawable.flag_po),
    AppInfo(App.SWEDISH, "https://play.google.com/store/apps/details?id=com.dravovel.learn.swedish.vocabulary.words", "https://links.example/swedish","Svenska", "sv_SE",
        "dravovel_sv_SE", 500, "https://images.example/img/apps/lang-swedish.png", "com.dravovel.learn.swedish.vocabulary.words",
        "com.example.swedish", "", R.drawable.flag_sv),
    AppInfo(App.THAI, "https://play.google.com/store/apps/details?id=com.dravovel.learn.thai.vocabulary.words", "https://links.example/thai","ภาษาไทย", "th_TH",
        "dravovel_th_TH", 500, "https://images.example/img/apps/lang-thai.png", "com.dravovel.learn.thai.vocabulary.words",
        "com.example.thai", "", R.drawable.flag_th),
    AppInfo(App.UKRAINIAN, "https://play.google.com/store/apps/details?id=com.dravovel.learn.ukrainian.vocabulary.words", "https://links.example/ukrainian","Українська", "uk_UA",
    "dravovel_uk_UA", 500, "https://images.example/img/apps/lang-ukrainian.png", "com.dravovel.learn.ukrainian.vocabulary.words",
    "com.example.ukrainian", "", R.drawable.flag_uk)
)

/**
 * Returns the localized invite title for the selected edition by mapping a list position back to
 * one title resource. The ENGLISH row and any index that no branch matches both give the English
 * title. There are no branches for ENGLISH_BRITISH or PORTUGUESE_EUROPEAN, so index 1 and index 12
 * also yield the English title, as does any index outside 0..26.
 */
fun getSocialMetaTitle(context: Context): String {
    // Read once, so the English check and every when branch compare against the same value.
    val appIndex = TinyDB.appIndex
    // The English check comes first, and its else arm returns the same string as the when's own
    // else, so both paths agree. For example, appIndex 0 equals ENGLISH's position 0 and skips the
    // when entirely.
    var socialTitle: String = if (appIndex != appInfoList.indexOfFirst { ai -> ai.app == App.ENGLISH })  {
        // Branch conditions are not constants: each one runs a linear indexOfFirst scan, and
        // Kotlin tries them top to bottom until one equals appIndex. If an App's row were missing
        // from the list, its branch would compute -1 and would then match an appIndex of -1.
        when (appIndex) {
            // Example: appIndex 2 is the SPANISH row's position, so this first branch matches and
            // the Spanish title resource is returned.
            appInfoList.indexOfFirst { ai -> ai.app == App.SPANISH } -> context.getString(R.string.invite_social_meta_title_spanish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.TURKISH } -> context.getString(R.string.invite_social_meta_title_turkish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.FRENCH } -> context.getString(R.string.invite_social_meta_title_french_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.RUSSIAN } -> context.getString(R.string.invite_social_meta_title_russian_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.ARABIC } -> context.getString(R.string.invite_social_meta_title_arabic_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.HINDI } -> context.getString(R.string.invite_social_meta_title_hindi_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.VIETNAMESE } -> context.getString(R.string.invite_social_meta_title_vietnamese_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.GERMAN } -> context.getString(R.string.invite_social_meta_title_german_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.ITALIAN } -> context.getString(R.string.invite_social_meta_title_italian_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.JAPANESE } -> context.getString(R.string.invite_social_meta_title_japanese_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.KOREAN } -> context.getString(R.string.invite_social_meta_title_korean_app)
            // Only the Brazilian row at position 11 matches here; the European row at 12 has no
            // branch of its own and falls to else.
            appInfoList.indexOfFirst { ai -> ai.app == App.PORTUGUESE } -> context.getString(R.string.invite_social_meta_title_portuguese_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.CHINESE } -> context.getString(R.string.invite_social_meta_title_chinese_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.INDONESIAN } -> context.getString(R.string.invite_social_meta_title_indonesian_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.CZECH } -> context.getString(R.string.invite_social_meta_title_czech_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.DANISH } -> context.getString(R.string.invite_social_meta_title_danish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.GREEK } -> context.getString(R.string.invite_social_meta_title_greek_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.FINNISH } -> context.getString(R.string.invite_social_meta_title_finnish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.DUTCH } -> context.getString(R.string.invite_social_meta_title_dutch_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.NORWEGIAN } -> context.getString(R.string.invite_social_meta_title_norwegian_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.POLISH } -> context.getString(R.string.invite_social_meta_title_polish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.SWEDISH } -> context.getString(R.string.invite_social_meta_title_swedish_app)
            appInfoList.indexOfFirst { ai -> ai.app == App.THAI } -> context.getString(R.string.invite_social_meta_title_thai_app)
            // Reached only after every earlier branch has been tried; an index matched by none,
            // such as 27, goes to the else below.
            appInfoList.indexOfFirst { ai -> ai.app == App.UKRAINIAN } -> context.getString(R.string.invite_social_meta_title_ukrainian_app)
            else -> context.getString(R.string.invite_social_meta_title_english_app)
        }
    } else { context.getString(R.string.invite_social_meta_title_english_app) }

    return socialTitle
}
