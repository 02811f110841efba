/*
 * Runs an update check when the screen opens. onCreate records the current time as a string and,
 * if a network is available, asks the application object to check for updates with that time and
 * the two TinyDB locales. It then observes the view model's isUpdated result for the same time.
 * Once that result is non-empty, it sets TinyDB.updated and replaces itself with
 * DownloadAllActivity. Without a network it only shows a long toast and stays on this screen.
 */
package com.dravovel.high5.aui.start

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.DownloadAllActivity
import com.dravovel.high5.helper.CheckNetwork
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.viewmodel.UpdateCheckViewModel

class UpdateCheckActivity : AppCompatActivity() {

    private lateinit var updateCheckViewModel: UpdateCheckViewModel
    private lateinit var currentTime: String

    private fun launchDownloadAllActivity() {
        TinyDB.updated = true
        startActivity(
            Intent(
                this,
                DownloadAllActivity::class.java
            )
        )
        // Finishing removes this screen from the back stack, so Back from the download screen does
        // not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_check)
        // Taken once and passed to both checkUpdates and isUpdated below; a recreated activity
        // takes a new value.
        currentTime = System.currentTimeMillis().toString()

        updateCheckViewModel = ViewModelProvider(this).get(UpdateCheckViewModel::class.java)

        if (CheckNetwork.isNetworkAvailable(this)) {

            MyApplication.getInstance().checkUpdates(
                currentTime,
                TinyDB.localeLearn, TinyDB.localeMain
            )

            val liveData =
                updateCheckViewModel.isUpdated(
                    "all",
                    "all",
                    currentTime
                )

            // The observer follows the activity's lifecycle; an empty result does nothing, so the
            // screen waits for a later emission.
            liveData.observe(this, {
                if (it!!.isNotEmpty()) {
                    launchDownloadAllActivity()
                }
            })
        } else {
            Toast.makeText(
                this, getString(R.string.check_internet_connection),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
