/*
 * Lists the resource categories and tracks which are chosen. The selection is seeded from
 * categories_default and turned into row positions for CategoryAdapter. It is then updated as the
 * adapter reports toggles through onItemSelected. On Next it is saved to TinyDB and
 * PickWordLimitActivity opens. Row positions index categories_values, so that array must stay in
 * the same order as categories.
 */
package com.dravovel.high5.aui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.high5.R
import com.dravovel.high5.adapter.CategoryAdapter
import com.dravovel.high5.helper.TinyDB

class PickCategoryActivity : AppCompatActivity(), CategoryAdapter.OnItemSelectedListener {

    private lateinit var tinyDB: TinyDB
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Holds the live selection as values, not display labels; it starts as the default set and is
     * what gets saved.
     */
    private lateinit var categoriesDefault: MutableList<String>
    private lateinit var categoriesValues: List<String>
    private lateinit var btnNext: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_category)

        initView()
    }

    private fun initView() {
        tinyDB = TinyDB
        val categories = listOf(*resources.getStringArray(R.array.categories))

        categoriesDefault = mutableListOf(*resources.getStringArray(R.array.categories_default))

        categoriesValues = listOf(*resources.getStringArray(R.array.categories_values))
        // Collects the index q of each value that appears in the defaults. For example, values [a,
        // b, c] with defaults [c, a] gives checkedIds [0, 2].
        val checkedIds = ArrayList<Int>()
        var q = 0
        for (value in categoriesValues) {
            for (i in categoriesDefault.indices) {
                if (value == categoriesDefault[i]) {
                    checkedIds.add(q)
                    break
                }
            }
            q++
        }
        btnNext = findViewById(R.id.btnNext)
        btnNext.setOnClickListener {
            // Saves the list as it stands at click time, which may be empty if every row was
            // deselected.
            tinyDB.setCategories(categoriesDefault)
            val mainIntent = Intent(this, PickWordLimitActivity::class.java)
            startActivity(mainIntent)
        }
        val adapter: RecyclerView.Adapter<*> = this.let {
            CategoryAdapter(
                it,
                categories,
                checkedIds,
                this
            )
        }
        mRecyclerView = findViewById(R.id.recycler_view)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = adapter
    }

    override fun onItemSelected(position: Int, isSelected: Boolean) {
        if (isSelected) {
            categoriesDefault.add(categoriesValues[position])
        } else {
            // The remove call drops only the first matching entry from the selection.
            categoriesDefault.remove(categoriesValues[position])
        }
    }

}
