/*
 * Adapts Glide's RequestListener to a three-method callback. A failed load goes to onException
 * when Glide supplies an exception, and to onFailure with the model otherwise. A ready resource
 * reports its DataSource as text.
 */
package com.dravovel.high5.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Passes a Glide load's outcome to the callback; returns false so Glide still sets the resource
 * or the error drawable itself.
 */
class MyImageRequestListener(private val callback: Callback) : RequestListener<Drawable> {

    interface Callback {
        fun onException(ex: Exception?)
        fun onSuccess(dataSource: String)
        fun onFailure(message: String?)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        if (e != null) callback.onException(e) else callback.onFailure("Image load failed: $model")
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // When dataSource is null, the callback receives the text "null".
        callback.onSuccess(dataSource.toString())
        return false
    }
}
