/*
 * Drives playback with one Runnable on the main-thread Handler. Each run plays one clip, advances
 * step and page, and reposts itself after the clip's length plus the pause, so pausing only needs
 * to remove that callback. onTrackPlay and onTrackPause are the only places that change isPlaying.
 * Both keep the button icon, the notification, the background loop and audio focus matched to it.
 * The sleep timer, the focus listener and the notification broadcast all act through these two
 * methods.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.exercise.listening.notification.CreateNotification
import com.dravovel.high5.aui.base.fragment.exercise.listening.notification.Playable
import com.dravovel.high5.databinding.ActivityListeningExerciseBinding
import com.dravovel.high5.databinding.BackgroundDialogBoxBinding
import com.dravovel.high5.helper.BackgroundSound
import com.dravovel.high5.helper.NewerPlatformApis
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.PlayAudio
import com.dravovel.high5.helper.PlayAudioMainSpeech
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.getVolume
import com.dravovel.high5.room.entity.LearnedPlus
import com.telriro.permissions.PermissionUtils

/**
 * Hands-free listening over TinyDB.plusWords: each word's learn and main speech play in turn
 * (learn first unless TinyDB.listenLearnFirst is off), TinyDB.handsOffInterval seconds after each
 * clip, wrapping after the last word. Play/pause works from the screen and from the media
 * notification, a background sound loops under it, and a sleep timer pauses it.
 */
class ListeningExerciseActivity : AppCompatActivity(), Playable {

    private lateinit var binding: ActivityListeningExerciseBinding
    /**
     * Must hold at least one word: playStep indexes it at once and uses its size as a modulus.
     */
    private lateinit var plusWords: List<LearnedPlus>
    /**
     * Index of the word now showing, kept within 0 until plusWords.size by the modulus in
     * playStep.
     */
    private var page = 0
    // 0 while the page's first clip is due, 1 while its second clip is due
    private var step = 0
    private var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private var loopPlayer: LoopMediaPlayer? = null
    private var sleepTimer: CountDownTimer? = null
    private var focusRequest: AudioFocusRequest? = null

