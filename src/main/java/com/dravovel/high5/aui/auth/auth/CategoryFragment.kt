/*
 * Presents the categories as a checkable list and keeps the stored selection in TinyDB in step
 * with it. onCreateView turns the stored values into row positions for CategoryAdapter and
 * registers this fragment as its listener. Each toggle then edits the in-memory list and writes
 * the whole list back.
 */
package com.dravovel.high5.aui.auth.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.adapter.CategoryAdapter
import com.dravovel.high5.helper.TinyDB

class CategoryFragment : Fragment(), CategoryAdapter.OnItemSelectedListener {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var categoriesDefault: MutableList<String>
    private lateinit var categoriesValues: List<String>

    companion object {
        fun newInstance(): CategoryFragment = CategoryFragment()
    }

    /**
     * The adapter reports a row position, and that position indexes categoriesValues, so the
     * categories and categories_values arrays must hold matching entries in the same order. This
     * callback needs onCreateView to have run first, because categoriesDefault is set there.
     */
    override fun onItemSelected(position: Int, isSelected: Boolean) {
        if (isSelected) {
            categoriesDefault.add(categoriesValues[position])
        } else {
            categoriesDefault.remove(categoriesValues[position])
        }
        // The full list is saved on every toggle, so stored values that match no row are kept as
        // they are.
        TinyDB.setCategories(categoriesDefault)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_category2, container, false)

        var categories = resources.getStringArray(R.array.categories).toList()
        categoriesDefault = TinyDB.getCategories(requireContext()).toMutableList()
        categoriesValues = resources.getStringArray(R.array.categories_values).toList()

        // For example, values [a, b, c] with stored [c, a] give positions [0, 2]. A stored value
        // absent from values adds no position.
        var isSelected = ArrayList<Int>()

        // Collect the positions of the values already stored as chosen, each position once
        categoriesValues.indices.forEach { k ->

            for (i in categoriesDefault.indices) {

                if (categoriesValues[k] == categoriesDefault[i]) {
                    isSelected.add(k)
                    break
                }

            }
        }

        mRecyclerView = view.findViewById(R.id.recycler_view);

        val mAdapter = CategoryAdapter(requireContext(), categories, isSelected, this)

        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter

        return view
    }

}
