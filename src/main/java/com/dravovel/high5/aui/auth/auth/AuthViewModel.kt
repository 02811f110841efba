/*
 * Holds wizard state that AuthActivity reads: whether Next is shown and the notification hour,
 * which defaults to 10.
 */
package com.dravovel.high5.aui.auth.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AuthViewModel : ViewModel() {
    var isNextButtonActive = MutableLiveData<Boolean>()
    var hour = 10

    fun setNextButtonActive() {
        println("setNextButtonActive")
        isNextButtonActive.value = true
    }
}
