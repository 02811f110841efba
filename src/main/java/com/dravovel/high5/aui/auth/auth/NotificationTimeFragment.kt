/*
 * Lets the user pick an hour of the day for notifications and asks for notification permission.
 * When the view is created, the notification permission is checked first; then the picker is
 * filled with 24 hour labels. The picker index equals the hour, and each scroll writes that index
 * to the activity-scoped AuthViewModel.
 */
package com.dravovel.high5.aui.auth.auth

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dravovel.high5.R
import com.telriro.permissions.PermissionUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class NotificationTimeFragment : Fragment() {

    private lateinit var numberPicker: NumberPicker
    private val pickerValues = mutableListOf<String>()
    /**
     * Scoped to the activity, so the hour stored here can be read by other fragments hosted in the
     * same activity.
     */
    private val model: AuthViewModel by activityViewModels()

    companion object {
        fun newInstance() = NotificationTimeFragment()
    }


    /**
     * This is a property initializer because result launchers must be registered before the
     * fragment is started. The callback reacts only to a denial.
     */
    private val requestNotificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // whole check.
        if (Build.VERSION.SDK_INT >= 33) {
            val context = requireContext()
            val permission = "android.permission.POST_NOTIFICATIONS"

            if (!PermissionUtils.hasPermission(context, permission)) {
                // The rationale dialog's Cancel button only shows a toast and never launches the
                // request.
                if (shouldShowRequestPermissionRationale(permission)) {
                    // Show rationale dialog if needed
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())
                    alertDialogBuilder.setTitle("Permission Required")
                        .setMessage("This permission is required to show notifications.")
                        .setPositiveButton("OK") { _, _ ->
                            requestNotificationPermission.launch(permission)
                        }
                        .setNegativeButton("Cancel") { dialog, _ ->
                            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                        .show()
                } else {
                    // Directly request the permission
                    requestNotificationPermission.launch(permission)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_notification_time, container, false)

        // If the permission is already granted, nothing is shown and the picker setup continues.
        checkNotification()


        numberPicker = view.findViewById(R.id.numberPicker)

        //Inner Time value
        numberPicker.value = 9
        numberPicker.minValue = 0
        val lastIndex =  23
        // The range 0..23 matches the hours of the day, so a picker value is the hour itself.
        numberPicker.maxValue = lastIndex


        // Build a formatted label for each hour of the day
        for (i in 0..23) {
            val hour = i // You can specify a different hour here if needed
            val minute = 0  // You can specify a different minute here if needed

            // Only the hour, minute and second are overwritten, so the date part is today's and
            // plays no role in the label.
            val calendar = Calendar.getInstance(ConfigurationCompat.getLocales(resources.configuration).get(0))
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)

            // The "hh" and "aa" patterns give a 12-hour label with an am/pm marker. For example,
            // in an English locale i = 13 gives "01:00 PM" and i = 0 gives "12:00 AM".
            val simpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getDefault()

            val dateString: String = simpleDateFormat.format(calendar.time)

            pickerValues.add(dateString)
        }
        // NumberPicker needs at least maxValue - minValue + 1 = 24 labels, which matches the
        // loop's 24 entries.
        numberPicker.displayedValues = pickerValues.toTypedArray()
        // Scrolling past 11 PM (index 23) wraps around to 12 AM (index 0).
        numberPicker.wrapSelectorWheel = true


        // The wheel opens on "10:00 AM".
        numberPicker.value = 10
        // model.hour is written only when the value changes, so a user who never scrolls leaves it
        // at whatever the view model already held.
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            model.hour = newVal
        }


        return view
    }


}
