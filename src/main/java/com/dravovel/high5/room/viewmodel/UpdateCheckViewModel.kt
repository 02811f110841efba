/*
 * Exposes update-check rows from DataRepository as LiveData, with a repository created per view
 * model.
 */
package com.dravovel.high5.room.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.UpdateCheck

class UpdateCheckViewModel(application: Application) : AndroidViewModel(application) {

    private val mRepository: DataRepository = DataRepository(application)

    /**
     * All three arguments are forced non-null, so passing null throws NullPointerException before
     * the repository is reached.
     */
    fun isUpdated(att: String?, value: String?, updateDate: String?): LiveData<List<UpdateCheck>> {
        return mRepository.isUpdated(att!!,value!!, updateDate!!)
    }
}
