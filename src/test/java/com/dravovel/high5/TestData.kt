package com.dravovel.high5

import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.MainWords
import com.dravovel.high5.room.entity.Media
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import configserver.ConfigServer
import java.io.File

/** The config-server stand-in's sample data, for tests. */
object TestData {
    /**
     * Gson needs the parameterised list type; the reified T keeps the element class at runtime.
     */
    private inline fun <reified T> read(name: String): List<T> =
        Gson().fromJson(File(ConfigServer.sampleData(), "json/$name").readText(), TypeToken.getParameterized(List::class.java, T::class.java).type)

    /** How many rows the sample file json/[name] holds. */
    fun size(name: String) = read<Any>(name).size

    /** The sample's word ids at [level] in any of [categories], in mainWords.json's order. */
    fun wordIds(level: String, vararg categories: String) =
        read<MainWords>("mainWords.json").filter { it.level == level && it.category in categories }.map { it.wordId!! }

    /** Stores the sample words (en_US, de_DE), their main rows and media in Room, as a download does. */
    fun seedSampleWords(repo: DataRepository) {
        // The database outlives a test (a static singleton), so its words are replaced, as a download does.
        repo.deleteAllMainWords(); repo.deleteAllMedia()
        // Only the two sample locales are cleared; words of other locales stay.
        listOf("en_US", "de_DE").forEach { repo.deleteAllWordsByLocale(it) }
        // Main rows, then media, then the words of both locales.
        repo.insertAllMainWords(read<MainWords>("mainWords.json"))
        repo.insertAllMediaTogether(read<Media>("media.json"))
        repo.insertAllTogether(read<AllWords>("en_US.json") + read<AllWords>("de_DE.json"))
    }
}
