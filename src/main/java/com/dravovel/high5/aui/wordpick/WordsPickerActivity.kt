/*
 * Lets the user choose words from their learned-word list and hands the chosen word ids back to
 * the calling screen. The ViewModel's LiveData fills both allListPlus and listPlus. The heart
 * toggle narrows listPlus to favourites and the filter dialog re-sorts it. Search text only
 * changes what the adapter shows and leaves listPlus as it is. The adapter reports each check
 * change through onItemSelected, which keeps wordsList and the OK button's visibility up to date.
 * OK returns the ids under "result"; Cancel and Back return RESULT_CANCELED.
 */
package com.dravovel.high5.aui.wordpick

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.filter.FilterDialogFragment
import com.dravovel.high5.aui.base.fragment.filter.Filters
import com.dravovel.high5.databinding.ActivityWordsPickerBinding
import com.dravovel.high5.helper.getDisplayMetrics
import com.dravovel.high5.helper.hideKeyboard
import com.dravovel.high5.helper.setTint
import com.dravovel.high5.helper.showKeyboard
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.dravovel.high5.room.viewmodel.LearnedViewModel

class WordsPickerActivity: AppCompatActivity(), WordsPickerAdapter.OnItemSelectedListener,
    FilterDialogFragment.FilterListener {

    private lateinit var binding: ActivityWordsPickerBinding
    private lateinit var mAdapter: WordsPickerAdapter

    private lateinit var model: LearnedViewModel
    /**
     * Base list for display, search and sorting; it is either allListPlus or the favourites
     * subset.
     */
    private var listPlus: List<LearnedPlus> = emptyList()
    /**
     * Full list from the last LiveData emission; the heart toggle restores listPlus from it.
     */
    private var allListPlus: List<LearnedPlus> = emptyList()
    /**
     * Rebuilt from scratch each time the heart toggle turns favourites on.
     */
    private var favListPlus: MutableList<LearnedPlus> = mutableListOf()
    /**
     * Chosen word ids in the order they were checked; onItemSelected keeps it free of duplicates.
     */
    private val wordsList = ArrayList<String>()

    private var isAllSelected: Boolean = false
    private var isFavSelected: Boolean = false
    private var isStudy: Boolean = false
    /**
     * Minimum number of chosen words before OK appears in study mode.
     */
    private var wordsLimit = 4

    private lateinit var txtChosenWordsNumber: TextView

    private var mFilterDialog: FilterDialogFragment? = null

    /**
     * Screen width in pixels, used as the full radius of the search reveal animation.
     */
    private var width: Int = 0


    /**
     * Does nothing unless a sort key is set. Any active search text is not applied again, so the
     * adapter shows the whole sorted listPlus.
     */
    override fun onFilter(filters: Filters) {
        if (filters.hasSortBy()) {
            val sortBy = filters.sortBy!!

            if (filters.sortDirection == Filters.Direction.ASCENDING) {
                // An unknown key leaves the order unchanged. "score" sorts by the sum of the six
                // fields, so lm=1 with the others at 0 ranks below ml=2 with the others at 0.
                listPlus = when (sortBy) {
                    "date" -> listPlus.sortedBy { it.date }
                    "po" -> listPlus.sortedBy { it.po }
                    "sp" -> listPlus.sortedBy { it.sp }
                    "pv" -> listPlus.sortedBy { it.pv}
                    "pt" -> listPlus.sortedBy { it.pt }
                    "ml" -> listPlus.sortedBy { it.ml }
                    "lm" -> listPlus.sortedBy { it.lm }
                    "score" -> listPlus.sortedBy { it.lm + it.ml + it.pt + it.pv + it.po + it.sp}
                    else -> listPlus
                }
            } else {
                listPlus = when (sortBy) {
                    "date" -> listPlus.sortedByDescending { it.date }
                    "po" -> listPlus.sortedByDescending { it.po }
                    "sp" -> listPlus.sortedByDescending { it.sp }
                    "pv" -> listPlus.sortedByDescending { it.pv}
                    "pt" -> listPlus.sortedByDescending { it.pt }
                    "ml" -> listPlus.sortedByDescending { it.ml }
                    "lm" -> listPlus.sortedByDescending { it.lm }
                    "score" -> listPlus.sortedByDescending { it.lm + it.ml + it.pt + it.pv + it.po + it.sp}
                    else -> listPlus
                }
            }
            // The new order is kept in listPlus, so later search filtering works on the sorted
            // list.
            mAdapter.setData(listPlus)

            if (listPlus.isNotEmpty())
                binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Clears old text first, so the search starts with the full listPlus shown.
     */
    private fun openSearch() {
        binding.searchInputText.setText("")
        binding.searchInputText.requestFocus()
        binding.searchInputText.showKeyboard()

        // The open view must be visible before the reveal starts, or the animation has nothing to
        // show.
        binding.searchOpenView.visibility = View.VISIBLE
        binding.searchClosedView.visibility = View.INVISIBLE

        // get the center for the clipping circle (open search button)
        val cx: Int = (binding.openSearchButton.right + binding.openSearchButton.left) / 2
        // Centre of the open button in its parent's coordinates. For example, left 900 and right
        // 1000 give cx 950, so the circle grows out from the button.
        val cy: Int = (binding.openSearchButton.top + binding.openSearchButton.bottom) / 2

        val anim: Animator

        // create the animator for this view (the start radius is zero)
        anim = ViewAnimationUtils.createCircularReveal(binding.searchOpenView, cx, cy, 0.0f, width.toFloat())
        anim.duration = 300
        anim.start()
    }

    private fun closeSearch() {
        val cx: Int = (binding.openSearchButton.right + binding.openSearchButton.left) / 2
        val cy: Int = (binding.openSearchButton.top + binding.openSearchButton.bottom) / 2

        val anim: Animator
        // Reverse of openSearch: the circle shrinks from screen-width radius back to the button
        // centre.
        anim = ViewAnimationUtils.createCircularReveal(binding.searchOpenView, cx, cy, width.toFloat(), 0f)

        anim.duration = 300
        anim.start()
        // Adding the listener right after start still catches the end, because onAnimationEnd
        // fires later. The views swap only then, so the shrinking circle stays visible.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.searchOpenView.visibility = View.INVISIBLE
                binding.searchClosedView.visibility = View.VISIBLE
                // Clearing the text fires onTextChanged with blank input, which resets the adapter
                // to listPlus.
                binding.searchInputText.setText("")
                binding.searchInputText.hideKeyboard()
                anim.removeAllListeners()
            }
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWordsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // In study mode OK stays hidden until wordsLimit words are chosen; see onItemSelected.
        isStudy = intent.getBooleanExtra("isStudy", false)
        if (isStudy) {
            binding.btnOkay.visibility = View.INVISIBLE
        }

        width = getDisplayMetrics().widthPixels

        // Favourite ids are read from TinyDB on each toggle, so favourites changed elsewhere show
        // up. The subset follows allListPlus order, so a sort applied earlier is not kept.
        binding.imgHeart.setOnClickListener {
            isFavSelected = !isFavSelected
            if (isFavSelected) {
                favListPlus = mutableListOf()
                val favIds = TinyDB.favWords
                for (e in allListPlus) if (favIds.contains(e.wid)) favListPlus.add(e)
                listPlus = favListPlus
                binding.imgHeart.setTint(R.color.red)
            } else {
                listPlus = allListPlus
                binding.imgHeart.setTint(R.color.white)
            }
            mAdapter.setData(listPlus)
            if (listPlus.isNotEmpty())
                binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank input shows the unfiltered listPlus.
                if (s.isNullOrBlank()) {
                    mAdapter.setData(listPlus)
                } else {
                    // Case-sensitive substring match against either the learned word or the main
                    // word.
                    val results = listPlus.filter { it.wordLearn.contains(s) || it.wordMain.contains(s) }
                    mAdapter.setData(results)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun afterTextChanged(s: Editable?) { }
        })

        binding.deleteSearchButton.setOnClickListener { binding.searchInputText.setText("") }

        binding.closeSearchButton.setOnClickListener { closeSearch() }

        binding.openSearchButton.setOnClickListener { openSearch() }

        // The all-checked state is tracked here and flips on every tap; it is not read back from
        // the adapter.
        binding.checkAll.setOnClickListener {
            isAllSelected = !isAllSelected
            mAdapter.setAllChecked(isAllSelected)
            if (isAllSelected)
                binding.checkAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_all))
            else
                binding.checkAll.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_uncheck_all))
        }

        txtChosenWordsNumber = findViewById(R.id.txtChosenWordsNumber)
        txtChosenWordsNumber.text = wordsList.size.toString()

        // Created once and shown again on each filter tap; results come back through onFilter.
        mFilterDialog = FilterDialogFragment()

        binding.btnOkay.setOnClickListener {
            val data = Intent()
            // The ids are returned in the order the user checked them.
            data.putStringArrayListExtra("result", wordsList)
            setResult(RESULT_OK, data)
            finish()
        }

        binding.btnCancel.setOnClickListener {
            setResult(RESULT_CANCELED, Intent())
            finish()

            // Called after finish, so the ad is queued for the screen that follows.
            PhUtils.showInterstitialAdOnNextActivity(this)
        }

        binding.imgFilter.setOnClickListener {
            mFilterDialog?.show(supportFragmentManager, "FilterDialog")
        }

        val tolearn = TinyDB.localeLearn
        val touse = TinyDB.localeMain

        // listPlus is still empty here; the LiveData observer below fills the adapter.
        mAdapter = WordsPickerAdapter(listPlus, this@WordsPickerActivity, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@WordsPickerActivity)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter

        model = ViewModelProvider(this).get(LearnedViewModel::class.java)
        // Each emission replaces both lists, so any favourites subset or sort applied before it is
        // replaced by the fresh data.
        model.getLearnedPlusWords(tolearn, touse).observe(this, { l ->
            run {
                listPlus = l
                allListPlus = l
                mAdapter.setData(listPlus)
                mAdapter.notifyDataSetChanged()
            }
        })

        // Back acts like Cancel, with the ad request made before finishing.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@WordsPickerActivity)

                val intent = Intent()
                setResult(RESULT_CANCELED, intent)
                finish()
            }
        })
    }

    /**
     * The contains checks make repeated check or uncheck events harmless, so wordsList never holds
     * an id twice.
     */
    override fun onItemSelected(wordId: String, checked: Boolean) {
        if (checked) {
            if (!wordsList.contains(wordId)) {
                wordsList.add(wordId)
            }
        } else {
            if (wordsList.contains(wordId)) {
                wordsList.remove(wordId)
            }
        }

        // Redraws the whole list after each change.
        mAdapter.notifyDataSetChanged()

        // With wordsLimit 4, three chosen words keep OK hidden and the fourth shows it. Outside
        // study mode one word is enough.
        if (isStudy) {
            if (wordsList.size >= wordsLimit) {
                binding.btnOkay.visibility = View.VISIBLE
            } else {
                binding.btnOkay.visibility = View.INVISIBLE
            }
        } else {
            if (wordsList.size >= 1) {
                binding.btnOkay.visibility = View.VISIBLE
            } else {
                binding.btnOkay.visibility = View.INVISIBLE
            }
        }

        txtChosenWordsNumber.text = wordsList.size.toString()
    }
}
