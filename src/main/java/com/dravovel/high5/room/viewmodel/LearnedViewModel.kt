/*
 * Exposes LearnedPlus words from DataRepository as LiveData, with a repository created per view
 * model and held for its lifetime.
 */
package com.dravovel.high5.room.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus

class LearnedViewModel(application: Application) : AndroidViewModel(application) {

    private val mRepository: DataRepository = DataRepository(application)

    /**
     * Forwards ll and lm unchanged to the repository query.
     */
    fun getLearnedPlusWords(ll: String, lm: String): LiveData<List<LearnedPlus>> {
        return mRepository.getLearnedPlusWords(ll,lm)
    }
}
