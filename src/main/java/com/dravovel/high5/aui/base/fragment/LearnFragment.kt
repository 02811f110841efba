/*
 * Runs the learning screen's daily flow by showing exactly one of six stacked panels, chosen from
 * values kept in TinyDB: purchase status, trial days left, whether systematic repeat is done,
 * whether words were chosen, and how many word batches were taken. Each resume runs
 * configureContent, which calls setLayouts and, when repeat is still pending,
 * checkForSystematicRepeat. That check reads the repository in a coroutine and may call
 * configureContent again. Button handlers either start another activity with its words stored in
 * TinyDB, or advance the course day and the trial counter. The numbers passed to setLayoutVisible
 * are indices into layouts, so onCreateView must fill that list first.
 */
package com.dravovel.high5.aui.base.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dravovel.high5.R
import com.dravovel.high5.aui.ChooseNewWordsActivity
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.QuickRepetitionActivity
import com.dravovel.high5.aui.base.SystematicRepeatActivity
import com.dravovel.high5.aui.lesson.utils.LessonHelper
import com.dravovel.high5.helper.CheckNetwork
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class LearnFragment : Fragment(), View.OnClickListener {
    private lateinit var layoutSystematicRepeat: LinearLayout
    private lateinit var buttonSystematicRepeat: Button
    private lateinit var txtSystematicRepeat: TextView
    private lateinit var layoutChooseWords: LinearLayout
    private lateinit var buttonChooseWords: Button
    private lateinit var txtChooseWords: TextView
    private lateinit var layoutLearnWords: LinearLayout
    private lateinit var buttonLearnWords: Button
    private lateinit var layoutDayFinished: LinearLayout
    private lateinit var buttonDayFinished: Button
    private lateinit var buttonNewDay: Button
    private lateinit var layoutPremium: LinearLayout
    private lateinit var layoutPremiumInfo: LinearLayout
    private lateinit var buttonSeePlans: MaterialCardView
    private lateinit var premiumLayout: MaterialCardView
    private lateinit var buttonContinueTrial: Button
    private lateinit var txtDescriptionPI: TextView
    /**
     * Filled by checkForSystematicRepeat with the wid of every learned word it gets back, repeated
     * or not, and later passed to getLearnedPlusForSystematicRepeat.
     */
    private val wordIdsForSystematicRepeat = ArrayList<String>()
    /**
     * Indices are fixed by the add order in onCreateView: 0 systematic repeat, 1 choose words, 2
     * learn words, 3 day finished, 4 premium, 5 premium info.
     */
    private val layouts = ArrayList<LinearLayout>()
    /**
     * Set by isNewLessonActive to the milliseconds left until the end of the current day when the
     * stored day is today, and to 0 otherwise.
     */
    private var remainTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_learn, container, false)
        layoutSystematicRepeat = view.findViewById(R.id.layoutSystematicRepeat)
        layoutChooseWords = view.findViewById(R.id.layoutChooseWords)
        layoutLearnWords = view.findViewById(R.id.layoutLearnWords)
        layoutDayFinished = view.findViewById(R.id.layoutDayFinished)
        layoutPremium = view.findViewById(R.id.layoutPremium)
        layoutPremiumInfo = view.findViewById(R.id.layoutPremiumInfo)
        buttonSystematicRepeat = view.findViewById(R.id.buttonSystematicRepeat)
        buttonChooseWords = view.findViewById(R.id.buttonChooseWords)
        buttonLearnWords = view.findViewById(R.id.buttonLearnWords)
        buttonDayFinished = view.findViewById(R.id.buttonDayFinished)
        buttonNewDay = view.findViewById(R.id.buttonNewDay)
        buttonSeePlans = view.findViewById(R.id.buttonSeePlans)
        premiumLayout = view.findViewById(R.id.premiumLayout)
        buttonContinueTrial = view.findViewById(R.id.buttonContinueTrial)
        txtSystematicRepeat = view.findViewById(R.id.txtSystematicRepeat)
        txtChooseWords = view.findViewById(R.id.txtChooseWords)
        txtDescriptionPI = view.findViewById(R.id.txtDescriptionPI)
        // All eight clickable views share this fragment as their listener, and onClick tells them
        // apart by view id.
        buttonSystematicRepeat.setOnClickListener(this)
        buttonChooseWords.setOnClickListener(this)
        buttonLearnWords.setOnClickListener(this)
        buttonDayFinished.setOnClickListener(this)
        buttonNewDay.setOnClickListener(this)
        buttonSeePlans.setOnClickListener(this)
        premiumLayout.setOnClickListener(this)
        buttonContinueTrial.setOnClickListener(this)
        // The order of these adds defines the panel numbers that setLayoutVisible and its callers
        // use.
        layouts.add(layoutSystematicRepeat)
        layouts.add(layoutChooseWords)
        layouts.add(layoutLearnWords)
        layouts.add(layoutDayFinished)
        layouts.add(layoutPremium)
        layouts.add(layoutPremiumInfo)
        return view
    }

    /**
     * Paying users and users with trial days left get the normal flow. A non-paying user whose
     * trialPeriod is exactly 0 sees only the premium panel. Only 0 is tested, so any other value
     * goes to setLayouts.
     */
    private fun configureContent() {
        if (PhUtils.hasActivePurchase()) {
            setLayouts()
        } else {
            if (TinyDB.trialPeriod == 0) {
                setLayoutVisible(4)
            } else {
                setLayouts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-deciding on every resume lets the panel reflect TinyDB changes made by the activities
        // started from here.
        configureContent()
    }

    override fun onClick(view: View?) {
        // A null view is ignored.
        view?.let {
            when (it.id) {
                R.id.buttonSystematicRepeat -> {
                    // Panel 0 is shown only after checkForSystematicRepeat has filled the id list,
                    // so the list has entries whenever this button can be reached.
                    getLearnedPlusForSystematicRepeat(wordIdsForSystematicRepeat)
                }

                R.id.buttonChooseWords -> {
                    // Uses the same gate as configureContent. Users without trial days or a
                    // purchase get the premium offering with the "learn" placement instead.
                    if (TinyDB.trialPeriod > 0 || PhUtils.hasActivePurchase()) {
                        TinyDB.fromCourse = true
                        chooseNewWords()
                    } else {
                        PhUtils.showPremiumOffering(requireActivity(), "learn")
                    }
                }

                R.id.buttonLearnWords -> {
                    TinyDB.fromCourse = true
                    // Resumes the lesson using the word list saved in TinyDB.lastLessonWords.
                    LessonHelper(requireContext()).initializeLesson(TinyDB.lastLessonWords)
                }

                R.id.buttonDayFinished -> {
                    getLearnedPlusForQuickRepetition()
                }

                R.id.buttonNewDay -> {
                    // Blocks a second tap, which would otherwise advance the course number and use
                    // up a trial day twice.
                    buttonNewDay.isClickable = false
                    // Starting a new day means systematic repeat must be done again. It also
                    // stamps today, so isNewLessonActive returns false until the date changes, and
                    // resets the taken count, so the choose panel starts again at the first five
                    // words.
                    TinyDB.systematicRepeatDone = false
                    TinyDB.increaseCourseNumber()
                    val today: Date = Calendar.getInstance().time
                    TinyDB.today = today
                    TinyDB.takenWordCount = 0

                    // The trial is only counted down for non-paying users and never goes below
                    // zero. For example, 1 becomes 0 and opens the premium offering, while 3
                    // becomes 2 and shows the info panel with the number 2.
                    if (!PhUtils.hasActivePurchase()) {
                        if (TinyDB.trialPeriod > 0) {
                            TinyDB.trialPeriod = TinyDB.trialPeriod - 1
                        }
                        if (TinyDB.trialPeriod == 0) {
                            PhUtils.showPremiumOffering(
                                requireActivity(),
                                "learn"
                            )
                        } else {
                            // The replacement only has an effect while "#trialNumber" is still in
                            // the view's text.
                            txtDescriptionPI.text = txtDescriptionPI.text.toString()
                                .replace("#trialNumber", TinyDB.trialPeriod.toString())
                            // Panel 5 is the premium info panel. Its continue button calls
                            // configureContent to resume the normal flow.
                            setLayoutVisible(5)
                        }

                    } else {
                        // With systematicRepeatDone now false, configureContent goes straight to
                        // the repository check for words to repeat.
                        configureContent()
                    }
                }

                R.id.buttonSeePlans -> {
                    PhUtils.showPremiumOffering(requireActivity(), "learn")
                }

                R.id.premiumLayout -> {
                    PhUtils.showPremiumOffering(requireActivity(), "learn")
                }

                R.id.buttonContinueTrial -> {
                    configureContent()
                }

                else -> {}
            }
        }
    }


    /**
     * Decides the panel once systematic repeat is known to be done. For example, with wordLimit 2,
     * takenWordCount 1 and no words chosen, panel 1 shows the second-five text. With
     * takenWordCount 2, the day-finished panel is shown instead.
     */
    private fun setLayouts() {
        if (TinyDB.systematicRepeatDone) {
            if (TinyDB.isWordChose) {
                setLayoutVisible(2)
            } else {
                if (TinyDB.wordLimit > TinyDB.takenWordCount) {
                    setLayoutVisible(1)
                    // Texts exist only for counts 0 to 2. Any other count keeps whatever text the
                    // view already holds.
                    when (TinyDB.takenWordCount) {
                        0 -> {
                            txtChooseWords.text =
                                requireContext().getString(R.string.choose_your_first_5_words)
                        }

                        1 -> {
                            txtChooseWords.text =
                                requireContext().getString(R.string.choose_your_second_5_words)
                        }

                        2 -> {
                            txtChooseWords.text =
                                requireContext().getString(R.string.choose_your_third_5_words)
                        }
                    }
                } else {
                    setLayoutVisible(3)
                    // The new-day button appears only once the calendar date differs from the
                    // stored day.
                    if (isNewLessonActive(TinyDB.today)) {
                        buttonNewDay.visibility = View.VISIBLE
                    } else {
                        buttonNewDay.visibility = View.GONE
                    }
                }
            }
        } else {
            // While repeat is not done, the panel is chosen later, after the asynchronous
            // repository check.
            checkForSystematicRepeat()
        }
    }

    /**
     * Every panel except the requested one is set to INVISIBLE, not GONE, so it keeps its layout
     * space. An index outside 0 to 5 hides all panels.
     */
    private fun setLayoutVisible(number: Int) {
        for (i in 0..layouts.lastIndex) {
            if (i == number) {
                layouts[i].visibility = View.VISIBLE
            } else {
                layouts[i].visibility = View.INVISIBLE
            }
        }
    }

    private fun chooseNewWords() {
        // Word choosing needs a network connection. Without one, only a long toast is shown.
        if (CheckNetwork.isNetworkAvailable(requireContext())) {
            val intent = Intent(context, ChooseNewWordsActivity::class.java)
            startActivity(intent)
            // The fragment's context must be an Activity, because it is cast to one here.
            PhUtils.showInterstitialAdOnNextActivity(context as Activity)
        } else {
            Toast.makeText(
                context,
                getString(R.string.check_internet_connection),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * Counts the returned words whose isRepeated is false and collects the ids of all of them.
     */
    private fun checkForSystematicRepeat() {
        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            val notRepeatedWordList = repository.getLearnedWordsForRepeat()
            // The fragment may have been detached while the query was suspended, so views are only
            // touched while an activity is attached.
            if (activity != null) {
                if (notRepeatedWordList.isNotEmpty()) {
                    var notRepeatedNumber = 0
                    for (w: Learned in notRepeatedWordList) {
                        if (!w.isRepeated) {
                            notRepeatedNumber += 1
                        }
                        wordIdsForSystematicRepeat.add(w.wid)
                    }

                    // For example, 4 returned words with 3 not yet repeated store the count 3, put
                    // 3 in place of "#wordNumber", and show panel 0. If none remain or the list is
                    // empty, repeat is marked done. The following configureContent then takes the
                    // done branch of setLayouts, so it does not query again.
                    if (notRepeatedNumber > 0) {
                        TinyDB.notRepeatedWordsCount = notRepeatedNumber
                        txtSystematicRepeat.text =
                            txtSystematicRepeat.text.toString()
                                .replace("#wordNumber", notRepeatedNumber.toString())
                        setLayoutVisible(0)
                    } else {
                        TinyDB.systematicRepeatDone = true
                        configureContent()
                    }
                } else {
                    TinyDB.systematicRepeatDone = true
                    configureContent()
                }
            }
        }
    }

    /**
     * Loads full word data for the given ids in the learning and main locales. It starts the
     * repeat activity only when something came back.
     */
    private fun getLearnedPlusForSystematicRepeat(wordIds: List<String>) {
        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            val words =
                repository.getLearnedPlusWordsByIdsSync(
                    TinyDB.localeLearn,
                    TinyDB.localeMain,
                    wordIds
                )
            if (activity != null) {
                // lifecycleScope runs on the main thread, so runOnUiThread executes this block
                // immediately.
                requireActivity().runOnUiThread {
                    if (words.isNotEmpty()) {
                        // The words reach the next activity through TinyDB, not through intent
                        // extras.
                        TinyDB.systematicRepeatWords = words
                        val intent = Intent(context, SystematicRepeatActivity::class.java)
                        val options = ActivityOptions.makeCustomAnimation(
                            context, R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                        requireContext().startActivity(intent, options.toBundle())
                        PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                    }
                }
            }
        }
    }

    private fun getLearnedPlusForQuickRepetition() {
        lifecycleScope.launch {
            val repository = DataRepository(MyApplication.getInstance())
            // wordLimit 1, 2 and 3 map to 5, 10 and 15 words. Any other value keeps the default of
            // 5.
            var size = 5
            when (TinyDB.wordLimit) {
                1 -> size = 5
                2 -> size = 10
                3 -> size = 15
            }
            val words =
                repository.getLearnedPlusWordsBySizeSync(TinyDB.localeLearn, TinyDB.localeMain, size)
            if (activity != null) {
                requireActivity().runOnUiThread {
                    // An empty result starts nothing, so the tap has no visible effect.
                    if (words.isNotEmpty()) {
                        TinyDB.quickRepetitionWords = words
                        val intent = Intent(context, QuickRepetitionActivity::class.java)
                        val options = ActivityOptions.makeCustomAnimation(
                            context, R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                        requireContext().startActivity(intent, options.toBundle())
                        PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                    }
                }
            }
        }

    }

    /**
     * Compares only year, month and day in the device's default calendar. Any different day,
     * earlier or later, counts as a new lesson day.
     */
    private fun isNewLessonActive(date: Date): Boolean {
        remainTime = 0
        val now: Calendar = Calendar.getInstance()
        val nowYear = now[Calendar.YEAR]
        val nowMonth = now[Calendar.MONTH]
        val nowDay = now[Calendar.DAY_OF_MONTH]
        val nowHour = now[Calendar.HOUR_OF_DAY]
        val nowMinute = now[Calendar.MINUTE]
        val nowSecond = now[Calendar.SECOND]

        val dateCalendar: Calendar = Calendar.getInstance()
        dateCalendar.time = date
        val dateYear = dateCalendar[Calendar.YEAR]
        val dateMonth = dateCalendar[Calendar.MONTH]
        val dateDay = dateCalendar[Calendar.DAY_OF_MONTH]


        return if (nowYear == dateYear && nowMonth == dateMonth && nowDay == dateDay) {
            // Same day: keep the time left until midnight
            val remainSeconds = 60 - nowSecond
            val remainMinutes = 59 - nowMinute
            val remainHour = 23 - nowHour
            remainTime = remainSeconds * 1000L + remainMinutes * 60 * 1000 +
                    remainHour * 60 * 60 * 1000
            false
        } else {
            true
        }
    }
    companion object {
        /**
         * TAG is the class's simple name, and newInstance creates the fragment without arguments.
         */
        val TAG: String = LearnFragment::class.java.simpleName

        fun newInstance(): LearnFragment {
            return LearnFragment()
        }
    }
}
