/*
 * Same download-and-cache player as PlayAudio, but clips are fetched under TinyDB.localeMain
 * instead of the learning locale, and play runs on the caller's thread. Both classes cache into
 * the same audio/ directory, keyed only by file name, so one may find a clip the other downloaded.
 * fileExist links the background download to play, which stays silent until the file has been
 * written.
 */
package com.dravovel.high5.helper

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.AsyncTask
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class PlayAudioMainSpeech constructor(context: Context, fileNameForFirebase: String) {
    private val fileNameForFirebase: String
    private var mContext: Context
    private var player: MediaPlayer? = null
    private val filePath : String
    private var fileExist = false

    init {
        val locationFile : String = context.filesDir.absolutePath + File.separator + "audio/"
        this.fileNameForFirebase = fileNameForFirebase
        mContext = context
        // The extension is dropped from the cache name, so "hello.mp3" is stored as
        // <filesDir>/audio/hello.
        filePath = locationFile + fileNameForFirebase.replace(".mp3", "")
        val directory = File(locationFile)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val fileAudio = File(filePath)
        if(!fileAudio.exists()){
            audioDownload()
        }else{
            fileExist = true
        }
    }

    /**
     * Unlike in PlayAudio, setup happens on the calling thread; only preparation is asynchronous.
     */
    fun play() {
            if (fileExist) {
                try {

                    player = MediaPlayer()
                    player!!.setVolume(1.0F, 1.0F)
                    player!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    player!!.setDataSource(filePath)
                    player!!.setOnPreparedListener { obj: MediaPlayer -> obj.start() }
                    player!!.prepareAsync()

                    player!!.setOnCompletionListener{ mp: MediaPlayer ->
                        mp.stop()
                        mp.reset()
                        mp.release()
                        // The identity check keeps a player from a later play() call alive when an
                        // earlier one completes.
                        if (player === mp) player = null
                    }
                }catch (e: Exception) {
                    Log.e("Exception of type : ", e.toString() )
                    FirebaseCrashlytics.getInstance().recordException(e)

                }
            }
    }


    private fun audioDownload(){
        val filePath = filePath


        // The locale segment comes from localeMain, so "hello.mp3" under locale "en" is fetched
        // from <base>/audio/en/hello.mp3.
        val fileURL = PhUtils.getConfigServerUrl()+"/audio/"+TinyDB.localeMain+"/"+fileNameForFirebase


        val myfile = File(filePath)
        if(!myfile.exists()){

            AsyncTask.execute{
                try {
                    val mURL = URL(fileURL)
                    BufferedInputStream(mURL.openStream()).use { `in` ->
                        writeToFile(`in`.readBytes(), filePath)
                    }
                } catch (e: IOException) {
                    // A failed download deletes whatever was written, so the next instance's
                    // existence check starts a fresh download.
                    File(filePath).delete()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }
        else{
            // Reached only if the file appeared between the constructor's check and this one,
            // since init calls audioDownload only for a missing file.
            Log.e("File exist", fileNameForFirebase)
        }


    }

    private fun writeToFile(data: ByteArray, filePath: String) {
        val out = FileOutputStream(filePath)
        out.write(data)
        out.close()
        Log.e("File saved", filePath)
        // Written on the download thread; play reads it from whichever thread calls it.
        fileExist = true
    }

}
