/*
 * Named key/value configuration source; every typed get overload delegates to one generic getValue
 * that implementations provide.
 */
package com.telriro.premiumhelper.configuration

/**
 * Configuration repository interface
 */
interface ConfigRepository {

    fun asMap(): Map<String, String>

    /**
     * @return key/value pair existence
     *
     * @param key configuration key
     */
    fun contains(key: String): Boolean

    fun get(key: String, default: String): String = getValue(key, default)
    fun get(key: String, default: Long): Long = getValue(key, default)
    fun get(key: String, default: Double): Double = getValue(key, default)
    fun get(key: String, default: Boolean): Boolean = getValue(key, default)

    /**
     * A member extension, so a call needs a ConfigRepository in scope as both dispatch and
     * extension receiver.
     */
    fun <T> ConfigRepository.getValue(key: String, default: T): T

    fun name(): String
}
