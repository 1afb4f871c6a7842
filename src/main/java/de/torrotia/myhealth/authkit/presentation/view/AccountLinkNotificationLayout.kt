/*
 * Builds a vertical, centered notice with a white title, a white description and a white outline
 * button, set on the theme's accent colour. The init block adds the three children in display
 * order and then applies the theme. Button taps go to whatever Delegate is set at the time of the
 * tap.
 */
package de.torrotia.myhealth.authkit.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import de.torrotia.myhealth.R
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.spacingByte
import de.torrotia.myhealth.uikit.presentation.extensions.spacingDefault
import de.torrotia.myhealth.uikit.presentation.extensions.spacingHalfByte
import de.torrotia.uicomponents.button.Button
import de.torrotia.uicomponents.button.OutlineButton
import de.torrotia.uicomponents.text.Headline6
import de.torrotia.uicomponents.text.Subhead1
import de.torrotia.uicomponents.text.TextView
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

class AccountLinkNotificationLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1,
) : LinearLayoutCompat(context, attributeSet, defaultStyle), Themeable {
    init {
        orientation = VERTICAL
        addTitle()
        addMessage()
        addButton()
        // Runs last, after the children exist; it changes only this layout's background and
        // padding.
        applyTheme()
    }

    interface Delegate {
        fun onTouchAccountLinkButton()
    }

    /**
     * Read inside the click lambda on every tap, so it can be assigned after construction; while
     * it is null, taps do nothing.
     */
    var delegate: Delegate? = null

    private fun addTitle() {
        addView(
            Headline6(context).apply {
                text = context.getString(R.string.label_account_link_notification_title)
                type = TextView.Type.WHITE
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
                // Bottom padding only, giving a half-byte gap below the title; the message uses a
                // byte gap before the button.
                setPadding(0, 0, 0, spacingHalfByte())
            }
        )
    }

    private fun addMessage() {
        addView(
            Subhead1(context).apply {
                text = context.getString(R.string.label_account_link_notification_description)
                type = TextView.Type.WHITE
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 0, 0, spacingByte())
            }
        )
    }

    private fun addButton() {
        addView(
            OutlineButton(context).apply {
                text = context.getString(R.string.label_account_link_notification_button)
                type = Button.Type.WHITE
                alignment = Button.Alignment.CENTER
                setDelayedClickListener { delegate?.onTouchAccountLinkButton() }
            }
        )
    }

    override fun applyTheme() {
        // Every step of this chain is nullable; if any is null, neither background nor padding is
        // set, so the layout stays unpadded.
        ThemeManager.currentTheme?.colorPalette?.accent?.base?.let { color ->
            setBackgroundColor(context.colorCompat(color.colorResource))
            val spacing = spacingDefault()
            // Padding is overwritten rather than added, so calling applyTheme again sets the same
            // values instead of accumulating them.
            setPadding(spacing, spacing, spacing, spacing)
        }

    }
}
