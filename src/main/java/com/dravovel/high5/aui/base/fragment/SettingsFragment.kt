/*
 * Settings screen that keeps three switches (daily notification, backup notification, dark mode)
 * in step with TinyDB and opens other screens and dialogs through PhUtils. Backup runs in stages:
 * a row click sets isExport and disables window touch, then Google Sign-In and onActivityResult
 * lead to handleSignInResult, which builds a Drive client and branches on isExport. Export reads
 * learned words from DataRepository, bundles them with TinyDB fields into a CombineRoom, and
 * uploads it as Gson JSON. Import opens a picker, parses the chosen file, replaces the learned
 * words and TinyDB fields, then restarts the task into DownloadAllActivity. Each end of the flow
 * calls enableTouch to undo disableTouch.
 */
package com.dravovel.high5.aui.base.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dravovel.high5.R
import com.dravovel.high5.aui.CombineRoom
import com.dravovel.high5.aui.DriveServiceHelper
import com.dravovel.high5.aui.base.DownloadAllActivity
import com.dravovel.high5.aui.base.wordsetting.WordSettingsActivity
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.notification.backup.BackupNotificationUtils
import com.dravovel.high5.notification.daily.NotificationUtils
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.material.card.MaterialCardView
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.telriro.permissions.PermissionUtils
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Request codes that onActivityResult uses to tell a sign-in result from a file-picker result.
 */
private const val REQUEST_CODE_SIGN_IN = 1

private const val REQUEST_CODE_OPEN_DOCUMENT = 2

/**
 * Acts as the click listener for every row, so onClick dispatches on view id instead of each row
 * having its own lambda.
 */
class SettingsFragment : Fragment(), View.OnClickListener {

