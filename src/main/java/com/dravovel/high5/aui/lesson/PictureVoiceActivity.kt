/*
 * Runs a picture-and-voice lesson stage. The activity copies the study words from TinyDB into
 * companion lists, shuffles them, and shows one ArrayFragment per word in a ViewPager2 that the
 * user cannot swipe. Each fragment shows its word's image and text, plays the word's audio, and
 * listens with SpeechRecognizer; onResults checks the lowercased matches against the word with
 * checkSimilarity. A wrong answer lowers the word's entry in wordScores, which starts at 3 and
 * stops at 0. A right answer stores that score through DataRepository.updatePV, while skip stores
 * 0; both then move to the next page, or on the last page hand over to LessonHelper.
 */
package com.dravovel.high5.aui.lesson

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.App
import com.dravovel.high5.helper.DialogBoxService
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.appInfoList
import com.dravovel.high5.helper.checkSimilarity
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Result
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.skyfishjy.library.RippleBackground
import com.telriro.permissions.PermissionUtils
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.launch

class PictureVoiceActivity : AppCompatActivity() {

    /**
     * This state is shared between the activity and its fragments through the companion, so it
     * outlives one activity instance. Fragments index studyWords by their page number and find a
     * word's score by the word's position in wordIds.
     */
    companion object {
        /**
         * Page count read by MyAdapter and by each fragment, which uses it to size the progress
         * bar and to detect the last page; onCreate sets it from the size of studyWords.
         */
        internal var NUM_ITEMS = 0
        private lateinit var resultWords : MutableList<Result>
        /**
         * wordIds and wordScores are parallel lists in shuffled page order: wordScores[i] is the
         * score of the word whose id is wordIds[i].
         */
        internal var wordIds : MutableList<String> = ArrayList()
        internal var wordScores : MutableList<Int> = ArrayList()
        /**
         * Nullable so that onDestroy can drop it; fragments dereference it with !!, so it must be
         * filled whenever a page is built.
         */
        internal var studyWords : MutableList<LessonWords>? = null
    }

    private lateinit var dialogBoxService: DialogBoxService
    private lateinit var mAdapter: MyAdapter
    private lateinit var mPager: ViewPager2

    /**
     * Clears the shared word list only when the activity really finishes; on a configuration
     * change the list is kept, so the re-created activity and its restored pages keep the same
     * shuffled order.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) studyWords = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_main)

        // A fresh list is built on every create but a re-creation; the companion lists wordIds and
        // wordScores are cleared before they are refilled, so an earlier run's scores are not read.
        if (savedInstanceState == null || studyWords == null) {
            studyWords = ArrayList()
            studyWords!!.addAll(TinyDB.studyWords)
            assignResultWords(studyWords!!)
            // The shuffle comes after assignResultWords, so resultWords keeps TinyDB's order while
            // the pages follow the shuffled order.
            studyWords!!.shuffle()

            wordIds.clear(); wordScores.clear()
            for (i in studyWords!!.indices) {
                // Each word starts at 3; every wrong answer in ArrayFragment.onResults takes one
                // off, down to 0.
                wordScores.add(3)
                wordIds.add(studyWords!![i].wordId)
            }

            NUM_ITEMS = studyWords!!.size
        }
        mAdapter = MyAdapter(this)
        mPager = findViewById(R.id.view_pager)
        mPager.adapter = mAdapter
        // With swiping off, pages change only through setCurrentItem in the skip handler and in
        // nextPage.
        mPager.isUserInputEnabled = false

        dialogBoxService = DialogBoxService(this)

        findViewById<View>(R.id.btn_exit).setOnClickListener {
            dialogBoxService.showExit()
        }

        findViewById<ImageButton>(R.id.btnInfo).setOnClickListener {
            // Page n shows studyWords[n], so the current pager position picks the word that the
            // feedback is about.
            dialogBoxService.showFeedBackMenu(studyWords!![mPager.currentItem].wordId)
        }

        findViewById<TextView>(R.id.txtStage).text = getString(R.string.stagePictureVoiceType)

        // Back press opens the same exit dialog as the exit button instead of closing the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialogBoxService.showExit()
            }
        })
    }

    /**
     * Pager adapter that creates one ArrayFragment per study word.
     */
    class MyAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Reads the companion NUM_ITEMS each time it is called, so onCreate must set it before the
         * pager asks for items.
         */
        override fun getItemCount(): Int = NUM_ITEMS

