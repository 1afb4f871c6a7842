/*
 * Builds the onboarding's previous and next buttons from an array of NavigationOption values.
 * initialise clears the frame and adds one button per option: accent-filled when the option has
 * focus, plain white otherwise, and placed at the start or end edge by option type. Taps go to the
 * hosting context as an OnboardingSlideDelegate, but only while the tapped button is in DEFAULT
 * state. setButtonState can later override the state of every button at once.
 */
package de.torrotia.myhealth.onboarding.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import de.torrotia.myhealth.onboarding.R
import de.torrotia.myhealth.onboarding.presentation.ui.support.OnboardingSlideDelegate
import de.torrotia.myhealth.onboarding.presentation.view.extensions.initialise
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.uicomponents.button.Button
import de.torrotia.uicomponents.button.FilledButton
import de.torrotia.uicomponents.button.PlainButton
import de.torrotia.uicomponents.theme.Themeable

/**
 * A [FrameLayout] containing the current design for navigation within the onboarding.
 *
 * Navigation can be done by going to the left or to the right. A disabled state also exists
 * as well as a loading state.
 *
 * @property delegate the reference to an [OnboardingSlideDelegate] to manage user interaction
 */
class SlideNavigationFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : FrameLayout(context, attributeSet, defaultStyle), Themeable {

    /**
     * The cast runs at construction and throws ClassCastException unless the view is created with
     * a context that implements OnboardingSlideDelegate.
     */
    private val delegate = context as OnboardingSlideDelegate

    init {
        applyTheme()
    }

    /**
     * Gravity is START for Previous and END for Next, so when both options are given they sit at
     * opposite edges of the frame.
     */
    private fun getFocusedButton(option: NavigationOption): FilledButton =
        FilledButton(context).also {
            val direction = when (option) {
                is NavigationOption.Previous -> Gravity.START
                is NavigationOption.Next -> Gravity.END
            }
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                direction
            )
            it.type = Button.Type.ACCENT
            it.initialise(option)
        }

    /**
     * Same placement as the focused button, but with a PlainButton of WHITE type for options
     * without focus.
     */
    private fun getPlainButton(option: NavigationOption): PlainButton =
        PlainButton(context).also {
            val direction = when (option) {
                is NavigationOption.Previous -> Gravity.START
                is NavigationOption.Next -> Gravity.END
            }
            it.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                direction
            )
            it.type = Button.Type.WHITE
            it.initialise(option)
        }

    /**
     * Only children that implement Themeable are re-themed; the safe cast skips the rest.
     */
    override fun applyTheme() {
        children.forEach {
            (it as? Themeable)?.applyTheme()
        }
    }

    fun initialise(options: Array<NavigationOption>) {
        // Clearing first makes repeated calls replace the buttons instead of adding to them.
        removeAllViews()
        options.forEach { option ->
            val button = if (option.hasFocus) {
                getFocusedButton(option)
            } else {
                getPlainButton(option)
            }

            button.setDelayedClickListener {
                // The state is read at tap time. A LOADING or DISABLED state set later through
                // setButtonState therefore also blocks the tap.
                if (button.state == Button.State.DEFAULT) {
                    delegate.onTouchSlideNavigation(button, option)
                }
            }

            // This replaces whatever label initialise(option) gave the button with the "done"
            // string.
            if (option is NavigationOption.Next && option.completeOnboarding) {
                button.text = context.getString(R.string.common_label_done)
            }

            // Loading is checked first. Next with isLoading and isDisabled both true gives
            // LOADING, Previous with isDisabled true gives DISABLED, and Previous can never be
            // LOADING.
            button.state = if (option is NavigationOption.Next && option.isLoading) {
                Button.State.LOADING
            } else if (option is NavigationOption.Previous && option.isDisabled || option is NavigationOption.Next && option.isDisabled) {
                Button.State.DISABLED
            } else {
                Button.State.DEFAULT
            }

            // Copied after the label is final, so accessibility services read the "done" text when
            // it applies.
            button.contentDescription = button.text
            addView(button)
        }
    }

    /**
     * Sets the state on every Button child, whatever its option's flags were. The next initialise
     * call rebuilds the buttons and their states from the options.
     */
    fun setButtonState(state: Button.State) {
        children.forEach {
            (it as? Button)?.state = state
        }
    }

    /**
     * Display options for the onboarding navigation buttons.
     *
     * Supports a previous and a next option.
     * @property hasFocus button is displayed with accent color or plain white
     * @property isDisabled to enable or disable the button
     */
    sealed class NavigationOption(val hasFocus: Boolean) {
        /**
         * The flags are mutable and default to false. Set them before passing the option to
         * initialise, which reads them only once.
         */
        class Previous(hasFocus: Boolean) : NavigationOption(hasFocus) {
            var isDisabled: Boolean = false
        }

        /**
         * Only Next carries isLoading and completeOnboarding; each one affects the button only
         * when set before initialise.
         */
        class Next(hasFocus: Boolean) : NavigationOption(hasFocus) {
            var isDisabled: Boolean = false
            var isLoading: Boolean = false
            var completeOnboarding: Boolean = false
        }
    }
}
