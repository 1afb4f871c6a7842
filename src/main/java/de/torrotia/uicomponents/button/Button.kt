/*
 * Builds the shared base for a themed button view. It is a LinearLayout that inflates a layout
 * with a text view and a progress indicator, reads its initial state, type, text, icon alignment,
 * alignment and icon from XML attributes, and re-runs the matching refresh step whenever one of
 * these properties is set. Subclasses implement refreshColors() and paint themselves with
 * getDefaultColorForType() and the protected refreshColors(color). applyTheme() runs icon,
 * alignment, state and color refreshes in that order, and it runs on attach, on configuration
 * change and on every state assignment.
 */
package de.torrotia.uicomponents.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import de.torrotia.commons.android.view.visibleIf
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.button.extensions.getStyledAttributeAlignment
import de.torrotia.uicomponents.button.extensions.getStyledAttributeIcon
import de.torrotia.uicomponents.button.extensions.getStyledAttributeIconAlignment
import de.torrotia.uicomponents.button.extensions.getStyledAttributeState
import de.torrotia.uicomponents.button.extensions.getStyledAttributeText
import de.torrotia.uicomponents.button.extensions.getStyledAttributeType
import de.torrotia.uicomponents.databinding.ComponentButtonBinding
import de.torrotia.uicomponents.extensions.drawableLeft
import de.torrotia.uicomponents.extensions.drawableRight
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

abstract class Button @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = -1
) : LinearLayout(context, attributeSet, defaultStyle), Themeable {

    /**
     * Lazy because the children exist only after inflate() in init. The first access comes from
     * the state setter in init, which runs after inflate.
     */
    private val viewBinding by lazy { ComponentButtonBinding.bind(this) }
    /**
     * Read once at construction, so a later theme switch is not seen here.
     * getDefaultColorForType() instead reads ThemeManager on each call.
     */
    protected val colorPalette = ThemeManager.currentTheme?.colorPalette
    /**
     * 16dp converted to pixels and truncated, e.g. a density of 2.625 gives 42px.
     */
    private val padding: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
            .toInt()

    /**
     * Colors are refreshed after repositioning so the newly attached drawable is tinted too.
     */
    var iconAlignment = IconAlignment.LEFT
        set(value) {
            field = value
            refreshIconPosition()
            refreshColors()
        }

    var type = Type.PRIMARY
        set(value) {
            field = value
            refreshColors()
        }

    var alignment = Alignment.LEFT
        set(value) {
            field = value
            refreshAlignment()
        }

    /**
     * State affects clickability, visibility and colors, so the full applyTheme() sequence runs.
     */
    var state = State.DEFAULT
        set(value) {
            field = value
            applyTheme()
        }

    var text: String? = null
        set(value) {
            field = value
            viewBinding.uiTextButton.text = field
        }

    var icon: Int? = null
        set(value) {
            field = value
            refreshIconPosition()
            refreshColors()
        }

    enum class Alignment {
        LEFT, CENTER, RIGHT;
    }

    enum class Type {
        PRIMARY, ACCENT, BLACK, WHITE, ACCENTVARIANT;
    }

    enum class State {
        DEFAULT, DISABLED, LOADING;
    }

    enum class IconAlignment {
        LEFT, RIGHT;
    }

    /**
     * Each setter below runs the subclass's refreshColors() while the base constructor is still
     * running. Overrides must therefore not rely on subclass properties, which are not yet
     * initialized at this point.
     */
    init {
        inflate(context, R.layout.component_button, this)
        clipChildren = false
        clipToPadding = false
        // State is assigned first, so its applyTheme() runs with default type and alignment. The
        // later setters each refresh only their own part.
        state = getStyledAttributeState(attributeSet)
        type = getStyledAttributeType(attributeSet)
        text = getStyledAttributeText(attributeSet)
        iconAlignment = getStyledAttributeIconAlignment(attributeSet)
        alignment = getStyledAttributeAlignment(attributeSet)
        icon = getStyledAttributeIcon(attributeSet)

        setPadding(padding, padding, padding, padding)
    }

    private fun refreshAlignment() {
        gravity = when (alignment) {
            Alignment.LEFT -> Gravity.START
            Alignment.CENTER -> Gravity.CENTER
            Alignment.RIGHT -> Gravity.END
        }
    }

    /**
     * Does nothing while icon is null. The icon is a drawable resource id placed on the chosen
     * side of the text.
     */
    private fun refreshIconPosition() {
        icon?.let {
            when (iconAlignment) {
                IconAlignment.LEFT -> viewBinding.uiTextButton.drawableLeft(it)
                IconAlignment.RIGHT -> viewBinding.uiTextButton.drawableRight(it)
            }
        }
    }

    /**
     * Only DEFAULT accepts clicks and focus. LOADING hides the text and shows the progress
     * indicator in its place.
     */
    private fun refreshState() {
        isClickable = state == State.DEFAULT
        isFocusable = state == State.DEFAULT
        viewBinding.uiTextButton.visibleIf(state != State.LOADING)
        viewBinding.uiProgressButton.visibleIf(state == State.LOADING)
    }

    abstract fun refreshColors()

    @SuppressLint("ResourceAsColor")
    protected fun refreshColors(@ColorInt color: Int) {
        viewBinding.uiTextButton.setTextColor(color)
        // compoundDrawables holds four slots, and empty slots are null, hence the safe call.
        viewBinding.uiTextButton.compoundDrawables.forEach { drawable -> drawable?.setTint(color) }
        viewBinding.uiProgressButton.indeterminateDrawable.setTint(color)
    }

    override fun applyTheme() {
        refreshIconPosition()
        refreshAlignment()
        refreshState()
        refreshColors()
    }

    /**
     * Returns a color resource id, not a color int. If there is no theme or the palette entry is
     * missing, it falls back to white in dark mode and black otherwise.
     */
    protected fun getDefaultColorForType(): Int {
        val color = when (type) {
            Type.PRIMARY -> ThemeManager.currentTheme?.colorPalette?.primary?.base?.colorResource
            Type.ACCENT -> ThemeManager.currentTheme?.colorPalette?.accent?.base?.colorResource
            Type.ACCENTVARIANT -> ThemeManager.currentTheme?.colorPalette?.accent?.dark?.colorResource
            Type.BLACK -> ThemeManager.currentTheme?.colorPalette?.shade?.black?.colorResource
            Type.WHITE -> ThemeManager.currentTheme?.colorPalette?.shade?.white?.colorResource
        }
        return color ?: if (ThemeManager.userInterfaceMode == Theme.UserInterfaceMode.DARK) {
            R.color.white
        } else {
            R.color.black
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
    }

    /**
     * A DISABLED button consumes every touch so no press reaches the parent. LOADING still passes
     * touches to super, but isClickable is false there.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        when (state) {
            State.DISABLED -> true
            else -> super.onTouchEvent(event)
        }
}
