/*
 * Runs a picture quiz lesson in which each ViewPager2 page shows one study word's image and four
 * text options, one of them that word. The activity copies the study words from TinyDB into a
 * shuffled list held in the companion object, and the adapter, every page fragment and the retry
 * logic all read that list and add to it. A wrong answer appends the same word to the end of the
 * list and notifies the adapter, so the pager gains a page and the word is asked again, while its
 * score drops from 3 toward 0. A right answer saves the current score through DataRepository, and
 * after the last page LessonHelper takes over.
 */
package com.dravovel.high5.aui.lesson

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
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
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import java.util.Random

class PictureOptionsActivity : AppCompatActivity() {
    private lateinit var mPager: ViewPager2
    private lateinit var dialogBoxService: DialogBoxService

    /**
     * The shared lists live in the companion object, so they are dropped here to stop them
     * outliving the activity, unless the activity is only being re-created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) {
            studyWords = null
            mAdapter = null
            resultWords = null
        }
    }

    /**
     * The list is rebuilt only on a fresh start or when the shared list has been dropped; after a
     * configuration change the existing list, scores and page count are kept, so re-asked pages
     * stay in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)
        mAdapter = MyAdapter(this)
        mPager = findViewById(R.id.view_pager)
        if (savedInstanceState == null || studyWords == null) {
            studyWords = mutableListOf()
            studyWords!!.addAll(TinyDB.studyWords)
            // Results are built before the shuffle, so resultWords keeps TinyDB order while
            // studyWords is shuffled.
            assignResultWords(studyWords!!)
            studyWords!!.shuffle()

            // wordIds and wordScores are parallel lists filled from the shuffled words. They never
            // grow when a word is re-added, so later lookups find a word's score by the index of
            // its id.
            wordIds.clear(); wordScores.clear()
            for (i in studyWords!!.indices) {
                wordScores.add(3)
                wordIds.add(studyWords!![i].wordId)
            }

            // NUM_ITEMS is the page count and grows with each wrong answer, while wordsNumber
            // stays the number of distinct words and bounds option picks and the progress bar.
            // With 5 words and two misses, NUM_ITEMS becomes 7 and wordsNumber stays 5.
            NUM_ITEMS = studyWords!!.size
            wordsNumber = studyWords!!.size
        }

        mPager.adapter = mAdapter
        // Swiping is turned off, so pages only advance through nextPage after an answer.
        mPager.isUserInputEnabled = false

        dialogBoxService = DialogBoxService(this@PictureOptionsActivity)

        findViewById<View>(R.id.btn_exit).setOnClickListener { dialogBoxService.showExit() }

        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            // The current page number works as the index into studyWords because each page is
            // created with its own position as its list index.
            dialogBoxService.showFeedBackMenu(studyWords!![mPager.currentItem].wordId) }

        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stagePictureOptionsType)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { dialogBoxService.showExit() }
        })
    }


    private fun assignResultWords(studyWords: List<LessonWords>) {
        resultWords = mutableListOf()
        for (words in studyWords) {
            // Every result starts with score 3, matching the starting value put into wordScores.
            val result = Result( TinyDB.userId, TinyDB.localeLearn, words.wordId, words.wordLearn, "po", 3)
            resultWords!!.add(result)
        }
    }

    /**
     * One quiz page. mNum is its index into studyWords, and for a re-asked word it points at a
     * duplicate entry past the first wordsNumber items.
     */
    class ArrayFragment : Fragment(), View.OnClickListener {
        var mNum: Int = 0
        private lateinit var btnA: TextView
        private lateinit var btnB: TextView
        private lateinit var btnC: TextView
        private lateinit var btnD: TextView
        private lateinit var progressBar: ProgressBar
        private var correctOption = 0
        private var optionId = 0
        private lateinit var viewPager: ViewPager2
        private var falseAnswer : Boolean = false
        private val exclude = ArrayList<Int>()

