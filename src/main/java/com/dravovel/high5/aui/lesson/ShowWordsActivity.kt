/*
 * Shows each word of a lesson as one page of a swipe-disabled ViewPager2, with an inner ViewPager
 * of media slides on each page. onCreate copies TinyDB.studyWords and its size into the companion
 * fields, and MyAdapter and every ArrayFragment read those fields by page index. A page's tick
 * button adds one to the activity's progress bar and moves the outer pager forward after a delay.
 * After the last word, LessonHelper records this activity's status and redirects. The shared list
 * must be loaded before the adapter is attached, and it is cleared in onDestroy.
 */
package com.dravovel.high5.aui.lesson

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.adapter.SliderAdapter
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.PlayAudioMainSpeech
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator

class ShowWordsActivity : AppCompatActivity() {

    private lateinit var mAdapter: MyAdapter
    private lateinit var mPager: ViewPager2
    private lateinit var dialogBoxService: DialogBoxService

    /**
     * Function: On activity create:
     *          Get data(Media, Text main) send to adapter and set to view pager
     * @param savedInstanceState Bundle with data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)
        // The lambda reads dialogBoxService only when the button is clicked, so the assignment
        // further down has already run by then; the feedback refers to the word on the current
        // outer page.
        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            dialogBoxService.showFeedBackMenu(
                studyWords!![mPager.currentItem].wordId)
        }
        findViewById<View>(R.id.btn_exit).setOnClickListener {
            dialogBoxService.showExit()}
        dialogBoxService = DialogBoxService(this)
        mAdapter = MyAdapter(this )
        mPager = findViewById(R.id.view_pager)
        // With swiping off, the tick button's delayed nextPage is the only way the outer pager
        // advances.
        mPager.isUserInputEnabled = false

        // NUM_ITEMS must be set before the adapter is attached, because getItemCount returns it.
        studyWords= TinyDB.studyWords
        NUM_ITEMS = studyWords!!.size
        // Word pages within five positions of the current one are built early, so their audio
        // objects are created ahead of being shown.
        mPager.offscreenPageLimit = 5
        mPager.adapter = mAdapter
        findViewById<TextView>(R.id.txtStage).text= getString(R.string.stageShowWordsType)
        // Back presses open the exit dialog instead of closing the activity straight away.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService.showExit()
            }
        })
    }


    /**
     * One word page, chosen by mNum as an index into the shared studyWords list.
     */
    class ArrayFragment : Fragment() {
        private lateinit var sliderAdapter: SliderAdapter
        private lateinit var btnNext: ImageView
        private lateinit var btnPrevious: ImageView
        private var playAudio: PlayAudio? = null
        private var mNum = 0
        private lateinit var viewPager: ViewPager2
        private lateinit var progressBar: ProgressBar
        private lateinit var viewPagerInside: ViewPager

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Pages made by newInstance always carry "num", so the fallback of 1 applies only to
            // an instance built without arguments.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        /**
         * Function : When ArrayFragment is creating set view slide adapter, and sets the btns next/previous behaviour and colors
         * @return view with initialized children
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val v: View = inflater.inflate(R.layout.lesson_show_words, container, false)
            // Only the learn-speech player is kept, because onPageSelected replays it.
            playAudio = PlayAudio(requireActivity(), studyWords!![mNum].speechLearn)
            PlayAudioMainSpeech(requireActivity(), studyWords!![mNum].speechMain)
            btnPrevious = v.findViewById(R.id.btnPrevious)
            btnNext = v.findViewById(R.id.btnNext)
            val btnTick = v.findViewById<Button>(R.id.btn_tick)
            btnPrevious.setOnClickListener { viewPagerInside.currentItem = viewPagerInside.currentItem - 1 }
            btnNext.setOnClickListener { viewPagerInside.currentItem = viewPagerInside.currentItem + 1 }
            // The inner pager starts at slide 0, so the previous arrow starts passive and not
            // clickable.
            btnPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_previous_passive_48dp))
            btnPrevious.isClickable = false
            viewPagerInside = v.findViewById(R.id.viewPager)
            // Setting the limit to the media count keeps every slide of this word built.
            viewPagerInside.offscreenPageLimit = studyWords!![mNum].media.size
            val wordMain = studyWords!![mNum].wordMain
            sliderAdapter = SliderAdapter(requireContext(), studyWords!![mNum].media, wordMain)
            viewPagerInside.adapter = sliderAdapter
            sliderAdapter.notifyDataSetChanged()
            viewPagerInside.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageSelected(position: Int) {
                    // Arrow images and clickability are reset on every slide change, so they stay
                    // consistent with the current position.
                    if (position == 0) {
                        btnPrevious.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_previous_passive_48dp))
                        btnPrevious.isClickable = false
                    } else {
                        btnPrevious.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_previous_48))
                        btnPrevious.isClickable = true
                    }
                    // The next arrow turns passive, and the tick appears, at position media.size;
                    // for example, with 3 media that is position 3. Nothing hides the tick again
                    // once it is shown.
                    if (position == studyWords!![mNum].media.size) {
                        btnNext.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_next_passive_48dp))
                        btnNext.isClickable = false
                        btnTick.visibility = View.VISIBLE
                    } else {
                        btnNext.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_next_48))
                        btnNext.isClickable = true
                    }
                    // The learn audio restarts on each slide change unless it is still playing.
                    if (playAudio != null) {
                        if (!playAudio!!.isPlaying()) {
                            playAudio?.play()
                        }
                    }
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })
            val indicator = v.findViewById<View>(R.id.indicator) as CircleIndicator
            val txtWordLearn = v.findViewById<TextView>(R.id.txtLearnShowWords)
            txtWordLearn.text = studyWords!![mNum].wordLearn
            val txtType = v.findViewById<TextView>(R.id.txtType)

            // The word's type is read in the fragment's lifecycle scope, and the label is then set
            // on the UI thread.
            lifecycleScope.launch {
                val repository= DataRepository(MyApplication.getInstance())
                val type = repository.getType(studyWords!![mNum].wordId)

                requireActivity().runOnUiThread{
                    val typeTitles= requireContext().resources.getStringArray(R.array.type_titles)
                    txtType.text=""
                    try {
                        // Type values are 1-based: type 1 maps to typeTitles[0]. A value that is
                        // out of range or cannot be converted is caught, leaving the label empty
                        // and logging the word to Crashlytics.
                        txtType.text = typeTitles[type.toInt()-1]
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        FirebaseCrashlytics.getInstance().log(
                            studyWords!![mNum].toString())
                    }

                }
            }


            indicator.setViewPager(viewPagerInside)
            // Both views belong to the activity and are shared by every page. Each page sets the
            // bar's max again to the total word count.
            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            progressBar.max = NUM_ITEMS

            // A word with no media needs no slide browsing, so its tick is shown at once.
            if (studyWords!![mNum].media.isEmpty()) {
                btnTick.visibility = View.VISIBLE
            } else {
                btnTick.visibility = View.INVISIBLE
            }
            btnTick.setOnClickListener {
                // Turning the tick off after the first click means each word adds exactly one step
                // to the progress bar.
                btnTick.isClickable = false
                progressBar.progress = progressBar.progress + 1
                nextPage(500)
            }
            return v
        }

        /**
         * This function moves to the next item in the view pager after the given delay in ms
         */
        private fun nextPage(delay: Int) {
            // The delay runs on the main looper. The activity check skips the step if this
            // fragment was detached while waiting.
            Handler(Looper.getMainLooper()).postDelayed({
                if (activity != null) {
                    // The last page is found from the outer pager's current position, not from
                    // mNum.
                    if (viewPager.currentItem == NUM_ITEMS - 1) {
                        val lessonHelper=LessonHelper(requireActivity())
                        // The status is stored under the activity's simple class name before
                        // redirecting.
                        lessonHelper.setActivityStatus(requireActivity().javaClass.simpleName)
                        lessonHelper.redirectToActivities()
                    } else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    }
                }
            }, delay.toLong())
        }

        companion object {
            /**
             * Function: Arguments are sent to the view fragment.
             *  @param num set view of each fragment
             */
            internal fun newInstance(num: Int): ArrayFragment {
                // The page position is stored under the "num" key that onCreate reads back.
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
     * Builds a fresh ArrayFragment for each position, from 0 to NUM_ITEMS - 1.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return NUM_ITEMS
        }

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared list is released here; the next onCreate loads it again from TinyDB.
        studyWords=null
    }

    companion object {
        /**
         * Page count shared by the adapter, progressBar.max and the last-page check in nextPage.
         */
        internal var NUM_ITEMS = 0
        /**
         * The word list shared by all pages; pages read it with !!, so it is non-null only between
         * onCreate and onDestroy.
         */
        internal  var studyWords: List<LessonWords>? = ArrayList()
    }
}
