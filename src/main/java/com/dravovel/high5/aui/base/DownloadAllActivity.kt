/*
 * Loads the word rows and the media rows once each from Room, then builds a job list on a
 * background thread and works through it one job at a time. After each job it updates the progress
 * bar and percentage on the UI thread, and at the end it opens MainActivity and closes itself.
 */
package com.dravovel.high5.aui.base

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dravovel.high5.R
import com.dravovel.high5.databinding.ActivityDownloadAllBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.AppDatabase
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.Media
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Fetches the audio, pictures and videos of the stored words before the main screen opens. Files
 * go where PlayAudio, PlayAudioMainSpeech and SliderAdapter look (audio/ and video/ under filesDir,
 * pictures into Glide's disk cache); a file that fails is left for those to fetch later.
 */
class DownloadAllActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDownloadAllBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingLayout.visibility = View.VISIBLE

        val db = AppDatabase.getDatabase(this)!!
        // The media query starts only once the words have arrived, so both lists are in hand
        // before any job is built.
        once(db.allWordsDao().getAll()) { words ->
            once(db.mediaDao().getAll()) { media -> AsyncTask.execute { downloadAll(words, media) } }
        }
    }

    /**
     * Unhooks itself on the first value, so a later change to either table does not start a second
     * download run.
     */
    private fun <T> once(liveData: LiveData<T>, onValue: (T) -> Unit) {
        liveData.observe(this, object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this)
                onValue(value)
            }
        })
    }

    private fun downloadAll(words: List<AllWords>, media: List<Media>) {
        val base = PhUtils.getConfigServerUrl()
        // Only speech in the learning and main locales is fetched; words of other locales are
        // skipped.
        val locales = listOf(TinyDB.localeLearn, TinyDB.localeMain)
        val audioDir = filesDir.absolutePath + File.separator + "audio/"
        val videoDir = filesDir.absolutePath + File.separator + "video/"
        File(audioDir).mkdirs()
        File(videoDir).mkdirs()

        // Each job is a remote URL and its cache file; a null file means Glide's cache.
        val jobs = ArrayList<Pair<String, String?>>()
        for (word in words) {
            val speech = word.speech
            if (word.locale in locales && !speech.isNullOrEmpty()) {
                // For example, speech "w1.mp3" in locale "en" gives the URL base/audio/en/w1.mp3,
                // saved as audio/w1 without the .mp3.
                jobs.add("$base/audio/${word.locale}/$speech" to audioDir + speech.replace(".mp3", ""))
            }
        }
        // Names are de-duplicated so a file shared by several words is fetched once; a name
        // containing .mp4 counts as video, anything else as an image.
        for (name in media.mapNotNull { it.mediaName }.distinct()) {
            if (name.contains(".mp4")) jobs.add("$base/videos/$name" to videoDir + name.replace(".mp4", ""))
            else jobs.add("$base/images/$name" to null)
        }

        runOnUiThread {
            binding.progressBar.isIndeterminate = false
            binding.progressBar.max = jobs.size
        }
        // Jobs run in order on this thread. Glide's submit().get() blocks until the image is in
        // its cache, and an audio or video file that already exists is skipped.
        jobs.forEachIndexed { i, (url, path) ->
            try {
                if (path == null) {
                    Glide.with(applicationContext).downloadOnly().load(url).submit().get()
                } else if (!File(path).exists()) {
                    val data = BufferedInputStream(URL(url).openStream()).use { it.readBytes() }
                    FileOutputStream(path).use { it.write(data) }
                }
            } catch (e: Exception) {
                // Deleting a partly written file keeps the exists() check above from treating it
                // as complete on a later run.
                path?.let { File(it).delete() }
                Log.e("DownloadAll", "$url: $e")
            }
            runOnUiThread {
                binding.progressBar.progress = i + 1
                // This is an integer percentage; for example, job 3 of 8 gives 300 / 8 = 37%. With
                // no jobs the loop never runs, so jobs.size is never zero here.
                binding.textView14.text = getString(R.string.loading) + " " + (i + 1) * 100 / jobs.size + "%"
            }
        }
        runOnUiThread {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
