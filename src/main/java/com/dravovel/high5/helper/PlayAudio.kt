/*
 * Plays a short audio clip that is fetched once over HTTP and cached in the app's files directory.
 * The constructor derives the cache path, and if the file is missing it starts a background
 * download whose writeToFile sets fileExist. play checks that flag and does nothing until it is
 * set, so calling play right after constructing an uncached clip is silent. Each play builds a new
 * MediaPlayer that releases itself on completion, and isPlaying reports on the current one.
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

class PlayAudio constructor(context: Context, fileNameForFirebase: String) {

    private val fileNameForFirebase: String
    private var mContext: Context
    private var player: MediaPlayer? = null
    // local cache path of the audio file, stored without the ".mp3" extension
    private val filePath : String
    /**
     * Set true either in init, when the cached file is already there, or from the download thread
     * after the bytes are written.
     */
    private var fileExist = false

    init {
        val locationFile : String = context.filesDir.absolutePath + File.separator + "audio/"
        this.fileNameForFirebase = fileNameForFirebase
        mContext = context
        // Example: "cat.mp3" becomes <filesDir>/audio/cat; the locale is not part of this path,
        // unlike the download URL.
        filePath = locationFile + fileNameForFirebase.replace(".mp3", "")
        val directory = File(locationFile)
        // Creates audio/ on first use, so writeToFile's FileOutputStream has a parent directory to
        // write into.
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

    fun play() {


        // Player setup runs inside the ioThread block rather than directly in the caller's code.
        ioThread {

            if (fileExist) {
                try {

                    player = MediaPlayer()
                    player?.setVolume(1.0F, 1.0F)
                    player!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                    player!!.setDataSource(filePath)
                    // Playback starts only when asynchronous preparation finishes; calling start
                    // right after prepareAsync would hit a player that is not yet prepared.
                    player!!.setOnPreparedListener { obj: MediaPlayer -> obj.start() }
                    player!!.prepareAsync()

                    player!!.setOnCompletionListener { mp: MediaPlayer ->
                        mp.stop()
                        mp.reset()
                        mp.release()
                        // Clears the field only if it still points at this player, so a newer
                        // player created by a later play() is not dropped.
                        if (player === mp) {
                            player = null
                        }
                    }
                }catch (e: Exception) {
                    Log.e("Exception of type : ", e.toString() )
                    FirebaseCrashlytics.getInstance().recordException(e)

                }
            }
        }


    }





    private fun audioDownload(){
        val filePath = filePath

        // Example: with server base B and learning locale "de", "cat.mp3" is fetched from
        // B/audio/de/cat.mp3.
        val fileURL = PhUtils.getConfigServerUrl()+"/audio/"+ TinyDB.localeLearn+"/"+fileNameForFirebase

        val myfile = File(filePath)
        if(!myfile.exists()){
            AsyncTask.execute{
                try {
                    val mURL = URL(fileURL)
                    // The whole response is read into memory before anything is written, so the
                    // cache file is created only after the download has finished.
                    BufferedInputStream(mURL.openStream()).use { `in` ->
                        writeToFile(`in`.readBytes(), filePath)
                    }
                } catch (e: IOException) {
                    // Only I/O failures are recorded; fileExist stays false and no partial file is
                    // kept, so the clip stays silent until a later instance retries.
                    File(filePath).delete()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }


    }


    private fun writeToFile(data: ByteArray, filePath: String) {
        val out = FileOutputStream(filePath)
        out.write(data)
        out.close()
        Log.e("File saved", filePath)
        fileExist = true
    }

    fun isPlaying(): Boolean {
        // Returns false when nothing has played yet, or after the last clip completed and cleared
        // player.
        return player?.isPlaying ?: false
    }




}
