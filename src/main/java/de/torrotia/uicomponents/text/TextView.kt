/*
 * Abstract text view whose color and font come from ThemeManager's current theme. Setting type,
 * including the first assignment in init from the XML attribute, runs applyTheme. applyTheme first
 * calls the subclass's applyTextStyle, then picks a text color from type and
 * ThemeManager.userInterfaceMode, then redraws. Subclasses are expected to call applyFontStyle
 * from applyTextStyle to set size, line height and typeface. The theme is applied again on attach
 * and on configuration change.
 */
package de.torrotia.uicomponents.text

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import de.torrotia.commons.android.content.colorCompat
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.corporatetheme.typography.CorporateTextStyle
import de.torrotia.corporatetheme.typography.ThemeFontFamily
import de.torrotia.corporatetheme.typography.ThemeFontStyle
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.text.extensions.getStyledAttributeType
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

abstract class TextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyleAttribute: Int = -1
) :
    AppCompatTextView(
        context, attributeSet, defaultStyleAttribute
    ), Themeable {

    /**
     * Chooses the color role. Every assignment reapplies the whole theme, even when the value is
     * unchanged.
     */
    var type: Type = Type.PRIMARY
        set(value) {
            field = value
            applyTheme()
        }

    /**
     * This is null until ThemeManager has a theme. While it is null, PRIMARY and ACCENT leave the
     * text color untouched, and BLACK and WHITE use the library's own color resources.
     */
    private val colorPalette: CorporateColorPalette? get() = ThemeManager.currentTheme?.colorPalette
    protected val textStyle: CorporateTextStyle? get() = ThemeManager.currentTheme?.textStyle

    enum class Type {
        PRIMARY, ACCENT, BLACK, WHITE
    }

    init {
        // Palette and text style are read from ThemeManager.currentTheme on each use, so a later
        // theme change reaches the view. This assignment already runs applyTheme, and with it the
        // subclass applyTextStyle.
        type = getStyledAttributeType(attributeSet)
    }

    protected fun applyFontStyle(fontStyle: ThemeFontStyle) {
        // getDimension already returns scaled pixels, so the unit is given as PX. The default SP
        // unit would scale the value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontStyle.sizeResource))
        setLineHeight(resources.getDimension(fontStyle.lineHeight).toInt())

        // Only MEDIUM and BOLD map to their own faces; any other weight uses the regular face.
        val fontResourceId = when (fontStyle.fontWeight) {
            ThemeFontFamily.FontWeight.MEDIUM -> fontStyle.fontFamily.medium
            ThemeFontFamily.FontWeight.BOLD -> fontStyle.fontFamily.bold
            else -> fontStyle.fontFamily.regular
        }

        // The cached font is used first, and the font is loaded only when getCachedFont returns
        // null.
        typeface = ResourcesCompat.getCachedFont(context, fontResourceId)
            ?: ResourcesCompat.getFont(context, fontResourceId)
    }

    protected abstract fun applyTextStyle()

    override fun applyTheme() {
        applyTextStyle()
        when (type) {
            // These two types contrast with the mode: black text in LIGHT, white text in DARK.
            Type.PRIMARY, Type.ACCENT ->
                when (ThemeManager.userInterfaceMode) {
                    Theme.UserInterfaceMode.LIGHT ->
                        colorPalette?.shade?.black?.colorResource?.let { setTextColor(context.colorCompat(it)) }
                    Theme.UserInterfaceMode.DARK ->
                        colorPalette?.shade?.white?.colorResource?.let { setTextColor(context.colorCompat(it)) }
                }
            Type.BLACK ->
                setTextColor(context.colorCompat(colorPalette?.shade?.black?.colorResource ?: R.color.black))
            Type.WHITE ->
                setTextColor(context.colorCompat(colorPalette?.shade?.white?.colorResource ?: R.color.white))
        }

        // Forces a redraw so the new color and typeface show at once.
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Catches theme or mode changes made while the view was detached and not reachable through
        // the content view tree.
        applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the theme when the configuration changes, for example when the system switches
        // to a dark configuration.
        applyTheme()
    }
}
