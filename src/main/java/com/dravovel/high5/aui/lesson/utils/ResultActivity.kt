/*
 * Shows the results of the last lesson: it loads the learned-word records for the stored lesson
 * ids and locale pair, animates their average percentage score into the header and hands the
 * records to a ResultAdapter list. The adapter calls back into onItemSelected when a row's info
 * icon is tapped, which opens a half-screen dialog with one star image per exercise score. The
 * back button view, the system back gesture and an empty result set all clear the task and start
 * MainActivity.
 */
package com.dravovel.high5.aui.lesson.utils

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.animateTextView
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus
import kotlinx.coroutines.launch
import kotlin.math.ceil

class ResultActivity : AppCompatActivity(), ResultAdapter.OnItemSelectedListener {
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var txtTotalScore: TextView
    private lateinit var shareLayout: LinearLayout
    /**
     * Assigned only when the query returns rows, so reading it before that throws, as for any
     * unset lateinit property.
     */
    private lateinit var learnedPlusWords: List<LearnedPlus>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
        txtTotalScore = findViewById(R.id.txtTotalScore)
        shareLayout = findViewById(R.id.shareLayout)

        val btnBack = findViewById<View>(R.id.btnBack)
        btnBack.setOnClickListener {
            redirectToMainActivity()
        }

        mRecyclerView = findViewById(R.id.recycler_view)
        val adapter = ResultAdapter(applicationContext, this)
        val mLayoutManager = LinearLayoutManager(applicationContext)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter

        // The query runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {
            val data = DataRepository(MyApplication.getInstance())
                .getLearnedPlusWordsByIdsSync(
                    TinyDB.localeLearn, TinyDB.localeMain,
                    TinyDB.getLastLessonIds()
                )
            if (data.isNotEmpty()) {
                runOnUiThread {
                    learnedPlusWords = data
                    var totalScore = 0
                    for (word in learnedPlusWords) {
                        totalScore += getTotalScore(word)
                    }
                    // Average score as a percentage (a word can score at most 18 points)
                    val scoreRate = totalScore * 50 / 9
                    // The percentage is taken on the summed total with integer division, then
                    // divided by the word count and rounded up: two words scoring 18 and 9 give 27
                    // * 50 / 9 = 150, and 150 / 2 = 75.
                    val scoreAverage = ceil(scoreRate / data.size.toDouble()).toInt()
                    animateTextView(0, scoreAverage, txtTotalScore)
                    adapter.setData(data)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // With no records there is nothing to score, so the screen is left at once and the
                // list is never filled.
                redirectToMainActivity()
            }
        }

        // The callback is enabled from the start, so system back is intercepted for this
        // activity's whole life and never simply pops it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@ResultActivity)
                redirectToMainActivity()
            }
        })
    }

    /**
     * Sums the six exercise fields, each 0 to 3, giving 0 to 18; ResultAdapter uses the same sum
     * for its row stars, so the two must change together.
     */
    private fun getTotalScore(word: LearnedPlus): Int {
        return (word.lm + word.ml + word.po + word.pv
                + word.sp + word.pt)
    }

    override fun onItemSelected(learnedPlus: LearnedPlus) {
        showWordDetails(learnedPlus)
    }

    /**
     * The dialog is sized from the display metrics to full screen width and half screen height,
     * and each of its six ImageViews shows the stars for one exercise field.
     */
    private fun showWordDetails(learnedPlus: LearnedPlus) {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.result_words)
        dialog.window!!.setLayout(width, height / 2)
        setStarDetailed(
            dialog.findViewById(R.id.imageViewPictureOptions),
            learnedPlus.po
        )
        setStarDetailed(
            dialog.findViewById(R.id.imageViewMainLearn),
            learnedPlus.ml
        )
        setStarDetailed(
            dialog.findViewById(R.id.imageViewLearnMain),
            learnedPlus.lm
        )
        setStarDetailed(
            dialog.findViewById(R.id.imageViewPictureType),
            learnedPlus.pt
        )
        setStarDetailed(
            dialog.findViewById(R.id.imageViewSoundPicture),
            learnedPlus.sp
        )
        setStarDetailed(
            dialog.findViewById(R.id.imageViewPictureVoice),
            learnedPlus.pv
        )
        // Non-down key events are consumed by returning true, so back is handled once, on key
        // down, where it dismisses the dialog; returning false for other down events leaves them
        // to default handling.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            false
        }
        dialog.show()
    }

    /**
     * Maps a single exercise score of 0 to 3 to its star drawable; any other value leaves whatever
     * image the layout already set.
     */
    private fun setStarDetailed(img: ImageView, score: Int) {
        when (score) {
            0 -> img.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_0
                )
            )
            1 -> img.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_1
                )
            )
            2 -> img.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_2
                )
            )
            3 -> img.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_star_3
                )
            )
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so MainActivity becomes
     * the only screen and back from it cannot return here.
     */
    private fun redirectToMainActivity() {
        finishAffinity()
        startActivity(Intent(this, MainActivity::class.java))
        PhUtils.showInterstitialAdOnNextActivity(this)
    }
}
