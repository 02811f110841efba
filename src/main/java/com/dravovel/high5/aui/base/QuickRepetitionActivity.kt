/*
 * Runs a quick two-choice review of a word list. The activity loads the words into companion state
 * shared with the fragments, and a ViewPager2 with swiping turned off shows one fragment per word.
 * Each fragment shows the word's main text and image and puts the correct answer and one other
 * word on two buttons. A correct tap plays audio, locks the buttons and advances after a delay.
 * studyWords and NUM_ITEMS must be set before the adapter is attached, because fragments read them
 * when building their views.
 */
package com.dravovel.high5.aui.base

import android.content.Intent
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
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.correctOption
import com.dravovel.high5.helper.wrongOption
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Random

class QuickRepetitionActivity : AppCompatActivity() {

    companion object {
        val TAG = QuickRepetitionActivity::class.java.simpleName
        /**
         * Page count for MyAdapter, set from the word list size in onCreate.
         */
        internal var NUM_ITEMS = 0
        /**
         * Shared by the activity and every ArrayFragment. onDestroy sets it to null, so any later
         * fragment access through !! would throw.
         */
        internal var studyWords: List<LearnedPlus>? = ArrayList()
        internal var mAdapter: MyAdapter? = null
    }

    private var dialogBoxService: DialogBoxService? = null

