/*
 * Shows the user's learned words in a swipeable pager with one page per word, opening at the word
 * whose id came in the launch intent. onCreate sets up the views and a MyAdapter, then loads the
 * words from DataRepository in a coroutine. The activity keeps the loaded list in listPlus and
 * hands it to the adapter with setData followed by notifyDataSetChanged. onFilter re-sorts that
 * same list and hands it over again. Each page is an ArrayFragment rebuilt from Bundle arguments,
 * showing the word, its type, a TinyDB-backed favorite toggle, audio, a picture, a star rating and
 * a dialog with per-score stars.
 */
package com.dravovel.high5.aui.base.fragment.exercise.mywords

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.fragment.filter.FilterDialogFragment
import com.dravovel.high5.aui.base.fragment.filter.Filters
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide

import kotlinx.coroutines.launch

class MyWordsActivity : AppCompatActivity(), FilterDialogFragment.FilterListener {
    /**
     * Number of loaded words, set only when the load coroutine gets a non-empty list; the page
     * counter and the hiding of the next arrow both read it.
     */
    private var size = 0
    /**
     * The activity's current word order; the load sets it and onFilter replaces it with a sorted
     * copy.
     */
    private var listPlus: List<LearnedPlus> = emptyList()
    private lateinit var mAdapter: MyAdapter
    /**
     * Stays null until the last step of onCreate, so the filter button's safe call does nothing
     * before then.
     */
    private var mFilterDialog: FilterDialogFragment? = null
    private lateinit var btnFilter: ImageView
    private lateinit var viewPager: ViewPager
    private lateinit var txtPageNumber: TextView
    private lateinit var frameLayout: FrameLayout
    private lateinit var btnNext: ImageButton
    private lateinit var btnPrevious: ImageButton

    /**
     * Does nothing unless a sort key is set. Any direction other than ASCENDING sorts descending.
     * A key that matches no branch leaves the order as it is, but the adapter is still reset. For
     * "score", the key is the sum of the six scores, so scores 3,2,1,0,3,3 sort as 12.
     */
    override fun onFilter(filters: Filters) {
        if (filters.hasSortBy()) {
            // This cast is reached only after hasSortBy returned true.
            val sortBy = filters.sortBy as String
            if (filters.sortDirection == Filters.Direction.ASCENDING) when (sortBy) {
                "pv" -> listPlus = listPlus.sortedBy { it.pv }
                "lm" -> listPlus = listPlus.sortedBy { it.lm }
                "pt" -> listPlus = listPlus.sortedBy { it.pt }
                "sp" -> listPlus = listPlus.sortedBy { it.sp }
                "po" -> listPlus = listPlus.sortedBy { it.po }
                "ml" -> listPlus = listPlus.sortedBy { it.ml }
                "date" -> listPlus = listPlus.sortedBy { it.date }
                "score" -> listPlus = listPlus.sortedBy { (it.po + it.lm + it.ml + it.pt + it.sp + it.pv) }
            } else when (sortBy) {
                "pv" -> listPlus = listPlus.sortedByDescending { it.pv }
                "lm" -> listPlus = listPlus.sortedByDescending { it.lm }
                "pt" -> listPlus = listPlus.sortedByDescending { it.pt }
                "sp" -> listPlus = listPlus.sortedByDescending { it.sp }
                "po" -> listPlus = listPlus.sortedByDescending { it.po }
                "ml" -> listPlus = listPlus.sortedByDescending { it.ml }
                "date" -> listPlus = listPlus.sortedByDescending { it.date }
                "score" -> listPlus = listPlus.sortedByDescending { (it.po + it.lm + it.ml + it.pt + it.sp + it.pv) }
            }
            // Because MyAdapter.getItemPosition returns POSITION_NONE, this rebuilds the visible
            // pages in the new order instead of keeping cached fragments.
            mAdapter.setData(listPlus)
            mAdapter.notifyDataSetChanged()
            // Jumps to the first page after a re-sort; it is skipped when the list is empty
            // because there is no page to select.
            if (listPlus.isNotEmpty()) viewPager.currentItem = 0
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_words)
        val bundle = intent.extras
        // The !! requires the intent to carry extras. A missing "wordId" key turns into the text
        // "null", which matches no wid.
        val wordId = bundle!!.getString("wordId").toString()
        findViewById<View>(R.id.btnExit).setOnClickListener {
            // Schedules the interstitial ad before the activity closes.
            PhUtils.showInterstitialAdOnNextActivity(this@MyWordsActivity)
            finish()
        }
        frameLayout = findViewById(R.id.frame_layout)
        viewPager = findViewById(R.id.viewPager)
        txtPageNumber = findViewById(R.id.txtPageNumber)

        btnNext = findViewById(R.id.btn_next)
        btnPrevious = findViewById(R.id.btn_previous)
        btnFilter = findViewById(R.id.btnFilter)
        // The listener reads mFilterDialog at click time, so it still works even though the dialog
        // is assigned at the end of onCreate.
        btnFilter.setOnClickListener { mFilterDialog?.show(supportFragmentManager, "FilterDialog") }
        val localeLearn = TinyDB.localeLearn
        val localeMain = TinyDB.localeMain
        // Both locales are read once here and passed to every page that the adapter creates.
        mAdapter = MyAdapter(supportFragmentManager, localeLearn, localeMain)
        viewPager.adapter = mAdapter

        // lifecycleScope runs on the main thread, so the view updates in this block need no thread
        // switch; the job is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val dataRepository = DataRepository(MyApplication.getInstance())
            val wordsSync = dataRepository.getLearnedPlusWordsSync(TinyDB.localeLearn, TinyDB.localeMain)
            // An empty result leaves the adapter empty and leaves the counter and arrows as the
            // layout sets them.
            if (wordsSync.isNotEmpty()) {
                listPlus = wordsSync
                size = listPlus.size
                mAdapter.setData(listPlus)
                mAdapter.notifyDataSetChanged()
                // indexOfFirst gives the position of the requested word, or -1 if none matches. A
                // match at the third word gives index 2 and a counter of "3/N".
                val index = listPlus.indexOfFirst { it.wid == wordId }
                viewPager.currentItem = index
                txtPageNumber.text = (viewPager.currentItem + 1).toString() + "/" + size
                // The arrows are hidden at the ends; with a single word, index 0 equals size - 1,
                // so both arrows are hidden.
                if (index == 0) btnPrevious.visibility = View.INVISIBLE
                else btnPrevious.visibility = View.VISIBLE
                if (index == (size - 1)) btnNext.visibility = View.INVISIBLE
                else btnNext.visibility = View.VISIBLE
            }
        }