    companion object {

        val TAG: String = SettingsFragment::class.java.simpleName

        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    private lateinit var premiumLayout: MaterialCardView
    private lateinit var importLayout: LinearLayout
    private lateinit var exportLayout: LinearLayout
    private lateinit var backupNotificationLayout: LinearLayout
    private lateinit var txtBackUp: TextView
    private lateinit var backupNotificationCheckbox: SwitchCompat
    private lateinit var notificationCheckbox: SwitchCompat
    private lateinit var darkModeCheckbox: SwitchCompat

    /**
     * Null until a sign-in succeeds in handleSignInResult; createFile, openFilePicker and
     * openFileFromFilePicker do nothing while it is null.
     */
    private var mDriveServiceHelper: DriveServiceHelper? = null

    private var mLocaleLearn: String? = null
    private var mLocaleMain: String? = null
    /**
     * Set only on the export path, in getTempsAndLearnedWords, before createFile is called.
     */
    private lateinit var json: String

    /**
     * Written before each requestSignIn and read after sign-in to choose export or import.
     * enableTouch also reads it and only shows its toast for an export.
     */
    private var isExport = true
    /**
     * Becomes true once an export finds a non-null learned list. Nothing shown resets it, so it
     * stays true for the life of this fragment instance.
     */
    private var lessonFinished: Boolean = false
    private var isBackupRestored: Boolean = false

    private var learnedWordsList: List<Learned>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The lateinit views are assigned here and only read later in onResume, so
        // configureContent always finds them set.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        premiumLayout = view.findViewById(R.id.premiumLayout)
        importLayout = view.findViewById(R.id.importLayout)
        exportLayout = view.findViewById(R.id.exportLayout)
        backupNotificationLayout = view.findViewById(R.id.backupNotificationLayout)

        view.findViewById<LinearLayout>(R.id.darkModeLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.notificationLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.dailyWordLimitLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.wordSettingsLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.shareApp).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.rateUs).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.personalizedAds).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.contactUsLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.termsLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.privacyLayout).setOnClickListener(this)

        view.findViewById<LinearLayout>(R.id.exportLayout).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.importLayout).setOnClickListener(this)

        view.findViewById<LinearLayout>(R.id.backupNotificationLayout).setOnClickListener(this)
        txtBackUp = view.findViewById(R.id.txtBackUp)
        backupNotificationCheckbox = view.findViewById(R.id.backupNotificationCheckbox)

        premiumLayout.setOnClickListener(this)

        // The version label is a literal here, not read from package info.
        view.findViewById<TextView>(R.id.txtVersion).text = "6.1.1"

        mLocaleLearn = TinyDB.localeLearn
        mLocaleMain = TinyDB.localeMain

        notificationCheckbox = view.findViewById(R.id.notificationCheckbox)
        darkModeCheckbox = view.findViewById(R.id.darkModeCheckbox)

        // The switches must reflect TinyDB before showNotificationShowcase runs, because it
        // branches on notificationCheckbox.isChecked.
        notificationCheckbox.isChecked = TinyDB.notificationActive
        darkModeCheckbox.isChecked = TinyDB.darkModeActive

        showNotificationShowcase()

        checkNotificationForAndroid13()

        return view
    }

    /**
     * On API 33+, if notifications are marked active in TinyDB but POST_NOTIFICATIONS is not
     * granted, the permission is requested whether or not a rationale is due. On a grant,
     * setNotification opens the time picker.
     */
    private fun checkNotificationForAndroid13() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (TinyDB.notificationActive) {
                if (!PermissionUtils.hasPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }

        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it starts, as registerForActivityResult requires. A denial does nothing,
     * so the switch and TinyDB keep their current state.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                setNotification()
            }
        }




    /**
     * One-time default: if daily notifications are off, one is scheduled for the next 10:45 and
     * the switch is turned on. For example, at 11:00 the time has passed, so it is set for 10:45
     * tomorrow; at 09:00 it is set for today. The shown flag is only set inside the unchecked
     * branch, so while the switch is already on the check runs again each time the view is
     * created.
     */
    private fun showNotificationShowcase() {

        if (!TinyDB.notificationShowCaseShowed) {

            if (!notificationCheckbox.isChecked) {
                val calendarNow = Calendar.getInstance()
                val calendar2 = Calendar.getInstance()

                calendar2[Calendar.HOUR_OF_DAY] = 10
                calendar2[Calendar.MINUTE] = 45
                calendar2[Calendar.SECOND] = 0

                // if notification time is before selected time, system schedule notification to next day
                if (calendar2.before(calendarNow)) calendar2.add(Calendar.DATE, 1)

                activity?.let {
                    TinyDB.notificationTime = calendar2
                    NotificationUtils().setNotification(calendar2.timeInMillis, it)
                    // This branch is only entered when the switch is off, so the flip always turns
                    // it on, and TinyDB then records true.
                    notificationCheckbox.isChecked = !notificationCheckbox.isChecked
                    TinyDB.notificationActive = notificationCheckbox.isChecked
                }

                TinyDB.notificationShowCaseShowed = true
            }


        }


    }

    /**
     * Called from onResume, so a purchase made on another screen shows up when the user returns.
     * Export and import are visible for everyone, while the backup-notification row appears only
     * with an active purchase. The personalized-ads row is only ever made visible here, never
     * hidden.
     */
    private fun configureContent() {
        exportLayout.visibility = View.VISIBLE
        importLayout.visibility = View.VISIBLE

        if (PhUtils.hasActivePurchase()) {
            premiumLayout.visibility = View.GONE

            backupNotificationLayout.visibility = View.VISIBLE
            backupNotificationCheckbox.isChecked = TinyDB.backupNotificationActive
            txtBackUp.visibility = View.VISIBLE

            exportLayout.visibility = View.VISIBLE
            importLayout.visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.customerSupport)
                .setText(com.telriro.premiumhelper.R.string.contact_vip_support_title)
        } else {
            premiumLayout.visibility = View.VISIBLE

            backupNotificationLayout.visibility = View.GONE
        }


        if (PhUtils.isConsentAvailable()) {
            requireView().findViewById<View>(R.id.personalizedAds).visibility = View.VISIBLE
        }


    }

    /**
     * Opens a 24-hour picker set to the current time and schedules the next time the picked hour
     * and minute occur. calendarNow is taken when the dialog opens, not when a time is set.
     * Picking the current minute schedules tomorrow: for example, opened at 14:30:20, picking
     * 14:30 gives 14:30:00, which is before calendarNow. Cancelling the dialog changes nothing, so
     * the switch stays off.
     */
    private fun setNotification() {
        val calendarNow = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                calendar2[Calendar.HOUR_OF_DAY] = hour
                calendar2[Calendar.MINUTE] = minute
                calendar2[Calendar.SECOND] = 0

                // if notification time is before selected time, system schedule notification to next day
                if (calendar2.before(calendarNow)) calendar2.add(Calendar.DATE, 1)

                activity?.let {
                    TinyDB.notificationTime = calendar2
                    NotificationUtils().setNotification(calendar2.timeInMillis, it)
                    notificationCheckbox.isChecked = true
                    TinyDB.notificationActive = true
                }

            }
        TimePickerDialog(
            getActivity(),
            timeSetListener,
            calendarNow[Calendar.HOUR_OF_DAY],
            calendarNow[Calendar.MINUTE],
            true
        ).show()
    }

    /**
     * Only runs while attached; when activity is null, the switch and TinyDB are left as they
     * were.
     */
    private fun cancelNotification() {
        activity?.let {
            NotificationUtils().cancelNotification(it)
            notificationCheckbox.isChecked = false
            TinyDB.notificationActive = false
        }
    }

    /**
     * Each toggle branch checks the switch's current state, applies the side effect, then flips
     * the switch and saves its new value, so TinyDB and the switch always agree afterward.
     */
    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            // Backup reminders use a fixed 12:00 instead of a picker, pushed to tomorrow once noon
            // has passed. Unlike the daily notification, no time is stored in TinyDB.
            R.id.backupNotificationLayout -> {
                if (!backupNotificationCheckbox.isChecked) {
                    val calendarNow = Calendar.getInstance()
                    val calendar2 = Calendar.getInstance()
                    calendar2[Calendar.HOUR_OF_DAY] = 12
                    calendar2[Calendar.MINUTE] = 0
                    calendar2[Calendar.SECOND] = 0

                    // if notification time is before selected time, system schedule notification to next day
                    if (calendar2.before(calendarNow)) calendar2.add(Calendar.DATE, 1)

                    activity?.let {
                        BackupNotificationUtils().setNotification(calendar2.timeInMillis, it)
                        backupNotificationCheckbox.isChecked = !backupNotificationCheckbox.isChecked
                        TinyDB.backupNotificationActive = backupNotificationCheckbox.isChecked
                    }
                } else {
                    activity?.let {
                        BackupNotificationUtils().cancelNotification(it)
                        backupNotificationCheckbox.isChecked = !backupNotificationCheckbox.isChecked
                        TinyDB.backupNotificationActive = backupNotificationCheckbox.isChecked
                    }
                }
            }
            // setDefaultNightMode applies app-wide and recreates started activities as needed. The
            // saved TinyDB.darkModeActive value is what the switch shows the next time the view is
            // created.
            R.id.darkModeLayout -> {

                if (!darkModeCheckbox.isChecked) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    darkModeCheckbox.isChecked = !darkModeCheckbox.isChecked
                    TinyDB.darkModeActive = darkModeCheckbox.isChecked

                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    darkModeCheckbox.isChecked = !darkModeCheckbox.isChecked
                    TinyDB.darkModeActive = darkModeCheckbox.isChecked
                }
            }
            // Turning on goes through the permission check on API 33+. Without the permission, the
            // picker opens only after a grant, from the requestNotificationPermission callback.
            R.id.notificationLayout -> {

                if (!notificationCheckbox.isChecked) {
                    //Check if notification permission is granted for android version >= 13
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (PermissionUtils.hasPermission(
                                requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                            setNotification()
                        } else {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    } else {
                        setNotification()
                    }


                } else {
                    cancelNotification()
                }

            }
            R.id.dailyWordLimitLayout -> {
                PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                val intent = Intent(context, ChangeWordLimitActivity::class.java)
                startActivity(intent)
            }
            R.id.wordSettingsLayout -> {
                PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                val intent = Intent(context, WordSettingsActivity::class.java)
                startActivity(intent)
            }
            R.id.shareApp -> {
                PhUtils.shareMyApp(requireActivity())
            }
            R.id.rateUs -> {
                PhUtils.showRateDialog(parentFragmentManager)
            }
            R.id.personalizedAds -> {
                PhUtils.showConsentDialog(requireActivity() as AppCompatActivity)
            }
            R.id.contactUsLayout -> {
                contactUs()
            }
            R.id.termsLayout -> {
                PhUtils.showTermsAndConditions(requireActivity() as AppCompatActivity)
            }
            R.id.privacyLayout -> {
                PhUtils.showPrivacyPolicy(requireActivity())
            }
            R.id.premiumLayout -> {
                PhUtils.showPremiumOffering(requireActivity(), "settings")
            }
            // Touch is blocked before sign-in starts. Each outcome of the sign-in, upload or
            // failure path must reach enableTouch to unblock it.
            R.id.exportLayout -> {
                disableTouch()
                isExport = true
                requestSignIn()
            }
            // Only the positive button starts the import. Cancelling leaves touch enabled and
            // isExport unchanged.
            R.id.importLayout -> {
                val builder = AlertDialog.Builder(getContext())
                builder.setTitle(getString(R.string.warning))
                builder.setMessage(getString(R.string.do_you_want_to_import_from_gdrive))

                builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, id -> }
                builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, id ->
                    disableTouch()
                    isExport = false
                    requestSignIn()
                }

                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

    private fun contactUs() {
        PhUtils.sendEmail(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        configureContent()
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches while a Drive backup or restore is
     * running. Nothing happens if the fragment is detached.
     */
    private fun disableTouch() {
        Log.e(TAG, "disableTouch")
        if (activity != null) {
            requireActivity().window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
        }
    }

    /**
     * Clears the touch block. For an export where no learned list was produced, it also shows the
     * no-finished-lesson toast. Because lessonFinished starts false, a cancelled sign-in during a
     * first export shows that toast too.
     */
    private fun enableTouch() {
        Log.e(TAG, "enableTouch")
        if (activity != null) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (!lessonFinished) {
                if (isExport) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_finished_lesson_title),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled when the fragment is destroyed. It reads
     * the learned words, packs them with the TinyDB values into a CombineRoom, serialises it, and
     * passes the JSON to createFile, whose listeners re-enable touch.
     */
    private fun getTempsAndLearnedWords() {
        lifecycleScope.launch {
            try {
                val application = requireActivity().application
                val repository = DataRepository(application)

                learnedWordsList = repository.getLearnedWordsSync()

                // A null result ends the export with the toast from enableTouch. An empty but
                // non-null list is still uploaded.
                if (learnedWordsList != null) {
                    lessonFinished = true

                    var combineRoom = CombineRoom(
                        learnedWordsList!!,
                        TinyDB.lastLessonWords,
                        TinyDB.favWords,
                        TinyDB.hiddenWords,
                        TinyDB.getCreatedDate(),
                        TinyDB.level,
                        TinyDB.wordLimit,
                        TinyDB.getCategories(requireContext()),
                        TinyDB.rated,
                        TinyDB.today,
                        TinyDB.courseNumber,
                        TinyDB.systematicRepeatDone,
                        TinyDB.isWordChose,
                        TinyDB.takenWordCount,
                        TinyDB.appBackupName,
                        140
                    )

                    // This date format must match the one used when the file is parsed in
                    // openFileFromFilePicker, or Date fields will not read back.
                    val gson = GsonBuilder().setDateFormat("MMM d, yyyy HH:mm:ss a")
                        .setPrettyPrinting().create()
                    json = gson.toJson(combineRoom)
                    println(json)

                    createFile(TinyDB.appBackupName, json)
                } else {
                    enableTouch()
                }
            } catch (e: java.lang.Exception) {
                // Rethrowing keeps coroutine cancellation working instead of reporting it to
                // Crashlytics and showing a toast.
                if (e is CancellationException) throw e
                FirebaseCrashlytics.getInstance().recordException(e)

                Toast.makeText(getContext(), e.message, Toast.LENGTH_LONG).show()
                enableTouch()
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // This block only logs why a sign-in failed. The actual handling is chosen by the when
        // below, which parses the result intent again in handleSignInResult.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            val signInAccount = GoogleSignIn.getSignedInAccountFromIntent(resultData)
            var account: GoogleSignInAccount? = null
            try {
                account = signInAccount.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                e.printStackTrace()
                Timber.d("error google " + e.statusCode + "  " + e.message)

                val errorCode = e.statusCode
                println("errorCode = $errorCode")
            }
        }
        when (requestCode) {
            REQUEST_CODE_SIGN_IN -> if (resultCode == Activity.RESULT_OK && resultData != null) {
                Log.e(TAG, "REQUEST_CODE_SIGN_IN")
                handleSignInResult(resultData)
            } else {
                enableTouch()
            }

            // Only a result of RESULT_OK with a non-null data uri is read. Any other result
            // re-enables touch.
            REQUEST_CODE_OPEN_DOCUMENT -> if (resultCode == Activity.RESULT_OK && resultData != null) {
                val uri = resultData.data
                if (uri != null) {
                    openFileFromFilePicker(uri)
                }
            } else {
                enableTouch()
            }
        }

        super.onActivityResult(requestCode, resultCode, resultData)
    }

    /**
     * DRIVE_FILE limits access to files this app creates or the user opens with it. The result
     * returns through onActivityResult with REQUEST_CODE_SIGN_IN.
     */
    private fun requestSignIn() {
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .build()

        val client = GoogleSignIn.getClient(requireContext(), signInOptions)

        startActivityForResult(client.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    /**
     * Builds a Drive client whose credential uses the signed-in account and the same DRIVE_FILE
     * scope, and stores it in mDriveServiceHelper. It then continues with export or import
     * depending on isExport. A failure only re-enables touch.
     */
    private fun handleSignInResult(result: Intent) {
        GoogleSignIn.getSignedInAccountFromIntent(result)
            .addOnSuccessListener { googleAccount ->
                Log.e(TAG, "Signed in as " + googleAccount.email!!)

                val credential =
                    GoogleAccountCredential.usingOAuth2(
                        getContext(),
                        setOf<String>(DriveScopes.DRIVE_FILE)
                    )
                credential.selectedAccount = googleAccount.account

                val googleDriveService =
                    Drive.Builder(
                        NetHttpTransport(),
                        GsonFactory(),
                        credential
                    )
                        .setApplicationName("Drive API Migration")
                        .build()

                mDriveServiceHelper = DriveServiceHelper(googleDriveService)

                if (isExport) {
                    getTempsAndLearnedWords()
                } else {
                    openFilePicker()
                }
            }
            .addOnFailureListener { exception ->
                Log.e(
                    TAG,
                    "Unable to sign in.",
                    exception
                )
                enableTouch()
            }
    }

    /**
     * Creates a new file via the Drive REST API.
     */
    private fun createFile(fileName: String, fileContent: String) {

        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Creating a file.")

            // The success listener receives a Boolean, so a completed task can still report that
            // the backup was not created. Both listeners end by re-enabling touch.
            mDriveServiceHelper!!.createFile(fileName, fileContent)
                .addOnSuccessListener { success ->
                    Toast.makeText(
                        getContext(),
                        if (success) R.string.backup_created else R.string.couldn_t_create_backup,
                        Toast.LENGTH_LONG
                    ).show()
                    enableTouch()
                }
                .addOnFailureListener { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Toast.makeText(
                        getContext(),
                        R.string.couldn_t_create_backup,
                        Toast.LENGTH_LONG
                    ).show()
                    enableTouch()
                }
        }

    }

    private fun openFilePicker() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Opening file picker.")

            // The chosen document comes back through onActivityResult with
            // REQUEST_CODE_OPEN_DOCUMENT.
            startActivityForResult(mDriveServiceHelper!!.createFilePickerIntent(), REQUEST_CODE_OPEN_DOCUMENT)
        }
    }

    /**
     * Opens a file from its `uri` returned from the Storage Access Framework file picker
     * initiated by [openFilePicker].
     */
    private fun openFileFromFilePicker(uri: Uri) {

        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Opening " + uri.path!!)

            mDriveServiceHelper!!.openFileUsingStorageAccessFramework(
                requireActivity().contentResolver,
                uri
            )
                .addOnSuccessListener { pair: Pair<String, String> ->
                    val second = pair.second

                    // Set by the catch below or by the restore body when the backup is refused.
                    var error = false
                    try {
                        // The restore runs to its end before the finally picks its toast and branch.
                        run {
                            val combinedRoom =
                                GsonBuilder().setDateFormat("MMM d, yyyy HH:mm:ss a")
                                    .setPrettyPrinting()
                                    .create().fromJson(second, CombineRoom::class.java)

                            // A backup is accepted only if its versionCode is above this threshold
                            // and its appBackupName matches the current one. For example,
                            // versionCode 50 is refused when the learn locale is en_US or en_GB
                            // (50 > 56 is false) but accepted for any other locale (50 > 0).
                            val valueT = if (TinyDB.localeLearn == "en_US" ||
                                TinyDB.localeLearn == "en_GB"
                            ) 56 else 0

                            if (combinedRoom.versionCode > valueT && combinedRoom.appBackupName == TinyDB.appBackupName) { // Up to date version
                                println(combinedRoom.learnedList)
                                println("isBackupRestored = true")
                                isBackupRestored = true
                                val repository = DataRepository(requireActivity().application)
                                // Deleting before inserting makes the restore replace the learned
                                // table rather than merge into it.
                                repository.deleteAllLearned()
                                for (learned in combinedRoom.learnedList) {
                                    repository.insertLearned(learned)
                                }
                                TinyDB.lastLessonWords = combinedRoom.lastLessonWords
                                TinyDB.favWords = combinedRoom.favWords
                                TinyDB.hiddenWords = combinedRoom.hidedWords
                                TinyDB.setCreatedDate(combinedRoom.createdDateLong)
                                TinyDB.level = combinedRoom.level
                                TinyDB.wordLimit = combinedRoom.wordLimit
                                TinyDB.setCategories(combinedRoom.categories)
                                TinyDB.today = combinedRoom.today
                                TinyDB.courseNumber = combinedRoom.courseNumber
                                TinyDB.systematicRepeatDone = combinedRoom.systematicRepeatDone
                                TinyDB.isWordChose = combinedRoom.isWordChose
                                TinyDB.takenWordCount = combinedRoom.takenWordCount

                                // A restore can set rated to true but never clears it.
                                if (combinedRoom.rated) {
                                    TinyDB.rated = true
                                }
                            } else {
                                Log.e(TAG, "Old Data")
                                error = true
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        error = true
                        FirebaseCrashlytics.getInstance().recordException(e)

                        Toast.makeText(getContext(), e.message, Toast.LENGTH_LONG).show()
                    } finally {
                        enableTouch()
                        if(error){
                            Toast.makeText(
                                getContext(),
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                        }else{
                            Toast.makeText(
                                getContext(),
                                getString(R.string.restore_completed),
                                Toast.LENGTH_LONG
                            ).show()
                            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so
                            // the app continues from DownloadAllActivity with the restored data.
                            val intent = Intent(getContext(), DownloadAllActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            (context as Activity).finish()
                            PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                        }
                    }

                }
                .addOnFailureListener { exception: Exception ->
                    Log.e(
                        TAG,
                        "Unable to open file from picker.",
                        exception
                    )
                    // Reading the picked file failed, so only the touch block is lifted. No toast
                    // is shown.
                    enableTouch()
                }
        }

    }




}
