/*
 * Resolves each setting by key from layered sources: debug overrides, which are consulted only
 * while the app configuration is in debug mode, then the remote repository, then the app's own
 * values, and finally the parameter's default. Every lookup goes through rawValue, so get,
 * getValue, contains and the merged asMap all agree on which layer wins.
 */
package com.telriro.premiumhelper.configuration

import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

/**
 * The helper's settings, looked up in layers: debug overrides (debug mode only), then remote
 * config, then the app's configuration, then each parameter's default.
 */
class Configuration(
    val appConfig: PremiumHelperConfiguration,
    private val remoteConfig: ConfigRepository
) : ConfigRepository {

    private val debugOverrides = mutableMapOf<String, String>()

    val isDebugMode: Boolean
        get() = appConfig.isDebug

    val isTotoEnabled: Boolean
        get() = get(TOTO_ENABLED)

    /**
     * The value is stored even outside debug mode but is read only in it. It is kept as text, so
     * true becomes "true" and is read back by the strict Boolean parse.
     */
    fun overrideDebugValue(key: String, value: Any) {
        debugOverrides[key] = value.toString()
    }

    private fun rawValue(key: String): String? = when {
        isDebugMode && key in debugOverrides -> debugOverrides[key]
        remoteConfig.contains(key) -> remoteConfig.asMap()[key]
        else -> appConfig.values[key]
    }

    /**
     * A raw value that fails to parse also falls back to the default: "abc" under
     * interstitial_capping_seconds gives null from toLongOrNull, so 0 is returned.
     */
    fun <T> get(param: ConfigParam<T>): T = rawValue(param.key)?.let { param.parse(it) } ?: param.default

    override fun <T> ConfigRepository.getValue(key: String, default: T): T {
        val raw = rawValue(key) ?: return default
        return parseAs(raw, default)
    }

    /**
     * Later maps win on duplicate keys, so this merge order matches rawValue's priority of debug
     * over remote over app.
     */
    override fun asMap(): Map<String, String> =
        appConfig.values + remoteConfig.asMap() + if (isDebugMode) debugOverrides else emptyMap()

    override fun contains(key: String): Boolean = rawValue(key) != null

    override fun name(): String = "Configuration"

    enum class CappingType { SESSION, GLOBAL }

    enum class AdsProvider { ADMOB, APPLOVIN }

    enum class RateDialogType { THUMBSUP, STARS }

    companion object {
        val MAIN_SKU = ConfigParam.StringParam("main_sku", "")
        val ONETIME_OFFER = ConfigParam.StringParam("onetime_offer_sku", "")
        val ONETIME_OFFER_STRIKETHROUGH = ConfigParam.StringParam("onetime_offer_strikethrough_sku", "")
        /** Comma-separated package names whose install counts as a purchase. */
        val PREMIUM_PACKAGES = ConfigParam.StringParam("premium_packages", "")
        val INTERSTITIAL_CAPPING_TYPE = ConfigParam.EnumParam("interstitial_capping_type", CappingType.SESSION)
        val INTERSTITIAL_CAPPING_SECONDS = ConfigParam.LongParam("interstitial_capping_seconds", 0L)
        val HAPPY_MOMENT_CAPPING_SECONDS = ConfigParam.LongParam("happy_moment_capping_seconds", 0L)
        val SEND_PERFORMANCE_EVENTS = ConfigParam.BooleanParam("send_performance_events", true)
        val ADS_PROVIDER = ConfigParam.EnumParam("ads_provider", AdsProvider.APPLOVIN)
        val TOTO_ENABLED = ConfigParam.BooleanParam("toto_enabled", true)
        val SHOW_EXIT_CONFIRMATION_ADS = ConfigParam.BooleanParam("show_exit_confirmation_ads", false)
        val TERMS_URL = ConfigParam.StringParam("terms_url", "")
        val PRIVACY_URL = ConfigParam.StringParam("privacy_url", "")
    }
}