        internal var playAudio: PlayAudio? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments the page falls back to index 1.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        @Override
        override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {

            val rootView : View = inflater.inflate(R.layout.lesson_picture_options, container, false)

            btnA = rootView.findViewById(R.id.option_A)
            btnB = rootView.findViewById(R.id.option_B)
            btnC = rootView.findViewById(R.id.option_C)
            btnD = rootView.findViewById(R.id.option_D)

            btnA.setOnClickListener(this)
            btnB.setOnClickListener(this)
            btnC.setOnClickListener(this)
            btnD.setOnClickListener(this)

            viewPager = requireActivity().findViewById(R.id.view_pager)

            progressBar = requireActivity().findViewById(R.id.progressBar)
            // A word adds a step only when answered right, and a wrong answer re-asks it until
            // then, so each word moves the bar at most once toward wordsNumber.
            progressBar.max = wordsNumber


            //Set Picture
            val imageView = rootView.findViewById<ImageView>(R.id.imageViewQuestion)

            val imageBaseUrl = "${PhUtils.getConfigServerUrl()}/images/"

            // Only the first media entry is used, and only when it contains ".jpg"; an empty media
            // list shows a toast instead.
            if (!studyWords!![mNum].media.isEmpty()){

                if (studyWords!![mNum].media[0].contains(".jpg")) {

                    val imageUrl = "$imageBaseUrl${studyWords!![mNum].media[0]}"

                    Glide.with(requireContext()).load(imageUrl).into(imageView)
                }

            }

            else {
                Toast.makeText(context, "No Media",Toast.LENGTH_SHORT).show()
            }
            // Only the first wordsNumber entries are scanned, so a re-asked page finds the
            // original index of its word, and dispLayout runs once for each matching id.
            for (i in 0 until wordsNumber) {
                if (studyWords!![i].wordId == studyWords!![mNum].wordId) {
                    dispLayout(i)
                }
            }
            return rootView
        }

        override fun onClick(v : View) {
            // Any view other than A, B or C maps to slot 3.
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
            checkOptionTextView(optionId, v as TextView)
            // All four options are disabled after the first tap, so a page takes a single answer.
            btnA.isClickable = false
            btnB.isClickable = false
            btnC.isClickable = false
            btnD.isClickable = false
        }

        /**
         * Puts the word at position into a random slot from 0 to 3 and fills the other slots with
         * distinct random indexes from the first wordsNumber words, using exclude to stop repeats.
         * For example, with position 2 and slot 1, B shows word 2 and A, C and D show three other
         * words. Because generateRandom only returns an index not yet excluded, four slots need at
         * least four distinct words.
         */
        private fun dispLayout(position : Int) {
            val optionIndex = Random().nextInt(4)
            var index: Int
            exclude.add(position)
            if (optionIndex == 0) {
                index = position
            } else {

                index = generateRandom(wordsNumber, exclude)
                exclude.add(index)
            }
            btnA.text = studyWords!![index].wordLearn

            if (optionIndex == 1) {
                index = position
            } else {
                index = generateRandom(wordsNumber, exclude)
                exclude.add(index)
            }
            btnB.text = studyWords!![index].wordLearn
            if (optionIndex == 2) {
                index = position
            } else {
                index = generateRandom(wordsNumber, exclude)
                exclude.add(index)
            }
            btnC.text = studyWords!![index].wordLearn
            if (optionIndex == 3) {
                index = position
            } else {
                index = generateRandom(wordsNumber, exclude)
                exclude.add(index)
            }
            btnD.text = studyWords!![index].wordLearn
            correctOption = optionIndex
            // Clearing lets a later call start from an empty exclusion list.
            exclude.clear()
        }

        private fun generateRandom(range : Int, excludeRows : ArrayList<Int>) : Int {
            val randomObj = Random()
            // Redraws until it finds a value from 0 until range that is not in excludeRows.
            var random = randomObj.nextInt(range)
            while (excludeRows.contains(random)) {
                random = randomObj.nextInt(range)
            }
            return random
        }