    // Another app taking the audio pauses the exercise.
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (isPlaying && (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT))
            onTrackPause()
    }

    private val playStep = object : Runnable {
        override fun run() {
            val word = plusWords[page]
            if (step == 0) showWord(page)
            // Step 0 plays the learn clip when listenLearnFirst is true and the main clip when it
            // is false; step 1 plays the other one. The flag is read on every run, so toggling it
            // with imageViewChange changes the order from the next clip on.
            val ms = if ((step == 0) == TinyDB.listenLearnFirst) {
                PlayAudio(this@ListeningExerciseActivity, word.speechLearn).play()
                word.msLearn
            } else {
                PlayAudioMainSpeech(this@ListeningExerciseActivity, word.speechMain).play()
                word.msMain
            }
            // After a word's second clip the page advances and wraps; for example, with 5 words,
            // page 4 goes to 0.
            if (++step == 2) {
                step = 0
                page = (page + 1) % plusWords.size
            }
            // The delay counts from the start of the clip, so it adds the clip length to get
            // handsOffInterval seconds of silence after it. For example, a 1200 ms clip with an
            // interval of 2 waits 3200 ms.
            handler.postDelayed(this, ms + TinyDB.handsOffInterval * 1000L)
        }
    }

    // The notification's play button reaches here through NotificationActionService.
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("actionName") == CreateNotification.ACTION_PLAY) {
                if (isPlaying) onTrackPause() else onTrackPlay()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListeningExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        plusWords = TinyDB.plusWords

        createChannel()
        val filter = IntentFilter("LISTENING_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, the receiver is registered as not exported, so other apps cannot
            // send to it. The notification permission is also requested so that the media
            // notification can appear.
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            if (!PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        } else {
            registerReceiver(actionReceiver, filter)
        }

        binding.btnExit.setOnClickListener {
            PhUtils.showHappyMomentOnNextActivity(this)
            finish()
        }
        binding.btnPlayPause.setOnClickListener {
            if (isPlaying) onTrackPause() else onTrackPlay()
        }
        binding.imageViewChange.setOnClickListener {
            TinyDB.listenLearnFirst = !TinyDB.listenLearnFirst
        }
        binding.backgroundSoundLayout.setOnClickListener { showBackgroundDialog() }
        binding.btnTime.setOnClickListener { showTimerDialog() }
        binding.txtBackgroundSound.text = getString(soundName(TinyDB.backgroundSound))

        // Playback starts as soon as the screen opens, without waiting for a tap.
        onTrackPlay()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                PhUtils.showHappyMomentOnNextActivity(this@ListeningExerciseActivity)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending step first stops a queued run from playing a clip after the
        // activity is gone. The receiver is unregistered here to pair with its registration in
        // onCreate.
        handler.removeCallbacks(playStep)
        sleepTimer?.cancel()
        stopBackgroundSound()
        abandonAudioFocus()
        unregisterReceiver(actionReceiver)
        NotificationManagerCompat.from(this).cancel(CreateNotification.notificationId)
    }

    override fun onTrackPlay() {
        isPlaying = true
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause_circle_48dp)
        CreateNotification.createNotification(this, R.drawable.ic_pause_circle_48dp, false)
        startBackgroundSound()
        requestAudioFocus()
        // Resuming continues from the saved page and step, so a pause between a word's two clips
        // plays its second clip next.
        handler.post(playStep)
    }

    override fun onTrackPause() {
        isPlaying = false
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_circle_48dp)
        CreateNotification.createNotification(this, R.drawable.ic_play_circle_48dp, true)
        stopBackgroundSound()
        abandonAudioFocus()
        // Only the next scheduled step is dropped; nothing here stops a clip that has already
        // started.
        handler.removeCallbacks(playStep)
    }

    @SuppressLint("SetTextI18n")
    private fun showWord(position: Int) {
        binding.txtLearn.text = plusWords[position].wordLearn
        binding.txtMain.text = plusWords[position].wordMain
        binding.txtCount.text = "${position + 1} / ${plusWords.size}"
    }

    private fun createChannel() {
        // From Android 8 on, notifications need a channel. IMPORTANCE_LOW shows this one without a
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NewerPlatformApis.notificationChannel(CreateNotification.CHANNEL_ID,
                CreateNotification.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
            NewerPlatformApis.getSystemService(this, NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
    }

    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request object is kept so that abandonAudioFocus releases this same request.
            // Below API 26 no focus is requested, so focusListener never fires there.
            focusRequest = NewerPlatformApis.audioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            NewerPlatformApis.getSystemService(this, AudioManager::class.java)
                ?.requestAudioFocus(focusRequest!!)
        }
    }

    private fun abandonAudioFocus() {
        // On older versions, or before any request has been made, there is nothing to release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            NewerPlatformApis.getSystemService(this, AudioManager::class.java)
                ?.abandonAudioFocusRequest(focusRequest!!)
        }
    }

    //region BACKGROUND SOUND
    private fun soundRes(sound: String): Int? = when (BackgroundSound.valueOf(sound)) {
        BackgroundSound.RAIN -> R.raw.rain
        BackgroundSound.BIRDS -> R.raw.birds
        BackgroundSound.PIANO -> R.raw.piano
        BackgroundSound.WAVES -> R.raw.waves
        BackgroundSound.RELAXING -> R.raw.relaxing
        BackgroundSound.FIREPLACE -> R.raw.fireplace
        BackgroundSound.SILENT -> null
    }

    private fun soundName(sound: String): Int = when (BackgroundSound.valueOf(sound)) {
        BackgroundSound.RAIN -> R.string.rain
        BackgroundSound.BIRDS -> R.string.birds
        BackgroundSound.PIANO -> R.string.piano
        BackgroundSound.WAVES -> R.string.waves
        BackgroundSound.RELAXING -> R.string.relaxing
        BackgroundSound.FIREPLACE -> R.string.fireplace
        BackgroundSound.SILENT -> R.string.silent
    }

    private fun startBackgroundSound() {
        // Stopping first means a restart from the sound dialog replaces the old loop rather than
        // adding a second one.
        stopBackgroundSound()
        // SILENT maps to no raw resource, so no player is created and loopPlayer stays null.
        val res = soundRes(TinyDB.backgroundSound) ?: return
        loopPlayer = LoopMediaPlayer.create(this, res)
        loopPlayer!!.setVolume(getVolume(), getVolume())
    }

    private fun stopBackgroundSound() {
        loopPlayer?.stop()
        loopPlayer?.release()
        loopPlayer = null
    }

    private fun showBackgroundDialog() {
        val dialog = Dialog(this)
        val dialogBinding = BackgroundDialogBoxBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        val buttons = mapOf(
            BackgroundSound.RAIN to dialogBinding.radioBtnRain,
            BackgroundSound.BIRDS to dialogBinding.radioBtnBirds,
            BackgroundSound.PIANO to dialogBinding.radioBtnPiano,
            BackgroundSound.WAVES to dialogBinding.radioBtnWaves,
            BackgroundSound.RELAXING to dialogBinding.radioBtnRelaxing,
            BackgroundSound.FIREPLACE to dialogBinding.radioBtnFireplace,
            BackgroundSound.SILENT to dialogBinding.radioBtnSilent
        )
        // The stored sound's radio button is checked before the listener is attached, so opening
        // the dialog neither saves nor restarts anything.
        buttons[BackgroundSound.valueOf(TinyDB.backgroundSound)]?.isChecked = true
        dialogBinding.radioGroupFeedback.setOnCheckedChangeListener { _, checkedId ->
            val sound = buttons.entries.firstOrNull { it.value.id == checkedId }?.key ?: return@setOnCheckedChangeListener
            TinyDB.backgroundSound = sound.name
            binding.txtBackgroundSound.text = getString(soundName(sound.name))
            // When paused, the new sound is only stored and starts with the next onTrackPlay.
            if (isPlaying) startBackgroundSound()
        }

        // Set before the listener is attached, so opening the dialog does not write the value
        // back.
        dialogBinding.seekBar.progress = TinyDB.backgroundSoundProgress
        dialogBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                TinyDB.backgroundSoundProgress = progress
                // A volume change reaches the running loop at once; with no loop (paused or
                // SILENT) only the stored value changes.
                loopPlayer?.setVolume(getVolume(), getVolume())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        dialogBinding.btnExitFeedback.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
    //endregion

    //region SLEEP TIMER
    /**
     * Each picker step stands for five minutes, as the question picker of the exercises tab does
     * for five questions.
     */
    private fun showTimerDialog() {
        val picker = NumberPicker(this)
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.minValue = 1
        picker.maxValue = 12
        // Picker value v shows v * 5; for example, value 3 shows 15.
        picker.displayedValues = Array(12) { ((it + 1) * 5).toString() }

        val layout = FrameLayout(this)
        layout.addView(picker, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        AlertDialog.Builder(this)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ -> startSleepTimer(picker.value * 5 * 60_000L) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun startSleepTimer(millis: Long) {
        // A new timer replaces a running one. The timer is not tied to playback, so it keeps
        // counting during a pause.
        sleepTimer?.cancel()
        sleepTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // For example, 125000 ms left shows 02:05.
                binding.txtTimer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                binding.txtTimer.text = ""
                // The isPlaying check stops a timer that ends during a pause from redrawing the
                // icon and the notification again.
                if (isPlaying) onTrackPause()
            }
        }.start()
    }
    //endregion
}
