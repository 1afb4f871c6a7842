/*
 * A fingerprint prompt view whose title and description depend on isLinkRequest, and whose icon
 * and instruction line follow one of three states. switchViewState picks the drawable, text and
 * colour, and updateViewState applies them. The titles are filled in when the view is attached to
 * a window.
 */
package de.torrotia.ciamkit.presentation.biometric

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.core.extensions.getApplicationName
import de.torrotia.ciamkit.core.extensions.getColorCompat
import de.torrotia.ciamkit.databinding.CiamkitDialogFingerprintBinding

class FingerprintDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    enum class State {
        INITIAL,
        ERROR,
        SUCCESS
    }

    val binding: CiamkitDialogFingerprintBinding

    /**
     * Only read in onAttachedToWindow, so it must be set before the view is attached, as
     * onCreateView does.
     */
    var isLinkRequest: Boolean = false

    init {
        // Inflates into this layout, and the binding then attaches to the inflated children.
        View.inflate(context, R.layout.ciamkit_dialog_fingerprint, this)
        binding = CiamkitDialogFingerprintBinding.bind(this)
    }

    /**
     * Both title variants are formatted with the application name.
     */
    private fun initTitle() {
        binding.uiTextFingerprintTitle.text =
            context.getString(
                if (isLinkRequest) R.string.ciamkit_biometric_identifier_fingerprint_link_title else R.string.ciamkit_biometric_identifier_title,
                context.getApplicationName()
            )
    }

    private fun initDescription() {
        binding.uiTextFingerprintSecondary.text =
            context.getString(if (isLinkRequest) R.string.ciamkit_biometric_identifier_fingerprint_link_description else R.string.ciamkit_biometric_identifier_fingerprint_description)
    }

    /**
     * Sets the icon, instruction text and its colour together so they never mix states.
     */
    private fun updateViewState(
        @DrawableRes drawableRes: Int,
        text: String,
        @ColorRes textColorRes: Int
    ) {
        binding.uiImageFingerprint.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        binding.uiTextFingerprintInstruction.text = text
        binding.uiTextFingerprintInstruction.setTextColor(context.getColorCompat(textColorRes))
    }

    /**
     * Texts are set here, not in init, so they see an isLinkRequest value assigned after
     * construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initTitle()
        initDescription()
    }

    /**
     * errorText only matters for ERROR. For example, ERROR with null shows the generic error
     * string in the error colour, while INITIAL always shows the hint string and ignores
     * errorText.
     */
    fun switchViewState(state: State, errorText: String? = null) {
        @DrawableRes val drawable: Int
        val text: String
        @ColorRes val textColor: Int
        when (state) {
            State.ERROR -> {
                drawable = R.drawable.ic_ciamkit_fingerprint_error
                text = errorText
                    ?: context.getString(R.string.ciamkit_biometric_identifier_fingerprint_error)
                textColor = R.color.ciamkit_error
            }
            State.SUCCESS -> {
                drawable = R.drawable.ic_ciamkit_fingerprint_done
                text = context.getString(R.string.ciamkit_biometric_identifier_fingerprint_success)
                textColor = R.color.ciamkit_hint
            }
            else -> {
                drawable = R.drawable.ic_ciamkit_fingerprint
                text = context.getString(R.string.ciamkit_biometric_identifier_fingerprint_hint)
                textColor = R.color.ciamkit_hint
            }
        }
        updateViewState(drawable, text, textColor)
    }
}
