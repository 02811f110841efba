/*
 * Runs a two-choice review quiz: each page of a swipe-locked ViewPager2 shows one stored word with
 * its image, and the user must pick the matching translation from two buttons. The activity loads
 * the word list from TinyDB into a companion-object field that every page fragment reads by index,
 * so that list and NUM_ITEMS must be set before the adapter is attached. A correct tap plays the
 * word's audio, marks it repeated in the database and, after a short delay, moves the pager on.
 * After the last page, every word is reset for the next round and the app returns to MainActivity.
 */
package com.dravovel.high5.aui.base

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.correctOption
import com.dravovel.high5.helper.wrongOption
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide
import java.util.Random

class SystematicRepeatActivity : AppCompatActivity() {
    private lateinit var txtCount: TextView
    private lateinit var mPager: ViewPager2
    private var dialogBoxService: DialogBoxService? = null

    class ArrayFragment : Fragment(), View.OnClickListener {

        /**
         * Index of this page's word in studyWords; onCreate falls back to 1 when the fragment has
         * no arguments.
         */
        private var mNum: Int = 0
        private lateinit var btnA: TextView
        private lateinit var btnB: TextView
        private lateinit var imageViewSystematicRepeat: ImageView
        private lateinit var txtWordMain: TextView
        private lateinit var viewPager: ViewPager2
        private lateinit var txtCount: TextView

        private val exclude = ArrayList<Int>()
        private var optionId: Int = 0
        /**
         * Which button, 0 for option_A and 1 for option_B, holds the right answer; dispLayout sets
         * it.
         */
        private var correctOption: Int = 0

        private var playAudio: PlayAudio? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val args = arguments
            mNum = args?.getInt("num") ?: 1
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView = inflater.inflate(R.layout.lesson_systematic_repeat, container, false)

            btnA = rootView.findViewById(R.id.option_A)
            btnB = rootView.findViewById(R.id.option_B)

            btnA.setOnClickListener(this)
            btnB.setOnClickListener(this)

            // Image URL is the configured server base plus "/images/" plus the word's mediaName.
            val serverPath = PhUtils.getConfigServerUrl() + "/images/"

            imageViewSystematicRepeat = rootView.findViewById(R.id.imageViewSystematicRepeat)
            txtWordMain = rootView.findViewById(R.id.txtWordMain)
            txtWordMain.text = studyWords!![mNum].wordMain
            Glide.with(requireContext())
                .load(serverPath + studyWords!![mNum].mediaName)
                .into(imageViewSystematicRepeat)

            // Looked up in the host activity's layout, not this fragment's, so this only works
            // inside SystematicRepeatActivity.
            viewPager = requireActivity().findViewById(R.id.view_pager)

            txtCount = requireActivity().findViewById(R.id.txtCount)

            dispLayout(mNum)
            return rootView
        }

        override fun onClick(v: View) {
            optionId = if (v.id == R.id.option_A) 0 else 1
            checkOptionTextView(optionId, v as TextView)
        }

        private fun checkOptionTextView(optionId: Int, textView: TextView) {
            val isOptionCorrect = (correctOption == optionId)

            // A wrong tap only marks that button, so the user can keep trying; a right tap locks
            // both buttons so the page cannot post a second advance.
            if (isOptionCorrect) {
                // Drops any earlier player reference before creating one for this word's speech.
                if (playAudio != null) {
                    playAudio = null
                }

                playAudio = PlayAudio(requireContext(), studyWords!![mNum].speechLearn)
                playAudio!!.play()

                btnA.isClickable = false
                btnB.isClickable = false

                textView.correctOption()

                nextPage()
            } else {
                textView.wrongOption()
            }
        }

        private fun dispLayout(position: Int) {
            var pos = position
            // 0 puts the studied word on option_A and 1 puts it on option_B. The same value
            // becomes correctOption, because option_A maps to 0 and option_B to 1 in onClick.
            val randomLayOut: Int = Random().nextInt(2)

            // The studied word's own index goes in first, so the distractor draw skips it and any
            // row with the same wordLearn text.
            exclude.add(position)

            var leftIndex: Int
            var rightIndex: Int

            if (randomLayOut == 0) {
                leftIndex = position
            } else {
                // Only one branch runs per call, so exactly one distractor is drawn. It must
                // differ in index and in wordLearn text from the studied word, so the two buttons
                // never read the same whenever the round holds such a word.
                leftIndex = generateRandom(NUM_ITEMS, exclude)
                exclude.add(leftIndex)
            }
            if (randomLayOut == 1) {
                rightIndex = position
            } else {
                pos = generateRandom(NUM_ITEMS, exclude)
                exclude.add(pos)
                rightIndex = pos
            }

            // Example: with randomLayOut 1, leftIndex is a random distractor and rightIndex is
            // position, so btnB shows the answer and correctOption is 1.
            btnA.text = studyWords!![leftIndex].wordLearn
            btnB.text = studyWords!![rightIndex].wordLearn

            correctOption = randomLayOut

            // Cleared so that a later call, for example when the view is recreated, starts from
            // only its own position.
            exclude.clear()
        }

