/*
 * Shows the languages a user can pick as their main language, leaving out the app's own language,
 * in a RecyclerView backed by LanguageAdapter. onCreateView builds three parallel lists (flags,
 * names, locales) from appInfoList and removes or moves entries in all three together so their
 * indices stay aligned. A tap stores the chosen locale in TinyDB and later enables the next button
 * on the activity-scoped AuthViewModel.
 */
package com.dravovel.high5.aui.auth.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.adapter.LanguageAdapter
import com.dravovel.high5.helper.App
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.appInfoList

class MainLanguageFragment : Fragment(), LanguageAdapter.OnItemSelectedListener {

    companion object {
        fun newInstance() = MainLanguageFragment()
    }

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var localesMain: MutableList<String>
    private var position = -1
    /**
     * Scoped to the hosting activity, so this fragment shares one AuthViewModel with the activity.
     */
    private val model: AuthViewModel by activityViewModels()

    /**
     * The position indexes the reordered localesMain, which is aligned with the adapter's lists.
     */
    override fun onItemSelected(position: Int) {
        this.position = position
        TinyDB.localeMain = localesMain[position]
        // The next button turns on 500 ms after a selection, and every call posts its own delayed
        // activation.
        Handler(Looper.getMainLooper()).postDelayed({ model.setNextButtonActive() }, 500L)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.main_language_fragment, container, false)

        val flagsMain = appInfoList.map { it.flag }.toMutableList()
        val languagesMain = appInfoList.map { it.language }.toMutableList()
        localesMain = appInfoList.map { it.locale }.toMutableList()

        mRecyclerView = view.findViewById(R.id.recycler_view)

        // TinyDB.appIndex must be a valid index into appInfoList, and all three lists drop that
        // same index.
        flagsMain.removeAt(TinyDB.appIndex)
        languagesMain.removeAt(TinyDB.appIndex)
        localesMain.removeAt(TinyDB.appIndex)

        // English and Portuguese apps also drop the entry that followed the app's own language
        if (TinyDB.appIndex == appInfoList.indexOfFirst { it.app == App.ENGLISH } ||
            TinyDB.appIndex == appInfoList.indexOfFirst { it.app == App.PORTUGUESE }) {
            // If the app's own language is the last entry, nothing follows it, so this second
            // removeAt throws.
            flagsMain.removeAt(TinyDB.appIndex)
            languagesMain.removeAt(TinyDB.appIndex)
            localesMain.removeAt(TinyDB.appIndex)
        }
        // The first device locale is matched through its toString form (for example "pt_BR"),
        // which must equal a locale string exactly.
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration)[0]
        // Move the device language to the top of the list and preselect it
        if (localesMain.contains(currentLocale.toString())) {
            // The same index moves the entry to the front of all three lists. For example, a match
            // at 3 goes to 0 and entries 0 to 2 shift to 1 to 3.
            val positionEng = localesMain.indexOf(currentLocale.toString())
            localesMain.removeAt(positionEng)
            localesMain.add(0, currentLocale.toString())
            val languagesMainEng = languagesMain[positionEng]
            languagesMain.removeAt(positionEng)
            languagesMain.add(0, languagesMainEng)
            val flagsMainEng = flagsMain[positionEng]
            flagsMain.removeAt(positionEng)
            flagsMain.add(0, flagsMainEng)
            val languageAdapter = LanguageAdapter(
                requireContext(), true,
                languagesMain, flagsMain, this@MainLanguageFragment
            )
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.adapter = languageAdapter
            // This preselects the device language without a tap: it stores that locale and
            // schedules the button activation.
            onItemSelected(0)
        } else {
            // The adapter gets false here because no entry is preselected, so nothing is stored
            // until the user taps.
            val languageAdapter = LanguageAdapter(
                requireContext(), false,
                languagesMain, flagsMain, this@MainLanguageFragment
            )
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.adapter = languageAdapter
        }
        return view
    }
}