        override fun createFragment(position: Int): Fragment {
            return ArrayFragment.newInstance(position)
        }
    }

    /**
     * Builds one Result per word from the current user, the learning locale, the word's id and
     * text, the "pv" tag and a score of 3; it replaces any earlier list.
     */
    private fun assignResultWords(words: List<LessonWords>){
        resultWords = ArrayList()
        words.forEach {
            val result = Result(TinyDB.userId, TinyDB.localeLearn, it.wordId,it.wordLearn,"pv",3)
            resultWords.add(result)
        }
    }

    /**
     * One page of the stage, owning the recognizer for its word. It is its own
     * RecognitionListener, so the callbacks below drive this page's UI.
     */
    class ArrayFragment : Fragment(), RecognitionListener {
        private val logTag = "VoiceRecognition"
        /**
         * Makes sure one listening session is scored only once, even if onResults is delivered
         * more than once.
         */
        private var onResultCalled = false
        private var speech: SpeechRecognizer? = null
        private var recognizerIntent: Intent? = null
        private var returnedText: TextView? = null
        private lateinit var toggleButton: ToggleButton
        private lateinit var skipButton: Button
        private lateinit var viewPager: ViewPager2

        /**
         * When creating, retrieve this instance's number from its arguments.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // mNum is the page index used to read studyWords; a fragment without arguments falls
            // back to 1.
            mNum = if (arguments != null) requireArguments().getInt("num") else 1
        }

        private var txtVoice: TextView? = null
        private var mNum: Int = 0

        /**
         * Returns whether that package is installed and enabled; a missing package throws
         * NameNotFoundException, which becomes false.
         */
        private fun isGoogleInstalled(): Boolean {
            return try {
                requireContext().packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Shown when recognition is unavailable and that package is missing; the positive button
         * opens its store page, and the negative one only dismisses the dialog.
         */
        private fun downloadGoogleDialogBox(){
            var builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.google_warning_title))
            builder.setMessage(getString(R.string.google_warning_description))
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            }
            builder.setPositiveButton(getString(R.string.install)) { dialog, which ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")))
            }
            var dialog: AlertDialog = builder.create()
            dialog.show()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // Inflate the layout resource that'll be returned
            var rootView = inflater.inflate(R.layout.lesson_picture_voice, container, false)
            skipButton = rootView.findViewById(R.id.btnSkipVoice)
            toggleButton = rootView.findViewById(R.id.toggleButton)
            // The pager and the progress bar belong to the activity layout, so all pages share one
            // progress bar whose max is the word count.
            viewPager = requireActivity().findViewById(R.id.view_pager)
            progressBar = requireActivity().findViewById(R.id.progressBar)
            progressBar.max = NUM_ITEMS
            checkPermissions()
            returnedText = rootView.findViewById<TextView>(R.id.textView1)


            // Audio player for this page's word; the button plays it only while the toggle is off,
            // so playback never starts during listening.
            val chooseSpeech = PlayAudio(requireContext(), studyWords!![mNum].speechLearn)
            rootView.findViewById<View>(R.id.floatingActionButton).setOnClickListener {
                if (!toggleButton.isChecked) {
                    chooseSpeech.play()
                }
            }

            localeLearn = TinyDB.localeLearn
            // Underscores become hyphens, for example "en_US" becomes "en-US"; this form goes into
            // the recognizer intent in initSpeech and into Locale in convertToLowerCase.
            localeLearn = localeLearn.replace("_", "-")

            val rippleBackground = rootView.findViewById<RippleBackground>(R.id.content)
            toggleButton.setOnCheckedChangeListener { _, isChecked: Boolean ->
                val recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(requireActivity().applicationContext)

                if (recognitionAvailable) {
                    // A new recognizer is created only when the toggle is checked, after the
                    // previous one is released, so the stop call below acts on the listening one.
                    if (isChecked) {
                        destroySpeech()
                        initSpeech()
                    }
                    if (isChecked && speech != null) {
                        // Skip is blocked while listening; onEndOfSpeech, onError and onPause make
                        // it clickable again.
                        skipButton.isClickable = false
                        // Cleared for each new session so its results are scored.
                        onResultCalled = false
                        rippleBackground.visibility = View.VISIBLE
                        rippleBackground.startRippleAnimation()
                        rippleBackground.visibility = View.VISIBLE
                        speech!!.startListening(recognizerIntent)
                        returnedText!!.text = ""
                    } else {
                        rippleBackground.stopRippleAnimation()
                        rippleBackground.visibility = View.INVISIBLE
                        speech?.stopListening()
                    }
                } else {
                    // Forcing the toggle off here fires this listener again with isChecked false.
                    returnedText!!.text = getText(R.string.speech_recognition_warning)
                    toggleButton.isChecked = false
                    if (!isGoogleInstalled()){
                        downloadGoogleDialogBox()
                    }
                }
            }

            skipButton.setOnClickListener {
                // A skip counts toward progress and stores a score of 0 for the word before the
                // page moves on.
                progressBar.progress = progressBar.progress+1
                skipButton.isClickable = false
                // The database write runs in a coroutine tied to the fragment's lifecycle; the
                // page change below does not wait for it.
                lifecycleScope.launch {
                    DataRepository(MyApplication.getInstance()).updatePV(studyWords!![mNum].wordId,0)
                }
                // On the last page, LessonHelper records this activity's simple class name as its
                // status and redirects; otherwise the next page is shown with animation.
                if (viewPager.currentItem==NUM_ITEMS-1){
                    val helper = LessonHelper(requireContext())
                    helper.setActivityStatus(requireActivity().javaClass.simpleName)
                    helper.redirectToActivities()
                }else {
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
            }

            // Set the ImageView
            val root = PhUtils.getConfigServerUrl() + "/images/"
            var imageWord = rootView.findViewById<ImageView>(R.id.imageViewSoundType)
            // Only the first media entry is used, and only if its name contains ".jpg"; the image
            // is loaded from the config server's "/images/" path. An empty media list shows a
            // toast instead.
            if (studyWords!![mNum].media.isEmpty()) Toast.makeText(context, "No Media", Toast.LENGTH_SHORT).show() else if (studyWords!![mNum].media[0].contains(".jpg")) {
                val pic = root +studyWords!![mNum].media[0]
                Glide.with(requireContext()).load(pic).into(imageWord)
            }

            // Set the Text
            txtVoice = rootView.findViewById(R.id.txtVoice)
            txtVoice!!.text = studyWords!![mNum].wordLearn

            return rootView
        }

        private lateinit var progressBar: ProgressBar
        private lateinit var localeLearn : String

        /**
         * Creates a recognizer with this fragment as its listener, and an intent that asks for up
         * to 5 results in the learning locale. The toggle listener calls it right after
         * destroySpeech, so a page holds at most one recognizer.
         */
        private fun initSpeech() {
            Log.e("PictureVoice", "initSpeech: ")
            speech = SpeechRecognizer.createSpeechRecognizer(requireActivity().applicationContext)
            speech!!.setRecognitionListener(this)
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, localeLearn)
            recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeLearn)
            recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, localeLearn)
            recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, localeLearn)
            recognizerIntent!!.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)


        }

        /**
         * When the page is built and RECORD_AUDIO is not granted, asks for it with the request
         * code MY_PERMISSIONS_RECORD_AUDIO.
         */
        private fun checkPermissions() {
            // Check for the Android Permission
            if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), MY_PERMISSIONS_RECORD_AUDIO)
                } else {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), MY_PERMISSIONS_RECORD_AUDIO)
                }
            }
        }

        /**
         * Lowercases each match with the learning locale, so the comparison in onResults ignores
         * case in the recognized text; it returns a new list and leaves the input unchanged.
         */
        private fun convertToLowerCase(inList : ArrayList<String>) :ArrayList<String>{
            val outList : ArrayList<String> = ArrayList()
            for(i in inList){
                outList.add(i.lowercase(Locale(localeLearn)))
            }
            return outList
        }

        override fun onDestroy() {
            destroySpeech()
            super.onDestroy()
        }

        /**
         * Releases the recognizer if there is one and always leaves speech null, so a second call
         * does nothing.
         */
        private fun destroySpeech() {
            if (speech != null) {
                speech!!.destroy()
                Log.i(logTag, "destroy")
            }
            speech = null
        }

        /**
         * When the page stops being the resumed one, the recognizer is stopped, cancelled and
         * released, so the next page starts with its own recognizer.
         */
        override fun onPause() {
            if (speech != null) {
                speech!!.stopListening()
                speech!!.cancel()
                speech!!.destroy()
                Log.i(logTag, "destroy")
            }
            speech = null
            // Resetting the toggle fires its listener, which creates no recognizer when
            // unchecking.
            toggleButton.isChecked = false
            skipButton.isClickable = true
            super.onPause()
        }

        /**
         * Called on a right answer. It moves the shared progress bar at once, then after 1000 ms
         * stores the word's current score and advances or ends the stage. For example, two wrong
         * tries followed by a right one store 3 - 2 = 1.
         */
        private fun nextPage() {
            progressBar.progress = progressBar.progress+1
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(Runnable {
                // The delayed work is skipped if the fragment is no longer attached to an activity
                // when it runs.
                if (activity != null) {
                    lifecycleScope.launch {
                        DataRepository(MyApplication.getInstance()).run {
                            // The score is found through wordIds, because wordScores follows the
                            // order of wordIds, not the page index.
                            updatePV(studyWords!![mNum].wordId,wordScores[wordIds.indexOf(
                                studyWords!![mNum].wordId)])
                        }
                    }
                    if (viewPager.currentItem==NUM_ITEMS-1){
                        if (activity!=null) {
                            val helper = LessonHelper(requireActivity())
                            helper.setActivityStatus(requireActivity().javaClass.simpleName)
                            helper.redirectToActivities()
                        }
                    }else {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                    }
                }
            }, 1000)
        }

        override fun onReadyForSpeech(params: Bundle) {
            Log.i(logTag, "onReadyForSpeech")
        }

        override fun onBeginningOfSpeech() {
            Log.i(logTag, "onBeginningOfSpeech")
        }

        override fun onRmsChanged(rmsdB: Float) {
            Log.i(logTag, "onRmsChanged: $rmsdB")
        }

        override fun onBufferReceived(buffer: ByteArray) {
            Log.i(logTag, "onBufferReceived: " + Arrays.toString(buffer))
        }

        override fun onEndOfSpeech() {
            Log.i(logTag, "onEndOfSpeech")
            // Unchecking fires the toggle listener, which stops the ripple and calls
            // stopListening.
            toggleButton.isChecked = false
            skipButton.isClickable = true
            // Once the user stops speaking the toggle and skip button are restored; the recognizer
            // stays until its results arrive and is released when listening starts again.
        }

        /**
         * Shows a localized message for the error code. The finally block always resets the toggle
         * and the skip button and releases the recognizer, even if building the message throws.
         */
        override fun onError(error: Int) {
            try {
                val errorMessage = getErrorText(requireContext().resources, error)
                returnedText!!.text = errorMessage
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }finally {
                toggleButton.isChecked = false
                skipButton.isClickable = true
                destroySpeech()
            }

        }

        override fun onResults(results: Bundle) {
            if (!onResultCalled) {
                onResultCalled = true
                try {
                    Log.i(logTag, "onResults")
                    val matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    var correctWord = studyWords!![mNum].wordLearn

                    // Only when the selected app index is the entry for App.ARABIC, the listed
                    // characters are removed from the expected word before comparing; the
                    // recognized text is left as it is.
                    if (TinyDB.appIndex == appInfoList.indexOfFirst { it.app == App.ARABIC }){
                        correctWord = correctWord.replace("\u064b","")
                        correctWord = correctWord.replace("ُ","")
                        correctWord = correctWord.replace("ٌ","")
                        correctWord = correctWord.replace("ْ","")
                        correctWord = correctWord.replace("ٍ","")
                        correctWord = correctWord.replace("ِ","")
                        correctWord = correctWord.replace("ّ","")
                        correctWord = correctWord.replace("َ","")
                    }

                    // The whole lowercased candidate list is passed to checkSimilarity together
                    // with the expected word; a true result counts as a right answer.
                    if (checkSimilarity(
                            convertToLowerCase(matches!!),
                            correctWord
                        )
                    ){
                        // Skip stays blocked after a right answer, so the page cannot be scored
                        // again before nextPage moves on.
                        skipButton.isClickable = false

                        toggleButton.setBackgroundResource(R.drawable.ic_check_256)
                        nextPage()
                    } else{
                        // A wrong answer lowers the score by one unless it is already 0, so a word
                        // goes 3, 2, 1, 0 and then stays at 0. The cross icon turns back into the
                        // normal toggle after 1000 ms, so the user can try again.
                        if (wordScores[wordIds.indexOf(studyWords!![mNum].wordId)]!=0) wordScores[wordIds.indexOf(
                            studyWords!![mNum].wordId)]--
                        toggleButton.setBackgroundResource(R.drawable.ic_cross_256)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(Runnable { toggleButton.setBackgroundResource(R.drawable.ic_toggle) }, 1000)
                    }


                } catch (e: Exception) {
                    // Any failure, such as a null match list, is reported to Crashlytics and shown
                    // as a cross without changing the score.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    toggleButton.setBackgroundResource(R.drawable.ic_cross_256)
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(Runnable { toggleButton.setBackgroundResource(R.drawable.ic_toggle) }, 1000)
                }
            }
        }


        override fun onPartialResults(partialResults: Bundle) {
            Log.i(logTag, "onPartialResults")
        }

        override fun onEvent(eventType: Int, params: Bundle) {
            Log.i(logTag, "onEvent")
        }

        companion object {
            /**
             * Request code used by checkPermissions when asking for RECORD_AUDIO.
             */
            private const val MY_PERMISSIONS_RECORD_AUDIO = 1
            private const val TAG = "PictureVoice"

            /*
            Create a new instance of the ArrayFragment, providing "num"
            as an argument.
            */
            internal fun newInstance(num: Int): ArrayFragment {
                // Stores the page index under "num" in the arguments, where onCreate reads it
                // back; arguments survive when the fragment is re-created.
                val f = ArrayFragment()

                // Supply num input as an argument.
                val args = Bundle()
                args.putInt("num", num)
                f.arguments = args

                return f
            }

            /**
             * Maps each known SpeechRecognizer error code to its string resource; any other code
             * gets the default recognizer error message.
             */
            internal fun getErrorText(res: Resources, errorCode: Int): String {
                val message: String
                message = when (errorCode) {
                    SpeechRecognizer.ERROR_AUDIO -> res.getString(R.string.ERROR_AUDIO)
                    SpeechRecognizer.ERROR_CLIENT -> res.getString(R.string.ERROR_CLIENT)
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> res.getString(R.string.ERROR_INSUFFICIENT_PERMISSIONS)
                    SpeechRecognizer.ERROR_NETWORK -> res.getString(R.string.ERROR_NETWORK)
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> res.getString(R.string.ERROR_NETWORK_TIMEOUT)
                    SpeechRecognizer.ERROR_NO_MATCH -> res.getString(R.string.ERROR_NO_MATCH)
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> res.getString(R.string.ERROR_RECOGNIZER_BUSY)
                    SpeechRecognizer.ERROR_SERVER -> res.getString(R.string.ERROR_SERVER)
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> res.getString(R.string.ERROR_SPEECH_TIMEOUT)
                    else -> res.getString(R.string.default_recognizer_error)
                }
                return message
            }
        }
    }
}
