/*
 * Runs a multiple-choice lesson in which each pager page shows one word and four candidate
 * translations. All lesson state lives in the activity's companion, so the pages and the adapter
 * share it. onCreate loads and orders the words, gives each distinct word a starting score of 3,
 * and attaches MyAdapter, whose page count is NUM_ITEMS. Each ArrayFragment page builds its
 * options from the first wordsNumber words, and an answer triggers nextPage after a delay. A wrong
 * answer lowers the word's score and appends the word as a new page; a right answer stores the
 * score through DataRepository, and finishing the last page hands control to LessonHelper.
 */
package com.dravovel.high5.aui.lesson

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.correctOption
import com.dravovel.high5.helper.wrongOption
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Result

import java.util.Random

import kotlinx.coroutines.launch

class MainLearnActivity : AppCompatActivity() {
    companion object {
        /**
         * Current page count, read by MyAdapter.getItemCount; it starts at the word count and
         * grows by one with each wrong answer.
         */
        internal var NUM_ITEMS = 0
        internal var mAdapter: MyAdapter? = null
        lateinit var resultWords: MutableList<Result>
        /**
         * Word for each pager position; positions from wordsNumber onward hold repeated words
         * appended after wrong answers.
         */
        internal var studyWords: MutableList<LessonWords>? = null
        /**
         * Count of distinct lesson words; it stays fixed for the session and is the range for
         * options and the progress bar maximum.
         */
        private var wordsNumber = 0

        /**
         * Parallel lists over the first wordsNumber words: wordScores[k] is the score of the word
         * whose id is wordIds[k], lowered by one per wrong answer but never below zero.
         */
        internal var wordIds = mutableListOf<String>()
        internal var wordScores = mutableListOf<Int>()

        // Appends the wrongly answered word as a new page at the end of the pager
        private fun falseOption(number: Int) {
            // The count is raised before notifying so getItemCount already includes the new page;
            // e.g. with 10 pages, the word at number is copied to position 10 and NUM_ITEMS
            // becomes 11.
            NUM_ITEMS++
            val words = studyWords!![number]
            studyWords!!.add(words)
            mAdapter?.notifyItemInserted(NUM_ITEMS - 1)
        }
    }

    private lateinit var mPager: ViewPager2
    private lateinit var dialogBoxService: DialogBoxService
    /**
     * Drops the static references so the companion does not keep the word list or the adapter,
     * which was built with this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        studyWords = null
        mAdapter = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)

        studyWords = arrayListOf()
        studyWords!!.addAll(TinyDB.studyWords)
        // Result rows are built from the TinyDB order, before any shuffle or restore reorders the
        // list.
        assignResultWords(studyWords!!)
        val savedIds = savedInstanceState?.getStringArrayList("studyWordIds")
        val savedScores = savedInstanceState?.getIntegerArrayList("wordScores")
        val restored = savedIds != null && savedScores != null
        // Restoring rebuilds the saved page order, repeats included, by looking up each saved id
        // among the loaded words; first throws if an id is no longer among them.
        if (savedIds != null && savedScores != null) {
            val stored = studyWords!!.toList()
            studyWords!!.clear()
            for (id in savedIds) studyWords!!.add(stored.first { it.wordId == id })
        } else {
            studyWords!!.shuffle()
        }
        // After a restore the list can be longer than the distinct word count because of repeated
        // pages, so the saved score count gives wordsNumber instead.
        wordsNumber = if (restored) savedScores!!.size else studyWords!!.size
        wordIds.clear(); wordScores.clear()
        for (i in 0 until wordsNumber) {
            // Every word starts at score 3 unless a saved score exists.
            wordScores.add(if (restored) savedScores!![i] else 3)
            wordIds.add(studyWords!![i].wordId)
        }
        NUM_ITEMS = studyWords!!.size
        mAdapter = MyAdapter(this)
        mPager = findViewById(R.id.view_pager)
        // Swiping is off, so pages only advance through nextPage after an answer.
        mPager.isUserInputEnabled = false
        mPager.adapter = mAdapter
        dialogBoxService = DialogBoxService(this)
        findViewById<View>(R.id.btn_exit).setOnClickListener { dialogBoxService.showExit() }
        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            dialogBoxService.showFeedBackMenu(
                studyWords!![mPager.currentItem].wordId
            )
        }
        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stageMainLearnType)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                dialogBoxService.showExit()
            }
        })
    }

    /**
     * Saves the id of every page, repeats included, and the scores in wordIds order, matching what
     * onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        studyWords?.let { list ->
            outState.putStringArrayList("studyWordIds", ArrayList(list.map { it.wordId }))
            outState.putIntegerArrayList("wordScores", ArrayList(wordScores))
        }
    }

    /**
     * Replaces resultWords with one Result per study word, each built with the same fixed values
     * apart from the word fields.
     */
    private fun assignResultWords(studyWords: List<LessonWords>) {
        resultWords = arrayListOf()
        for (words in studyWords) {
            val result = Result(
                TinyDB.userId,
                TinyDB.localeLearn,
                words.wordId,
                words.wordLearn,
                "ml",
                3
            )
            resultWords.add(result)
        }
    }

