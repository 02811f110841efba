package com.dravovel.high5.helper

/**
 * Per-language settings for one app edition, keyed by the App constant it describes; all fields
 * are read-only.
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
