/*
 * Themes an AppCompat toolbar from the palette of ThemeManager's current theme each time it is
 * attached to a window. applyTheme sets the background to the neutral lightest colour. It then
 * hands the same palette to three helpers, which tint the overflow icon, the title and navigation
 * icon, and the ripple of each image-button child with the accent base colour. When there is no
 * current theme or palette, the toolbar keeps whatever look it already had.
 */
package de.torrotia.myhealth.uikit.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.runtime.internal.StabilityInferred
import de.torrotia.corporatetheme.color.CorporateColorPalette
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.uicomponents.theme.ThemeManager
import de.torrotia.uicomponents.theme.Themeable

@StabilityInferred(parameters = 1)
internal class Toolbar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = -1
) : androidx.appcompat.widget.Toolbar(context, attributeSet, defaultStyle), Themeable {

    private fun applyActionItemTheme(colorPalette: CorporateColorPalette) {
        // Only children present at this moment are recoloured, so image buttons added afterwards
        // keep their old ripple colour until applyTheme runs again.
        repeat(childCount + 1) { index ->
            val itemView = getChildAt(index)
            if (itemView is AppCompatImageButton) {
                // Backgrounds that are not a RippleDrawable are left untouched. Ripples get the
                // accent colour with alpha 38 out of 255, which keeps the press highlight faint.
                itemView.background
                    .takeIf { it is RippleDrawable }
                    ?.let { it as RippleDrawable }
                    ?.setColor(
                        ColorStateList.valueOf(
                            context.colorCompat(colorResource = colorPalette.accent.base.colorResource)
                        ).withAlpha(38)
                    )
            }
        }
    }

    private fun applyNavigationItemTheme(colorPalette: CorporateColorPalette) {
        overflowIcon?.setTint(context.colorCompat(colorResource = colorPalette.accent.base.colorResource))
    }

    private fun applyTitleTheme(colorPalette: CorporateColorPalette) {
        // The text appearance is applied before setTitleTextColor so that the accent colour
        // overrides any colour the appearance carries.
        setTitleTextAppearance(
            context, android.R.style.TextAppearance_Material_Widget_Toolbar_Title
        )
        setTitleTextColor(context.colorCompat(colorResource = colorPalette.accent.base.colorResource))
        navigationIcon?.setTint(context.colorCompat(colorResource = colorPalette.accent.base.colorResource))
    }

    override fun applyTheme() {
        ThemeManager.currentTheme?.colorPalette?.let { colorPalette ->
            setBackgroundColor(context.colorCompat(colorPalette.neutral.lightest.colorResource))
            applyNavigationItemTheme(colorPalette)
            applyTitleTheme(colorPalette)
            applyActionItemTheme(colorPalette)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The theme is reapplied on every attach, so a theme changed while the toolbar was
        // detached shows once it is attached again.
        applyTheme()
    }
}