    // One multiple-choice page of the lesson pager
    class ArrayFragment : Fragment(), View.OnClickListener {
        var mNum = 0
        internal var playAudio: PlayAudio? = null
        private lateinit var progressBar: ProgressBar
        private lateinit var btnA: TextView
        private lateinit var btnB: TextView
        private lateinit var btnC: TextView
        private lateinit var btnD: TextView
        private var correctOption = 0
        private var falseAnswer = false
        private lateinit var viewPager: ViewPager2
        private val exclude = ArrayList<Int>()
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // mNum is this page's pager position; without arguments it falls back to 1.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            val rootView = inflater.inflate(R.layout.lesson_main_learn, container, false)
            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            // The bar runs from 0 to the distinct word count and only moves on correct answers.
            progressBar.max = wordsNumber
            (rootView.findViewById(R.id.txtMain) as TextView).text = studyWords!![mNum].wordMain
            btnA = rootView.findViewById<View>(R.id.option_A) as TextView
            btnB = rootView.findViewById<View>(R.id.option_B) as TextView
            btnC = rootView.findViewById<View>(R.id.option_C) as TextView
            btnD = rootView.findViewById<View>(R.id.option_D) as TextView
            btnA.setOnClickListener(this)
            btnB.setOnClickListener(this)
            btnC.setOnClickListener(this)
            btnD.setOnClickListener(this)
            // Finds the original index of this page's word among the first wordsNumber entries, so
            // a repeated page at position 12 for the word first shown at 4 builds its options
            // around index 4.
            for (i in 0 until wordsNumber) {
                if (studyWords!![i].wordId == studyWords!![mNum].wordId) {
                    dispLayout(i)
                }
            }
            return rootView
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.option_A -> {
                    checkOptionTextView(correctOption, 0, btnA)
                }
                R.id.option_B -> {
                    checkOptionTextView(correctOption, 1, btnB)
                }
                R.id.option_C -> {
                    checkOptionTextView(correctOption, 2, btnC)
                }
                R.id.option_D -> {
                    checkOptionTextView(correctOption, 3, btnD)
                }
            }
        }

        /**
         * Places the correct word i in random slot ran and fills the other three with distinct
         * random indices below wordsNumber, tracked in exclude; e.g. ran = 2 and i = 5 put word 5
         * on C and set correctOption to 2. exclude is cleared at the end so the next call starts
         * empty.
         */
        private fun dispLayout(i: Int) {
            val ran = Random().nextInt(4)
            exclude.add(i)
            val A = if (ran == 0) i else generateRandom(
                wordsNumber, exclude
            ).also { exclude.add(it) }
            btnA.text = studyWords!![A].wordLearn
            val B = if (ran == 1) i else generateRandom(
                wordsNumber, exclude
            ).also { exclude.add(it) }
            btnB.text = studyWords!![B].wordLearn
            val C = if (ran == 2) i else generateRandom(
                wordsNumber, exclude
            ).also { exclude.add(it) }
            btnC.text = studyWords!![C].wordLearn
            val D = if (ran == 3) i else generateRandom(
                wordsNumber, exclude
            ).also { exclude.add(it) }
            btnD.text = studyWords!![D].wordLearn
            correctOption = ran
            exclude.clear()
        }

        /**
         * Redraws until the value is outside excludeRows, so it returns only when range exceeds
         * the number of distinct excluded values.
         */
        private fun generateRandom(
                range: Int,
                excludeRows: ArrayList<Int>
        ): Int {
            var random = Random()
            var newRandom = random.nextInt(range)
            while (excludeRows.contains(newRandom)) newRandom = random.nextInt(range)
            return newRandom
        }

        /**
         * Plays the page word's audio on every answer, then marks the tapped option; a wrong
         * answer also highlights the right one and sets falseAnswer, which nextPage reads. All
         * four options become unclickable so a page is answered once, and the delay (500 ms right,
         * 1000 ms wrong) leaves the marking visible.
         */
        private fun checkOptionTextView(
                correctOption: Int,
                optionId: Int,
                textView: TextView
        ) {
            if (playAudio != null) {
                playAudio = null
            }
            playAudio = PlayAudio(requireContext(), studyWords!![mNum].speechLearn)
            playAudio?.play()
            if (correctOption == optionId) {
                progressBar.progress++
                textView.correctOption()
                nextPage(500)
            } else {
                falseAnswer = true
                textView.wrongOption()
                when (this.correctOption) {
                    0 -> {
                        btnA.correctOption()
                    }
                    1 -> {
                        btnB.correctOption()
                    }
                    2 -> {
                        btnC.correctOption()
                    }
                    3 -> {
                        btnD.correctOption()
                    }
                }
                nextPage(1000)
            }
            btnA.isClickable = false
            btnB.isClickable = false
            btnC.isClickable = false
            btnD.isClickable = false
        }

        /**
         * After i milliseconds, and only if the fragment is still attached, applies the answer: a
         * wrong answer appends a repeat page and lowers the score, e.g. 3 to 2; a right answer
         * saves the current score, so a word missed twice and then answered is stored as 1.
         */
        private fun nextPage(i: Int) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) {
                    val index = wordIds.indexOf(
                        studyWords!![mNum].wordId
                    )
                    if (falseAnswer) {
                        falseOption(mNum)
                        if (wordScores[index] != 0) {
                            wordScores[index] = wordScores[index] - 1
                        }
                    } else {
                        val score = wordScores[index]
                        lifecycleScope.launch {
                            DataRepository(MyApplication.getInstance()).updateML(
                                studyWords!![mNum].wordId,
                                score
                            )
                        }
                    }
                    // The repeat page is appended before this check, so a wrong answer on the last
                    // page makes it no longer last and the lesson continues; only a correct answer
                    // on the final page ends it through LessonHelper.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        val lesson = LessonHelper(requireActivity())
                        lesson.setActivityStatus(
                            requireActivity().javaClass.simpleName
                        )
                        lesson.redirectToActivities()
                    } else {
                        viewPager.setCurrentItem(
                            viewPager.currentItem + 1,
                            true
                        )
                    }
                    (activity as? AppCompatActivity)?.let { PhUtils.onHappyMoment(it, 800) }
                }
            }, i.toLong())
        }

        companion object {
            /**
             * Stores the position in the arguments bundle so it survives fragment recreation;
             * onCreate reads it back as mNum.
             */
            internal fun newInstance(num: Int): ArrayFragment {
                val f = ArrayFragment()
                // Supply num input as an argument.
                val args = Bundle()
                args.putInt("num", num)
                f.arguments = args
                return f
            }
        }
    }

    /**
     * Creates one ArrayFragment per position; the page count comes from the shared NUM_ITEMS, so
     * it follows appended pages once falseOption notifies the insert.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return NUM_ITEMS
        }

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }
    }
}
