/*
 * Loops one audio clip without a gap by keeping two MediaPlayer objects, a current one and a
 * prepared next one linked to it with setNextMediaPlayer. When the current player finishes, the
 * completion listener releases it, promotes the next player, reapplies the stored volume and
 * builds a new next player from the same source. The source is a content Uri, a raw resource id or
 * a file path, fixed when a companion create function runs. Uri sources prepare synchronously and
 * wait for start(), while raw and path sources prepare asynchronously and start as soon as the
 * first player is ready.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException

class LoopMediaPlayer {

    /**
     * Records which kind of source the constructor received, so the completion listener rebuilds
     * the next player the same way.
     */
    private enum class Source {
        URI, RAW, PATH
    }

    private var source: Source
    private val mContext: Context
    private lateinit var mMediaUri: Uri
    private lateinit var mPath: String
    private var mCurrentPlayer: MediaPlayer? = null
    private var mNextPlayer: MediaPlayer? = null
    private var mResId: Int = 0
    /**
     * Holds the left value from the last setVolume call, and each promoted player gets it on both
     * channels: after setVolume(0.3f, 0.8f), later loops play at 0.3 left and right.
     */
    private var volume: Float = 0f

    /**
     * Runs on the finishing player after playback has passed to mNextPlayer, so releasing it and
     * shifting the reference leaves only the playing player and a fresh next one held.
     */
    private val onCompletionListener = MediaPlayer.OnCompletionListener {
        it.release()
        mCurrentPlayer = mNextPlayer
        mCurrentPlayer!!.setVolume(volume, volume)
        when (source) {
            Source.URI -> createNextMediaPlayerUri()
            Source.RAW -> createNextMediaPlayerRaw()
            Source.PATH -> createNextMediaPlayerPath()
        }
    }

    /**
     * Prepares the first player synchronously without starting it, and any exception escapes to
     * create, which wraps it.
     */
    private constructor(context: Context, mediaUri: Uri) {
        source = Source.URI
        mContext = context
        mMediaUri = mediaUri
        val player = MediaPlayer()
        player.setDataSource(context, mediaUri)
        player.prepare()
        mCurrentPlayer = player
        createNextMediaPlayerUri()
    }

    /**
     * Starts playback as soon as the async prepare completes, and IOExceptions are recorded in
     * Crashlytics instead of thrown.
     */
    private constructor(context: Context, resId: Int) {
        source = Source.RAW
        mContext = context
        mResId = resId
        try {
            val resources = context.resources
            val afd = resources.openRawResourceFd(mResId)
            val player = MediaPlayer()
            mCurrentPlayer = player
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mCurrentPlayer!!.setOnPreparedListener { mCurrentPlayer!!.start() }
            mCurrentPlayer!!.prepareAsync()

            // The next player's prepared callback links it behind the current one.
            createNextMediaPlayerRaw()
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private constructor(context: Context, path: String) {
        source = Source.PATH
        mContext = context
        mPath = path
        try {
            val player = MediaPlayer()
            player.setDataSource(path)
            // The listener reads mCurrentPlayer, which is assigned below before the async callback
            // can run.
            player.setOnPreparedListener { mp -> mCurrentPlayer!!.start() }
            player.prepareAsync()
            mCurrentPlayer = player
            createNextMediaPlayerPath()
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun isPlaying(): Boolean {
        return if (mCurrentPlayer != null) {
            mCurrentPlayer!!.isPlaying
        } else false
    }

    /**
     * Stores only leftVolume for later players, and nothing is stored while there is no current
     * player.
     */
    fun setVolume(leftVolume: Float, rightVolume: Float) {
        if (mCurrentPlayer != null) {
            volume = leftVolume
            mCurrentPlayer!!.setVolume(leftVolume, rightVolume)
        } else {
            Log.d(TAG, "setVolume()")
        }
    }

    fun start() {
        if (mCurrentPlayer != null) {
            Log.d(TAG, "start()")
            mCurrentPlayer!!.start()
        } else {
            Log.d(TAG, "start() | mCurrentPlayer is NULL")
        }
    }

    /**
     * Stops only the current player, and only while it plays; the chained next player is left
     * prepared.
     */
    fun stop() {
        if (mCurrentPlayer == null || !mCurrentPlayer!!.isPlaying) {
            Log.d(TAG, "stop() | mCurrentPlayer is NULL or not playing")
        } else {
            Log.d(TAG, "stop()")
            mCurrentPlayer!!.stop()
        }
    }

    /**
     * The music attributes apply to the current player only, not to players created later.
     */
    fun setAudioStreamType() {
        if (mCurrentPlayer != null) {
            mCurrentPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        } else {
            Log.d(TAG, "setAudioStreamType() | mCurrentPlayer is NULL")
        }
    }

    fun release() {
        Log.d(TAG, "release()")
        if (mCurrentPlayer != null) {
            mCurrentPlayer!!.reset()
            mCurrentPlayer!!.release()
        }
        if (mNextPlayer != null) {
            mNextPlayer!!.reset()
            mNextPlayer!!.release()
        }
    }

    /**
     * Links the new player behind the current one and attaches the completion listener only once
     * it is prepared, so an unprepared player is never chained.
     */
    private fun createNextMediaPlayerPath() {
        try {
            val player = MediaPlayer()
            player.setDataSource(mPath)
            player.setOnPreparedListener {
                mCurrentPlayer?.setNextMediaPlayer(mNextPlayer)
                mCurrentPlayer?.setOnCompletionListener(onCompletionListener)
            }
            player.prepareAsync()
            mNextPlayer = player
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Preparing synchronously lets the link be made right away, and any failure is only logged,
     * with no link made.
     */
    private fun createNextMediaPlayerUri() {
        try {
            val player = MediaPlayer()
            player.setDataSource(mContext, mMediaUri)
            player.prepare()
            mNextPlayer = player
            // Chain the prepared player after the current one so playback loops
            mCurrentPlayer?.setNextMediaPlayer(mNextPlayer)
            mCurrentPlayer?.setOnCompletionListener(onCompletionListener)
        } catch (ex: Exception) {
            Log.e(TAG, "Problem creating next media player", ex)
        }

    }
    /**
     * The resource is opened outside the try, so a missing resource id throws to the caller
     * instead of being recorded.
     */
    private fun createNextMediaPlayerRaw() {
        val resources = mContext.resources
        val afd = resources.openRawResourceFd(mResId)
        mNextPlayer = MediaPlayer()
        try {
            mNextPlayer!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            mNextPlayer!!.setOnPreparedListener { mp ->
                mCurrentPlayer!!.setNextMediaPlayer(mNextPlayer)
                mCurrentPlayer!!.setOnCompletionListener(onCompletionListener)
            }
            mNextPlayer!!.prepareAsync()
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    companion object {

        private val TAG = LoopMediaPlayer::class.java.name

        /**
         * Only this factory turns constructor failures into a RuntimeException, while the raw and
         * path constructors record IOExceptions themselves.
         */
        fun create(context: Context, mediaUri: Uri): LoopMediaPlayer {
            val player: LoopMediaPlayer

            try {
                player = LoopMediaPlayer(context, mediaUri)
            } catch (ex: Exception) {
                throw RuntimeException("Unable to create media player", ex)
            }

            return player
        }

        fun create(context: Context, resId: Int): LoopMediaPlayer {
            val player: LoopMediaPlayer

            player = LoopMediaPlayer(context, resId)

            return player
        }

        fun create(context: Context, path: String): LoopMediaPlayer {
            val player: LoopMediaPlayer

            player = LoopMediaPlayer(context, path)

            return player
        }
    }
}