        // Keeps the counter and arrows in step with the current page, whether it changes by swipe
        // or by arrow click.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                txtPageNumber.text = (position + 1).toString() + "/" + size
                if (position == 0) btnPrevious.visibility = View.INVISIBLE
                else btnPrevious.visibility = View.VISIBLE
                if (position == (size - 1)) btnNext.visibility = View.INVISIBLE
                else btnNext.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Each arrow moves one page. The arrow at an end is hidden, so the user cannot click past
        // the first or last page.
        btnNext.setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
        btnPrevious.setOnClickListener { viewPager.currentItem = viewPager.currentItem - 1 }
        mFilterDialog = FilterDialogFragment()
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state; the other pages the pager keeps stay started.
     */
    class MyAdapter(fm: FragmentManager, localeLearn: String, localeMain: String) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var listPlus: List<LearnedPlus> = ArrayList()
        private var size = 0
        var localeLearn: String = localeLearn
        var localeMain: String = localeMain

        /**
         * Callers must call notifyDataSetChanged after this, as both callers in the activity do;
         * otherwise getCount and the pager disagree.
         */
        fun setData(list: List<LearnedPlus>) {
            listPlus = list
            size = list.size
        }

        override fun getCount(): Int {
            return size
        }

        /**
         * Builds a new fragment for the word at this position from the current list; the list must
         * not be shorter than getCount.
         */
        override fun getItem(position: Int): Fragment {
            return ArrayFragment.newInstance(position, listPlus[position], localeLearn, localeMain)
        }

        /**
         * POSITION_NONE marks every existing page as gone, so the pager destroys and recreates all
         * of them on each notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int { //to trigger update onDatasetChange
            return POSITION_NONE
        }
    }

    /**
     * A single word page. All its state comes from the arguments that newInstance packs, so the
     * fragment can be recreated from them.
     */
    class ArrayFragment : Fragment() {
        private var mNum = 0
        private var playAudio: PlayAudio? = null
        private lateinit var learnedWord: LearnedPlus
        private lateinit var speech: String
        private lateinit var heartPassive: Drawable
        private lateinit var heartActive: Drawable
        internal var localeLearn: String? = null
        internal var localeMain: String? = null

