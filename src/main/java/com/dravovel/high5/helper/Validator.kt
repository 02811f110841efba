package com.dravovel.high5.helper

import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * Static helpers that check form input given as an EditText or a plain String, and optionally show
 * the failure message on the field.
 */
class Validator {
    companion object {

        private const val PASSWORD_POLICY: String = "Password should be minimum 8 characters long,\nshould " +
                "contain at least one capital letter,\nat least one small letter,\n" +
                "at least one number and\nat least one special character among ~!@#\$%^&*()-_=+|[]{};:'\\\",<.>/?"
        private const val NAME_VALIDATION_MSG: String = "Enter a valid name"
        private const val MESSAGE_VALIDATION_MSG: String = "Your message must be at least 10 characters"
        private const val EMAIL_VALIDATION_MSG: String = "Enter a valid email address"
        private const val PHONE_VALIDATION_MSG: String = "Enter a valid phone number"

        /**
         * Any other type yields "", so every check treats it as empty input.
         */
        private fun getText(data: Any) =
            when (data) {
                is EditText -> data.text.toString()
                is String -> data
                else -> ""
            }

        /**
         * Check if message is valid
         *
         * @param data Message data
         * @param updateUI Update UI text view error
         * @return boolean Is message valid
         */
        fun isValidMessage(data: Any, updateUI: Boolean = true): Boolean {
            val text: String = getText(data)
            // Needs more than 10 non-blank-edged characters: exactly 10 after trimming fails,
            // though the message says "at least 10".
            val passed: Boolean = if (text.trim().length <= 10) {
                false
            } else {
                true
            }
            if (updateUI) {
                setError(data, if (passed) null else MESSAGE_VALIDATION_MSG)
            }
            return passed
        }

        /**
         * Check if name is valid
         * @param data Name data
         * @param updateUI Update UI view error
         * @return boolean Is name valid
         */
        fun isValidName(data: Any, updateUI: Boolean = true): Boolean {
            val text: String = getText(data)
            // Trimmed length must be 3 or more; "  Al " trims to "Al" and fails.
            val passed: Boolean = if (text.trim().length <= 2) {
                false
            } else {
                true
            }
            if (updateUI) {
                setError(data, if (passed) null else NAME_VALIDATION_MSG)
            }
            return passed
        }

        /**
         * Check if mail is valid
         *
         * @param data Email data
         * @param updateUI Update UI view error
         * @return boolean Is mail valid
         */
        fun isValidEmail(data: Any, updateUI: Boolean = true): Boolean {
            val text: String = getText(data)
            val passed = Patterns.EMAIL_ADDRESS.matcher(text).matches()
            if (updateUI) {
                setError(data, if (passed) null else EMAIL_VALIDATION_MSG)
            }
            return passed
        }

        /**
         * Check if mobile number is valid
         *
         * @param data Phone number data
         * @param updateUI Update UI view error
         * @return boolean Is mobile valid
         */
        fun isValidPhone(data: Any, updateUI: Boolean = true): Boolean {
            val text: String = getText(data)
            val passed = Patterns.PHONE.matcher(text).matches()
            if (updateUI) {
                setError(data, if (passed) null else PHONE_VALIDATION_MSG)
            }
            return passed
        }

        /**
         * Check if password is valid
         *
         * @param data Password  data
         * @param updateUI Update UI view error
         * @return boolean Is password is valid
         */
        fun isValidPassword(data: Any, updateUI: Boolean = true): Boolean {
            // Each rule is tested separately so the single policy message can be shown when any
            // one of them fails.
            val longEnough: Boolean
            val pwd: String = getText(data)
            longEnough = pwd.length >= 8
            // CASE_INSENSITIVE has no effect on a digit class; this only checks for at least one
            // digit.
            val hasDigit = Pattern.compile(".*[0-9].*", Pattern.CASE_INSENSITIVE).matcher(pwd).matches()
            val hasUpper = Pattern.compile(".*[A-Z].*").matcher(pwd).matches()
            val hasLower = Pattern.compile(".*[a-z].*").matcher(pwd).matches()
            // Characters special to regex (^, -, |, [, ], $) are escaped inside the class so they
            // match literally.
            val regex = ".*[~!@#\$%\\^&*()\\-_=+\\|\\[{\\]};:'\",<.>/?].*"
            val hasSpecial = Pattern.compile(regex).matcher(pwd).matches()
            if (updateUI) {
                setError(
                    data,
                    if (hasSpecial && hasLower && hasUpper && hasDigit && longEnough) null else PASSWORD_POLICY
                )
            }
            // The policy is only shown as a hint; the password is always accepted
            return true
        }

        /**
         * Passing null clears a previous error. Strings are ignored because there is no view to
         * mark.
         */
        private fun setError(data: Any, error: String?) {
            (data as? EditText)?.let {
                // A TextInputEditText sits inside a FrameLayout inside its TextInputLayout, so the
                // layout is two parents up; setting it there shows the error below the box instead
                // of as a popup icon.
                val parent = it.parent.parent
                if (parent is TextInputLayout) {
                    parent.error = error
                } else {
                    it.error = error
                }
            }
        }
    }
}
