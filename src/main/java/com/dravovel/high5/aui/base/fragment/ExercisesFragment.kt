/*
 * Shows the exercise menu and chooses which layout to show from the purchase state, the trial
 * count and whether any learned words exist. It then launches the chosen exercise or test
 * activity. Tapping an exercise or test tile disables the tiles, waits half a second, then opens a
 * full-screen dialog. Test tiles get a timed/untimed dialog that starts VisualTestActivity, while
 * the other tiles store a mode number in pivot and get a word-source dialog. Word lists come
 * either from all learned words or from WordsPickerActivity through an activity result, are kept
 * in plusWords, and goToExercise shuffles them and opens the activity matching pivot. The flows
 * turn the tiles clickable again when they start an activity, are cancelled or backed out of, or
 * find no words.
 */
package com.dravovel.high5.aui.base.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.fragment.exercise.ExerciseType
import com.dravovel.high5.aui.base.fragment.exercise.listening.ListeningExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.pronunciation.PronunciationExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.quiz.VisualTestActivity
import com.dravovel.high5.aui.base.fragment.exercise.visualbooster.VisualBoosterExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.writing.WritingExerciseActivity
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.aui.wordpick.WordsPickerActivity
import com.dravovel.high5.databinding.ExercisesTestDialogBinding
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.LearnedPlus
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch

/**
 * Implements OnClickListener so one onClick dispatches every tile by view id, while buttonSeePlans
 * uses its own lambda.
 */
class ExercisesFragment : Fragment(), View.OnClickListener {

    /**
     * Milliseconds between a tile tap and its dialog appearing; the tiles are already disabled
     * during this gap, so repeated taps in this window are ignored.
     */
    private val delayButtonClick = 500L
    /**
     * Mode chosen by the last tapped exercise tile: 1 visual booster, 2 listening, 3 writing, 4
     * pronunciation. showExerciseDialog reads it for the header and goToExercise reads it for the
     * activity, so it must be set before either runs, which the delayed click handlers do. The
     * initial 0 gives the flashcards header and falls back to ListeningExerciseActivity.
     */
    private var pivot: Int = 0

    /**
     * Word set for the next exercise; lateinit, so it must be assigned by one of the two load
     * paths before goToExercise reads and reshuffles it.
     */
    lateinit var plusWords: List<LearnedPlus>

    /**
     * Exercise and test tiles, toggled together by setClickable and routed to onClick.
     */
    private lateinit var layoutPractice: RelativeLayout
    private lateinit var layoutVisualTest: RelativeLayout
    private lateinit var layoutTranslationTest: RelativeLayout
    private lateinit var layoutReverseTranslationTest: RelativeLayout
    private lateinit var layoutListening: RelativeLayout
    private lateinit var layoutPronunciation: RelativeLayout
    private lateinit var layoutWriting : RelativeLayout
    private lateinit var layoutMemorizing: RelativeLayout
    private lateinit var buttonSeePlans: MaterialCardView
    private lateinit var loadingLayout: LinearLayout
    /**
     * The three content states: layoutMainNested when words exist, layoutNoWords when none, and
     * layoutPremium when there is no purchase and trialPeriod is 0. configureContent and
     * setTotalWordsAndSuccess keep at most one of them visible.
     */
    private lateinit var layoutMainNested: NestedScrollView
    private lateinit var layoutPremium: RelativeLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var layoutNoWords: LinearLayout

    /**
     * Receives the result of the Practice tile's picker, opened with isStudy. It is registered as
     * a field initializer because the Activity Result API requires registration before the
     * fragment reaches STARTED. Tiles are re-enabled first, whatever the outcome.
     */
    private val resultLauncherLearnedWords = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->

        setClickable(true)

