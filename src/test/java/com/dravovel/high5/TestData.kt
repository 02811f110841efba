package com.dravovel.high5

import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.MainWords
import com.dravovel.high5.room.entity.Media
import com.google.gson.Gson
import configserver.ConfigServer
import java.io.File

/** The config-server stand-in's sample data, for tests. */
object TestData {
    private fun <T> read(name: String, type: Class<Array<T>>): List<T> =
        Gson().fromJson(File(ConfigServer.sampleData(), "json/$name").readText(), type).toList()

    /**
     * Empties the learned table and stores the sample words (en_US, de_DE), their main rows and
     * media, as a download does. The database outlives a test, so each starts from this state.
     */
    fun seedSampleWords(repo: DataRepository) {
        repo.deleteAllLearned()
        repo.deleteAllMainWords()
        repo.deleteAllMedia()
        listOf("en_US", "de_DE").forEach { repo.deleteAllWordsByLocale(it) }
        repo.insertAllMainWords(read("mainWords.json", Array<MainWords>::class.java))
        repo.insertAllMediaTogether(read("media.json", Array<Media>::class.java))
        repo.insertAllTogether(read("en_US.json", Array<AllWords>::class.java) + read("de_DE.json", Array<AllWords>::class.java))
    }
}
