// Stands in for Firebase Authentication (com.google.firebase:firebase-auth, not served here):
// anonymous sign-in made on the device, the user kept for the running process. No server.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    // An anonymous user already signed in stays the user, as with the real service.
    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(isAnonymous = true)
        currentUser = user
        // Completes at once, where Firebase's sign-in waits on its server.
        return Tasks.forResult(AuthResult())
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
