/*
 * Lets the user pick one of three word-limit cards, then signs in anonymously with Firebase. Each
 * card's handler updates the look of all three cards and stores 1, 2 or 3 in a local variable.
 * Next disables itself, saves that value to TinyDB.wordLimit, and calls redirectToSignAnonymously.
 * That method checks the network and then either starts signAnonymously or restores the button. A
 * successful sign-in records dates and the course count in TinyDB, then opens UpdateCheckActivity
 * on a cleared task. A failed sign-in restores the button so the user can try again.
 */
package com.dravovel.high5.aui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dravovel.high5.R
import com.dravovel.high5.aui.start.UpdateCheckActivity
import com.dravovel.high5.helper.CheckNetwork
import com.dravovel.high5.helper.TinyDB
import com.google.firebase.auth.FirebaseAuth

import java.util.Calendar

class PickWordLimitActivity : AppCompatActivity() {
    private lateinit var wordLimit5: RelativeLayout
    private lateinit var wordLimit10: RelativeLayout
    private lateinit var wordLimit15: RelativeLayout
    private lateinit var btnNext: Button

    private lateinit var tinyDB: TinyDB

    /**
     * This is the gate between pressing Next and signing in. With a network, it hides Next behind
     * the progress frame and starts the asynchronous sign-in. Without one, it shows a toast and
     * leaves the user on this screen.
     */
    private fun redirectToSignAnonymously() {
        if (CheckNetwork.isNetworkAvailable(this)) {
            //wait for sign done then

            findViewById<FrameLayout>(R.id.frameProgressBar).visibility = View.VISIBLE
            btnNext.visibility = View.INVISIBLE

            signAnonymously()
        } else {
            Toast.makeText(this, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
            // The click listener already set Next to unclickable, so this branch must make it
            // clickable again, or the button would stay dead after an offline attempt.
            btnNext.visibility = View.VISIBLE
            btnNext.isClickable = true
            findViewById<FrameLayout>(R.id.frameProgressBar).visibility = View.GONE
        }
    }

    private fun signAnonymously() {
        // The listener is bound to this activity, so the callback runs only while the activity is
        // started. The button stays hidden until the callback takes one of its two branches.
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // The created date and "today" are both set to the current moment, so on a
                    // first sign-in they hold the same time. The course number is then raised by
                    // one.
                    tinyDB.setCreatedDate(Calendar.getInstance().time)
                    tinyDB.today = Calendar.getInstance().time
                    tinyDB.increaseCourseNumber()
                    val intent = Intent(this, UpdateCheckActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the earlier setup screens from the
                    // back stack, so back cannot return to them after sign-in. finish() also
                    // closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(
                        this, getString(R.string.authentication_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Failure undoes what the Next click and redirectToSignAnonymously did
                    // (unclickable, hidden, progress shown), so another attempt is possible.
                    btnNext.isClickable = true
                    btnNext.visibility = View.VISIBLE
                    findViewById<FrameLayout>(R.id.frameProgressBar).visibility = View.GONE
                }

            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_word_limit)

        tinyDB = TinyDB

        wordLimit5 = findViewById(R.id.wordLimit5)
        wordLimit10 = findViewById(R.id.wordLimit10)
        wordLimit15 = findViewById(R.id.wordLimit15)
        btnNext = findViewById(R.id.btnNext)

        // The default is 2, the value the middle card (wordLimit10) also stores, so pressing Next
        // without tapping a card saves 2. The cards store 1, 2 and 3 in the order wordLimit5,
        // wordLimit10, wordLimit15, not the numbers in their ids.
        var wordLimit = 2

        // As in the other two handlers, all three cards and icons are set each time, so only the
        // tapped card stays highlighted.
        wordLimit5.setOnClickListener {
            wordLimit5.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.VISIBLE
            wordLimit10.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.INVISIBLE
            wordLimit15.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.INVISIBLE

            wordLimit = 1
        }

        wordLimit10.setOnClickListener {
            wordLimit5.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.INVISIBLE
            wordLimit10.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.VISIBLE
            wordLimit15.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.INVISIBLE

            wordLimit = 2
        }

        wordLimit15.setOnClickListener {
            wordLimit5.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked1).visibility = View.INVISIBLE
            wordLimit10.background = resources.getDrawable(R.drawable.btn_rounded_white_light, null)
            findViewById<ImageView>(R.id.imgChecked2).visibility = View.INVISIBLE
            wordLimit15.background = resources.getDrawable(R.drawable.btn_rounded_main_orange, null)
            findViewById<ImageView>(R.id.imgChecked3).visibility = View.VISIBLE

            wordLimit = 3
        }

        btnNext.setOnClickListener {
            // Making Next unclickable blocks a second tap from starting a second sign-in while one
            // is running. Only the offline and failure paths make it clickable again; on success
            // the activity finishes.
            btnNext.isClickable = false

            tinyDB.wordLimit = wordLimit
            redirectToSignAnonymously()

        }
    }
}
