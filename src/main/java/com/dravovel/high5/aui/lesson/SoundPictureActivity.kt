/*
 * Runs a sound-to-picture quiz: each pager page plays a word's audio and shows two images, only
 * one of which matches the word. The word list, per-word scores, page count and current audio
 * player sit in the companion object, so the activity and all pages share them and they outlive a
 * configuration change. onCreate copies and shuffles the study words and starts every score at 3.
 * The adapter builds one ArrayFragment per page, and selecting a page plays that page's word. A
 * wrong pick lowers the word's score and appends the word as a new page; a right pick saves the
 * score and advances, and a right pick on the last page hands control to LessonHelper.
 */
package com.dravovel.high5.aui.lesson

import android.graphics.drawable.Drawable
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Result
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.launch

/**
 * Hosts the pager with swiping turned off, so pages change only through ArrayFragment.nextPage
 * after an answer.
 */
class SoundPictureActivity : AppCompatActivity() {
    private lateinit var mPager: ViewPager2
    private lateinit var dialogBoxService: DialogBoxService

    override fun onDestroy() {
        // Cleanup code
        super.onDestroy()
        // Shared lesson state is kept across a configuration change, so the recreated activity and
        // its restored pages keep the same order, repeats and scores. It is cleared only when the
        // destruction is not a configuration change.
        if (!isChangingConfigurations) {
            studyWords = null
            mAdapter = null
            resultWords = null
            wordIds.clear()
            wordScores.clear()
        }
        playAudio = null
        // The callback was registered on this pager in onCreate, so it is removed here and no
        // longer plays audio for this pager.
        mPager.unregisterOnPageChangeCallback(mPageChangeCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)
        // Instantiate a ViewPager and a PagerAdapter.
        mAdapter = MyAdapter(this)

        mPager = findViewById(R.id.view_pager)
        // Builds the lesson only on a fresh start or after the shared list was cleared. After a
        // rotation, the saved state is non-null and studyWords still holds the shuffled list with
        // any appended repeats, so it is reused as is.
        if (savedInstanceState == null || studyWords == null) {
            studyWords = ArrayList()
            studyWords!!.addAll(TinyDB.studyWords)

            // Result rows are built before the shuffle, so they follow the order of
            // TinyDB.studyWords rather than page order.
            assignResultWords(studyWords!!)

            Collections.shuffle(studyWords!!)

            // Populate ids and scores
            for (i in 0 until studyWords!!.size) {
                // wordScores and wordIds are parallel lists, so a word's score sits at the index
                // of its id in wordIds. For example, page 0's word has its id at wordIds[0] and
                // its score at wordScores[0].
                wordScores.add(3)
                wordIds.add(studyWords!![i].wordId)
            }

            // Set number of items
            NUM_ITEMS = studyWords!!.size
            // NUM_ITEMS grows as wrong answers append repeats. wordsNumber stays the count of
            // entries in the original list, which sets the progress bar size and the range for
            // picking distractors.
            wordsNumber = studyWords!!.size
        }
        mPager.adapter = mAdapter
        mPager.isUserInputEnabled = false    // Disable touch sweep

        mPager.registerOnPageChangeCallback(mPageChangeCallback) // Ensure to unregister at the end eg. unregisterOnPageChangeCallback(mPageChangeCallback)

        dialogBoxService = DialogBoxService(this)

        // Add a click event
        findViewById<View>(R.id.btn_exit).setOnClickListener { dialogBoxService.showExit() }

        // Add a click event to Info button
        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            // currentItem indexes studyWords directly, which also works for appended repeat pages
            // because each page's word sits at the same index.
            dialogBoxService.showFeedBackMenu(studyWords!![mPager.currentItem].wordId)
        }
        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stageSoundPictureType)
        // Back goes to the same exit dialog as the exit button instead of closing the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService.showExit()
            }
        })
    }

    /**
     * Builds one Result per word with score 3, the same starting value placed in wordScores.
     */
    private fun assignResultWords(studyWords: List<LessonWords>) {
        resultWords = java.util.ArrayList()
        for (item in studyWords) {
            val result = Result(TinyDB.userId, TinyDB.localeLearn, item.wordId, item.wordLearn, "sp", 3)
            resultWords!!.add(result)
        }
    }

    /**
     * Plays the word of each newly selected page. The previous PlayAudio reference is replaced
     * without any call on it.
     */
    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Play the word of the newly selected page
        override fun onPageSelected(position: Int) {
            // Drop the previous player
            if (playAudio != null) {
                playAudio = null
            }
            playAudio = PlayAudio(applicationContext, studyWords!![position].speechLearn)
            playAudio!!.play()
        }
    }

    /**
     * One quiz page. mNum is the page's index in studyWords and can point at an appended repeat;
     * the word's original index is looked up among the first wordsNumber entries.
     */
    internal class ArrayFragment : Fragment(), View.OnClickListener {
        internal var mNum = 0
        private lateinit var viewPager: ViewPager2
        private lateinit var relativeLayout1: RelativeLayout
        private lateinit var relativeLayout2: RelativeLayout
        private lateinit var imageViewA: ImageView
        private lateinit var imageViewB: ImageView
        private lateinit var borderGreen: Drawable
        private lateinit var borderRed: Drawable
        private lateinit var progressBar: ProgressBar
        private lateinit var soundFAB: FloatingActionButton
        /**
         * Holds the indexes generateRandom must avoid while one page's two images are chosen.
         * displayLayout empties it after each layout.
         */
        private val exclude = ArrayList<Int>()

        /**
         * Holds 0 when imageViewA shows the word and 1 when imageViewB does. displayLayout sets it
         * and onClick reads it.
         */
        private var correctOption = 0
        /**
         * Becomes true once a wrong image is picked. nextPage reads it to choose between
         * re-queuing the word and saving its score.
         */
        private var falseAnswer = false
        private var soundPool: SoundPool? = null
        private var correctSound = 0
        private var incorrectSound = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Takes the position passed by newInstance; 1 is used only when there is no arguments
            // bundle.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val v = inflater.inflate(R.layout.lesson_sound_picture, container, false)

            relativeLayout1 = v.findViewById(R.id.relativeLayout1)
            relativeLayout2 = v.findViewById(R.id.relativeLayout2)
            imageViewA = v.findViewById(R.id.imageViewQuestionA)
            imageViewB = v.findViewById(R.id.imageViewQuestionB)
            soundFAB = v.findViewById(R.id.soundFAB)
            imageViewA.setOnClickListener(this)
            imageViewB.setOnClickListener(this)

            borderGreen = ContextCompat.getDrawable(requireContext(), R.drawable.border_green)!!
            borderRed = ContextCompat.getDrawable(requireContext(), R.drawable.border_red)!!
            // Preload sounds
            initialize()
            // The pager and progress bar belong to the host activity, so the page drives paging
            // and progress through them.
            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            // The maximum is the count of original words, and progress rises only on right picks.
            // A word is re-queued after each wrong pick and not after a right one, so each word
            // adds one step once it is answered correctly.
            progressBar.max = wordsNumber

            soundFAB.setOnClickListener {
                // Drop the previous player
                if (playAudio != null) {
                    playAudio = null
                }
                // Replays this page's word through the shared player field, the same field the
                // page change callback uses.
                playAudio = PlayAudio(requireContext(), studyWords!![mNum].speechLearn)
                playAudio!!.play()
            }

            // Start displayLayout
            for (i in 0 until wordsNumber) {
                // Finds the word's original index among the first wordsNumber entries. For
                // example, a repeat at mNum 7 whose word first appeared at index 2 calls
                // displayLayout(2), so distractors come from the original words.
                if (studyWords!![i].wordId == (studyWords!![mNum].wordId)) {
                    displayLayout(i)
                }
            }
            return v
        }

        /**
         * Handles a pick on either image. The picked frame turns green or red, and on a wrong pick
         * the other frame turns green to show the right answer. The picked image is then centered
         * and replaced by a tick or cross icon.
         */
        override fun onClick(v: View) {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            when (v.id) {
                R.id.imageViewQuestionA -> if (correctOption == 0) {
                    relativeLayout1.background = borderGreen
                    imageViewA.layoutParams = params
                    imageViewA.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_correct_white_64dp
                        )!!
                    )
                    playCorrectSound()
                } else {
                    relativeLayout1.background = borderRed
                    relativeLayout2.background = borderGreen
                    imageViewA.layoutParams = params
                    imageViewA.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_false_white_64dp
                        )!!
                    )
                    playInCorrectSound()
                }

                R.id.imageViewQuestionB -> if (correctOption == 1) {
                    relativeLayout2.background = borderGreen
                    imageViewB.layoutParams = params
                    imageViewB.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_correct_white_64dp
                        )!!
                    )
                    playCorrectSound()
                } else {
                    relativeLayout1.background = borderGreen
                    relativeLayout2.background = borderRed
                    imageViewB.layoutParams = params
                    imageViewB.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_false_white_64dp
                        )!!
                    )
                    playInCorrectSound()
                }
            }
            // Both images are disabled after the first pick, so each page takes exactly one answer
            // and schedules nextPage once.
            imageViewA.isClickable = false
            imageViewB.isClickable = false
        }

        /**
         * Loads both effect sounds up front with room for two streams. The returned ids are what
         * playCorrectSound and playInCorrectSound pass to play.
         */
        private fun initialize() {
            soundPool = SoundPool.Builder()
                .setMaxStreams(2)
                .build()
            correctSound = soundPool!!.load(this.context, R.raw.correct, 1)
            incorrectSound = soundPool!!.load(this.context, R.raw.incorrect, 1)
        }

        /**
         * Loads the picture for studyWords[rnd] from the configured server's images path. Nothing
         * is loaded when rnd is out of range or the first media entry contains no .jpg, which
         * leaves the image empty.
         */
        private fun setView(imageView: ImageView, rnd: Int) {
            val path = PhUtils.getConfigServerUrl() + "/images/"
            if (rnd < studyWords!!.size) {
                if (studyWords!![rnd].media[0].contains(".jpg")) {
                    val pathImage = path + studyWords!![rnd].media[0]
                    Glide.with(requireContext()).load(pathImage).into(imageView)
                }
            }
        }

        /**
         * Puts the word at position in one image and a random other word in the other. For
         * example, with position 4 and image 1, A gets a distractor such as 7 (exclude becomes [4,
         * 7]), B gets 4, and correctOption becomes 1. With image 0, A gets 4 and B gets the
         * distractor.
         */
        private fun displayLayout(position: Int) {
            val rnd = Random()
            var chosen = position
            val image = rnd.nextInt(2)

            exclude.add(position)
            if (image != 0) {
                chosen = generateRandom(wordsNumber, exclude)
                exclude.add(chosen)
            }
            setView(imageViewA, chosen)

            chosen = position
            if (image != 1) {
                chosen = generateRandom(wordsNumber, exclude)
                exclude.add(chosen)
            }
            setView(imageViewB, chosen)
            correctOption = image
            exclude.clear()
        }

        /**
         * Draws from 0 until range and redraws while the value is in excludeRows. It returns only
         * once it draws a value in the range that is not excluded.
         */
        private fun generateRandom(range: Int, excludeRows: ArrayList<Int>): Int {
            val random = Random()
            var newRandom = random.nextInt(range)
            while (excludeRows.contains(newRandom)) {
                newRandom = random.nextInt(range)
            }
            return newRandom
        }

        /**
         * Runs after delay milliseconds on the main thread, so the answer icon and sound are seen
         * and heard before the page changes.
         */
        private fun nextPage(delay: Int) {
            Handler(Looper.getMainLooper()).postDelayed({
                // The page may be detached during the delay; without this check, requireActivity
                // below would throw.
                if (activity != null) {
                    // The score index is found by word id, not by mNum, because repeat pages sit
                    // past the end of wordIds.
                    val adjusted = wordIds.indexOf(
                        studyWords!![mNum].wordId)

                    // On a wrong pick, the word is appended as a new last page and its score drops
                    // by one but never below 0: a score of 3 becomes 2 after one miss and stays 0
                    // after a fourth. On a right pick, the current score is written through
                    // DataRepository, so a word missed twice and then answered is saved as 1.
                    if (falseAnswer) {
                        falseOption(mNum)

                        // Update score
                        if (wordScores[adjusted] != 0) wordScores[adjusted] = wordScores[adjusted] - 1
                    } else {
                        val finalScoreSP = wordScores[adjusted]
                            lifecycleScope.launch {
                                DataRepository(MyApplication.getInstance())
                                    .updateSP(studyWords!![mNum].wordId, finalScoreSP)
                            }
                    }
                    // The last-page check runs after falseOption. A wrong pick on the last page
                    // raises NUM_ITEMS and moves on to the repeat, so only a right pick on the
                    // last page ends the stage.
                    if (viewPager.currentItem == (NUM_ITEMS - 1)) {
                        val mLessonHelper = LessonHelper(requireActivity())
                        mLessonHelper.setActivityStatus(requireActivity().javaClass.simpleName)
                        mLessonHelper.redirectToActivities()
                    } else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    }
                    // Runs after both branches, so it follows every answer once the page has moved
                    // or the stage has ended.
                    if (activity is AppCompatActivity)
                    PhUtils.onHappyMoment(activity as AppCompatActivity,  800)
                }
            }, delay.toLong())
        }

        /**
         * Counts a right answer, plays the tick sound at 30% volume and moves on after 500 ms.
         */
        private fun playCorrectSound() {
            progressBar.progress = progressBar.progress + 1
            soundPool!!.play(correctSound, 0.3f, 0.3f, 0, 0, 1f)
            nextPage(500)
        }

        /**
         * Marks the page wrong, plays the error sound and waits 1000 ms, twice the delay for a
         * right pick, before nextPage.
         */
        private fun playInCorrectSound() {
            falseAnswer = true
            soundPool!!.play(incorrectSound, 0.3f, 0.3f, 0, 0, 1f)
            nextPage(1000)
        }

        /**
         * Each page builds its own SoundPool in initialize, so each releases it here; the shared
         * player field is cleared too.
         */
        override fun onDestroy() {
            // Cleanup code
            super.onDestroy()
            soundPool!!.release()
            soundPool = null
            playAudio = null
        }

        companion object {
            /**
             * Create a new instance of ArrayFragment, providing "num"
             * as an argument.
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
     * getItemCount reads NUM_ITEMS on every call, so a page appended by falseOption shows up once
     * notifyItemInserted is sent.
     */
    internal class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return NUM_ITEMS
        }

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }
    }

    /**
     * Holds state shared by the activity and every page. It belongs to the class, so it is not
     * tied to one activity instance.
     */
    companion object {
        private var wordsNumber = 0

        internal var studyWords: MutableList<LessonWords>? = null
        internal var NUM_ITEMS = 0 // number of items
        internal var mAdapter: MyAdapter? = null
        internal var wordIds = mutableListOf<String>()
        internal var wordScores = mutableListOf<Int>()
        internal var resultWords: MutableList<Result>? = null
        internal var playAudio: PlayAudio? = null

        /**
         * Appends studyWords[number] to the end and raises NUM_ITEMS first, so NUM_ITEMS - 1 is
         * the new last index reported to the adapter. For example, with 5 pages and a miss on page
         * 1, the word becomes page 5 and NUM_ITEMS becomes 6.
         */
        private fun falseOption(number: Int) {
            NUM_ITEMS++
            studyWords!!.add(studyWords!![number])
            if (mAdapter != null)
                mAdapter!!.notifyItemInserted(NUM_ITEMS - 1)
        }
    }
}
