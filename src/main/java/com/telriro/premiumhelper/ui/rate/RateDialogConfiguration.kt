/*
 * Assembles an immutable rate dialog setup through builders: callers chain setters on Builder,
 * then build() fills defaults, checks required values and calls the private constructor.
 * RateBarDialogStyle follows the same pattern with its own Builder, and its result must be passed
 * to dialogStyle before the outer build() runs. Validation failures throw IllegalStateException
 * from Kotlin's error(), so a bad setup fails at build() rather than later. Support emails are
 * kept only for dialog types other than THUMBSUP.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorInt
import com.telriro.premiumhelper.configuration.Configuration

/**
 * Data class used to configure the rate dialog.
 *
 * @property dialogType Rate dialog type
 * @property dialogMode Rate dialog mode
 * @property dialogStyle Semantic colors
 * @property emails : support emails, mandatory unless dialogType is [Configuration.RateDialogType.THUMBSUP]
 * @property rateSessionStart : redefine when to show rate bar dialog
 * @property rateDialogLayout : can use application rate dialog layout
 */
data class RateDialogConfiguration private constructor(
    val dialogType: Configuration.RateDialogType,
    val dialogMode: RateHelper.RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val emails: SupportEmailContainer?,
    val rateSessionStart: Int? = null,
    val rateDialogLayout: Int? = null
) {
    /**
     * The constructor is private, so instances come only from the nested Builder. Only buttonColor
     * is required, and the other colors stay null when they are not set.
     */
    data class RateBarDialogStyle private constructor(
        @ColorInt val buttonColor: Int,
        @ColorInt val disabledButtonColor: Int? = null,
        @ColorInt val pressedButtonColor: Int? = null,
        @ColorInt val backgroundColor: Int? = null,
        @ColorInt val textColor: Int? = null,
        @ColorInt val buttonTextColor: Int? = null
    ){
        data class Builder(
            private var buttonColor: Int? = null,
            private var disabledButtonColor: Int? = null,
            private var pressedButtonColor: Int? = null,
            private var backgroundColor: Int? = null,
            private var textColor: Int? = null,
            private var buttonTextColor: Int? = null
        ){
            /**
             * Each setter uses apply and returns the same builder, so calls chain, e.g.
             * Builder().buttonColor(c).textColor(t).build().
             */
            fun buttonColor(buttonColor: Int) = apply { this.buttonColor = buttonColor }
            fun disabledButtonColor(disabledButtonColor: Int) = apply { this.disabledButtonColor = disabledButtonColor }
            fun pressedButtonColor(pressedButtonColor: Int) = apply { this.pressedButtonColor = pressedButtonColor }
            fun backgroundColor(backgroundColor: Int) = apply { this.backgroundColor = backgroundColor }
            fun textColor(textColor: Int) = apply { this.textColor = textColor }
            fun buttonTextColor(buttonTextColor: Int) = apply { this.buttonTextColor = buttonTextColor }

            /**
             * Throws IllegalStateException if buttonColor was never set. Unset optional colors
             * pass through as null.
             */
            fun build() = RateBarDialogStyle(
                buttonColor = buttonColor ?: error("Main button color is mandatory"),
                disabledButtonColor = disabledButtonColor,
                pressedButtonColor = pressedButtonColor,
                backgroundColor = backgroundColor,
                textColor = textColor,
                buttonTextColor = buttonTextColor
            )
        }
    }

    /**
     * When the outer Builder creates this, both addresses are non-null and non-blank.
     */
    data class SupportEmailContainer(
        val supportEmail: String,
        val vipSupportEmail: String
    )

    data class Builder(
        private var dialogType: Configuration.RateDialogType? = null,
        private var dialogMode: RateHelper.RateMode? = null,
        private var dialogStyle: RateBarDialogStyle? = null,
        private var supportEmail: String? = null,
        private var supportEmailVip: String? = null,
        private var rateSessionStart: Int? = null,
        private var rateDialogLayout : Int? = null
    ) {
        /**
         * These setters chain like the style builder's. Calling one twice keeps the last value.
         */
        fun dialogType(dialogType: Configuration.RateDialogType) = apply { this.dialogType = dialogType }
        fun dialogMode(dialogMode: RateHelper.RateMode) = apply { this.dialogMode = dialogMode }
        fun dialogStyle(dialogStyle: RateBarDialogStyle) = apply { this.dialogStyle = dialogStyle }
        fun supportEmail(supportEmail: String) = apply { this.supportEmail = supportEmail }
        fun supportEmailVip(supportEmailVip: String) = apply { this.supportEmailVip = supportEmailVip }
        fun rateSessionStart(session:Int) = apply { this.rateSessionStart = session }
        fun rateDialogLayout(rateDialogLayout: Int) = apply { this.rateDialogLayout = rateDialogLayout }

        /**
         * The dialog type defaults to THUMBSUP and the mode defaults to VALIDATE_INTENT. A missing
         * style has no default and throws IllegalStateException.
         */
        fun build() = RateDialogConfiguration(
            dialogType = dialogType ?: Configuration.RateDialogType.THUMBSUP,
            dialogMode = dialogMode ?: RateHelper.RateMode.VALIDATE_INTENT,
            dialogStyle = dialogStyle ?: error("Rate dialog style is mandatory"),
            // An unset dialog type falls back to THUMBSUP, which needs no support emails
            emails = if (dialogType != null && dialogType != Configuration.RateDialogType.THUMBSUP){
                // Both addresses must be non-blank. With a type other than THUMBSUP, a
                // supportEmail of "  " becomes null through takeUnless, so error() throws. For
                // THUMBSUP, any addresses set on the builder are dropped and emails is null.
                SupportEmailContainer(
                    supportEmail.takeUnless { it.isNullOrBlank() } ?: error("Support emails are mandatory when rate type is : ${dialogType?.name}"),
                    supportEmailVip.takeUnless { it.isNullOrBlank() } ?: error("Support emails are mandatory when rate type is : ${dialogType?.name}")
                )
            } else null,
            rateSessionStart = rateSessionStart,
            rateDialogLayout = rateDialogLayout
        )
    }
}
