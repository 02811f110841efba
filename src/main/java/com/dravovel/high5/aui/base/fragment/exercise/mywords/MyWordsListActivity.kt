/*
 * Shows the learned words for the current learn and main locale pair in a list that can be sorted,
 * narrowed to favourites, and searched. LearnedViewModel's LiveData fills both allListPlus and
 * listPlus. The heart button points listPlus at either every word or only those whose wid is in
 * TinyDB.favWords. FilterDialogFragment reorders listPlus, and the search box filters listPlus
 * without storing the result. Each of these paths hands a list to MyWordsListAdapter.setData;
 * tapping a row opens MyWordsActivity with that word's id.
 */
package com.dravovel.high5.aui.base.fragment.exercise.mywords

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewAnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.filter.FilterDialogFragment
import com.dravovel.high5.aui.base.fragment.filter.Filters
import com.dravovel.high5.databinding.ActivityMyWordsListBinding
import com.dravovel.high5.helper.getDisplayMetrics
import com.dravovel.high5.helper.hideKeyboard
import com.dravovel.high5.helper.setTint
import com.dravovel.high5.helper.showKeyboard
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.dravovel.high5.room.viewmodel.LearnedViewModel

class MyWordsListActivity :
    AppCompatActivity(),
    MyWordsListAdapter.OnItemSelectedListener,
    FilterDialogFragment.FilterListener {
    private lateinit var binding: ActivityMyWordsListBinding

    private lateinit var model: LearnedViewModel
    private lateinit var mAdapter: MyWordsListAdapter
    /**
     * The list currently shown when no search text is present: either every word or the
     * favourites, possibly sorted. Sorting replaces it with a new sorted list.
     */
    private var listPlus: List<LearnedPlus> = emptyList()
    /**
     * The unfiltered words from the latest LiveData emission; the favourites toggle always
     * rebuilds from this list, so an earlier sort is not carried over.
     */
    private var allListPlus: List<LearnedPlus> = emptyList()
    /**
     * Rebuilt from scratch each time favourites are switched on.
     */
    private var favListPlus: MutableList<LearnedPlus> = emptyList<LearnedPlus>().toMutableList()
    private var mFilterDialog: FilterDialogFragment? = null

    /**
     * Screen width in pixels, set in onCreate and used as the full radius of the search reveal
     * animation; it is 0 until then.
     */
    private var width = 0

    /**
     * Does nothing unless a sort key is set. An unrecognised key leaves the order unchanged but
     * still refreshes the adapter. The Kotlin sortedBy functions are stable, so ties keep their
     * previous relative order.
     */
    override fun onFilter(filters: Filters) {
        if (filters.hasSortBy()) {
            val sortBy = filters.sortBy as String
            if (filters.sortDirection == Filters.Direction.ASCENDING) {
                when (sortBy) {
                    "lm" -> listPlus = listPlus.sortedBy { it.lm }
                    "ml" -> listPlus = listPlus.sortedBy { it.ml }
                    "po" -> listPlus = listPlus.sortedBy { it.po }
                    "pt" -> listPlus = listPlus.sortedBy { it.pt }
                    "pv" -> listPlus = listPlus.sortedBy { it.pv }
                    "sp" -> listPlus = listPlus.sortedBy { it.sp }
                    "date" -> listPlus = listPlus.sortedBy { it.date }
                    "score" -> listPlus = listPlus.sortedBy { it.po + it.lm + it.ml + it.pt + it.sp + it.pv }
                }
            } else {
                when (sortBy) {
                    "lm" -> listPlus = listPlus.sortedByDescending { it.lm }
                    "ml" -> listPlus = listPlus.sortedByDescending { it.ml }
                    "po" -> listPlus = listPlus.sortedByDescending { it.po }
                    "pt" -> listPlus = listPlus.sortedByDescending { it.pt }
                    "pv" -> listPlus = listPlus.sortedByDescending { it.pv }
                    "sp" -> listPlus = listPlus.sortedByDescending { it.sp }
                    "date" -> listPlus = listPlus.sortedByDescending { it.date }
                    "score" -> listPlus = listPlus.sortedByDescending { it.po + it.lm + it.ml + it.pt + it.sp + it.pv }
                }
            }
            mAdapter.setData(listPlus)
            // Position 0 only exists when the list has at least one item.
            if (listPlus.isNotEmpty()) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The chosen word id is passed to MyWordsActivity under the extra key "wordId".
     */
    override fun onItemSelected(wordId: String) {
        PhUtils.showInterstitialAdOnNextActivity(this)
        val intent = Intent(this@MyWordsListActivity, MyWordsActivity::class.java)
        intent.putExtra("wordId", wordId)
        startActivity(intent)
    }

    /**
     * Clearing the text first fires onTextChanged with blank text, which resets the adapter to
     * listPlus before the panel appears.
     */
    private fun openSearch() {
        binding.searchInputText.setText("")
        binding.searchInputText.requestFocus()
        binding.searchInputText.showKeyboard()
        binding.searchOpenView.visibility = View.VISIBLE
        binding.searchClosedView.visibility = View.INVISIBLE
        // The circle is centred on openSearchButton, for example left 900 and right 1000 give x
        // 950, and it grows from radius 0 to the screen width.
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.searchOpenView, (binding.openSearchButton.right + binding.openSearchButton.left) / 2,
            (binding.openSearchButton.top + binding.openSearchButton.bottom) / 2, 0f, width.toFloat()
        )
        anim.duration = 300
        anim.start()
    }

    /**
     * Runs the reveal in reverse, from the screen width down to 0, around the same centre.
     */
    private fun closeSearch() {
        val anim = ViewAnimationUtils.createCircularReveal(
            binding.searchOpenView, (binding.openSearchButton.right + binding.openSearchButton.left) / 2,
            (binding.openSearchButton.top + binding.openSearchButton.bottom) / 2, width.toFloat(), 0f
        )
        anim.duration = 300
        anim.start()
        // Views are swapped only when the animation ends, so the open panel stays visible while it
        // shrinks. Adding the listener after start still works because the end arrives later on
        // the main thread.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.searchOpenView.visibility = View.INVISIBLE
                binding.searchClosedView.visibility = View.VISIBLE
                binding.searchInputText.setText("")
                binding.searchInputText.hideKeyboard()
                // Drops this listener so the finished animator holds no reference to it.
                anim.removeAllListeners()
            }
        })
    }

    /**
     * Tracks the heart toggle; it flips on every tap of imgHeart.
     */
    private var isFavSelected: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWordsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        width = getDisplayMetrics().widthPixels
        binding.imgHeart.setOnClickListener {
            isFavSelected = !isFavSelected
            if (isFavSelected) {
                // A fresh list is built each time, so the result reflects the current contents of
                // TinyDB.favWords.
                favListPlus = emptyList<LearnedPlus>().toMutableList()
                val myFavGroup = TinyDB.favWords
                allListPlus.forEach {
                    if (myFavGroup.contains(it.wid)) {
                        favListPlus.add(it)
                    }
                }
                listPlus = favListPlus
                binding.imgHeart.setTint(R.color.red)
            } else {
                listPlus = allListPlus
                binding.imgHeart.setTint(R.color.white)
            }
            mAdapter.setData(listPlus)
            if (listPlus.isNotEmpty()) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }

        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Matching is a case-sensitive substring test on either word against listPlus, so
                // "ca" finds "cat" but not "Cat". When favourites are on, only favourites are
                // searched.
                if (s != null && s.isNotBlank()) {
                    val list = listPlus.filter {
                        it.wordLearn.contains(s) || it.wordMain.contains(s)
                    }
                    mAdapter.setData(list)
                } else {
                    mAdapter.setData(listPlus)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Setting empty text goes through onTextChanged and restores the full listPlus in the
        // adapter.
        binding.deleteSearchButton.setOnClickListener {
            binding.searchInputText.setText("")
        }

        binding.closeSearchButton.setOnClickListener {
            closeSearch()
        }
        binding.openSearchButton.setOnClickListener {
            openSearch()
        }

        binding.imageViewSort.setOnClickListener {
            mFilterDialog?.show(supportFragmentManager, "FilterDialog")
        }
        // A single dialog instance is reused for every tap on the sort icon.
        mFilterDialog = FilterDialogFragment()

        binding.btnCancel.setOnClickListener {
            finish()
            PhUtils.showInterstitialAdOnNextActivity(this)
        }

        val category = TinyDB.localeLearn
        val catMain = TinyDB.localeMain
        // The adapter starts with an empty list and is filled when the LiveData first emits.
        mAdapter = MyWordsListAdapter(listPlus, this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter
        model = ViewModelProvider(this)[LearnedViewModel::class.java]

        // The words are queried for the learn locale together with the main locale.
        val liveData = model.getLearnedPlusWords(category, catMain)
        liveData.observe(
            this
        ) {
            // Each emission replaces both lists, so the adapter shows the full list again whatever
            // the heart state or earlier sort.
            listPlus = it
            allListPlus = it
            mAdapter.setData(listPlus)
            mAdapter.notifyDataSetChanged()
        }

        // Back press calls PhUtils before closing and returns RESULT_CANCELED with an empty
        // intent.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showInterstitialAdOnNextActivity(this@MyWordsListActivity)
                val returnIntent = Intent()
                setResult(RESULT_CANCELED, returnIntent)
                finish()
            }
        })
    }
}
