/*
 * Builds a Compose theme for one corporate brand and user interface mode. It looks up the brand's
 * theme through ThemeProvider, turns its font resources into font families, and maps each brand
 * text style into a CorporateTypography. It also builds a CorporateColorScheme for the given mode.
 * These values are published through composition locals, and the content is wrapped in a
 * MaterialTheme whose Material 3 color roles are filled from the corporate scheme. The accessors
 * at the end read those locals, so they return these values only when called inside
 * CorporateTheme's content.
 */
package de.torrotia.uicomposables.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import de.torrotia.corporatetheme.ThemeProvider
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.theme.extension.mapToTextStyle
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import de.torrotia.uicomposables.theme.support.CorporateTypography
import de.torrotia.uicomposables.theme.support.LocalColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateColorPalette
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

/**
 * Theme class to provide a theme class to prevent any misusage. The underlying theme is chosen via its two properties.
 *
 * @param corporate The corporate brand and its corresponding theme.
 * @param userInterfaceMode Description of user interface modes.
 * @see Theme
 */
@Composable
fun CorporateTheme(corporate: Theme.Corporate, userInterfaceMode: Theme.UserInterfaceMode, content: @Composable () -> Unit) {
    // Corporate typography
    val corporateTheme = ThemeProvider.getCorporateTheme(
        corporate = corporate
    )
    // Only three weights exist: regular as Normal, medium as Medium and bold as Bold. A style
    // asking for any other weight, such as SemiBold, is left to Compose's font matching among
    // these three.
    val defaultFonts = arrayOf(
        Font(corporateTheme.defaultFontFamily.regular, FontWeight.Normal),
        Font(corporateTheme.defaultFontFamily.medium, FontWeight.Medium),
        Font(corporateTheme.defaultFontFamily.bold, FontWeight.Bold),
    )
    // The spread operator passes the array's elements as the vararg fonts of FontFamily.
    val fontFamily = FontFamily(
        *defaultFonts
    )

    // Create monospaced font family only if it exists
    val monospacedFontFamily = corporateTheme.monospaceFontFamily?.let { monospace ->
        FontFamily(
            Font(monospace.regular, FontWeight.Normal),
            Font(monospace.medium, FontWeight.Medium),
            Font(monospace.bold, FontWeight.Bold)
        )
    }

    // Every style is built on the default family except characterSequence. It uses the monospaced
    // family when the brand defines one and falls back to the default family when
    // monospaceFontFamily is null.
    val corporateTypography = CorporateTypography(
        display1 = corporateTheme.textStyle.display1.mapToTextStyle(fontFamily),
        display2 = corporateTheme.textStyle.display2.mapToTextStyle(fontFamily),
        display3 = corporateTheme.textStyle.display3.mapToTextStyle(fontFamily),

        headline1 = corporateTheme.textStyle.headline1.mapToTextStyle(fontFamily),
        headline2 = corporateTheme.textStyle.headline2.mapToTextStyle(fontFamily),
        headline3 = corporateTheme.textStyle.headline3.mapToTextStyle(fontFamily),
        headline4 = corporateTheme.textStyle.headline4.mapToTextStyle(fontFamily),
        headline5 = corporateTheme.textStyle.headline5.mapToTextStyle(fontFamily),
        headline6 = corporateTheme.textStyle.headline6.mapToTextStyle(fontFamily),

        subhead1 = corporateTheme.textStyle.subhead1.mapToTextStyle(fontFamily),
        subhead2 = corporateTheme.textStyle.subhead2.mapToTextStyle(fontFamily),

        button1 = corporateTheme.textStyle.button1.mapToTextStyle(fontFamily),
        button2 = corporateTheme.textStyle.button2.mapToTextStyle(fontFamily),
        button3 = corporateTheme.textStyle.button3.mapToTextStyle(fontFamily),

        body1 = corporateTheme.textStyle.body1.mapToTextStyle(fontFamily),
        body2 = corporateTheme.textStyle.body2.mapToTextStyle(fontFamily),
        caption = corporateTheme.textStyle.caption.mapToTextStyle(fontFamily),
        overline = corporateTheme.textStyle.overline.mapToTextStyle(fontFamily),

        labelSmall = corporateTheme.textStyle.labelSmall.mapToTextStyle(fontFamily),

        characterSequence = corporateTheme.textStyle.characterSequence.mapToTextStyle(monospacedFontFamily ?: fontFamily)
    )

    // Initialize the colors.
    val colorScheme = CorporateColorScheme(
        theme = corporateTheme,
        userInterfaceMode = userInterfaceMode
    )

    // The locals are provided outside MaterialTheme, so both MaterialTheme and the content lambda
    // composed inside it can read the corporate typography, palette and color scheme.
    CompositionLocalProvider(
        LocalCorporateTypography provides corporateTypography,
        LocalCorporateColorPalette provides corporateTheme.colorPalette,
        LocalColorScheme provides colorScheme,
    ) {
        // Material primary is taken from the corporate secondary, and onPrimary is fixed to white.
        // surfaceVariant reuses background, and outline and outlineVariant both use neutral.
        // Several roles are set to Color.Gray: onSurfaceVariant, surfaceTint, the inverse surface
        // roles, the error container roles and scrim. No typography is passed, so Material
        // components keep the default Typography, and corporate styles are reached through
        // Typography.corporate.
        MaterialTheme(
            colorScheme = androidx.compose.material3.ColorScheme(
                primary = colorScheme.secondary,
                onPrimary = colorScheme.white,
                primaryContainer = colorScheme.primaryVariant,
                onPrimaryContainer = colorScheme.onPrimaryVariant,
                inversePrimary = colorScheme.onPrimaryVariant,
                secondary = colorScheme.secondary,
                onSecondary = colorScheme.onSecondary,
                secondaryContainer = colorScheme.secondaryVariant,
                onSecondaryContainer = colorScheme.onSecondaryVariant,
                tertiary = colorScheme.tertiary,
                onTertiary = colorScheme.onTertiary,
                tertiaryContainer = colorScheme.tertiaryVariant,
                onTertiaryContainer = colorScheme.onTertiaryVariant,
                background = colorScheme.background,
                onBackground = colorScheme.onBackground,
                surface = colorScheme.surface,
                onSurface = colorScheme.onSurface,
                surfaceVariant = colorScheme.background,
                onSurfaceVariant = Color.Gray,
                surfaceTint = Color.Gray,
                inverseSurface = Color.Gray,
                inverseOnSurface = Color.Gray,
                error = colorScheme.error,
                onError = colorScheme.onError,
                errorContainer = Color.Gray,
                onErrorContainer = Color.Gray,
                outline = colorScheme.neutral,
                outlineVariant = colorScheme.neutral,
                scrim = Color.Gray,
            ),
            content = content
        )
    }
}

/**
 * Extension property on [Typography] to retrieve the corporate-specific typography.
 *
 * @receiver [Typography] The base Material 3 typography.
 * @return [CorporateTypography] The extended typography containing corporate-specific text styles.
 * @see CorporateTypography
 */
val Typography.corporate: CorporateTypography
    /**
     * The receiver is not used. The getter only reads LocalCorporateTypography, which makes
     * MaterialTheme.typography.corporate a way to reach the styles set by CorporateTheme.
     */
    @Composable
    get() = LocalCorporateTypography.current

/**
 * The corporate color scheme provided by [CorporateTheme].
 */
val corporateColorScheme: CorporateColorScheme
    /**
     * Reading CompositionLocal.current requires a composable context, so this getter can only be
     * used during composition.
     */
    @Composable
    get() = LocalColorScheme.current

/**
 * The top-level property corporateColorScheme already has a JVM getter named
 * getCorporateColorScheme. The JvmName gives this function a different JVM name so the two
 * declarations do not clash.
 */
@Composable
@JvmName("corporateColorSchemeOf")
fun getCorporateColorScheme(): CorporateColorScheme = corporateColorScheme
