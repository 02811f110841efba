/*
 * Runs a pronunciation drill over TinyDB.plusWords, showing one word and its picture at a time.
 * While the toggle is checked, a SpeechRecognizer listens and the recognized alternatives are
 * compared with the word. The activity is its own RecognitionListener, so the toggle, onResults,
 * onError, onEndOfSpeech and destroySpeech all share the speech, page and button state. A match
 * advances page through setItems, which wraps after the last word and waits a second, while
 * skipping shows the next word at once. A new recognizer is built for each listen and released on
 * error and in onPause.
 */
package com.dravovel.high5.aui.base.fragment.exercise.pronunciation

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.dravovel.high5.R
import com.dravovel.high5.helper.App
import com.dravovel.high5.helper.appInfoList
import com.dravovel.high5.helper.checkSimilarity
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.entity.LearnedPlus
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skyfishjy.library.RippleBackground
import com.telriro.permissions.PermissionUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Request code passed with the RECORD_AUDIO permission request in checkPermissions.
 */
private const val MY_PERMISSIONS_RECORD_AUDIO = 1
private const val LOG_TAG = "PronunciationExercise"

class PronunciationExerciseActivity : AppCompatActivity(), RecognitionListener {
    private lateinit var imgPicture: ImageView
    private lateinit var toggleButton: ToggleButton
    private lateinit var returnedText: TextView
    private var speech: SpeechRecognizer? = null
    private lateinit var recognizerIntent: Intent
    private lateinit var txtLearn: TextView
    private lateinit var txtCount: TextView
    /**
     * Index into plusWords of the word on screen; a match or a skip advances it, and setItems
     * resets it to 0 once it reaches plusWords.size.
     */
    private var page = 0
    private lateinit var skipButton: Button
    private lateinit var plusWords: List<LearnedPlus>
    /**
     * Set by the skip button so that setItems shows the next word without the one-second delay;
     * set clears it again.
     */
    private var isSkipped: Boolean = false
    /**
     * Guards onResults so that only the first results callback of a listening session is scored;
     * it is cleared each time the toggle is checked.
     */
    private var onResultCalled = false
    private var playAudio: PlayAudio? = null