        private fun checkOptionTextView(optionId : Int, textView : TextView) {
            if (playAudio != null) playAudio = null

            // Each answer, right or wrong, plays this page's word speech through a new PlayAudio.
            playAudio = PlayAudio(requireContext(), studyWords!![mNum].speechLearn)

            playAudio!!.play()

            // A right answer advances the bar and moves on after 500 ms. A wrong one marks the
            // tapped option, highlights the right one and waits 1000 ms so both can be seen.
            if (correctOption == optionId) {
                progressBar.progress = progressBar.progress + 1
                textView.correctOption()
                nextPage(500)
            } else {
                falseAnswer = true
                textView.wrongOption()

                when (correctOption) {
                    0 -> btnA.correctOption()
                    1 -> btnB.correctOption()
                    2 -> btnC.correctOption()
                    3 -> btnD.correctOption()
                }

                nextPage(1000)
            }
        }

        private fun nextPage(pause: Int) {
            Handler(Looper.getMainLooper()).postDelayed({

                // The delayed step is skipped if the fragment is no longer attached by the time it
                // runs.
                if (activity != null) {
                    // The score is looked up by word id because mNum may be a duplicate index
                    // beyond the length of wordIds.
                    val position = wordIds.indexOf(studyWords!![mNum].wordId)

                    // A miss appends a retry page and lowers the score, but it does not save it.
                    // The score is written only when the word is later answered right, so the
                    // saved value counts every miss: missing twice and then answering right goes
                    // 3, 2, 1 and saves 1.
                    if (falseAnswer && falseAnswer)  {

                        falseOption(mNum)

                        if (wordScores[position] != 0){
                            wordScores[position] = wordScores[position] - 1
                        }
                    }

                    else {
                        val score = wordScores[position]

                        // The write runs in the fragment's lifecycleScope.
                        lifecycleScope.launch {
                            val dataRepository = DataRepository(MyApplication.getInstance())
                            dataRepository.updatePO(studyWords!![mNum].wordId, score)
                        }
                    }

                    // NUM_ITEMS is read after any page appended above, so a miss on the last page
                    // moves on to the new page instead of ending the lesson.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        val lessonHelper = LessonHelper(requireActivity() )
                        lessonHelper.setActivityStatus(requireActivity().javaClass.simpleName)
                        lessonHelper.redirectToActivities()

                    } else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1 ,true)
                    }

                    (activity as? AppCompatActivity)?.let {
                        PhUtils.onHappyMoment(it, 800)
                    }
                }
            }, pause.toLong())
        }

        companion object {
            /**
             * The page position travels in the arguments as "num" and becomes mNum in onCreate.
             */
            internal fun newInstance(num : Int) : ArrayFragment {
                val arrayFragment : ArrayFragment = ArrayFragment()
                val bundle : Bundle = Bundle()
                bundle.putInt("num", num)
                arrayFragment.arguments = bundle
                return arrayFragment
            }
        }
    }

    /**
     * The item count reads NUM_ITEMS on every call, so the page that falseOption adds and
     * announces becomes visible to the pager. Each position is passed to its fragment unchanged as
     * its list index.
     */
    class MyAdapter(fa : FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount() : Int {
            return NUM_ITEMS
        }

        override fun createFragment(position : Int) : Fragment {
            return ArrayFragment.newInstance(position)
        }
    }

    /**
     * This state is shared by the activity, the adapter and every page, survives re-creation, and
     * is released in onDestroy.
     */
    companion object {
        internal var NUM_ITEMS: Int = 0
        private var wordsNumber = 0
        internal var mAdapter: MyAdapter? = null
        internal var resultWords: MutableList<Result>? = null
        internal var studyWords: MutableList<LessonWords>? = null
        internal var wordIds: MutableList<String> = ArrayList()
        internal var wordScores: MutableList<Int> = ArrayList()

        /**
         * Appends the same LessonWords object and raises the count first, so notifyItemInserted
         * receives the new last position. With 5 pages, a miss makes NUM_ITEMS 6 and inserts at
         * position 5, whose page then reads the copy.
         */
        private fun falseOption(number: Int) {
            NUM_ITEMS += 1
            studyWords!!.add(studyWords!![number])
            mAdapter?.notifyItemInserted(NUM_ITEMS - 1)
        }
    }
}
