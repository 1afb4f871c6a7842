/*
 * Groups theme colors into named palette roles, each a subclass of one sealed type, so a `when`
 * over ThemeColorPalette can cover every role without an else branch. Seven roles carry a
 * seven-step scale named lightest to darkest, while Shade carries only black and white. Every slot
 * is a read-only ThemeColor property whose default pairs an Android color resource id with a Long
 * literal. A caller can build a palette with no arguments and override single steps by name.
 * Instances share no state.
 */
package de.torrotia.corporatetheme.color

import de.torrotia.corporatetheme.R

/**
 * Being sealed, its subclasses must sit in this package and module, and adding a role makes
 * existing exhaustive `when` expressions over the type stop compiling until they handle it.
 */
sealed class ThemeColorPalette {

    /**
     * These are plain classes, not data classes, so equality is by identity: two Neutral palettes
     * built from the same arguments are not equal under ==, and there are no copy or componentN
     * functions.
     */
    class Neutral(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()

    /**
     * The steps are ordered lightest to darkest only by their names; the constructor does not
     * check that the ThemeColor values passed in follow that order.
     */
    class Primary(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()

    /**
     * Accent has the same seven parameters in the same order as Neutral and Primary, so positional
     * arguments map to lightest, lighter, light, base, dark, darker, darkest; named arguments keep
     * a color from shifting into the wrong step.
     */
    class Accent(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) :
            ThemeColorPalette()

    /**
     * Shade has only two slots, so code that switches over the sealed type cannot read a base or
     * light step here and must handle Shade on its own.
     */
    class Shade(
            val black : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val white : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) :
            ThemeColorPalette()

    /**
     * The default literal 0XFF6EE7B7 is larger than Int.MAX_VALUE, so Kotlin types it as Long, and
     * the matching ThemeColor parameter must accept a Long.
     */
    class Positive(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()

    /**
     * Each val holds the ThemeColor reference it was given, and the palette adds no copying of its
     * own.
     */
    class Critical(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()

    /**
     * Default arguments are evaluated again on every constructor call, so each Warning built
     * without arguments gets its own new ThemeColor objects.
     */
    class Warning(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()

    /**
     * Any role added after Highlight must also extend ThemeColorPalette in this package and module
     * to be covered by exhaustive checks.
     */
    class Highlight(
            val lightest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val lighter : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val light : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val base : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val dark : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darker : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7),
            val darkest : ThemeColor = ThemeColor(R.color.corporate_theme_huk_primary_lighter, 0XFF6EE7B7)
    ) : ThemeColorPalette()
}
