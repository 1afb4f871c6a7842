/*
 * Resolves a corporate theme's palette into named role colors for a single interface mode. For
 * each role, a ColorMapping pairs a light-mode palette entry with a dark-mode entry, and the
 * scheme keeps only the entry for the requested mode. An instance therefore holds the colors of
 * one mode, and switching modes means building a new scheme. The secondary constructor does the
 * resolution from a theme, while the primary constructor takes finished colors. LocalColorScheme
 * gives composition a light default.
 */
package de.torrotia.uicomposables.theme.support

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import de.torrotia.corporatetheme.ThemeProvider
import de.torrotia.corporatetheme.theme.Theme

/**
 * Every color is fixed at construction. Neither the theme nor the mode is stored, so equals,
 * hashCode and copy cover the color fields only, and copy can override single roles of a resolved
 * scheme. In the secondary constructor, primary, its variant, success, warning, error, disabled,
 * white and black use the same palette entry in both modes, so they never change with mode. Other
 * roles shift. With LIGHT, background is neutral.lightest and surface is shade.white. With DARK,
 * background is shade.black and surface is neutral.darkest, and secondary moves from accent.base
 * to accent.light.
 */
data class CorporateColorScheme(

  val background: Color,
  val onBackground: Color,
  val surface: Color,
  val onSurface: Color,

  val primary: Color,
  val onPrimary: Color,

  val primaryVariant: Color,
  val onPrimaryVariant: Color,

  val secondary: Color,
  val onSecondary: Color,

  val secondaryVariant: Color,
  val onSecondaryVariant: Color,

  val tertiary: Color,
  val onTertiary: Color,

  val tertiaryVariant: Color,
  val onTertiaryVariant: Color,

  val neutral: Color,
  val onNeutral: Color,

  val neutralVariant: Color,
  val onNeutralVariant: Color,

  val success: Color,
  val onSuccess: Color,

  val warning: Color,
  val onWarning: Color,

  val error: Color,
  val onError: Color,

  val disabled: Color,
  val onDisabled: Color,

  val tileSurface: Color,
  val onTileSurface: Color,

  val white: Color,
  val black: Color


) {

  // constructor - отправная точка нашей темы при подключении
  constructor(
    theme : Theme = ThemeProvider.getCorporateTheme(Theme.Corporate.HUK),
    userInterfaceMode: Theme.UserInterfaceMode = Theme.UserInterfaceMode.LIGHT
  ) : this(

    // background
    background = ColorMapping(
        lightBackground = Color(theme.colorPalette.neutral.lightest.color),
        darkBackground = Color(theme.colorPalette.shade.black.color)
      ).interfaceMode(userInterfaceMode),

    onBackground = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    // surface
    surface = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.neutral.darkest.color)
    ).interfaceMode(userInterfaceMode),

    onSurface = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    // primary
    primary = ColorMapping(
      lightBackground = Color(theme.colorPalette.primary.base.color),
      darkBackground = Color(theme.colorPalette.primary.base.color)
    ).interfaceMode(userInterfaceMode),

    onPrimary = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    // primaryVariant
    primaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.primary.dark.color),
      darkBackground = Color(theme.colorPalette.primary.dark.color)
    ).interfaceMode(userInterfaceMode),

    onPrimaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    // secondary
    secondary = ColorMapping(
      lightBackground = Color(theme.colorPalette.accent.base.color),
      darkBackground = Color(theme.colorPalette.accent.light.color)
    ).interfaceMode(userInterfaceMode),

    onSecondary = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    secondaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.accent.dark.color),
      darkBackground = Color(theme.colorPalette.accent.base.color)
    ).interfaceMode(userInterfaceMode),

    onSecondaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    tertiary = ColorMapping(
      lightBackground = Color(theme.colorPalette.accent.light.color),
      darkBackground = Color(theme.colorPalette.accent.lighter.color)
    ).interfaceMode(userInterfaceMode),

    onTertiary = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    tertiaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.accent.lighter.color),
      darkBackground = Color(theme.colorPalette.accent.lightest.color)
    ).interfaceMode(userInterfaceMode),

    onTertiaryVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    // neutral
    neutral = ColorMapping(
      lightBackground = Color(theme.colorPalette.neutral.dark.color),
      darkBackground = Color(theme.colorPalette.neutral.base.color)
    ).interfaceMode(userInterfaceMode),

    onNeutral = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    neutralVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.neutral.darker.color),
      darkBackground = Color(theme.colorPalette.neutral.light.color)
    ).interfaceMode(userInterfaceMode),

    onNeutralVariant = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),

    success = ColorMapping(
      lightBackground = Color(theme.colorPalette.positive.base.color),
      darkBackground = Color(theme.colorPalette.positive.base.color)

    ).interfaceMode(userInterfaceMode),

    onSuccess = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    warning = ColorMapping(
      lightBackground = Color(theme.colorPalette.warning.base.color),
      darkBackground = Color(theme.colorPalette.warning.base.color)

    ).interfaceMode(userInterfaceMode),

    onWarning = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    error = ColorMapping(
      lightBackground = Color(theme.colorPalette.critical.base.color),
      darkBackground = Color(theme.colorPalette.critical.base.color)

    ).interfaceMode(userInterfaceMode),

    onError = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)

    ).interfaceMode(userInterfaceMode),

    disabled = ColorMapping(
      lightBackground = Color(theme.colorPalette.neutral.base.color),
      darkBackground = Color(theme.colorPalette.neutral.base.color)
    ).interfaceMode(userInterfaceMode),

    onDisabled = ColorMapping(
      lightBackground = Color(theme.colorPalette.neutral.darkest.color),
      darkBackground = Color(theme.colorPalette.neutral.darkest.color)
    ).interfaceMode(userInterfaceMode),

    tileSurface = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.accent.base.color)
    ).interfaceMode(userInterfaceMode),

    onTileSurface = ColorMapping(
      lightBackground = Color(theme.colorPalette.accent.base.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)
    ).interfaceMode(userInterfaceMode),

    white = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.white.color),
      darkBackground = Color(theme.colorPalette.shade.white.color)

    ).interfaceMode(userInterfaceMode),

    black = ColorMapping(
      lightBackground = Color(theme.colorPalette.shade.black.color),
      darkBackground = Color(theme.colorPalette.shade.black.color)
    ).interfaceMode(userInterfaceMode),


    )

}

/**
 * CorporateColorScheme() with no arguments goes to the secondary constructor, the only one with
 * defaults: ThemeProvider's default corporate theme in LIGHT mode. Readers with no provider
 * therefore get the light scheme. Because this is a static local, providing a different scheme,
 * for example a DARK one, recomposes all content under the provider rather than only the
 * composables that read it.
 */
val LocalColorScheme = staticCompositionLocalOf { CorporateColorScheme() }