    /**
     * Callers pass page, so the size check wraps it: with 5 words, advancing from index 4 gives 5,
     * page becomes 0 and the counter shows 1 / 5.
     */
    private fun setItems(position: Int) {
        if (position == plusWords.size) {
            page = 0
        }
        if (isSkipped) {
            set(page)
        } else {
            // After a match the next word appears after 1000 ms, which keeps the check icon
            // visible in the meantime. The timer runs on its own thread, which is why set posts
            // its view updates with runOnUiThread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    set(page)
                }
            }, 1000)
        }
    }

    /**
     * Resets the screen for the word at position: the counter, an unchecked toggle with its normal
     * icon, empty result text, the word and its picture.
     */
    private fun set(position: Int) {
        skipButton.isClickable = true
        isSkipped = false
        runOnUiThread {
            txtCount.text = "${position + 1} / ${plusWords.size}"
            toggleButton.isChecked = false
            toggleButton.setBackgroundResource(R.drawable.ic_toggle)
            skipButton.isClickable = true
            returnedText.text = ""
            txtLearn.text = plusWords[position].wordLearn
            // The picture is fetched from the configured server under /images/ using the word's
            // mediaName, and Glide loads it with the application context.
            val mediaPath = PhUtils.getConfigServerUrl() + "/images/" + (plusWords[position].mediaName)
            Glide.with(applicationContext)
                .load(mediaPath)
                .into(imgPicture)
        }
    }


    /**
     * True only if the package is installed and enabled; a missing package throws
     * NameNotFoundException, which maps to false.
     */
    private fun isGoogleInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Offers to open the store page for the package checked above; Cancel only closes the dialog.
     */
    private fun downloadGoogleDialogBox() {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle(getString(R.string.google_warning_title))
            setMessage(getString(R.string.google_warning_description))
            setNegativeButton(getString(R.string.cancel)) { _, _ ->
            }
            setPositiveButton(getString(R.string.install)) { _, _ ->

                val viewIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                )
                startActivity(viewIntent)

            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private lateinit var localeLearn: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pronunciation_exercise)
        findViewById<View>(R.id.btnExit).setOnClickListener {
            PhUtils.showHappyMomentOnNextActivity(this)
            finish()
        }
        // A stored value such as en_US becomes en-US, the form sent in the recognizer language
        // extras and used for the lowercase Locale.
        localeLearn = TinyDB.localeLearn.replace("_", "-")

        // The permission request is asynchronous, so onCreate goes on building the screen without
        // waiting for the answer.
        checkPermissions()

        txtCount = findViewById(R.id.txtCount)
        txtLearn = findViewById(R.id.txtLearn)
        imgPicture = findViewById(R.id.imgPicture)
        toggleButton = findViewById(R.id.toggleButton)
        returnedText = findViewById(R.id.returnedText)
        val rippleBackground = findViewById<RippleBackground>(R.id.content)

        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            val available: Boolean = SpeechRecognizer.isRecognitionAvailable(this)
            // A fresh recognizer is created each time the toggle is checked, and it replaces
            // any previous instance.
            if (available) {
                if (isChecked) {
                    initSpeech()
                    Log.e("PronunciationExercise", "isChecked")

                    // Skip is locked while listening, and onEndOfSpeech, onError, destroySpeech or
                    // set unlock it again.
                    skipButton.isClickable = false
                    onResultCalled = false
                    rippleBackground.visibility = View.VISIBLE
                    rippleBackground.startRippleAnimation()
                    rippleBackground.visibility = View.VISIBLE
                    speech?.startListening(recognizerIntent)
                    returnedText.text = ""
                } else {
                    rippleBackground.stopRippleAnimation()
                    rippleBackground.visibility = View.INVISIBLE
                    speech?.stopListening()
                }
            } else {
                returnedText.text = getText(R.string.speech_recognition_warning)
                toggleButton.isChecked = false;
                if (!isGoogleInstalled()) {
                    downloadGoogleDialogBox()
                }
            }
        }
        val fab: FloatingActionButton = findViewById(R.id.floatingActionButton)
        fab.setOnClickListener {
            // The word's audio plays only while the toggle is unchecked, and it plays the
            // speechLearn of the current page.
            if (!toggleButton.isChecked) {
                if (playAudio != null) {
                    playAudio = null
                }
                playAudio = PlayAudio(this, plusWords[page].speechLearn)
                playAudio!!.play()
            }
        }
        skipButton = findViewById(R.id.btnSkipVoice)
        skipButton.setOnClickListener {
            // Marking the skip lets setItems show the next word immediately; the button stays
            // unclickable until set re-enables it.
            isSkipped = true
            skipButton.isClickable = false
            page += 1
            setItems(page)
        }

        // plusWords must be loaded before set(page) below reads it; the click listeners above only
        // touch it later, on taps.
        plusWords = TinyDB.plusWords
        txtCount.text = "1 / " + plusWords.size
        set(page)
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    PhUtils.showHappyMomentOnNextActivity(this@PronunciationExerciseActivity)
                    this@PronunciationExerciseActivity.finish()
                }

            })
    }

    /**
     * Leaving the foreground releases the recognizer and unchecks the toggle, so the screen no
     * longer shows a listening state.
     */
    override fun onPause() {
        destroySpeech()
        super.onPause()
    }




    /**
     * Releases any previous recognizer, creates a new one that reports to this activity, and
     * rebuilds the intent used by startListening.
     */
    private fun initSpeech() {
        Log.e("PronunciationExercise", "initSpeech: ")

        speech?.destroy()
        speech = SpeechRecognizer.createSpeechRecognizer(this)
        speech!!.setRecognitionListener(this)

        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        // All language extras carry the same tag, taken from the learning locale.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, localeLearn)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeLearn)
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, localeLearn)
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,
            localeLearn
        )
        // Asks for up to 20 alternatives, all of which are passed to checkSimilarity.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 20)

    }


    /**
     * Maps a SpeechRecognizer error code to a message for returnedText; any code not listed uses
     * default_recognizer_error.
     */
    private fun getErrorText(context: Context, errorCode: Int): String {
        return when (errorCode) {
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> context.getString(R.string.ERROR_NETWORK_TIMEOUT)
            SpeechRecognizer.ERROR_NETWORK -> context.getString(R.string.ERROR_NETWORK)
            SpeechRecognizer.ERROR_AUDIO -> context.getString(R.string.ERROR_AUDIO)
            SpeechRecognizer.ERROR_SERVER -> context.getString(R.string.ERROR_SERVER)
            SpeechRecognizer.ERROR_CLIENT -> context.getString(R.string.ERROR_CLIENT)
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> context.getString(R.string.ERROR_SPEECH_TIMEOUT)
            SpeechRecognizer.ERROR_NO_MATCH -> context.getString(R.string.ERROR_NO_MATCH)
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> context.getString(R.string.ERROR_RECOGNIZER_BUSY)
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> context.getString(R.string.ERROR_INSUFFICIENT_PERMISSIONS)
            else -> context.getString(R.string.default_recognizer_error)
        }
    }

    /**
     * Returns a new list with each alternative lowercased under the learning locale; the input
     * list is left as it is.
     */
    private fun convertToLowerCase(inList: ArrayList<String>): ArrayList<String> {
        val outList: ArrayList<String> = arrayListOf()
        for (name in inList) outList.add(name.lowercase(Locale(localeLearn)))

        return outList
    }

    /**
     * Requests RECORD_AUDIO only when it is not granted yet; both branches make the same request,
     * so the rationale value does not change what happens.
     */
    private fun checkPermissions() {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            val showRationale: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO
            )

            if (showRationale) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    MY_PERMISSIONS_RECORD_AUDIO
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    MY_PERMISSIONS_RECORD_AUDIO
                )
            }

        }

    }


    override fun onReadyForSpeech(params: Bundle?) {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsdB: Float) {
    }

    override fun onBufferReceived(buffer: ByteArray?) {
    }

    /**
     * Ending speech only stops listening: the recognizer stays, so its results still arrive, and
     * it is released when listening starts again, on error or on pause.
     */
    override fun onEndOfSpeech() {
        Log.e("PronunciationExercise", "onEndOfSpeech")
        toggleButton.isChecked = false
        skipButton.isClickable = true
    }

    /**
     * The finally block resets the toggle and skip button and releases the recognizer even if
     * building the message throws; such an exception is reported to Crashlytics.
     */
    override fun onError(error: Int) {
        try {
            println(error)
            val strError = getErrorText(this, error)
            returnedText.text = strError
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            toggleButton.isChecked = false
            skipButton.isClickable = true
            destroySpeech()
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    /**
     * Scores the recognized alternatives against the current word, then either advances or shows a
     * cross for one second.
     */
    override fun onResults(results: Bundle?) {
        Log.e("PronunciationExercise", "onResults")

        if (!onResultCalled) {
            onResultCalled = true
            try {
                // A missing bundle or list throws here, and the catch below handles it like a
                // wrong answer.
                val matches: ArrayList<String> = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!!
                var string = plusWords[page].wordLearn
                // Arabic: strip diacritics before comparing with the recognized text
                if (TinyDB.appIndex == appInfoList.indexOfFirst { it.app == App.ARABIC }
                ) {
                    string = string.replace("\u064B", "")
                        .replace("\u064F", "")
                        .replace("\u064C", "")
                        .replace("\u0652", "")
                        .replace("\u064D", "")
                        .replace("\u0650", "")
                        .replace("\u0651", "")
                        .replace("\u064E", "")
                }
                // On a match, skip is locked, the check icon is shown and page advances. Because
                // isSkipped is false, setItems waits 1000 ms before set restores the normal icon
                // and shows the next word.
                if (checkSimilarity(convertToLowerCase(matches), string)) {
                    skipButton.isClickable = false
                    toggleButton.setBackgroundResource(R.drawable.ic_check_256)
                    page += 1
                    setItems(page)
                } else {
                    // On a miss, page stays the same, so the same word can be tried again once the
                    // icon returns to normal 1000 ms later.
                    toggleButton.setBackgroundResource(R.drawable.ic_cross_256)
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            Runnable { toggleButton.setBackgroundResource(R.drawable.ic_toggle) },
                            1000
                        )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                toggleButton.setBackgroundResource(R.drawable.ic_cross_256)
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        Runnable { toggleButton.setBackgroundResource(R.drawable.ic_toggle) },
                        1000
                    )
            }

        }

    }

    /**
     * Stops, cancels and destroys the current recognizer if there is one, and always resets the
     * toggle and skip button.
     */
    private fun destroySpeech() {
        if (speech != null) {
            speech!!.stopListening()
            speech!!.cancel()
            speech!!.destroy()
            Log.e("PronunciationExercise", "destroy")
        }
        toggleButton.isChecked = false
        skipButton.isClickable = true
    }
}
