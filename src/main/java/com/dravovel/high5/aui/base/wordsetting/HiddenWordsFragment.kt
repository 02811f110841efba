/*
 * Lets the user pick hidden words and return them to normal use. The hidden ids are read from
 * TinyDB and shown through HiddenWordsAdapter. The Add Back button rewrites the stored list
 * without the checked rows. The selection arrives through onItemSelected, which sets this
 * fragment's list to the adapter's current one.
 */
package com.dravovel.high5.aui.base.wordsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB

class HiddenWordsFragment : Fragment(), HiddenWordsAdapter.OnItemSelectedListener {

    private lateinit var mAdapter: HiddenWordsAdapter
    private lateinit var mRecyclerView: RecyclerView
    private var hiddenWordIds: MutableList<String> = ArrayList()
    private var mSelectedItems: ArrayList<Int> = ArrayList()

    companion object {
        val TAG = HiddenWordsFragment::class.java.simpleName

        fun newInstance(): HiddenWordsFragment{
            return HiddenWordsFragment()
        }
    }

    /**
     * Keeps a reference to the adapter's list, not a copy, so later clicks in the adapter show up
     * here until setData replaces that list.
     */
    override fun onItemSelected(mSelected: ArrayList<Int>) {
        mSelectedItems = mSelected
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView: View = inflater.inflate(R.layout.fragment_hidden_words, container, false)

        hiddenWordIds.addAll(TinyDB.hiddenWords)

        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        val mContext: Context = requireActivity().applicationContext

        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.setHasFixedSize(true)
        mAdapter = HiddenWordsAdapter(requireActivity(), mSelectedItems, this)
        mRecyclerView.adapter = mAdapter
        mAdapter.setData(hiddenWordIds)

        rootView.findViewById<Button>(R.id.btnAddBack).setOnClickListener{
            if(mSelectedItems.isNotEmpty()){
                // Keeps the ids whose positions were not checked. For example, ids [a,b,c] with
                // [1] selected become [a,c].
                var newHiddenWordIds = ArrayList<String>()
                for (i in hiddenWordIds.indices) {
                    if (!mSelectedItems.contains(i)){
                        newHiddenWordIds.add(hiddenWordIds[i])
                    }
                }
                mSelectedItems.clear()
                hiddenWordIds = newHiddenWordIds
                TinyDB.hiddenWords = hiddenWordIds as ArrayList<String>
                // setData also gives the adapter a new empty selection, which matches the list
                // just cleared here.
                mAdapter.setData(hiddenWordIds)
            }
        }

        return rootView
    }
}
