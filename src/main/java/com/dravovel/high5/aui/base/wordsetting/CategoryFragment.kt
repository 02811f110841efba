/*
 * Lists the categories as checkboxes and saves the chosen category values through TinyDB on every
 * toggle. Labels come from one string array and stored values from a parallel array at the same
 * index, so both arrays must match in length and order. When the view is created, the saved values
 * are mapped back to positions so those rows start checked.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB

class CategoryFragment : Fragment(), CategoryAdapter.OnItemSelectedListener {

    private lateinit var categoriesValues: List<String>
    private lateinit var mRecyclerView: RecyclerView
    private var categoriesDefault: MutableList<String> = ArrayList()

    companion object {
        val TAG = CategoryFragment::class.java.simpleName

        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }

    override fun onItemSelected(position: Int, isSelected: Boolean) {
        // The whole selection is saved on every toggle. A value is added even if it is already
        // present, and remove drops only its first match.
        if (isSelected) categoriesDefault.add(categoriesValues[position]) else categoriesDefault.remove(
            categoriesValues[position]
        )
        TinyDB.setCategories(categoriesDefault)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_category, container, false)

        val items = resources.getStringArray(R.array.categories).toList()

        categoriesDefault = TinyDB.getCategories(requireContext()).toMutableList()
        val itemsValues = resources.getStringArray(R.array.categories_values).toList()
        categoriesValues = itemsValues
        // Maps stored values to positions. For example, saved ["b"] with values ["a","b"] gives
        // [1]. Saved values not in the array are skipped, and break stops one position being added
        // twice.
        val defaultItems = ArrayList<Int>()
        for (i in categoriesValues.indices) {
            for (j in 0 until categoriesDefault.size) {
                if (categoriesValues[i] == categoriesDefault[j]) {
                    defaultItems.add(i)
                    break
                }
            }
        }

        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        val mContext = requireActivity().applicationContext
        val mAdapter = CategoryAdapter(mContext, items, defaultItems, this)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        return rootView
    }
}