        /**
         * learnedWord is lateinit and is set only here. A fragment created without newInstance
         * arguments would fail when onCreateView reads it.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (arguments != null) {
                mNum = requireArguments().getInt("num")
                learnedWord = requireArguments().getSerializable("learnedWords") as LearnedPlus
                localeLearn = requireArguments().getString("localeLearn")
                localeMain = requireArguments().getString("localeMain")
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val v = inflater.inflate(R.layout.item_learned_words, container, false)
            heartPassive = ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_passive_32dp)!!
            heartActive = ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_red_32dp)!!
            val textView1 = v.findViewById<TextView>(R.id.txtWordLearn)
            val textView2 = v.findViewById<TextView>(R.id.txtWordMain)
            val textTypeLearn = v.findViewById<TextView>(R.id.txtType)
            val stars = v.findViewById<ImageView>(R.id.imgStars)
            val heart = v.findViewById<ImageView>(R.id.imgHeart)
            val imgPicture = v.findViewById<ImageView>(R.id.imageViewQuestion)
            val button = v.findViewById<View>(R.id.floatingActionButton)
            val imgInfo = v.findViewById<ImageView>(R.id.imgInfo)
            // Base address for pictures; the word's mediaName is appended to it below.
            val httpsUrl = PhUtils.getConfigServerUrl() + "/images/"
            textView1.text = learnedWord.wordLearn
            textView2.text = learnedWord.wordMain

            // Looks up the word's type off the view setup path; the result is a 1-based index into
            // the type_titles string array.
            lifecycleScope.launch {
                val dataRepository = DataRepository(MyApplication.getInstance())
                val type = dataRepository.getType(learnedWord.wid)

                requireActivity().runOnUiThread {
                    val typeTitles = requireContext().resources.getStringArray(R.array.type_titles)
                    // A stored type of "1" shows the first title and "3" shows the third.
                    textTypeLearn.text = typeTitles[type.toInt() - 1]
                }
            }

            // Sets the heart's first state from the stored favorites.
            if (TinyDB.isFavWord(learnedWord.wid)) heart.setImageDrawable(heartActive)
            else heart.setImageDrawable(heartPassive)

            // Each click checks TinyDB rather than a cached flag, so the icon and the stored set
            // flip together.
            heart.setOnClickListener {
                if (TinyDB.isFavWord(learnedWord.wid)) {
                    heart.setImageDrawable(heartPassive)
                    TinyDB.deleteFavWord(learnedWord.wid)
                } else {
                    heart.setImageDrawable(heartActive)
                    TinyDB.addFavWord(learnedWord.wid)
                }
            }

            //Play audio and picture
            speech = learnedWord.speechLearn
            // One player per page view, shared by the play button and a tap on the word.
            playAudio = PlayAudio(requireContext(), speech)
            val mediaName = learnedWord.mediaName
            // Only names containing ".jpg" are loaded; for any other name the picture keeps its
            // layout default.
            if (mediaName.contains(".jpg")) Glide.with(requireContext()).load(httpsUrl + mediaName).into(imgPicture)
            button.setOnClickListener {
                playAudio?.play()
            }
            textView1.setOnClickListener {
                playAudio?.play()

            }
            //Display star
            val sum = learnedWord.po + learnedWord.ml + learnedWord.lm + learnedWord.pt + learnedWord.sp + learnedWord.pv
            // Each score is drawn by setImageView as 0–3 stars, so six scores top out at 18. Every
            // 3 points adds half a star; a sum of 14 passes the >= 12 test and shows two stars.
            if (sum == 18) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_3))
            else if (sum >= 15) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_2_5))
            else if (sum >= 12) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_2))
            else if (sum >= 9) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_1_5))
            else if (sum >= 6) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_1))
            else if (sum >= 3) stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_0_5))
            else stars.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_0))


            // The dialog is as wide as the screen and two-thirds its height; a 1080×1920 display
            // gives 1080×1280.
            imgInfo.setOnClickListener {
                val metrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                val screenWidth = metrics.widthPixels
                val screenHeight = metrics.heightPixels
                val dialog = Dialog(requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.result_words)
                dialog.window!!.setLayout(screenWidth, screenHeight * 2 / 3)
                val voiceLearnMain = dialog.findViewById<ImageView>(R.id.imageViewPictureOptions)
                val picture = dialog.findViewById<ImageView>(R.id.imageViewMainLearn)
                val voiceMainLearn = dialog.findViewById<ImageView>(R.id.imageViewLearnMain)
                val pictureType = dialog.findViewById<ImageView>(R.id.imageViewPictureType)
                val soundPicture = dialog.findViewById<ImageView>(R.id.imageViewSoundPicture)
                val pictureVoice = dialog.findViewById<ImageView>(R.id.imageViewPictureVoice)
                // Each score goes to the view given in these calls; the view ids' names do not
                // decide the pairing.
                setImageView(voiceLearnMain!!, learnedWord.po)
                setImageView(picture!!, learnedWord.ml)
                setImageView(voiceMainLearn!!, learnedWord.lm)
                setImageView(pictureType!!, learnedWord.pt)
                setImageView(soundPicture!!, learnedWord.sp)
                setImageView(pictureVoice!!, learnedWord.pv)

                // Events that are not ACTION_DOWN are consumed. On ACTION_DOWN, back dismisses the
                // dialog and the event is passed on.
                dialog.setOnKeyListener { _, keyCode, event ->
                    if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener true
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    false
                }
                dialog.show()
            }
            return v
        }

        /**
         * Scores 0–3 get the matching star image; any other value clears the image to null.
         */
        private fun setImageView(imageView: ImageView, score: Int) {
            imageView.setImageDrawable(
                when (score) {
                    0 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_0)
                    1 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_1)
                    2 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_2)
                    3 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_3)
                    else -> null
                }
            )
        }

        companion object {
            /**
             * The argument keys must match the ones read in ArrayFragment.onCreate. LearnedPlus
             * must be Serializable to be stored this way.
             */
            internal fun newInstance(num: Int, learnedWord: LearnedPlus, localeLearn: String, localeMain: String): ArrayFragment {
                val f = ArrayFragment()
                val args = Bundle()
                args.putSerializable("learnedWords", learnedWord)
                args.putInt("num", num)
                args.putString("localeLearn", localeLearn)
                args.putString("localeMain", localeMain)
                f.arguments = args
                return f
            }
        }
    }
}