    /**
     * getItemCount reads NUM_ITEMS on every call, so the adapter follows the value the activity
     * sets before attaching it.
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

        companion object {
            /**
             * The page position is stored in the arguments Bundle under "num", so it is kept when
             * the fragment is recreated.
             */
            internal fun newInstance(num: Int): ArrayFragment {
                val f = ArrayFragment()
                val args = Bundle()
                args.putInt("num", num)
                f.arguments = args
                return f
            }
        }

        private lateinit var txtWordMain: TextView
        private lateinit var imageViewSystematicRepeat: ImageView
        private var mNum = 0
        private lateinit var btn_A: TextView
        private lateinit var btn_B: TextView
        /**
         * 0 means option_A holds the answer and 1 means option_B. dispLayout sets it.
         */
        private var correctOption = 0
        private var optionId = 0
        private var playAudio: PlayAudio? = null
        /**
         * Rows already placed on the current screen. dispLayout clears it when it finishes.
         */
        private var exclude = ArrayList<Int>()
        private lateinit var txtCount: TextView
        private lateinit var viewPager: ViewPager2

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments the fragment falls back to row 1.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val v: View = inflater.inflate(R.layout.lesson_systematic_repeat, container, false)

            btn_A = v.findViewById<View>(R.id.option_A) as TextView
            btn_B = v.findViewById<View>(R.id.option_B) as TextView

            btn_A.setOnClickListener(this)
            btn_B.setOnClickListener(this)
            val imageUrl: String = PhUtils.getConfigServerUrl() + "/images/"
            imageViewSystematicRepeat = v.findViewById<View>(R.id.imageViewSystematicRepeat) as ImageView
            txtWordMain = v.findViewById<View>(R.id.txtWordMain) as TextView
            // mNum indexes studyWords directly, so it must be below the list size.
            txtWordMain.text = studyWords!![mNum].wordMain
            val url = imageUrl + studyWords!![mNum].mediaName

            Glide.with(requireContext())
                .load(url)
                .into(imageViewSystematicRepeat)
            // Both views are looked up in the host activity's layout, not in this fragment's.
            viewPager = requireActivity().findViewById(R.id.view_pager)
            txtCount = requireActivity().findViewById(R.id.txtCount)
            // Runs only after btn_A and btn_B are bound, because it writes their text.
            dispLayout(mNum)
            return v
        }

        override fun onClick(v: View) {
            // Any view other than option_A counts as option B (1).
            optionId = if (v.id == R.id.option_A) {
                0
            } else {
                1
            }
            checkOptionTextView(optionId, v as TextView)
        }

        private fun checkOptionTextView(optionId: Int, textview: TextView) {
            // A wrong tap only marks that button. Both buttons stay clickable, so the user can try
            // again.
            if (correctOption == optionId) {
                if (playAudio != null) {
                    playAudio = null
                }
                try {
                    if (activity != null) {
                        playAudio =
                            PlayAudio(
                                requireActivity(),
                                studyWords!![mNum].speechLearn
                            )
                        playAudio!!.play()
                    }
                } catch (e: Exception) {
                    // Audio errors are recorded and logged, and the correct answer still locks the
                    // buttons and advances.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Log.e("Play Audio", "Failed ")
                }
                // Locking both buttons stops a second tap from scheduling nextPage again.
                btn_A.isClickable = false
                btn_B.isClickable = false
                textview.correctOption()
                nextPage()
            } else {
                textview.wrongOption()
            }
        }

        // Puts the correct word on a random button and a different word on the other one
        private fun dispLayout(position: Int) {
            // For example, with rand 0 button A gets row position's answer, button B gets a row
            // from generateRandom with exclude [position], and correctOption becomes 0. With rand
            // 1 the two buttons swap roles.
            val rand = Random().nextInt(2)
            // The answer row is listed first, so the other button cannot show it or any row with
            // the same wordLearn text when another choice exists.
            exclude.add(position)
            if (rand == 0) {
                btn_A.text = studyWords!![position].wordLearn
            } else {
                val randomNumber: Int = generateRandom(NUM_ITEMS, exclude)
                exclude.add(randomNumber)
                btn_A.text = studyWords!![randomNumber].wordLearn
            }
            if (rand == 1) {
                btn_B.text = studyWords!![position].wordLearn
            } else {
                val randomNumber: Int = generateRandom(NUM_ITEMS, exclude)
                exclude.add(randomNumber)
                btn_B.text = studyWords!![randomNumber].wordLearn
            }
            correctOption = rand
            exclude.clear()
        }

        /**
         * Draws from 0 until range, skipping listed rows and any row whose wordLearn equals
         * theirs. When no such row exists, for example with one word, or with every word sharing
         * the answer's text, it returns an unlisted row, or any row; range must be above zero.
         */
        private fun generateRandom(range: Int, excludeRows: ArrayList<Int>): Int {
            val rand = Random()
            // This check keeps the loop below from spinning forever when no row qualifies. For
            // example, with range 1 and exclude [0], firstOrNull gives null and nextInt(1) returns
            // row 0, the answer itself.
            if ((0 until range).none { !excludeRows.contains(it) && !isSameOption(excludeRows, it) }) {
                return (0 until range).firstOrNull { !excludeRows.contains(it) } ?: rand.nextInt(range)
            }
            var generatedNumber = rand.nextInt(range)

            // Draws again until the row is neither listed nor a duplicate of a listed row's text.
            while (excludeRows.contains(generatedNumber) || isSameOption(excludeRows, generatedNumber)) {
                generatedNumber = rand.nextInt(range)
            }

            return generatedNumber
        }

        private fun isSameOption(excludeRows: ArrayList<Int>, generatedNumber: Int): Boolean {
            for (num in excludeRows) {
                // Compares wordLearn text, so two separate rows with the same spelling still count
                // as the same option.
                if (studyWords!![num].wordLearn == studyWords!![generatedNumber].wordLearn) {
                    return true
                }
            }
            return false
        }

        private fun nextPage() {
            // The 500 ms delay leaves the correct-answer highlight visible before the page
            // changes.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The fragment may have been detached during the delay, so the page change only
                // runs while it has an activity.
                if (activity != null) {
                    // With NUM_ITEMS 5, currentItem 4 is the last page and ends the session.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        PhUtils.showHappyMomentOnNextActivity(requireActivity() as AppCompatActivity)
                        // finishAffinity closes this task's activities, and MainActivity is then
                        // started from the same activity reference.
                        requireActivity().finishAffinity()
                        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
                    } else {
                        // Swiping is turned off, so this call is the only way pages advance.
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        if (activity is AppCompatActivity) {
                            (activity as AppCompatActivity?)?.let {
                                PhUtils.onHappyMoment(
                                    it, 800
                                )
                            }
                        }
                    }
                }
            }, 500)
        }
    }

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The position is zero-based and shown one-based. Position 2 of 10 words shows "3 /
            // 10".
            txtCount.text = "${position + 1} / ${studyWords!!.size}"
        }
    }

    private lateinit var mPager: ViewPager2
    private lateinit var txtCount: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_repetition)

        findViewById<View>(R.id.btnExit).setOnClickListener {
            dialogBoxService!!.showExitFromSystematic()
        }
        dialogBoxService = DialogBoxService(this)

        mAdapter = MyAdapter(this@QuickRepetitionActivity)

        mPager = findViewById(R.id.view_pager)
        studyWords = TinyDB.quickRepetitionWords
        txtCount = findViewById(R.id.txtCount)
        // Sets the counter text before any page-selection callback has run.
        txtCount.text = "1 / ${studyWords!!.size}"
        // Must come before the adapter is attached on the next line, because getItemCount reads
        // it.
        NUM_ITEMS = studyWords!!.size
        mPager.adapter = mAdapter
        // Turning off user input stops the user from swiping past a word without answering it.
        mPager.isUserInputEnabled = false
        mPager.registerOnPageChangeCallback(mPageChangeCallback)

        val btnExit = findViewById<View>(R.id.btnExit)
        btnExit.setOnClickListener { dialogBoxService!!.showExitFromSystematic() }

        // The back press opens the exit dialog instead of closing the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService!!.showExitFromSystematic()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared list and the dialog helper, then unregisters the page callback.
        studyWords = null
        dialogBoxService = null
        mPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }
}
