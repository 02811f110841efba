/*
 * Sets up app-wide helpers when the process starts and refreshes word, media and locale data from
 * a config server. checkUpdates queues four Volley requests for JSON arrays. Each success handler
 * parses its array with Gson, then on a background task replaces the matching repository rows and
 * calls allChecked. The shared counter allCheckedCount reaches four only after all four handlers
 * have stored their data, and then an UpdateCheck carrying the time passed to checkUpdates is
 * inserted. onCreate must run first, because the handlers dereference dataRepository with !!.
 */
package com.dravovel.high5.aui.app

import android.app.Application
import android.os.AsyncTask
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.MainWords
import com.dravovel.high5.room.entity.Media
import com.dravovel.high5.room.entity.UpdateCheck
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.threetenabp.AndroidThreeTen
import java.util.UUID

class MyApplication : Application() {
    var dataRepository: DataRepository? = null
    private var currentTime: String? = null
    private var allCheckedCount: Int = 0


    private var mRequestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        // TinyDB is initialized first because the next line reads darkModeActive from it.
        TinyDB.with(applicationContext)
        PhUtils.initialize(this)
        PhUtils.setNightMode(TinyDB.darkModeActive)
        // getInstance returns this field, so calling it before onCreate throws, since the lateinit
        // property is still unset.
        instance = this
        dataRepository = DataRepository(this)
        AndroidThreeTen.init(this)
        // A random UUID is assigned only when no id is stored, so an existing id is kept.
        if (TinyDB.userId.isEmpty())
            TinyDB.userId = UUID.randomUUID().toString()

    }

    fun checkUpdates(time: String, localeLearn: String, localeMain: String) {
        currentTime = time
        allCheckedCount = 0
        // Each file name is appended to this base; for example, locale "de" yields the server URL
        // followed by "/json/de.json".
        val url = PhUtils.getConfigServerUrl() + "/json/"
        AsyncTask.execute {
            loadMainWords(url + "mainWords.json")
            loadMedia(url + "media.json")
            // If both locales are equal, the same file is fetched twice, and both stores still
            // count toward four.
            loadLocale(localeLearn, url + localeLearn + ".json")
            loadLocale(localeMain, url + localeMain + ".json")
        }
    }


    // Once all four downloads are stored, records the update check
    private fun allChecked() {
        // A request that fails only logs in its error listener and never calls this, so the count
        // stays below four and no UpdateCheck is written for that run.
        allCheckedCount++
        if (allCheckedCount == 4) {
            AsyncTask.execute {
                val updateCheck = UpdateCheck("all", "all", currentTime)
                dataRepository!!.insertUpdateCheck(updateCheck)
                Log.e("My app allChecked", "all checked ")
                // The counter is reset here and at the start of each checkUpdates call, so a later
                // run can count again from zero.
                allCheckedCount = 0

            }
        }
    }

    private fun loadMainWords(url: String) {
        println(url)
        val request = JsonArrayRequest(url,
                Response.Listener { response ->
                    if (response == null) {
                        Log.e("MainWords parse error", "Couldn't fetch the store items! Pleas try again.")
                        return@Listener
                    }

                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build MainWords objects instead of plain maps.
                    val mainWordList = Gson()
                            .fromJson<List<MainWords>>(response.toString(),
                                    object : TypeToken<List<MainWords>>() {

                                    }.type)
                    AsyncTask.execute {
                        // Deleting before inserting makes the downloaded list replace the table
                        // contents rather than add to them.
                        dataRepository!!.deleteAllMainWords()
                        dataRepository!!.insertAllMainWords(mainWordList)
                        allChecked()
                        Log.e("MAIN_WORDS", "inserted into ROOM")
                    }

                }, Response.ErrorListener { error ->
            Log.e(TAG, "Error: " + error.message)
        })
        addToRequestQueue(request)
    }

    private fun loadMedia(url: String) {
        val request = JsonArrayRequest(url,
                Response.Listener { response ->
                    if (response == null) {
                        Log.e("Media parse error", "Couldn't fetch the store items! Pleas try again.")
                        return@Listener
                    }
                    val mediaLite = Gson()
                            .fromJson<List<Media>>(response.toString(),
                                    object : TypeToken<List<Media>>() {

                                    }.type)
                    AsyncTask.execute {
                        dataRepository!!.deleteAllMedia()
                        dataRepository!!.insertAllMediaTogether(mediaLite)
                        allChecked()
                        Log.e("MEDIA", "inserted into ROOM")
                    }
                }, Response.ErrorListener { error ->
            Log.e(TAG, "Error: " + error.message)
        })
        addToRequestQueue(request)
    }


    private fun loadLocale(locale: String, url: String) {

        val request = JsonArrayRequest(url,
                Response.Listener { response ->
                    if (response == null) {
                        Log.e("Locale parse error", "Couldn't fetch the store items! Pleas try again.")
                        return@Listener
                    }
                    val allWords = Gson()
                            .fromJson<List<AllWords>>(response.toString(),
                                    object : TypeToken<List<AllWords>>() {

                                    }.type)
                    AsyncTask.execute {
                        // Only rows of this locale are removed, so the other locale's words stay
                        // in place.
                        dataRepository!!.deleteAllWordsByLocale(locale)
                        dataRepository!!.insertAllTogether(allWords)
                        allChecked()
                        Log.e(locale, "inserted into ROOM")
                    }

                }, Response.ErrorListener { error ->
            Log.e(TAG, "Error: " + error.message)
        })
        addToRequestQueue(request)
    }


    private val requestQueue: RequestQueue
        get() {
            // The queue is created once on first use and reused for all later requests.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(applicationContext)
            }
            return mRequestQueue!!
        }


    private fun <T> addToRequestQueue(req: Request<T>) {
        // Every request gets the class name as its tag, so Volley's cancelAll with TAG can cancel
        // them together.
        req.tag = TAG
        requestQueue.add(req)
    }

    companion object {

        val TAG: String = MyApplication::class.java.simpleName
        private lateinit var instance: MyApplication
        fun getInstance(): MyApplication {
            return instance
        }
    }
}
