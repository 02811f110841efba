/*
 * Runs a spelling drill where the learner rebuilds each word by tapping its letters, shown
 * shuffled as a grid of buttons. The word list comes from TinyDB.plusWords, and page indexes the
 * current word for the counter, the picture, the spoken audio and the buttons. set builds the
 * screen for a word on the UI thread; each correct tap grows txtShuffled and countShuffled; the
 * last correct letter calls setItems, which advances page, wraps to 0 after the last word, and
 * reloads the screen one second later. Exit and Back both call
 * PhUtils.showHappyMomentOnNextActivity and then finish.
 */
package com.dravovel.high5.aui.base.fragment.exercise.writing

import android.graphics.Color
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.dravovel.high5.R
import com.dravovel.high5.helper.DpPxConverter
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.ScreenMetricsCompat
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.backgroundColor
import com.dravovel.high5.helper.backgroundRes
import com.dravovel.high5.helper.setTextColorRes
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide

import java.util.Timer
import java.util.TimerTask

class WritingExerciseActivity : AppCompatActivity() {
    /**
     * Index of the word on screen; it moves forward only when a word is finished and returns to 0
     * after the last word.
     */
    private var page = 0
    private var playAudio: PlayAudio? = null
    /**
     * Plays the short correct and incorrect sounds; initialize must run before any tap reaches
     * soundPool.play.
     */
    private lateinit var soundPool: SoundPool
    private var correctSound = 0
    private var incorrectSound = 0
    private lateinit var txtCount: TextView
    private lateinit var plusWords: List<LearnedPlus>
    private lateinit var imgPicture: ImageView
    private lateinit var linearTxtShuffled: LinearLayout
    private lateinit var linearLayoutButtons: LinearLayout
    private lateinit var txtShuffled: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_writing_exercise)

        findViewById<View>(R.id.btnExit).setOnClickListener {
            PhUtils.showHappyMomentOnNextActivity(this)
            finish()
        }

        initialize()

        txtCount = findViewById(R.id.txtCount)
        imgPicture = findViewById(R.id.imgPicture)

        linearTxtShuffled = findViewById(R.id.linearTxtShuffled)
        linearLayoutButtons = findViewById(R.id.linearLayoutButtons)
        txtShuffled = findViewById(R.id.txtShuffled)

        findViewById<View>(R.id.btnPlaySound).setOnClickListener {
            if (playAudio != null) {
                playAudio = null
            }
            // Each tap makes a new PlayAudio for the current word's speechLearn, so it always
            // matches page.
            playAudio = PlayAudio(this, plusWords[page].speechLearn)
            playAudio!!.play()
        }

        // Assigned after the listeners are attached; no tap can arrive before onCreate returns, so
        // the lambdas only ever see it filled. It must hold at least one word, since set reads
        // plusWords[page] right away.
        plusWords = TinyDB.plusWords

        txtCount.text = "1 / " + plusWords.size
        set(page)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showHappyMomentOnNextActivity(this@WritingExerciseActivity)
                finish()
            }
        })
    }

    /**
     * Sets up two streams, so a correct and an incorrect sound can play at the same time.
     */
    private fun initialize() {
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        correctSound = soundPool.load(this, R.raw.correct, 1)
        incorrectSound = soundPool.load(this, R.raw.incorrect, 1)
    }

    /**
     * Rebuilds the answer area for plusWords[page]: clears the typed text and old buttons, then
     * lays out one button per letter in rows of five.
     */
    private fun setButtons() {
        // Counts correctly tapped letters and is the index of the next expected character in w;
        // each setButtons call resets it.
        var countShuffled = 0
        txtShuffled.text = ""
        linearLayoutButtons.removeAllViews()

        linearTxtShuffled.backgroundRes(R.color.secondaryBackground)
        txtShuffled.setTextColorRes(R.color.colorPrimaryText)

        val w = plusWords[page].wordLearn
        val shuffledLetters = shuffleString(w)
        val columnButtons = 5
        val width =
            (ScreenMetricsCompat.getScreenSize(this).width - DpPxConverter.convertDpToPixel(45f, this)) / columnButtons
        var id = 0
        // id runs across all rows, so each row takes the next five letters until the word runs
        // out; rows after that stay empty.
        for (i in 0 until shuffledLetters.length) {
            val linearLayoutChild = LinearLayout(this)
            linearLayoutChild.layoutParams =
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

            for (j in 0 until columnButtons) {

                if (id < shuffledLetters.length) {
                    val button = Button(this)
                    button.layoutParams =
                        LinearLayout.LayoutParams(width.toInt(), width.toInt() + 10)
                    button.background.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                Color.WHITE,
                                BlendModeCompat.SRC_ATOP
                            )
                    button.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.typeButtonTextColor
                        )
                    )
                    // Clearing the transformation method keeps letter case as in the word, so
                    // tapped text matches w exactly.
                    button.transformationMethod = null
                    button.text = shuffledLetters[id].toString()
                    // A space is shown as a visible open-box symbol
                    if (button.text == " ")
                        button.text = "␣"
                    button.id = i + 1
                    // Text size is one sixth of the button width after conversion to sp, so
                    // letters scale with the column width.
                    button.textSize = DpPxConverter.pxToSp(width, this) / 6
                    button.gravity = Gravity.CENTER

                    button.setOnClickListener {
                        // Checks against the next expected character, not against a fixed button.
                        // When a letter repeats, any button with that letter is accepted. A space
                        // is matched through the ␣ label, because the button text no longer equals
                        // " ".
                        if (w[countShuffled].toString() == " " && button.text == "␣") {
                            button.visibility = View.INVISIBLE
                            txtShuffled.text = String.format(
                                "%s%s",
                                txtShuffled.text.toString(),
                                " "
                            )

                            // The prefix increment both records the letter and tests for
                            // completion. A three-letter word completes on the third correct tap.
                            if (++countShuffled == w.length) {
                                linearTxtShuffled.backgroundRes(R.color.options_true_green)
                                txtShuffled.setTextColorRes(R.color.white)
                                soundPool.play(correctSound, .3f, .3f, 0, 0, 1f)
                                // Moves page forward before setItems, so setItems sees the new
                                // index and can wrap it.
                                setItems(++page)
                            }
                        } else if (button.text == w[countShuffled].toString()) {
                            button.visibility = View.INVISIBLE
                            txtShuffled.text = String.format(
                                "%s%s",
                                txtShuffled.text.toString(),
                                button.text.toString()
                            )

                            if (++countShuffled == w.length) {
                                linearTxtShuffled.backgroundRes(R.color.options_true_green)
                                txtShuffled.setTextColorRes(R.color.white)
                                soundPool.play(correctSound, .3f, .3f, 0, 0, 1f)
                                setItems(++page)
                            }
                        }
                        else {
                            // A wrong tap leaves countShuffled unchanged and only flashes the
                            // button red for 500ms.
                            button.backgroundColor(R.color.options_false_red)
                            val h = Handler(Looper.getMainLooper())
                            h.postDelayed({
                                button.backgroundColor(R.color.white)
                            },  500)
                            soundPool.play(incorrectSound, .3f, .3f, 0, 0, 1f)
                        }
                    }

                    id++
                    linearLayoutChild.addView(button)
                }
            }
            linearLayoutButtons.addView(linearLayoutChild)
        }

    }

    private fun shuffleString(string: String): String {
        // split("") puts empty strings at both ends, e.g. "ab" gives ["", "a", "b", ""]. They add
        // nothing when joined, so the result is a permutation of the letters with the same length.
        val letters = string.split("").toMutableList()
        letters.shuffle()
        var shuffled = ""
        for (letter in letters) {
            shuffled += letter
        }
        return shuffled
    }

    /**
     * Called with the already incremented page. When that equals the list size, for example 5 of
     * 5, the drill starts over at word 0.
     */
    private fun setItems(index: Int) {
        if (index == plusWords.size) {
            page = 0
        }

        // Timer runs on a background thread, so set hops back to the UI thread. The one-second
        // delay keeps the green finished word visible.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                set(page)
            }
        }, 1000)
    }

    /**
     * The buttons and counter use page, while the picture uses index. Every caller passes page, so
     * all three show the same word.
     */
    private fun set(index: Int) {
        runOnUiThread {
            setButtons()
            txtCount.text = "" + (page + 1) + " / " + plusWords.size
            // The image is fetched from the configured server under /images/ with the word's
            // mediaName, and Glide loads it into imgPicture.
            val imageUrl = PhUtils.getConfigServerUrl()+ "/images/" +
                plusWords[index].mediaName
            Glide.with(applicationContext)
                .load(imageUrl)
                .into(imgPicture)
        }
    }
}
