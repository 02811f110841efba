/*
 * Shows a dialog where the user picks a sort key from a spinner and a direction from two radio
 * buttons, and passes them on as a Filters object. The listener is resolved in onAttach: the
 * target fragment comes first, and the host context is used only when there is no target and it
 * implements FilterListener. The search button builds the filters, calls the listener or logs an
 * error, and then dismisses. Cancel only dismisses. The view binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.dravovel.high5.aui.base.fragment.filter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dravovel.high5.R
import com.dravovel.high5.databinding.DialogFiltersBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FilterDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "FilterDialog"
    }

    interface FilterListener {
        fun onFilter(filters: Filters)
    }

    private var _binding: DialogFiltersBinding? = null
    /**
     * The non-null getter throws if it is used outside the view's lifetime, so call it only while
     * the view exists.
     */
    private val binding get() = _binding!!

    private var mFilterListener: FilterListener? = null


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Maps the localized spinner label back to a fixed key by comparing it with each string
     * resource. For example, a label equal to getString(R.string.date) gives "date". A label
     * matching none of them gives null, which leaves Filters.sortBy null.
     */
    private fun getSelectedSortBy(): String? {
        val selected = binding.spinnerSort.selectedItem as String
        if (getString(R.string.score) == selected) {
            return "score"
        }

        if (getString(R.string.stagePictureOptionsType) == selected) {
            return "po"
        }

        if (getString(R.string.stageLearnMainType) == selected) {
            return "lm"
        }

        if (getString(R.string.stageMainLearnType) == selected) {
            return "ml"
        }

        if (getString(R.string.stagePictureTypeType) == selected) {
            return "pt"
        }

        if (getString(R.string.stageSoundPictureType) == selected) {
            return "sp"
        }

        if (getString(R.string.stagePictureVoiceType) == selected) {
            return "pv"
        }

        if (getString(R.string.date) == selected) {
            return "date"
        }

        return null
    }

    /**
     * When neither radio button is checked, the result falls back to ascending, the same as when
     * rbAsc is checked.
     */
    private fun getSortDirection(): Filters.Direction {
        if (binding.rbAsc.isChecked) {
            return Filters.Direction.ASCENDING
        } else if (binding.rbDesc.isChecked) {
            return Filters.Direction.DESCENDING
        }
        return Filters.Direction.ASCENDING
    }

    private fun getFilters(): Filters {
        val filters = Filters()

        filters.sortBy = getSelectedSortBy()
        filters.sortDirection = getSortDirection()

        return filters
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFiltersBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.buttonSearch.setOnClickListener {
            // The Elvis branch logs an error when no listener was found, and the dialog still
            // dismisses in both cases.
            mFilterListener?.onFilter(getFilters()) ?: Log.e(
                "onSearchClicked",
                "mFilterListener == null"
            )
            dismiss()
        }

        binding.buttonCancel.setOnClickListener { dismiss() }

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast to FilterListener is sent to Crashlytics and leaves the listener null, so
        // a later search only logs.
        if(targetFragment != null) {
            try {
                mFilterListener = targetFragment as FilterListener
            } catch (e : Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e("onAttach fragment", "Failed ")
            }
        } else {
            if (context is FilterListener) {
                mFilterListener = context
            } else {
                Log.e("onAttach activity", "Failed")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The size is set in onResume because the dialog window exists by then; the dialog fills
        // the width and wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
