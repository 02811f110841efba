/*
 * Runs a picture-and-typing lesson: each study word gets a page in a ViewPager2 that shows its
 * image and plays its audio, and the learner rebuilds the word by tapping its shuffled letters in
 * order. In onCreate the activity fills shared companion-object state (studyWords, wordIds,
 * wordScores, resultWords, NUM_ITEMS) before it attaches the adapter, and each ArrayFragment reads
 * that state through its page index. A wrong tap lowers the word's score, which starts at 3 and
 * stops at 0. When the word is complete, the fragment stores the score through
 * DataRepository.updatePT and moves to the next page; on the last page it hands control to
 * LessonHelper instead.
 */
package com.dravovel.high5.aui.lesson

import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.DpPxConverter
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.ScreenMetricsCompat
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.backgroundColor
import com.dravovel.high5.helper.backgroundRes
import com.dravovel.high5.helper.setTextColorRes
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Result
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class PictureTypeActivity : AppCompatActivity() {

    private lateinit var dialogBoxService: DialogBoxService
    private lateinit var mAdapter: MyAdapter
    private lateinit var mPager: ViewPager2

    override fun onDestroy() {
        super.onDestroy()
        // Word data lives in the companion object so the fragments can read it. It is cleared when
        // the activity is destroyed, unless it is only being re-created.
        if (!isChangingConfigurations) studyWords = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)

        // The word list is rebuilt on a fresh start, or when the shared list was cleared. On
        // re-creation with saved state and a surviving list, the existing shuffle and scores are
        // kept, so restored pages still match their words.
        if (savedInstanceState == null || studyWords == null) {
            studyWords = mutableListOf()
            studyWords!!.addAll(TinyDB.studyWords)
            // resultWords is built before the shuffle, so it follows the order from TinyDB rather
            // than the page order.
            assignResultWords(studyWords!!)

            studyWords!!.shuffle()

            // wordIds and wordScores are parallel to the shuffled studyWords, so index i of each
            // refers to page i. For example, four words give NUM_ITEMS 4 and scores [3, 3, 3, 3].
            wordIds.clear(); wordScores.clear()
            for (i in 0 until studyWords!!.size) {
                wordScores.add(3)
                wordIds.add(studyWords!![i].wordId)
            }

            // This must be set before the adapter is attached, because getItemCount reads
            // NUM_ITEMS each time it is called.
            NUM_ITEMS = studyWords!!.size
        }

        mAdapter = MyAdapter(this)
        mPager = findViewById(R.id.view_pager)

        // Swiping is disabled, so pages change only when a fragment finishes its word in nextPage.
        mPager.isUserInputEnabled = false
        mPager.adapter = mAdapter

        dialogBoxService = DialogBoxService(this@PictureTypeActivity)

        findViewById<View>(R.id.btn_exit).setOnClickListener { dialogBoxService.showExit() }

        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            // The pager position doubles as the index into studyWords, because createFragment
            // passes that position to the fragment.
            dialogBoxService.showFeedBackMenu(studyWords!![mPager.currentItem].wordId)
        }


        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stagePictureTypeType)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService.showExit()
            }
        })
    }

    /**
     * Creates one Result per word, each with the fixed string "pt" and a starting value of 3.
     */
    private fun assignResultWords(studyWords: List<LessonWords>) {
        resultWords = mutableListOf()
        for (i in studyWords) {
            val result = Result(
                TinyDB.userId,
                TinyDB.localeLearn,
                i.wordId,
                i.wordLearn,
                "pt",
                3
            )
            resultWords.add(result)
        }
    }

    /**
     * Each page is an ArrayFragment whose position is the index of its word in studyWords.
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
     * This state is static and is not written to the saved-state bundle. It survives configuration
     * changes because onDestroy clears studyWords only when the activity is not changing
     * configurations.
     */
    companion object {
        internal var NUM_ITEMS = 0
        internal var studyWords: MutableList<LessonWords>? = null
        internal lateinit var resultWords: MutableList<Result>
        internal var wordIds: MutableList<String> = mutableListOf()
        internal var wordScores: MutableList<Int> = mutableListOf()
    }

    class ArrayFragment : Fragment() {

        var mNum: Int = 0
        private lateinit var viewPager: ViewPager2

        /**
         * Counts the letters typed correctly so far, which is also the index of the next character
         * expected in word.
         */
        private var countShuffled = 0
        private lateinit var progressBar: ProgressBar

        private var soundPool: SoundPool? = null
        private var correctSound = 0
        private var incorrectSound = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The page index comes from the "num" argument set in newInstance, with a fallback of
            // 1 when there are no arguments.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }


        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
        ): View? {

            val v: View = inflater.inflate(
                R.layout.lesson_picture_type, container, false
            )

            // A new SoundPool is built each time the view is created. Its sound ids are needed by
            // the tap handlers below.
            initialize()

            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            // The progress bar belongs to the activity and is shared by every page, so its maximum
            // is the total word count.
            progressBar.max = NUM_ITEMS


            val imgWordImage: ImageView = v.findViewById(R.id.imageViewSoundType)
            val mediaUrl = "${PhUtils.getConfigServerUrl()}/images/"
            val sound: PlayAudio = PlayAudio(
                requireContext(),
                studyWords!![mNum].speechLearn,
            )

            v.findViewById<View>(R.id.floatingActionButton).setOnClickListener {
                sound.play()
            }

            // An image loads only when the first media entry contains ".jpg". Other non-empty
            // media shows nothing, and an empty list shows a toast.
            if (studyWords!![mNum].media.isNotEmpty()) {
                if (studyWords!![mNum].media[0].contains(".jpg")) {
                    val req = mediaUrl + studyWords!![mNum].media[0]
                    Glide.with(requireContext()).load(req).into(imgWordImage)
                }
            } else {
                Toast.makeText(context, "No Media", Toast.LENGTH_SHORT).show()
            }

            val word: String = studyWords!![mNum].wordLearn

            //Shuffling characters of word
            val shuffledString = shuffleString(word)

            val txtShuffled = v.findViewById<TextView>(R.id.txtShuffled)
            val layout = v.findViewById<LinearLayout>(R.id.linearLayoutButtons)
            val txtBackground = v.findViewById<LinearLayout>(R.id.linearTxtShuffled)
            val screenWidth = ScreenMetricsCompat.getScreenSize(requireActivity()).width.toFloat()
            // The buttons are laid out five per row. For example, a 1080 px screen at density 3
            // loses 135 px for the 45 dp, giving (1080 − 135) / 5 = 189 px buttons that are 199 px
            // tall, with a text size of 31.5.
            val buttonWidth = (screenWidth - DpPxConverter.convertDpToPixel(45f, requireContext())) / 5

            // index is shared across rows, so each row takes the next five characters. Once every
            // character is placed, any later rows are added with no buttons.
            var index = 0
            // iterate rows
            for (r in shuffledString.indices) {
                val ll: LinearLayout = LinearLayout(context)
                ll.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                //iterate columns
                for (n in 0 until 5) {
                    if (index < shuffledString.length) {
                        val button: Button = Button(context)
                        button.layoutParams = LinearLayout.LayoutParams(
                            buttonWidth.toInt(),
                            buttonWidth.toInt() + 10
                        )
                        button.backgroundColor(R.color.white)
                        button.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.typeButtonTextColor)
                        )
                        button.transformationMethod = null
                        button.text = shuffledString[index].toString()
                        if (button.text == " ") {
                            // A space is shown as a visible glyph. Because of this, the click
                            // handler checks for the glyph rather than for " " when a space is
                            // expected.
                            button.text = "␣"
                        }
                        // The id is the row number plus one, so every button in the same row gets
                        // the same id.
                        button.id = r + 1
                        button.textSize = buttonWidth / 6
                        button.gravity = Gravity.CENTER
                        button.setOnClickListener {
                            // When a space is expected and the glyph button is tapped, the button
                            // is hidden and a real space is appended, so the typed text can be
                            // compared with word.
                            if (word[countShuffled].toString() == " " && button.text == "␣") {
                                button.visibility = View.INVISIBLE
                                txtShuffled.text =
                                    java.lang.String.format("%s%s", txtShuffled.text.toString(), " ")
                                countShuffled++
                                // whole word typed
                                if (countShuffled == word.length) {
                                    txtBackground.backgroundRes(R.color.options_true_green)
                                    txtShuffled.setTextColorRes(R.color.white)
                                    soundPool!!.play(correctSound, .3f, .3f, 0, 0, 1f)
                                    nextPage()
                                }

                            } else if (button.text == word[countShuffled].toString()) {
                                button.visibility = View.INVISIBLE
                                txtShuffled.text = java.lang.String.format(
                                    "%s%s", txtShuffled.text.toString(), button.text.toString()
                                )
                                countShuffled++
                                // whole word typed
                                if (countShuffled == word.length) {
                                    txtBackground.backgroundRes(R.color.options_true_green)
                                    txtShuffled.setTextColorRes(R.color.white)
                                    soundPool!!.play(correctSound, .3f, .3f, 0, 0, 1f)
                                    nextPage()
                                }

                            } else {
                                // On a wrong tap, the word's slot is found by its wordId, and the
                                // score drops by one per mistake but never goes below 0. For
                                // example, three mistakes take it from 3 to 0, and a fourth leaves
                                // it at 0.
                                val index = wordIds.indexOf(studyWords!![mNum].wordId)
                                if (wordScores[index] != 0) {
                                    wordScores[index] = wordScores[index] - 1
                                }
                                button.backgroundColor(R.color.options_false_red)
                                // The button flashes red and returns to white after 500 ms, while
                                // the same button stays available for further taps.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    button.backgroundColor(R.color.white)
                                }, 500)
                                soundPool!!.play(incorrectSound, .3f, .3f, 0, 0, 1f)
                            }
                        }
                        ll.addView(button)
                        index++
                    }
                }
                layout.addView(ll)
            }
            return v
        }

        private fun initialize() {
            // Two streams let the correct and incorrect sounds overlap. load returns the sound ids
            // that the play calls use.
            soundPool = SoundPool.Builder().setMaxStreams(2).build()
            correctSound = soundPool!!.load(context, R.raw.correct, 1)
            incorrectSound = soundPool!!.load(context, R.raw.incorrect, 1)
        }

        override fun onDestroy() {
            super.onDestroy()
            soundPool = null
        }

        //on Correct answer
        private fun nextPage() {
            // Progress advances at once, but the page change waits 1500 ms so the green completed
            // word stays visible.
            progressBar.progress = progressBar.progress + 1

            Handler(Looper.getMainLooper()).postDelayed({
                // The fragment may already be detached when the delay ends. In that case nothing
                // is saved or changed.
                if (activity == null) return@postDelayed

                // The score that is written is the one stored for this word at the moment the
                // delay ends, including every mistake made on this page.
                lifecycleScope.launch {
                    val dataRepository = DataRepository(MyApplication.getInstance())

                    //Updating Score in DB
                    val index = wordIds.indexOf(studyWords!![mNum].wordId)
                    val updatedScore = wordScores[index]
                    dataRepository.updatePT(studyWords!![mNum].wordId, updatedScore)
                }

                //Changing to the next page
                if (viewPager.currentItem == NUM_ITEMS - 1) { //all words are shown
                    LessonHelper(requireActivity()).apply {
                        setActivityStatus(requireActivity().javaClass.simpleName);
                        redirectToActivities()
                    }
                } else {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true);
                }

                // Celebrate correct answer!
                val activity = activity as? AppCompatActivity
                if (activity != null) {
                    PhUtils.onHappyMoment(activity, 800)
                }

            }, 1500)
        }

        companion object {
            /**
             * The index is put in the arguments bundle so it is still available when the adapter
             * re-creates the fragment.
             */
            internal fun newInstance(num: Int): ArrayFragment {
                val f = ArrayFragment()
                val args = Bundle()
                args.putInt("num", num)
                f.arguments = args
                return f
            }


            /**
             * Splitting on an empty pattern breaks the string into single characters. Empty pieces
             * add nothing when joined, so the result holds the same characters in random order;
             * for example, "cat" might become "tac".
             */
            internal fun shuffleString(string: String): String {
                val array = string.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val list = mutableListOf(*array)
                list.shuffle()
                val builder = StringBuilder()
                for (s in list) builder.append(s)
                return builder.toString()
            }
        }
    }
}
