/*
 * Runs a slideshow over TinyDB.plusWords. Each page sets the word, a "n / total" counter and the
 * server image, then plays that word's speech audio. A main-thread Handler re-posts this Runnable
 * every 3000 ms to advance the page, wrapping back to the first word after the last. The
 * play/pause button, onResume and onPause add or remove that pending callback according to
 * isPlaying. The exit button and back navigation both call showHappyMomentOnNextActivity before
 * finishing.
 */
package com.dravovel.high5.aui.base.fragment.exercise.visualbooster

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.dravovel.high5.R
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide

class VisualBoosterExerciseActivity : AppCompatActivity() , Runnable ,View.OnClickListener {

    /**
     * Starts true, so onResume schedules the first advance without any button press. This flag
     * also decides whether onResume and onPause touch the handler.
     */
    private var isPlaying = true
    private lateinit var btnPlayPause: ImageButton
    private var handler: Handler? = null
    private lateinit var imgPicture: ImageView
    private lateinit var txtLearn: TextView
    private lateinit var myDialog: Dialog
    private lateinit var txtCount:TextView
    private lateinit var mainLayout: ConstraintLayout
    private var playAudio: PlayAudio? = null
    /**
     * Read once in onCreate. setThings indexes into it, so it needs at least one entry.
     */
    private lateinit var plusWords: List<LearnedPlus>
    /**
     * Index of the word on screen. Only run() changes it.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visual_booster_exercise)
        findViewById<View>(R.id.btnExit).setOnClickListener {
            PhUtils.showHappyMomentOnNextActivity(this)
            finish()
        }

        btnPlayPause = findViewById(R.id.btnPlayPause)
        btnPlayPause.setOnClickListener(this)
        txtLearn = findViewById(R.id.txtLearn)
        imgPicture = findViewById(R.id.imgPicture)
        myDialog = Dialog(this)
        handler = Handler(Looper.getMainLooper())
        txtCount = findViewById(R.id.txtCount)
        mainLayout = findViewById(R.id.mainLayout)
        plusWords = TinyDB.plusWords
        // Shows the first word at once. Automatic advancing begins only when onResume posts the
        // Runnable.
        setThings(page)


        // Mirrors the exit button, so leaving by back also shows the happy moment before
        // finishing.
        this.onBackPressedDispatcher.addCallback(
            this, // Lifecycle owner
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    PhUtils.showHappyMomentOnNextActivity(this@VisualBoosterExerciseActivity)
                    finish()
                }
            }
        )


    }

    private fun setThings(position: Int) {
        txtLearn.text = plusWords[position].wordLearn
        val mediaName: String = plusWords[position].mediaName
        // The counter is 1-based: position 0 of 5 words shows "1 / 5".
        txtCount.text = "${position + 1} / ${plusWords.size}"


        var url = PhUtils.getConfigServerUrl() + "/images/"
        url += mediaName
        Glide.with(this)
            .load(url)
            .into(imgPicture)

        //playAudio started here
        if (playAudio != null) {
            playAudio = null
        }
        // Both callers pass page as position, so plusWords[page] is the same entry as
        // plusWords[position].
        playAudio = PlayAudio(this@VisualBoosterExerciseActivity, plusWords[page].speechLearn)
        playAudio!!.play()
    }

    override fun onClick(v: View?) {

        if (v != null && v.id == R.id.btnPlayPause) {
            // Pausing cancels the pending advance. Resuming schedules the next advance 3000 ms
            // later rather than advancing at once.
            if ( isPlaying) {
                btnPlayPause.setImageResource(R.drawable.ic_play_circle_48dp)
                isPlaying = !isPlaying
                handler!!.removeCallbacks(this)
            } else {
                btnPlayPause.setImageResource(R.drawable.ic_pause_circle_48dp)
                isPlaying = !isPlaying
                handler!!.postDelayed(this, 3000)
            }
        }

    }

    override fun run() {

        // With 3 words, page goes 0, 1, 2, then reaches 3 and wraps back to 0.
        page++
        if (plusWords.size == page) page = 0

        setThings(page)
        // Re-posting itself keeps the cycle running until removeCallbacks cancels it.
        handler!!.postDelayed(this, 3000)
    }

    override fun onResume() {
        super.onResume()
        // A callback is pending only while playing, so the advance is restarted only in that
        // state.
        if (isPlaying) handler!!.postDelayed(this, 3000)
    }

    override fun onPause() {
        super.onPause()
        // Stops advancing while the activity is not in the foreground. onResume re-posts the
        // callback when it returns.
        if (isPlaying) handler!!.removeCallbacks(this)
    }

}
