package com.telriro.premiumhelper.configuration

/**
 * A typed configuration key with its default; parse turns a stored string into the type.
 */
sealed class ConfigParam<T>(val key: String, val default: T) {

    abstract fun parse(value: String): T?

    class StringParam(key: String, default: String) : ConfigParam<String>(key, default) {
        override fun parse(value: String) = value
    }

    class LongParam(key: String, default: Long) : ConfigParam<Long>(key, default) {
        override fun parse(value: String) = value.toLongOrNull()
    }

    class BooleanParam(key: String, default: Boolean) : ConfigParam<Boolean>(key, default) {
        /**
         * Only exactly "true" or "false" parse; "TRUE" or "1" give null, so the default is used.
         */
        override fun parse(value: String) = value.toBooleanStrictOrNull()
    }

    class EnumParam<E : Enum<E>>(key: String, default: E) : ConfigParam<E>(key, default) {
        /**
         * Case is ignored, so "admob" gives ADMOB; no match gives null.
         */
        override fun parse(value: String): E? =
            default.declaringJavaClass.enumConstants.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }

    override fun toString() = key
}

/** A stored string read as the type of [default]; the default when it doesn't parse. */
internal fun <T> parseAs(raw: String, default: T): T {
    // The cast holds because each branch returns the type of default. Any other type, Int
    // included, always gets the default.
    @Suppress("UNCHECKED_CAST")
    return when (default) {
        is String -> raw
        is Long -> raw.toLongOrNull() ?: default
        is Double -> raw.toDoubleOrNull() ?: default
        is Boolean -> raw.toBooleanStrictOrNull() ?: default
        else -> default
    } as T
}