        /**
         * Draws indexes in [0, range) until one is neither listed in excludeRows nor shares
         * wordLearn text with a listed row. The loop ends only once such an index is drawn.
         * If no such index exists, the first listed row is returned instead.
         */
        private fun generateRandom(range: Int, excludeRows: ArrayList<Int>): Int {
            val rand = Random()
            var generatedValue: Int = rand.nextInt(range)

            // This check keeps the loop below from spinning forever. With NUM_ITEMS 1, index 0 is
            // already listed, so 0 comes back and both buttons show the studied word.
            if ((0 until range).none { !excludeRows.contains(it) && !isSameOption(excludeRows, it) }) {
                return excludeRows.first()
            }

            // in case when we already have that number or an answer with same content
            while ((excludeRows.contains(generatedValue)) || isSameOption(
                    excludeRows,
                    generatedValue
                )
            ) {
                generatedValue = rand.nextInt(range)
            }
            return generatedValue
        }

        /**
         * generatedNumber is a candidate row index. Returns true if any excluded row has the same
         * wordLearn text.
         */
        private fun isSameOption(excludeRows: ArrayList<Int>, generatedNumber: Int): Boolean {
            for (i in excludeRows) {
                // A listed row compared with itself also counts as a match, so a listed candidate
                // is rejected by either condition.
                if (studyWords!![i].wordLearn == studyWords!![generatedNumber].wordLearn) {
                    return true
                }
            }
            return false
        }

        private fun nextPage() {
            // Waits 500 ms so the correct-answer mark and audio start before the page changes. The
            // fragment may be detached by then, hence the activity check.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) {
                    // The database write runs off the main thread; the page advance below does not
                    // wait for it.
                    AsyncTask.execute {
                        val repository = DataRepository(MyApplication.getInstance())
                        repository.updateIsRepeated(studyWords!![mNum].wid)
                        Log.e(TAG, studyWords!![mNum].wordLearn)
                    }

                    // Since swiping is disabled, this is the only path that moves through the
                    // pages. The last page ends the round instead of advancing.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        AsyncTask.execute {
                            val repository = DataRepository(MyApplication.getInstance())
                            // Resets every word for the next round, while the flag below records
                            // that this session finished.
                            repository.updateAllForRepeat()
                        }
                        TinyDB.systematicRepeatDone = true
                        PhUtils.showInterstitialAdOnNextActivity(requireActivity())
                        // finishAffinity clears this task's activities, so MainActivity starts as
                        // a fresh screen and back does not return to the quiz.
                        requireActivity().finishAffinity()
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                MainActivity::class.java
                            )
                        )
                    } else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        if (activity is AppCompatActivity) {
                            PhUtils.onHappyMoment(activity as AppCompatActivity, 800)
                        }
                    }
                }
            }, 500)
        }

        companion object {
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

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // Show the number of the current page out of all pages
            val pageNumber = position + 1
            // Example: position 7 with 10 words shows "8 / 10".
            txtCount.text = "$pageNumber / ${studyWords!!.size}"
        }
    }

    /**
     * One page per word; each page gets only its index and reads the word from the shared
     * studyWords list.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = NUM_ITEMS

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_systematic_repeat)

        findViewById<View>(R.id.btnExit).setOnClickListener {
            dialogBoxService!!.showExitFromSystematic()
        }

        // Created after the first exit listener is set, which still works because the listener
        // reads the field only when tapped.
        dialogBoxService = DialogBoxService(this@SystematicRepeatActivity)

        mAdapter = MyAdapter(this)
        mPager = findViewById(R.id.view_pager)
        studyWords =
            TinyDB.systematicRepeatWords.toMutableList()
        val notRepeatedWordsCount = TinyDB.notRepeatedWordsCount
        // Resumes where the last session stopped. Example: 10 words with 3 not yet repeated gives
        // index 7 and the label "8 / 10".
        val repetitionStartFrom = studyWords!!.size - notRepeatedWordsCount
        txtCount = findViewById(R.id.txtCount)
        txtCount.text = "${repetitionStartFrom + 1} / ${studyWords!!.size}"
        NUM_ITEMS = studyWords!!.size
        // The adapter is attached after NUM_ITEMS is set, because getItemCount reads it.
        // setCurrentItem follows, so the pager has items to jump into.
        mPager.adapter = mAdapter
        mPager.setCurrentItem(repetitionStartFrom, false)
        // Blocks manual swiping, so pages change only after a correct answer.
        mPager.isUserInputEnabled = false
        mPager.registerOnPageChangeCallback(mPageChangeCallback)

        findViewById<View>(R.id.btnExit).setOnClickListener {
            dialogBoxService!!.showExitFromSystematic()
        }

        // Back presses open the same exit dialog as the exit button instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService!!.showExitFromSystematic()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared word list and dialog when the activity goes away, and removes the
        // page callback registered in onCreate.
        studyWords = null
        dialogBoxService = null
        mPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    companion object {
        val TAG: String = SystematicRepeatActivity::class.java.simpleName
        /**
         * Static, so every ArrayFragment reads the same list that onCreate loaded. It is null
         * outside the activity's lifetime.
         */
        internal var studyWords: List<LearnedPlus>? = null
        internal var mAdapter: MyAdapter? = null
        /**
         * Always equals studyWords size once onCreate has run; it sets both the page count and the
         * range for distractor draws.
         */
        internal var NUM_ITEMS = 0
    }
}
