/*
 * Decides where the app goes at launch from the Firebase sign-in state. An anonymous user goes to
 * MainActivity if TinyDB's updated flag is set, and to UpdateCheckActivity if not. A signed-in
 * non-anonymous user is signed out and, like a missing user, sent to PickLanguageActivity.
 * onCreate fetches the FirebaseAuth instance that onStart reads, so onStart depends on it having
 * run first.
 */
package com.dravovel.high5.aui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.aui.start.UpdateCheckActivity
import com.dravovel.high5.helper.TinyDB
import com.google.firebase.auth.FirebaseAuth

class SplashScreenActivity : AppCompatActivity() {

    private var mAuth: FirebaseAuth? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
    }

    override fun onStart() {
        super.onStart()
        val currentUser = mAuth?.currentUser
        val db = TinyDB

        val intent: Intent?
        if (currentUser != null) {
            if(currentUser.isAnonymous) {
                intent = if (db.updated) {
                    Intent(this, MainActivity::class.java)
                } else {
                    Intent(this, UpdateCheckActivity::class.java)
                }
            } else {
                Log.e("SplashScreenActivity", "current user is not anonymous")
                // Signing out here means the language picker starts with no user, just as in the
                // null case below.
                mAuth!!.signOut()
                intent = Intent(this, PickLanguageActivity::class.java)
            }
        } else {
            Log.e("SplashScreenActivity", "current user == null")
            intent = Intent(this, PickLanguageActivity::class.java)
        }

        startActivity(intent)
        // Finishing right after the launch takes the splash screen off the back stack, so Back
        // never returns to it.
        finish()
    }
}