        if (result.resultCode == Activity.RESULT_OK) {

            val wordIds = result.data?.getStringArrayListExtra("result")!!
            // Only four or more picked ids start a lesson: 5 ids go to LessonHelper.assignWords
            // with the learn and main locales, while 3 ids only log the count.
            if (wordIds.size >= 4){
                val lessonHelper = LessonHelper(requireContext())
                TinyDB.fromCourse = false
                lessonHelper.assignWords(wordIds, TinyDB.localeLearn, TinyDB.localeMain)
            }
            else {
                Log.e(TAG, "${wordIds.size}")
            }
        }
        else if (result.resultCode == Activity.RESULT_CANCELED){
            Log.e(TAG, "You have canceled")
        }
    }

    /**
     * Receives the result of the Choose words button in showExerciseDialog. The picked ids are
     * resolved against the current locales and, when any match, passed to goToExercise using the
     * pivot set before the picker opened. Tiles are re-enabled here, so an empty lookup needs no
     * further cleanup.
     */
    private val resultLauncherChooseWords = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->

        setClickable(true)

        if (result.resultCode == Activity.RESULT_OK) {

            val wordIds = result.data?.getStringArrayListExtra("result")!!
            getLearnedPlusWordsByIds(wordIds)
        }
        else if (result.resultCode == Activity.RESULT_CANCELED){
            Log.e(TAG, "You have canceled")
        }
    }

    /**
     * Toggles the eight exercise and test tiles together, not buttonSeePlans. They are turned off
     * when a tile's delayed action is queued and back on when its flow ends, so the other tiles
     * ignore taps while a dialog or launch is pending.
     */
    private fun setClickable(boo: Boolean) {
                layoutPractice.isClickable = boo
        layoutListening.isClickable = boo
        layoutMemorizing.isClickable = boo
        layoutPronunciation.isClickable = boo
        layoutWriting.isClickable = boo
        layoutVisualTest.isClickable = boo
        layoutTranslationTest.isClickable = boo
        layoutReverseTranslationTest.isClickable = boo
    }


    /**
     * Inflates the layout and binds views; every tile routes to onClick through this fragment,
     * while buttonSeePlans opens the premium offering with source "exercises". Content visibility
     * is not set here but in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_exercises, container, false)
        buttonSeePlans = view.findViewById(R.id.buttonSeePlans)
        buttonSeePlans.setOnClickListener {
            PhUtils.showPremiumOffering(requireActivity(), source = "exercises")
        }
        progressBar = view.findViewById(R.id.progressBar)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        layoutPractice = view.findViewById(R.id.layoutPractice)
        layoutPractice.setOnClickListener(this)
        layoutVisualTest = view.findViewById(R.id.layoutVisualTest)
        layoutTranslationTest = view.findViewById(R.id.layoutTranslationTest)
        layoutReverseTranslationTest = view.findViewById(R.id.layoutReverseTranslationTest)
        layoutPronunciation = view.findViewById(R.id.layoutPronunciation)
        layoutWriting = view.findViewById(R.id.layoutWriting)
        layoutListening = view.findViewById(R.id.layoutListening)
        layoutMemorizing = view.findViewById(R.id.layoutMemorizing)
        layoutNoWords = view.findViewById(R.id.layoutNoWords)
        layoutMainNested = view.findViewById(R.id.layoutMainNested)
        layoutPremium = view.findViewById(R.id.layoutPremium)
        layoutVisualTest.setOnClickListener(this)
        layoutTranslationTest.setOnClickListener(this)
        layoutReverseTranslationTest.setOnClickListener(this)
        layoutPronunciation.setOnClickListener(this)
        layoutWriting.setOnClickListener(this)
        layoutListening.setOnClickListener(this)
        layoutMemorizing.setOnClickListener(this)
        return view
    }

    /**
     * Chooses the visible state: an active purchase or a nonzero trialPeriod leads to the
     * learned-word check, and with no purchase and trialPeriod 0 only layoutPremium shows. For
     * example, trialPeriod 3 without a purchase still shows the exercises when words exist.
     */
    private fun configureContent() {
        if (PhUtils.hasActivePurchase()) {
            setTotalWordsAndSuccess()
        }
        else {
            if (TinyDB.trialPeriod == 0) {
                layoutNoWords.visibility = View.GONE
                layoutMainNested.visibility =
                    View.GONE
                layoutPremium.visibility = View.VISIBLE
            } else {
                setTotalWordsAndSuccess()
            }
        }
    }

    /**
     * Runs on every return to the fragment, so purchases made or words learned elsewhere are
     * reflected when the user comes back, for example after finishing an exercise.
     */
    override fun onResume() {
        super.onResume()
        configureContent()
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = ExercisesFragment::class.java.simpleName

        fun newInstance(): ExercisesFragment {
            return ExercisesFragment()
        }
    }

    /**
     * Test tiles queue showTestDialog with their ExerciseType. The other exercise tiles set pivot
     * inside the delayed block and then open showExerciseDialog, so pivot changes only when the
     * dialog actually opens. Each queued action runs once on the main looper after
     * delayButtonClick and also requests an interstitial.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutVisualTest ->{
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    showTestDialog(ExerciseType.VISUAL_TEST)
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutTranslationTest ->{
                println("layoutTranslationTest is clicked")
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    showTestDialog(ExerciseType.TRANSLATION_TEST)
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutReverseTranslationTest ->{
                println("layoutReverseTranslationTest is clicked")
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    showTestDialog(ExerciseType.REVERSE_TRANSLATION_TEST)
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutPronunciation ->{
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    pivot = 4
                    showExerciseDialog()
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutWriting ->{
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    pivot = 3
                    showExerciseDialog()
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutListening ->{
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    pivot = 2
                    showExerciseDialog()
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            R.id.layoutMemorizing ->{
                setClickable(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    pivot = 1
                    showExerciseDialog()
                    PhUtils.showInterstitialAd(requireActivity())
                }, delayButtonClick)
            }
            // Practice has no delay and does not disable the tiles; it opens the picker in study
            // mode, and its result callback re-enables the tiles and may start a lesson.
            R.id.layoutPractice ->{
                val intent = Intent(context, WordsPickerActivity::class.java)
                intent.putExtra("isStudy", true)
                resultLauncherLearnedWords.launch(intent)
                PhUtils.showInterstitialAdOnNextActivity(requireActivity())
            }
        }
    }

    /**
     * Hides all three content layouts first, so none shows while the learned-word query runs; the
     * coroutine then shows exactly one of layoutMainNested or layoutNoWords. The coroutine is tied
     * to the fragment's lifecycle, and the activity check skips view updates once the fragment is
     * detached.
     */
    private fun setTotalWordsAndSuccess() {
        layoutNoWords.visibility = View.GONE
        layoutMainNested.visibility = View.GONE
        layoutPremium.visibility = View.GONE

        lifecycleScope.launch {
            val allLearnedWords = DataRepository(MyApplication.getInstance()).getLearnedWordsSync()
            if (activity != null) {
                if (allLearnedWords.isNotEmpty()) {
                    layoutMainNested.visibility = View.VISIBLE
                }
                else {
                    layoutNoWords.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the full-screen setup for one of the three tests, with a header that reflects type.
     * Both start buttons launch the same VisualTestActivity, passing the choice through
     * TinyDB.exerciseType and quizTimeActive rather than intent extras.
     */
    @SuppressLint("SetTextI18n")
    private fun showTestDialog(type: ExerciseType) {
        val dialog = Dialog(requireContext(), R.style.AppFullScreenTheme)

        val binding = ExercisesTestDialogBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val btnTimed = binding.btnTimed
        val btnUntimed = binding.btnUntimed
        val imgCancel = binding.imgCancel
        val numberOfQuestionsLayout = binding.numberOfQuestionsLayout
        val txtNumberOfQuestion = binding.txtNumberOfQuestion

        // Shows the stored question count, which is a multiple of 5 whenever it was set by the
        // picker below.
        txtNumberOfQuestion.text = TinyDB.numberOfQuestions.toString()

        numberOfQuestionsLayout.setOnClickListener {
            //only multiples of 5 are accepted, so each picker step stands for 5 questions
            lifecycleScope.launch {
                // Counts learned words on each tap, and the count bounds the picker: 23 learned
                // words give maxValue 4, so the largest choice is 20 questions.
                val allLearnedWordsCount = DataRepository(MyApplication.getInstance()).getLearnedWordsCount()
                val picker = NumberPicker(requireContext())
                picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                picker.minValue = 1
                picker.maxValue = allLearnedWordsCount / 5
                // A stored count of 15 questions puts the picker at value 3.
                picker.value = TinyDB.numberOfQuestions / 5

                val displayedValues = mutableListOf<String>()
                // NumberPicker shows displayedValues[value - minValue], so value 1 shows "5" and
                // value 4 shows "20".
                for (i in 1..(picker.maxValue + 1)) {
                    displayedValues.add((i * 5).toString())
                }
                picker.displayedValues = displayedValues.toTypedArray()

                val layout = FrameLayout(requireContext())
                layout.addView(picker, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

                // Cancel leaves TinyDB.numberOfQuestions unchanged; OK converts the picker step
                // back to a question count, so step 3 stores and shows 15.
                val dialogBox = AlertDialog.Builder(requireContext())

                dialogBox.setView(layout)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        TinyDB.numberOfQuestions = picker.value * 5
                        txtNumberOfQuestion.text = "${picker.value * 5}"
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }

        // Only the three test types style the header; other ExerciseType values keep the layout's
        // defaults.
        when (type) {
            ExerciseType.VISUAL_TEST ->{
                binding.txtDialogTitle.text = getString(R.string.visual)
                binding.imgDialog.setImageResource(R.drawable.ic_visual)
                binding.topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_visual_test)
            }
            ExerciseType.TRANSLATION_TEST ->{
                binding.txtDialogTitle.text = getString(R.string.translation)
                binding.imgDialog.setImageResource(R.drawable.ic_translation)
                binding.topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_translation_test)
            }
            ExerciseType.REVERSE_TRANSLATION_TEST ->{
                binding.txtDialogTitle.text = getString(R.string.reverse_translation)
                binding.imgDialog.setImageResource(R.drawable.ic_reverse_translation)
                binding.topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_reverse_translation_test)
            }
            else ->{}
        }

        // Timed and untimed differ only in quizTimeActive. Both store the type's name, start the
        // test with a slide animation and close the dialog. They then disable both buttons against
        // repeat taps and re-enable the tiles.
        btnTimed.setOnClickListener {
            TinyDB.quizTimeActive = true
            TinyDB.exerciseType = type.name
            val options = ActivityOptions.makeCustomAnimation(requireContext(),
                R.anim.slide_in_right, R.anim.slide_out_left)
            PhUtils.showInterstitialAdOnNextActivity(requireActivity())
            startActivity(Intent(requireContext(), VisualTestActivity::class.java), options.toBundle())
            dialog.dismiss()
            btnTimed.isClickable = false
            btnUntimed.isClickable = false
            setClickable(true)
        }

        btnUntimed.setOnClickListener {
            TinyDB.quizTimeActive = false
            TinyDB.exerciseType = type.name
            val options = ActivityOptions.makeCustomAnimation(requireContext(),
                R.anim.slide_in_right, R.anim.slide_out_left)
            PhUtils.showInterstitialAdOnNextActivity(requireActivity())
            startActivity(Intent(requireContext(), VisualTestActivity::class.java), options.toBundle())
            dialog.dismiss()
            btnTimed.isClickable = false
            btnUntimed.isClickable = false
            setClickable(true)
        }

        // Closing with the X shows an interstitial before dismissing; dismiss does not trigger the
        // cancel listener, so the tiles are re-enabled here explicitly.
        imgCancel.setOnClickListener {
            PhUtils.showInterstitialAd(requireActivity())
            dialog.dismiss()
            setClickable(true)
        }

        // Covers cancel paths that do not go through imgCancel or the key listener, re-enabling
        // the tiles.
        dialog.setOnCancelListener { setClickable(true) }

        //Handling the "back" key
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the back key, so the dialog closes through this dismiss,
                // with an interstitial, instead of the default handling. Any other key returns
                // false and is handled normally.
                PhUtils.showInterstitialAd(requireActivity())
                dialogInterface.dismiss()
                setClickable(true)
                true
            } else false
        }

        dialog.show()
    }

    /**
     * Word-source dialog for the non-test exercises, with a header styled by pivot. All words
     * loads the full learned list, and Choose words opens WordsPickerActivity without the study
     * extra; both end in goToExercise with the same pivot.
     */
    private fun showExerciseDialog() {
        val dialog = Dialog(requireContext(), R.style.AppFullScreenTheme)
        dialog.setContentView(R.layout.exercises_select_word_dialog)

        val imgDialog = dialog.findViewById<ImageView>(R.id.imgDialog)
        val topLayout = dialog.findViewById<RelativeLayout>(R.id.topLayout)
        val btnAllWords = dialog.findViewById<RelativeLayout>(R.id.btnAllWords)
        val btnChooseWords = dialog.findViewById<RelativeLayout>(R.id.btnChooseWords)
        val txtDialogTitle = dialog.findViewById<TextView>(R.id.txtDialogTitle)
        val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)

        // pivot values outside 0..4 keep the layout's default header.
        when(pivot) {
            0 -> {
                txtDialogTitle.text = getString(R.string.flashcards)
                imgDialog.setImageResource(R.drawable.ic_my_words_48dp)
                topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_accent)
            }
            1 ->{
                txtDialogTitle.text = getString(R.string.visual_booster)
                imgDialog.setImageResource(R.drawable.ic_exercises_memorizing_48dp)
                topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_memorizing)
            }
            2 ->{
                txtDialogTitle.text = getString(R.string.listening_)
                imgDialog.setImageResource(R.drawable.ic_exercises_listening_48dp)
                topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_listening)
            }
            3 ->{
                txtDialogTitle.text = getString(R.string.writing)
                imgDialog.setImageResource(R.drawable.ic_exercises_writing_48dp)
                topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_writing)
            }
            4 ->{
                txtDialogTitle.text = getString(R.string.pronunciation)
                imgDialog.setImageResource(R.drawable.ic_exercises_microphone_48dp)
                topLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.ripple_pronunciation)
            }
        }

        btnAllWords.setOnClickListener {

            // Loads every learned word pair for the current learn/main locales. If the list is
            // empty, no exercise starts and the tiles are made clickable again.
            getLearnedPlusWords()
            dialog.dismiss()
            // Disables the button after the first tap so a repeated tap does not start another
            // load.
            btnAllWords.isClickable = false
        }

        btnChooseWords.setOnClickListener {
            // The ad is requested for the next activity before the picker launches; the tiles stay
            // disabled until resultLauncherChooseWords runs.
            PhUtils.showInterstitialAdOnNextActivity(requireActivity())
            val intent = Intent(requireContext(), WordsPickerActivity::class.java)
            resultLauncherChooseWords.launch(intent)
            dialog.dismiss()
            btnChooseWords.isClickable = false
        }

        // Re-enables the tiles, because dismiss alone does not fire the cancel listener.
        imgCancel.setOnClickListener {
            dialog.dismiss()
            setClickable(true)
            PhUtils.showInterstitialAd(requireActivity())
        }

        dialog.setOnCancelListener { setClickable(true) }

        //Handling the "back" key
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Same back-key handling as the test dialog: it consumes the key, dismisses with
                // an interstitial and re-enables the tiles.
                PhUtils.showInterstitialAd(requireActivity())
                dialogInterface.dismiss()
                setClickable(true)
                true
            } else false
        }

        dialog.show()
    }



    /**
     * Loads all learned word pairs for the stored learn and main locales and hands a non-empty
     * list to goToExercise. The activity check keeps a result that arrives after detachment from
     * touching the fragment, and runOnUiThread runs the UI work on the main thread.
     */
    private fun getLearnedPlusWords()
    {
        lifecycleScope.launch {
            val allWords = DataRepository(MyApplication.getInstance()).getLearnedPlusWordsSync(TinyDB.localeLearn, TinyDB.localeMain)
            if (activity != null) {
                requireActivity().runOnUiThread {
                    if (allWords.isNotEmpty()) {
                        plusWords = allWords
                        goToExercise()
                    } else {
                        setClickable(true)
                    }
                }
            }
        }
    }

    /**
     * Works like getLearnedPlusWords but is limited to the picked ids. An empty result does
     * nothing here because the result callback already re-enabled the tiles.
     */
    private fun getLearnedPlusWordsByIds(wordIds: List<String>)
    {
        lifecycleScope.launch {
            val plusWordsByIds = DataRepository(MyApplication.getInstance()).getLearnedPlusWordsByIdsSync(TinyDB.localeLearn, TinyDB.localeMain, wordIds)
            if (activity != null) {
                requireActivity().runOnUiThread {
                    if (plusWordsByIds.isNotEmpty()) {
                        plusWords = plusWordsByIds
                        goToExercise()
                    }
                }
            }
        }
    }



    //region GO TO EXERCISE
    fun goToExercise() {
        // Maps pivot to an activity, defaulting to ListeningExerciseActivity for 0 or any unknown
        // value; pivot 3, for example, opens WritingExerciseActivity. It must run after plusWords
        // is assigned.
        if (activity != null) {
            var intent = Intent(requireActivity(), ListeningExerciseActivity::class.java)
            when(pivot) {
                1 -> {
                    intent = Intent(requireActivity(), VisualBoosterExerciseActivity::class.java)
                }
                2 -> {
                    intent = Intent(requireActivity(), ListeningExerciseActivity::class.java)
                }
                3 -> {
                    intent = Intent(requireActivity(), WritingExerciseActivity::class.java)
                }
                4 -> {
                    intent = Intent(requireActivity(), PronunciationExerciseActivity::class.java)
                }
            }

            // Shuffles on each launch, so running the same set twice gives a new order. The
            // shuffled list is kept in plusWords and stored in TinyDB.plusWords before the
            // activity starts.
            plusWords = plusWords.shuffled()
            TinyDB.plusWords = plusWords

            startActivity(intent, ActivityOptions.makeCustomAnimation(requireContext(),
                R.anim.slide_in_right, R.anim.slide_out_left).toBundle())

            // Tiles are re-enabled after the start call, so they are ready when the user returns.
            setClickable(true)
            PhUtils.showInterstitialAdOnNextActivity(requireActivity())
        }
    }
    //endregion
}
