/*
 * Keeps one MediaPlayer tied to the view's SurfaceTexture and resizes the picture with a transform
 * matrix whenever the video size or view size changes. setDataSource and onSurfaceTextureAvailable
 * may come in either order; the surface is attached by whichever runs second. The player is
 * released when a new source is set or the surface is destroyed.
 */
package com.dravovel.high5.helper

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import java.io.IOException

/**
 * A TextureView that plays one video (a url or a cached file path) with MediaPlayer, scaled to
 * fill the view.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    enum class ScaleType { CENTER_CROP }

    private var mediaPlayer: MediaPlayer? = null
    private var scaleType = ScaleType.CENTER_CROP
    private var looping = false
    /**
     * prepared gates start(), which MediaPlayer accepts only after preparing. playRequested
     * carries a play() call across the asynchronous prepare.
     */
    private var prepared = false
    private var playRequested = false
    private var videoWidth = 0
    private var videoHeight = 0

    init {
        surfaceTextureListener = this
    }

    fun setDataSource(path: String) {
        release()
        prepared = false
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.isLooping = looping
            surfaceTexture?.let { player.setSurface(Surface(it)) }
            player.setOnVideoSizeChangedListener { _, width, height ->
                videoWidth = width
                videoHeight = height
                updateTextureViewSize()
            }
            player.setOnPreparedListener {
                prepared = true
                // playRequested is never reset, so after one play() every later source also starts
                // on its own once prepared.
                if (playRequested) it.start()
            }
            player.prepareAsync()
        } catch (e: IOException) {
            Log.e("TextureVideoView", "setDataSource: $path", e)
        }
    }

    fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
        updateTextureViewSize()
    }

    /** Starts now if prepared, else as soon as preparing ends. */
    fun play() {
        playRequested = true
        if (prepared) mediaPlayer?.start()
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
        mediaPlayer?.isLooping = looping
    }

    private fun updateTextureViewSize() {
        // Skipped until both the video size and the view size are known; onSizeChanged and the
        // video size listener call it again later.
        if (videoWidth == 0 || videoHeight == 0 || width == 0 || height == 0) return
        // CENTER_CROP: the larger of the two scales fills the view, the overflow is cut evenly
        val scale = maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        val matrix = Matrix()
        // The scale is relative to the view's own stretch. For example, a 1920x1080 video in a
        // 1080x1080 view gives scale max(0.5625, 1) = 1, so x is scaled by 1920/1080 ≈ 1.78 and y
        // by 1, about the centre, which crops the sides.
        matrix.setScale(
            videoWidth * scale / width, videoHeight * scale / height,
            width / 2f, height / 2f
        )
        setTransform(matrix)
    }

    private fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTextureViewSize()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mediaPlayer?.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        updateTextureViewSize()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
