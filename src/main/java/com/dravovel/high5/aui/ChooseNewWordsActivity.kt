/*
 * Shows candidate words in a paged carousel so the user can pick words for a lesson, with a
 * counter that starts at 0/5. onCreate wires the pager, the arrow buttons and the back and
 * settings actions, then calls setWordsForAdapter. That method loads learned word ids and hands
 * them to getWordsFromRoom, which fetches words for the stored categories, locales and level,
 * drops learned and hidden ids, and gives the rest to the adapter. The adapter reports picks
 * through onAdded, and a RESULT_OK return from settings reloads the list.
 */
package com.dravovel.high5.aui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.fragment.selectword.MyAdapter
import com.dravovel.high5.aui.base.wordsetting.WordSettingsActivity
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.CheckNetwork
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.ScreenMetricsCompat
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import kotlinx.coroutines.launch

class ChooseNewWordsActivity : AppCompatActivity(), MyAdapter.OnAddedListener {

    /**
     * Assigned from TinyDB at the start of getWordsFromRoom, which is what makes the later `!!`
     * hold.
     */
    private var categories: List<String>? = null
    /**
     * Replaced on every load; onPageSelected compares positions against its size, so it has to
     * match the list given to the adapter.
     */
    private var words = ArrayList<LessonWords>()
    private lateinit var mPager: ViewPager
    internal lateinit var mAdapter: MyAdapter
    private lateinit var textView: TextView
    private lateinit var btnNext: ImageButton
    private lateinit var btnPrevious: ImageButton
    private lateinit var frameProgressBar: FrameLayout
    internal lateinit var localeLearn: String
    internal lateinit var localeMain: String

    /**
     * Read from TinyDB.level as an Int, then passed to the query as a string.
     */
    private var levelId: Int = 1

    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires; other result codes keep the current list.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setWordsForAdapter()
        }
    }

    /**
     * Per-word check events are ignored here; only onAdded acts.
     */
    override fun onChecked(pivot: Int, isAdded: Boolean) {
    }

    /**
     * The progress overlay is shown only when assignment actually starts; locales are read fresh
     * from TinyDB, not from the cached fields. Offline, only a toast appears.
     */
    override fun onAdded(tempWordIds: MutableList<String>) {
        if (CheckNetwork.isNetworkAvailable(this)) {
            frameProgressBar.visibility = View.VISIBLE
            LessonHelper(this).assignWordsFirstTime(tempWordIds, TinyDB.localeLearn, TinyDB.localeMain)
        } else {
            Toast.makeText(this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_new_words)

        mAdapter = MyAdapter(this, this)
        textView = findViewById(R.id.textView)
        btnNext = findViewById(R.id.btn_next)
        btnPrevious = findViewById(R.id.btn_previous)
        frameProgressBar = findViewById(R.id.frameProgressBar)

        mPager = findViewById(R.id.pager)
        textView.text = getString(R.string.choose_5_words) + " ${0}/5"

        // Both arrows stay hidden until getWordsFromRoom shows next for a non-empty list.
        btnPrevious.visibility = View.INVISIBLE
        btnNext.visibility = View.INVISIBLE

        btnNext.setOnClickListener {
            mPager.currentItem = mPager.currentItem + 1
        }


        btnPrevious.setOnClickListener {
            mPager.currentItem = mPager.currentItem - 1
        }

        findViewById<View>(R.id.btnBack).setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            finish()
        }

        findViewById<ImageView>(R.id.btnSettings).setOnClickListener {
            val intent = Intent(this, WordSettingsActivity::class.java)
            resultLauncher.launch(intent)
            PhUtils.showInterstitialAdOnNextActivity(this)

        }

        // Side padding lets the neighbouring pages peek in
        val w = ScreenMetricsCompat.getScreenSize(this).width / 12
        // For a 1080 px wide screen, w is 90, so 90 px of padding sits on each side; turning
        // clipToPadding off draws the neighbouring pages inside that padding instead of clipping
        // them.
        mPager.adapter = mAdapter
        mPager.clipToPadding = false
        mPager.setPadding(w, 0, w, 0)

        // Gap in pixels between adjacent pages.
        mPager.pageMargin = 30

        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // With a single page both arrows are forced hidden while scrolling.
                if (mAdapter.count == 1) {
                    btnPrevious.visibility = View.INVISIBLE
                    btnNext.visibility = View.INVISIBLE
                }
            }

            override fun onPageSelected(position: Int) {

                // Previous is shown on every page except the first.
                if (position == 0) {
                    btnPrevious.visibility = View.INVISIBLE
                } else {
                    btnPrevious.visibility = View.VISIBLE
                }

                // With 8 words, selecting position 7 hides next and opens the end-of-list dialog,
                // and it does so each time the last page is selected again.
                if (position == words.size - 1) {
                    btnNext.visibility = View.INVISIBLE

                    showEndOfTheWordsBox()
                } else {
                    btnNext.visibility = View.VISIBLE
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        setWordsForAdapter()
    }

    @SuppressLint("SetTextI18n")
    private fun showEndOfTheWordsBox() {


        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.end_of_list))
        builder.setMessage(getString(R.string.end_of_list_message))
        // Jumping to page 0 fires onPageSelected(0), which hides the previous arrow; the positive
        // button only dismisses.
        builder.setNeutralButton(getString(R.string.return_to_top)) { _, _ -> mPager.currentItem = 0 }
        builder.setPositiveButton(getString(R.string.okay)) { _, _ ->
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }


    /**
     * Refreshes the cached locales first, because getWordsFromRoom and the adapter use them; the
     * coroutine is tied to the activity lifecycle.
     */
    private fun setWordsForAdapter() {
        localeLearn = TinyDB.localeLearn
        localeMain = TinyDB.localeMain

        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            val learnedWords = repository.getLearnedWordIdsSync()

            getWordsFromRoom(localeLearn, localeMain, learnedWords)
        }
    }

    private fun getWordsFromRoom(localeLearn: String, localeMain: String, learnedWords: List<String>) {
        // Categories and level are re-read on each load, so a settings change takes effect after
        // the reload.
        categories = TinyDB.getCategories(this).toMutableList()
        levelId = TinyDB.level.toInt()

        val hiddenWords = TinyDB.hiddenWords

        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            val wordsToPick = repository.getWordsToPickSync(categories!!, localeLearn, localeMain, levelId.toString())

            // Copies the result, so the removals below leave the repository's list untouched.
            words = ArrayList(wordsToPick)

            // Drop words that are already learned or hidden by the user
            val removeWords = learnedWords + hiddenWords

            val removeWordsList = ArrayList<LessonWords>()

            for (word in this@ChooseNewWordsActivity.words) {
                for (removeWord in removeWords) {
                    if (word.wordId == removeWord) {
                        removeWordsList.add(word)
                    }
                }
            }

            words.removeAll(removeWordsList.toSet())

            // A non-empty list resets the pager to the first page; an empty one hides both arrows.
            if (words.size > 0) {
                btnNext.visibility = View.VISIBLE
                mPager.currentItem = 0
            } else {
                btnNext.visibility = View.INVISIBLE
                btnPrevious.visibility = View.INVISIBLE
            }

            // setData alone does not refresh the pager; notifyDataSetChanged makes it re-read the
            // count and pages.
            mAdapter.setData(words)
            mAdapter.notifyDataSetChanged()
        }
    }
}
