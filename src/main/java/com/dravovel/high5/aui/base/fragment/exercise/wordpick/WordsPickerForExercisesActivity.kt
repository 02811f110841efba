/*
 * Shows the user's learned words for the learn and main locales stored in TinyDB and lets the user
 * tick the ones to use in an exercise. LearnedViewModel's LiveData fills listPlus, which is handed
 * to WordsPickerAdapter. The adapter reports each tick through onItemSelected, which keeps
 * wordsList and the counter in step. The filter dialog calls back into onFilter, which re-sorts
 * listPlus and pushes it to the adapter. Okay returns the ticked ids under the "result" extra with
 * RESULT_OK; cancel and back return RESULT_CANCELED.
 */
package com.dravovel.high5.aui.base.fragment.exercise.wordpick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.filter.FilterDialogFragment
import com.dravovel.high5.aui.base.fragment.filter.Filters
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.dravovel.high5.room.viewmodel.LearnedViewModel

class WordsPickerForExercisesActivity : AppCompatActivity(), WordsPickerAdapter.OnItemSelectedListener, FilterDialogFragment.FilterListener {

    private var mFilterDialog: FilterDialogFragment? = null

    /**
     * Rows currently shown. Both the LiveData observer and onFilter replace it with a new list
     * rather than changing it in place.
     */
    private var listPlus: List<LearnedPlus> = emptyList()

    /**
     * Ids of ticked words in the order they were ticked, with no duplicates because onItemSelected
     * checks before adding.
     */
    private var wordsList = mutableListOf<String>()

    private lateinit var model : LearnedViewModel

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: WordsPickerAdapter

    private lateinit var txtChosenWordsNumber : TextView
    private lateinit var btnOkay : Button
    private lateinit var btnCancel : ImageView
    private lateinit var imgFilter: Button

    /**
     * Back ends the activity the same way as btnCancel, with an empty Intent and no selection.
     */
    override fun onBackPressed() {
        val i = Intent()
        setResult(Activity.RESULT_CANCELED, i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_words_picker)

        txtChosenWordsNumber = findViewById(R.id.txtChosenWordsNumber)
        // Shows 0 here, because nothing can be ticked before the adapter has data.
        txtChosenWordsNumber.text = wordsList.size.toString()

        mFilterDialog = FilterDialogFragment()

        btnOkay = findViewById(R.id.btnOkay)
        btnOkay.setOnClickListener {
            val i = Intent()
            // The cast succeeds because Kotlin's mutableListOf returns a java.util.ArrayList on
            // the JVM.
            i.putStringArrayListExtra("result", wordsList as ArrayList<String>)
            setResult(Activity.RESULT_OK, i)
            finish()
        }

        btnCancel = findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener {
            val i = Intent()
            setResult(Activity.RESULT_CANCELED, i)
            finish()
        }

        imgFilter = findViewById(R.id.imgFilter)
        imgFilter.setOnClickListener(View.OnClickListener { v: View? ->
            mFilterDialog?.show(supportFragmentManager, "FilterDialog")
        })

        val context = this
        val db = TinyDB
        val langLearn = db.localeLearn
        val langMain = db.localeMain


        mRecyclerView = findViewById(R.id.recycler_view)
        // The adapter starts with the empty listPlus; rows appear only once the observer below
        // delivers data.
        mAdapter = WordsPickerAdapter(listPlus, context, this)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter

        model = ViewModelProvider(this).get(LearnedViewModel::class.java)



        // Each emission replaces listPlus and the adapter's data with the fresh list, so any order
        // set earlier by onFilter is not kept.
        model.getLearnedPlusWords(langLearn, langMain).observe(this, Observer {list ->
            listPlus = list
            mAdapter.setData(listPlus)
            mAdapter.notifyDataSetChanged()
        })


        val checkAll = findViewById<View>(R.id.checkAll) as CheckBox

        checkAll.setOnCheckedChangeListener(null)
        checkAll.setOnCheckedChangeListener { _, isChecked ->
            mAdapter.setAllChecked(isChecked)
        }

        val checkFav = findViewById<View>(R.id.checkFav) as CheckBox

        checkFav.setOnCheckedChangeListener(null)
        checkFav.setOnCheckedChangeListener { _, isChecked ->
            mAdapter.setFavChecked(isChecked)
        }


    }

    override fun onFilter(filters: Filters) {
        // Only the sort part of the filter is applied; without a sortBy the list and adapter are
        // left as they are.
        if (filters.hasSortBy()) {

            val orderBy = filters.sortBy as String
            if (filters.sortDirection === Filters.Direction.ASCENDING) {

                    // Each key sorts by the field of the same name. "score" sorts by the sum of
                    // the six fields, for example po=1, lm=2, ml=0, pt=3, sp=1, pv=0 gives 7. An
                    // unknown key keeps the current order. sortedBy is stable, so ties keep their
                    // previous relative order.
                    listPlus = when (orderBy){
                        "lm" -> listPlus.sortedBy { it.lm }
                        "ml" -> listPlus.sortedBy { it.ml }
                        "po" -> listPlus.sortedBy { it.po }
                        "pt" -> listPlus.sortedBy { it.pt }
                        "pv" -> listPlus.sortedBy { it.pv }
                        "sp" -> listPlus.sortedBy { it.sp }
                        "date" -> listPlus.sortedBy { it.date }
                        "score" -> listPlus.sortedBy { it.po + it.lm + it.ml + it.pt + it.sp + it.pv }
                        else -> listPlus
                }
            } else {
                listPlus = when (orderBy){
                        "lm" -> listPlus.sortedByDescending { it.lm }
                        "ml" -> listPlus.sortedByDescending { it.ml }
                        "po" -> listPlus.sortedByDescending { it.po }
                        "pt" -> listPlus.sortedByDescending { it.pt }
                        "pv" -> listPlus.sortedByDescending { it.pv }
                        "sp" -> listPlus.sortedByDescending { it.sp }
                        "date" -> listPlus.sortedByDescending { it.date }
                        "score" -> listPlus.sortedByDescending { it.po + it.lm + it.ml + it.pt + it.sp + it.pv }
                        else -> listPlus
                }
            }

            mAdapter.setData(listPlus)
            mAdapter.notifyDataSetChanged()


            // Returns the view to the first row so the new ordering is visible from the top;
            // skipped when there are no rows.
            if (listPlus.isNotEmpty()) {
                mRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Treats wordsList as a set. Ticking an id already present or unticking an absent one leaves
     * it unchanged. The count and Okay's enabled state are then refreshed, for example unticking
     * the only chosen word shows 0 and disables Okay.
     */
    override fun onItemSelected(wordId: String, isChecked : Boolean) {
        if (isChecked) {
            if (!wordsList.contains(wordId)) {
                wordsList.add(wordId)
            }
        } else {
            if (wordsList.contains(wordId)) {
                wordsList.remove(wordId)
            }
        }

        txtChosenWordsNumber.text = wordsList.size.toString()
        btnOkay.isEnabled = wordsList.size > 0
    }

}
