/*
 * Runs a multiple-choice word drill in a pager: each page shows one study word with its letters
 * coloured and four candidate wordMain answers, one of which belongs to that word. The activity
 * shuffles the stored study words into companion-object lists that it, its adapter and every page
 * fragment share, and a parallel list gives each word a score of 3. A tap plays the word's audio
 * and marks the buttons. After a short delay, a wrong answer lowers the score and appends the word
 * as a new page, while a right answer saves the score through DataRepository. The pager then moves
 * on, and after the last page LessonHelper records the activity and redirects.
 */
package com.dravovel.high5.aui.lesson

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.correctOption
import com.dravovel.high5.helper.getColorCompat
import com.dravovel.high5.helper.wrongOption
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Result
import kotlinx.coroutines.launch

class LearnMainActivity : AppCompatActivity() {
    private lateinit var dialogBoxService: DialogBoxService
    private lateinit var mPager: androidx.viewpager2.widget.ViewPager2

    override fun onDestroy() {
        super.onDestroy()
        // The companion fields outlive the activity, so the list and adapter are dropped here
        // unless the activity is only being re-created.
        if (!isChangingConfigurations) {
            studyWords = null
            mAdapter = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)
        // A first start, or a re-creation after the companion lists were lost, rebuilds the
        // lesson; a configuration change keeps the current list, including re-queued pages, and
        // its NUM_ITEMS.
        if (savedInstanceState == null || studyWords == null) {
            studyWords = mutableListOf<LessonWords>().apply {
                addAll(TinyDB.studyWords)
                // Result rows are built before the shuffle, so resultWords keeps the stored order
                // rather than the page order.
                assignResultWords(this)
                shuffle()
                // wordIds and wordScores are parallel lists in shuffled order with one entry per
                // original word, every score starting at 3; re-queued copies never add entries and
                // find their slot by id.
                wordIds.clear(); wordScores.clear()
                for (i in indices) {
                    wordScores.add(3)
                    wordIds.add(this[i].wordId)
                }
            }
            // NUM_ITEMS grows with each re-queued page, while wordsNumber stays the original count
            // used for the progress maximum and for choosing answer options.
            NUM_ITEMS = studyWords!!.size
            wordsNumber = studyWords!!.size
        }
        // A new adapter is made on every creation because the previous one belonged to the
        // destroyed activity; it still reads the shared NUM_ITEMS.
        mAdapter = MyAdapter(this)
        mPager = findViewById<View>(R.id.view_pager) as androidx.viewpager2.widget.ViewPager2
        mPager.setAdapter(mAdapter)
        // With swiping off, pages change only through nextPage after an answer.
        mPager.setUserInputEnabled(false);
        dialogBoxService = DialogBoxService(this)

        findViewById<View>(R.id.btn_exit).setOnClickListener {
            dialogBoxService.showExit()
        }
        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            // Sends the word of the page currently shown, which may be a re-queued copy.
            dialogBoxService.showFeedBackMenu(studyWords!![mPager.currentItem].wordId)
        }

        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stageLearnMainType)

        // Back presses open the same exit dialog as the exit button instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService.showExit()
            }
        })
    }

    /**
     * Replaces resultWords with one Result per word, each created with a score of 3.
     */
    private fun assignResultWords(studyWords: List<LessonWords>) {
        resultWords = ArrayList()

        for (word in studyWords) {
            val result = Result(
                TinyDB.userId,
                TinyDB.localeLearn,
                word.wordId,
                word.wordLearn,
                "lm",
                3
            )
            resultWords.add(result)
        }

    }

    /**
     * One quiz page; mNum is its index into studyWords, and all word data comes from the companion
     * lists.
     */
    class ArrayFragment : Fragment(), View.OnClickListener {
        var mNum: Int = 0
        private var correctOption = 0
        /**
         * Set by a wrong tap and read in nextPage; a re-queued copy is a new fragment, so it
         * starts false again.
         */
        private var falseAnswer = false
        private lateinit var viewPager: androidx.viewpager2.widget.ViewPager2
        /**
         * Indices already placed on buttons during one dispLayout call, cleared at its end.
         */
        private val exclude = ArrayList<Int>()
        private val colorArrays: ArrayList<ColorArray> = ArrayList()
        private lateinit var btnA: TextView
        private lateinit var btnB: TextView
        private lateinit var btnC: TextView
        private lateinit var btnD: TextView
        internal var playAudio: PlayAudio? = null
        private lateinit var progressBar: ProgressBar

        inner class ColorArray(var character: Char, var color: Int)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            /**
             * Without arguments the page falls back to index 1.
             */
            mNum = if (arguments != null) requireArguments().getInt(KEY_NAME) else 1
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val v: View = inflater.inflate(R.layout.lesson_learn_main, container, false)
            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            // Every wrong answer appends another page, so each word's last page is answered
            // correctly; a finished lesson therefore adds exactly wordsNumber to the progress.
            progressBar.max = wordsNumber

            val txtSpeech = v.findViewById<TextView>(R.id.txtLearn)
            txtSpeech.text = studyWords!![mNum].wordLearn

            val integers = arrayOf(
                requireContext().getColorCompat(R.color.color1),
                requireContext().getColorCompat(R.color.color2),
                requireContext().getColorCompat(R.color.color3),
                requireContext().getColorCompat(R.color.color4),
                requireContext().getColorCompat(R.color.color5),
                requireContext().getColorCompat(R.color.color6),
                requireContext().getColorCompat(R.color.color7),
                requireContext().getColorCompat(R.color.color8)
            )
            val colors = integers.toCollection(ArrayList())
            val text = studyWords!![mNum].wordLearn
            val spannableStringBuilder = SpannableString(text)
            // Every distinct letter keeps one colour; new letters take the next colour in turn
            var i = 0
            for (index in 0 until spannableStringBuilder.length) {
                var iff = false
                var pos = 0
                // pos ends at the matching entry's index; the Char comparison is case-sensitive,
                // so 'A' and 'a' take separate colours.
                for (colorArray in colorArrays) {
                    if (colorArray.character == spannableStringBuilder[index]) {
                        iff = true
                        break
                    }
                    pos++
                }
                // Spaces get no span and use up no colour.
                if (spannableStringBuilder[index] != ' ') {
                    if (iff) {
                        val color = colorArrays[pos].color
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(color),
                            index,
                            index + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // i counts distinct letters, so with eight colours "abca" gives a, b and c
                        // colours 1, 2 and 3 and the last a reuses colour 1, while a ninth
                        // distinct letter wraps to colour 1.
                        val colorArray = ColorArray(
                            spannableStringBuilder[index],
                            colors[index % colors.size]
                        )
                        colorArray.character = spannableStringBuilder[index]
                        colorArray.color = colors[i % colors.size]
                        colorArrays.add(colorArray)
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(colors[i % colors.size]),
                            index,
                            index + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        i++
                    }
                }
            }
            txtSpeech.text = spannableStringBuilder

            btnA = v.findViewById(R.id.option_A)
            btnB = v.findViewById(R.id.option_B)
            btnC = v.findViewById(R.id.option_C)
            btnD = v.findViewById(R.id.option_D)
            btnA.setOnClickListener(this)
            btnB.setOnClickListener(this)
            btnC.setOnClickListener(this)
            btnD.setOnClickListener(this)

            // Looks only in the first wordsNumber entries, so a re-queued copy whose mNum lies
            // beyond them still gets options built around its original position; with duplicate
            // ids each match redraws the buttons and the last one wins.
            for (t in 0 until wordsNumber) {
                if (studyWords!![t].wordId == studyWords!![mNum].wordId) {
                    dispLayout(t)
                }
            }
            return v
        }

        /**
         * Maps each button to its slot number 0 to 3 for comparison with correctOption.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.option_A -> {
                    checkOptionTextView(
                        correctOption, 0,
                        btnA
                    )
                }

                R.id.option_B -> {
                    checkOptionTextView(
                        correctOption, 1,
                        btnB
                    )
                }

                R.id.option_C -> {
                    checkOptionTextView(
                        correctOption, 2,
                        btnC
                    )
                }

                R.id.option_D -> {
                    checkOptionTextView(
                        correctOption, 3,
                        btnD
                    )
                }
            }
        }


        /**
         * Puts word t in a random slot and fills the other three with distinct indices from the
         * first wordsNumber entries. For example num = 2 and t = 5 give A and B random other
         * words, C word 5, D another, and correctOption = 2. Each pick joins exclude, so the
         * lesson needs at least four words.
         */
        private fun dispLayout(t: Int) {
            val num = java.util.Random().nextInt(4)
            val randomNumber = arrayOfNulls<Int>(4)
            exclude.add(t)
            randomNumber[0] = if (num == 0) t else {
                generateRandom(wordsNumber, exclude).also {
                    exclude.add(
                        it
                    )
                }
            }
            btnA.text = studyWords!![randomNumber[0]!!].wordMain
            randomNumber[1] = if (num == 1) t else {
                generateRandom(wordsNumber, exclude).also {
                    exclude.add(
                        it
                    )
                }
            }
            btnB.text = studyWords!![randomNumber[1]!!].wordMain
            randomNumber[2] = if (num == 2) t else {
                generateRandom(wordsNumber, exclude).also {
                    exclude.add(
                        it
                    )
                }
            }
            btnC.text = studyWords!![randomNumber[2]!!].wordMain
            randomNumber[3] = if (num == 3) t else {
                generateRandom(wordsNumber, exclude).also {
                    exclude.add(
                        it
                    )
                }
            }
            btnD.text = studyWords!![randomNumber[3]!!].wordMain
            correctOption = num
            exclude.clear()
        }

        /**
         * Redraws from 0 until range until it finds an index not in excludeRows; it returns only
         * once such an index exists.
         */
        private fun generateRandom(range: Int, excludeRows: ArrayList<Int>): Int {
            val rand = java.util.Random()
            var random = rand.nextInt(range)
            while (excludeRows.contains(random)) {
                random = rand.nextInt(range)
            }
            return random
        }

        /**
         * The parameter shadows the field of the same name; onClick passes the field, so both hold
         * the same slot.
         */
        private fun checkOptionTextView(
            correctOption: Int, optionId: Int,
            textView: TextView
        ) {
            if (playAudio != null) {
                playAudio = null
            }
            // Each tap creates a new player for the current word's audio.
            playAudio = PlayAudio(requireContext(), studyWords!![mNum].speechLearn).apply { play() }
            if (correctOption == optionId) {
                // Only right answers advance the progress bar, and the next page follows after
                // half a second.
                progressBar.progress = progressBar.progress + 1
                textView.correctOption()
                nextPage(500)
            } else {
                falseAnswer = true
                textView.wrongOption()
                // On a wrong tap the right button is also marked and the page stays for a full
                // second.
                when (this.correctOption) {
                    0 -> btnA.correctOption()
                    1 -> btnB.correctOption()
                    2 -> btnC.correctOption()
                    3 -> btnD.correctOption()
                }
                nextPage(1000)
            }
            // Disabling all four buttons limits each page to a single answer.
            btnA.isClickable = false
            btnB.isClickable = false
            btnC.isClickable = false
            btnD.isClickable = false
        }

        private fun nextPage(delay: Int) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The post runs after the delay, so it skips everything if the fragment has been
                // detached meanwhile.
                if (activity != null) {
                    // The word's slot in the parallel lists is the first position of its id.
                    val index = wordIds.indexOf(studyWords!![mNum].wordId)

                    if (falseAnswer) {
                        falseOption(mNum)
                        // Scores floor at 0: starting from 3, two wrong answers and then a right
                        // one save 1.
                        if (wordScores[index] != 0) {
                            wordScores[index] = wordScores[index] - 1
                        }
                    } else {
                        val scoreValue = wordScores[index]
                        // Only a right answer writes the score, using the fragment's
                        // lifecycleScope.
                        lifecycleScope.launch {
                            DataRepository(MyApplication.getInstance()).updateLM(
                                studyWords!![mNum].wordId, scoreValue
                            )
                        }
                    }
                    // falseOption has already raised NUM_ITEMS, so a wrong answer on the last page
                    // adds a page and moves to it instead of ending the lesson.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        LessonHelper(requireContext()).apply {
                            setActivityStatus(requireActivity().javaClass.simpleName)
                            redirectToActivities()
                        }
                    } else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    }
                    (activity as? AppCompatActivity)?.let { appCompatActivity ->
                        PhUtils.onHappyMoment(appCompatActivity, 800)
                    }

                }
            }, delay.toLong())
        }

        companion object {
            private const val KEY_NAME = "num"
            /**
             * The position goes into the arguments bundle so mNum is restored when the adapter
             * re-creates the fragment.
             */
            internal fun newInstance(num: Int): ArrayFragment {
                val f = ArrayFragment()
                val args = Bundle()
                args.putInt(KEY_NAME, num)
                f.arguments = args
                return f
            }
        }
    }

    /**
     * getItemCount reads NUM_ITEMS each time, so the page count follows every falseOption call.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return NUM_ITEMS
        }

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }
    }

    /**
     * Shared by the activity, adapter and every page fragment, and kept across activity
     * re-creation until onDestroy clears the list and adapter.
     */
    companion object {
        internal var NUM_ITEMS = 0
        internal var mAdapter: MyAdapter? = null
        internal var studyWords: MutableList<LessonWords>? = null
        private var wordsNumber = 0
        internal var wordIds: MutableList<String> = ArrayList()
        internal var wordScores: MutableList<Int> = ArrayList()
        private lateinit var resultWords: MutableList<Result>

        // Queues a wrongly answered word again at the end of the pager
        private fun falseOption(number: Int) {
            NUM_ITEMS++
            studyWords!!.add(studyWords!![number])
            // The adapter is told about the new last position so the pager can reach it.
            mAdapter?.notifyItemInserted(NUM_ITEMS - 1)
        }
    }
}
