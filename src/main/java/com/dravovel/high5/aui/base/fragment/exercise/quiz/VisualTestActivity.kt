/*
 * Runs a timed or untimed multiple-choice word quiz in which each page of a ViewPager2 asks about
 * one word from a list. The activity loads the word list, stores it with its size in companion
 * fields, and only then attaches the adapter, because the adapter and every ArrayFragment read
 * those fields. Each fragment fills four buttons with one correct answer and three distinct
 * distractors. When an answer is tapped, the fragment appends a Test record to TinyDB.testList
 * and, after a delay, moves to the next page. Either the last answer or the countdown running out
 * opens QuizResultActivity, and the shared finishedAlready flag lets only the first of the two do
 * so.
 */
package com.dravovel.high5.aui.base.fragment.exercise.quiz

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.databinding.ActivityVisualTestBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.correctOption
import com.dravovel.high5.helper.wrongOption
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus
import com.dravovel.high5.room.entity.Test
import com.bumptech.glide.Glide
import java.util.Random
import me.grantland.widget.AutofitTextView

class VisualTestActivity : AppCompatActivity() {

    /**
     * Seconds left in a timed quiz. Each tick lowers it and mirrors it to TinyDB.quizRemainTime,
     * so a timer rebuilt after a pause continues from this value instead of the full quiz time.
     */
    private var remainTime = 0
    private var reverseActive = false
    private var timed = false
    /**
     * Keeps the "n / total" counter current; the position is zero-based, so page 0 shows "1 /
     * total". studyWords is set before this callback is registered, so the !! holds.
     */
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            txtCount.text = "${position + 1} / ${studyWords!!.size}"
        }
    }

    /**
     * onCreate never starts the timer; the first countdown starts here, and after each pause a new
     * one is built from the current remainTime.
     */
    override fun onResume() {
        super.onResume()
        if (timed) startTimer()
    }

    /**
     * Cancelling stops the decrements while remainTime keeps its value, so pausing at 42 seconds
     * makes onResume start a fresh 42-second countdown.
     */
    override fun onPause() {
        super.onPause()
        if (timed) {
            timer?.cancel()
        }
    }

    private fun startTimer() {
        // The duration is derived from the remaining seconds with one-second ticks; for example,
        // remainTime 30 gives 30000 ms and about 30 ticks.
        timer = object : CountDownTimer((remainTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The count is lowered by one per tick rather than recomputed from
                // millisUntilFinished.
                remainTime -= 1
                binding.txtRemainTime.text = remainTime.toString()
                TinyDB.quizRemainTime = remainTime
            }

            override fun onFinish() {
                timer!!.cancel()
                binding.txtRemainTime.text = "0"
                TinyDB.quizRemainTime = 0
                this@VisualTestActivity.finish()
                // finishedAlready lives in the companion and is shared with
                // ArrayFragment.nextPage, so whichever comes first, timeout or the last answer,
                // opens the result screen and the other path does nothing.
                if (!finishedAlready) {
                    finishedAlready = true
                    startActivity(Intent(this@VisualTestActivity, QuizResultActivity::class.java))
                    PhUtils.showHappyMomentOnNextActivity(this@VisualTestActivity)
                }
            }
        }
        timer!!.start()
    }

    private lateinit var binding: ActivityVisualTestBinding
    private lateinit var mPager: ViewPager2
    private lateinit var txtCount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVisualTestBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        var bundle = intent.extras
        // isRepeat is null when the intent has no extras. If extras exist without this key,
        // getBoolean returns false, and then neither branch below attaches an adapter.
        val isRepeat = bundle?.getBoolean("isRepeat")

        // Timed mode copies the quiz length in seconds from TinyDB; untimed mode hides the
        // countdown text.
        if (TinyDB.quizTimeActive) {
            timed = true
            remainTime = TinyDB.quizTime
        } else {
            timed = false
            binding.txtRemainTime.visibility = View.GONE
        }

        // The exercise type sets only the title and header tint here; the fragments read
        // TinyDB.exerciseType again to choose the prompt and the option text. A type not listed
        // leaves the layout defaults.
        when (TinyDB.exerciseType) {
            "TRANSLATION_TEST" -> {
                binding.txtTitle.text = getString(R.string.translation)
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_translation_test)
            }

            "REVERSE_TRANSLATION_TEST" -> {
                binding.txtTitle.text = getString(R.string.reverse_translation)
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_reverse_translation_test)
                reverseActive = true
            }

            "VISUAL_TEST" -> {
                binding.txtTitle.text = getString(R.string.visual)
                binding.topLayout.backgroundTintList = ContextCompat.getColorStateList(this, R.color.exercise_visual_test)
            }
        }

        binding.btnExit.setOnClickListener {
            PhUtils.showInterstitialAdOnNextActivity(this)
            finish()
        }

        mPager = binding.viewPager
        txtCount = binding.txtCount
        // Resetting the list means the results hold only answers from this run; nextPage appends
        // one entry per answered page.
        TinyDB.testList = ArrayList()
        if (isRepeat != null) {
            if (isRepeat) {
                studyWords = TinyDB.lastTestWords.toMutableList()
                txtCount.text = "1 / ${studyWords!!.size}"
                NUM_ITEMS = studyWords!!.size
                mAdapter = MyAdapter(this)
                mPager.adapter = mAdapter
                // Swiping is disabled, so pages advance only through nextPage after an answer.
                mPager.isUserInputEnabled = false
                mPager.registerOnPageChangeCallback(mPageChangeCallback)
            }
        } else {
            // The word query runs off the main thread. The words are saved to lastTestWords so a
            // repeat run can reuse the same set, and all view and adapter work is posted back with
            // runOnUiThread.
            AsyncTask.execute {
                val repository = DataRepository(MyApplication.getInstance())
                val words = repository.getLearnedPlusWordsForQuiz(TinyDB.localeLearn, TinyDB.localeMain, TinyDB.numberOfQuestions)
                TinyDB.lastTestWords = words
                this@VisualTestActivity.runOnUiThread {
                    studyWords = words
                    txtCount.text = "1 / ${studyWords!!.size}"
                    NUM_ITEMS = studyWords!!.size
                    mAdapter = MyAdapter(this@VisualTestActivity)
                    mPager.adapter = mAdapter
                    mPager.isUserInputEnabled = false
                    mPager.registerOnPageChangeCallback(mPageChangeCallback)
                }
            }
        }

    }

    /**
     * The companion fields outlive this instance, so they are cleared here to keep a later quiz
     * from seeing old words or a set finishedAlready flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        studyWords = null
        timer?.cancel()
        finishedAlready = false
        mPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * State shared between the activity and its page fragments; the fragments read studyWords,
     * NUM_ITEMS, finishedAlready and timer from here.
     */
    companion object {
        internal var mAdapter: MyAdapter? = null
        internal var studyWords: List<LearnedPlus>? = null
        internal var NUM_ITEMS = 0
        val TAG: String = VisualTestActivity::class.java.simpleName
        private var finishedAlready = false
        internal var timer: CountDownTimer? = null
    }

    /**
     * The page count is read from NUM_ITEMS each time it is asked for, and each page fragment
     * receives its own index.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return NUM_ITEMS
        }

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }
    }

    class ArrayFragment : Fragment(), View.OnClickListener {

        private lateinit var btnA: TextView
        private lateinit var btnB: TextView
        private lateinit var btnC: TextView
        private lateinit var btnD: TextView
        private lateinit var txtCount: TextView
        /**
         * correctOption is the button slot (0=A to 3=D) holding the right answer, and optionId is
         * the slot that was tapped; checkOptionTextView compares the two.
         */
        private var correctOption = 0
        private var optionId = 0
        private var mNum = 0
        private lateinit var straightPicsTest: Test
        private var playAudio: PlayAudio? = null
        private lateinit var imageView: ImageView
        private lateinit var viewPager: ViewPager2
        private lateinit var txtMain: AutofitTextView

        /**
         * Word indexes already placed on this page, used so the distractors differ from the answer
         * and from each other; dispLayout clears it when done.
         */
        private var exclude = ArrayList<Int>()

        companion object {
            internal fun newInstance(num: Int): ArrayFragment {
                val f = ArrayFragment()
                val args = Bundle()
                args.putInt("num", num)
                f.arguments = args
                return f
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // mNum is the index into studyWords for this page; without arguments it falls back to
            // 1.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val v = inflater.inflate(R.layout.quiz_layout, container, false)
            btnA = v.findViewById(R.id.option_A)
            btnB = v.findViewById(R.id.option_B)
            btnC = v.findViewById(R.id.option_C)
            btnD = v.findViewById(R.id.option_D)
            btnA.setOnClickListener(this)
            btnB.setOnClickListener(this)
            btnC.setOnClickListener(this)
            btnD.setOnClickListener(this)
            val url = PhUtils.getConfigServerUrl() + "/images/"
            imageView = v.findViewById(R.id.imageView)
            txtMain = v.findViewById(R.id.txtMain)
            // Translation shows wordMain as text, reverse translation shows wordLearn, and visual
            // loads the image named by mediaName from the config server URL plus "/images/". Each
            // case starts the Test record with the index, media name and prompt; the right answer
            // and the user answer are filled in later.
            when (TinyDB.exerciseType) {
                "TRANSLATION_TEST" -> {
                    imageView.visibility = View.GONE
                    txtMain.text = studyWords?.get(mNum)?.wordMain ?: ""
                    straightPicsTest = Test(mNum, studyWords?.get(mNum)?.mediaName ?: "", studyWords?.get(mNum)?.wordMain ?: "", "", "")
                }

                "REVERSE_TRANSLATION_TEST" -> {
                    imageView.visibility = View.GONE
                    txtMain.text = studyWords?.get(mNum)?.wordLearn ?: ""
                    straightPicsTest = Test(mNum, studyWords!![mNum].mediaName, studyWords!![mNum].wordLearn, "", "")
                }

                "VISUAL_TEST" -> {
                    txtMain.visibility = View.GONE
                    val resource = url + studyWords!![mNum].mediaName
                    Glide.with(requireContext()).load(resource).into(imageView)
                    straightPicsTest = Test(mNum, studyWords?.get(mNum)?.mediaName ?: "", studyWords?.get(mNum)?.wordMain ?: "", "", "")
                }
            }

            // The activity's pager and counter are looked up by id so nextPage can advance the
            // pager.
            viewPager = requireActivity().findViewById(R.id.view_pager)
            txtCount = requireActivity().findViewById(R.id.txtCount)

            dispLayout(mNum)
            return v
        }

        override fun onClick(v: View) {
            // Maps the tapped button to slots 0 to 3; any id other than A, B or C counts as D.
            optionId = when (v.id) {
                R.id.option_A -> {
                    0
                }
                R.id.option_B -> {
                    1
                }
                R.id.option_C -> {
                    2
                }
                else -> {
                    3
                }
            }
            checkOptionTextView(v as TextView)
            // All four buttons are disabled after the first tap, so each question records only one
            // answer.
            btnA.isClickable = false
            btnB.isClickable = false
            btnC.isClickable = false
            btnD.isClickable = false
        }

        private fun checkOptionTextView(v: TextView) {
            // Records the tapped text as the user's answer, then plays this word's speechLearn
            // audio.
            straightPicsTest.user_answer = v.text.toString()
            if (playAudio != null) {
                playAudio = null
            }
            playAudio = PlayAudio(requireActivity(), studyWords!![mNum].speechLearn)
            playAudio!!.play()

            // A right tap marks only that button. A wrong tap marks the right button as correct
            // and the tapped one as wrong; for example, with correctOption 2 and a tap on A, C is
            // marked correct and A wrong.
            if (correctOption == optionId) {
                v.correctOption()
            } else {
                when (correctOption) {
                    0 -> {
                        btnA.correctOption()
                    }
                    1 -> {
                        btnB.correctOption()
                    }
                    2 -> {
                        btnC.correctOption()
                    }
                    3-> {
                        btnD.correctOption()
                    }
                }
                v.wrongOption()
            }

            // The word's msLearn value is used as the delay in milliseconds before moving on.
            nextPage(studyWords!![mNum].msLearn.toLong())
        }

        /**
         * Option text is the opposite side of the prompt: wordMain in reverse translation,
         * otherwise wordLearn.
         */
        private fun assignOption(aTextView: TextView, index: Int) {
            if (TinyDB.exerciseType == "REVERSE_TRANSLATION_TEST") {
                aTextView.text = studyWords!![index].wordMain
            } else {
                aTextView.text = studyWords!![index].wordLearn
            }
        }

        /**
         * Picks a random slot 0 to 3 for the right answer; the other slots get words from
         * generateRandom, and each is added to exclude as it is chosen. For example, position 5
         * with Optionnumber 2 puts word 5 on C, and A, B and D get three other indexes distinct
         * from 5 and from each other.
         */
        private fun dispLayout(position: Int) {
            val Optionnumber = Random().nextInt(4)
            exclude.add(position)
            assignOption(btnA, if (Optionnumber == 0) position else generateRandom(NUM_ITEMS, exclude).also { exclude.add(it) })
            assignOption(btnB, if (Optionnumber == 1) position else generateRandom(NUM_ITEMS, exclude).also { exclude.add(it) })
            assignOption(btnC, if (Optionnumber == 2) position else generateRandom(NUM_ITEMS, exclude).also { exclude.add(it) })
            assignOption(btnD, if (Optionnumber == 3) position else generateRandom(NUM_ITEMS, exclude).also { exclude.add(it) })


            if (TinyDB.exerciseType == "REVERSE_TRANSLATION_TEST") {
                straightPicsTest.right_answer = studyWords!![position].wordMain
            } else {
                straightPicsTest.right_answer = studyWords!![position].wordLearn
            }
            correctOption = Optionnumber
            exclude.clear()
        }

        /**
         * Rejection sampling draws indexes in 0 until range until one is neither excluded nor
         * shows the same option text as an excluded word. It needs at least four words with
         * distinct option texts to return, and a range of 0 makes nextInt throw.
         */
        private fun generateRandom(range: Int, excludeRows: ArrayList<Int>): Int {
            val rand = Random()
            var generatedValue = rand.nextInt(range)
            while (excludeRows.contains(generatedValue) || isSameOption(excludeRows, generatedValue)) {
                generatedValue = rand.nextInt(range)
            }
            return generatedValue
        }

        /**
         * Compares option text, not indexes, so two different words with identical text never
         * appear on the same page.
         */
        private fun isSameOption(excludeRows: ArrayList<Int>, generatedNumber: Int): Boolean {
            for (r in excludeRows) {
                if (TinyDB.exerciseType == "REVERSE_TRANSLATION_TEST") {
                    if (studyWords!![r].wordMain == studyWords!![generatedNumber].wordMain) {
                        return true
                    }
                } else {
                    if (studyWords!![r].wordLearn == studyWords!![generatedNumber].wordLearn) {
                        return true
                    }
                }
            }
            return false
        }

        private fun nextPage(delay: Long) {
            // Runs on the main looper after the delay and does nothing if the fragment is no
            // longer attached to an activity.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) {
                    // The list is cast, appended to and assigned back, so TinyDB.testList receives
                    // the updated list.
                    val tests = TinyDB.testList as MutableList<Test>
                    tests.add(straightPicsTest)
                    TinyDB.testList = tests
                    // On the last page, for example index 9 of 10 words, the result screen opens
                    // once; otherwise the pager scrolls to the next page.
                    if (viewPager!!.currentItem == NUM_ITEMS - 1) {
                        if (!finishedAlready) {
                            finishedAlready = true
                            activity?.finish()
                            activity?.startActivity(Intent(activity, QuizResultActivity::class.java))
                            PhUtils.showHappyMomentOnNextActivity(requireActivity() as AppCompatActivity)
                        }
                    } else {
                        viewPager!!.setCurrentItem(viewPager!!.currentItem + 1, true)
                        (activity as? AppCompatActivity)?.let { PhUtils.onHappyMoment(it, 800) }
                    }
                }
            }, delay)
        }
    }
}
