/*
 * Builds ViewPager pages: one page for each entry in images, plus a last page that shows mainLang
 * as text. Entries containing ".mp4" play as looping videos. A video plays from a cached copy
 * under filesDir/video/ when one exists. Otherwise it streams from the server while a background
 * download fills the cache. Other entries are loaded by Glide from the server's images folder.
 * Glide's outcome comes back through the Callback methods, which send failures to Crashlytics and
 * the log.
 */
package com.dravovel.high5.adapter

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dravovel.high5.R
import com.dravovel.high5.helper.MyImageRequestListener
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TextureVideoView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlin.io.readBytes

class SliderAdapter(
    context: Context,
    images: List<String>,
    private val mainLang: String
) : PagerAdapter(), MyImageRequestListener.Callback {

    private val context: Context = context
    private val images: List<String> = images

    /**
     * A non-null exception is recorded in Crashlytics.
     */
    override fun onException(ex: Exception?) {
        ex?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        // A null ex or message is logged as "null".
        Log.e("onException: ", ex?.message ?: "null")
    }

    /**
     * A successful load needs no action.
     */
    override fun onSuccess(dataSource: String) {
    }

    override fun onFailure(message: String?) {
        message?.let {
            FirebaseCrashlytics.getInstance().log(it)
            Log.e("onException: ", it)
        }
    }

    /**
     * There is one page more than there are entries. With 3 images the count is 4, and position 3
     * is the text page.
     */
    override fun getCount(): Int {
        return images.size + 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so an identity check matches a
        // page to its view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent. It is attached to the container further down.
        val view = inflater.inflate(R.layout.item_slider, null)!!

        val imgVShow1: ImageView = view.findViewById(R.id.imgVShow1)
        val videoView: TextureVideoView = view.findViewById(R.id.videoView)

        val baseImageUrl = "${PhUtils.getConfigServerUrl()}/images/"
        val baseVideoUrl = "${PhUtils.getConfigServerUrl()}/videos/"

        //last slider item will be the frame for main Language name
        if (position == images.size) {
            imgVShow1.setBackgroundColor(ContextCompat.getColor(context, R.color.stageInsideTextViewBG))

            val textView: TextView = view.findViewById(R.id.textView)
            textView.text = mainLang
        } else {
            // Any entry whose name contains ".mp4" anywhere is treated as a video.
            if (images[position].contains(".mp4")) {
                // remote video url
                val photoPath = baseVideoUrl + images[position]
                val directoryPath = context.filesDir.absolutePath + File.separator + "video/"
                // The cache file name is the entry with ".mp4" removed. For example, "intro.mp4"
                // becomes ".../video/intro".
                val path = directoryPath + images[position].replace(".mp4", "")
                val folder = File(directoryPath)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = File(path)
                // When nothing is cached, the download runs on a background thread while the page
                // streams the remote URL. A later instantiation of this page finds the file and
                // plays it locally.
                if (!file.exists()) {
                    AsyncTask.execute {
                        videoDownload(path, images[position])
                    }
                    videoView.setDataSource(photoPath)
                } else {
                    videoView.setDataSource(path)
                }
                videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP)
                videoView.play()
                videoView.setLooping(true)
            } else {
                // A spinning progress drawable is shown as a placeholder until Glide finishes
                // loading.
                val circularProgressDrawable = CircularProgressDrawable(context)
                circularProgressDrawable.setStrokeWidth(5f)
                circularProgressDrawable.setCenterRadius(30f)
                circularProgressDrawable.start()
                val photoPath = baseImageUrl + images[position]
                Glide.with(context)
                    .load(photoPath)
                    .placeholder(circularProgressDrawable)
                    .listener(MyImageRequestListener(this))
                    .into(imgVShow1)
            }
        }
        (container as ViewPager).addView(view, 0)

        return view
    }

    /**
     * Builds the same remote URL as instantiateItem and checks again that the file is missing. It
     * then reads the whole response into memory and writes it out. On an IOException, any partly
     * written file is deleted and the error is recorded.
     */
    private fun videoDownload(path: String, fileNameForFirebase: String) {
        val completeUrl = "${PhUtils.getConfigServerUrl()}/videos/$fileNameForFirebase"
        val file = File(path)
        if (!file.exists()) {
            try {
                val url = URL(completeUrl)
                val new: ByteArray = BufferedInputStream(url.openStream()).readBytes()
                writeToFile(new, path)
            } catch (e: IOException) {
                file.delete()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * FileOutputStream replaces any existing content at filePath.
     */
    private fun writeToFile(data: ByteArray, filePath: String) {
        val fos = FileOutputStream(filePath)
        fos.write(data)
        fos.close()
        Log.e("Video file saved", filePath)
    }

    /**
     * Removes the page view that instantiateItem added and returned as the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
