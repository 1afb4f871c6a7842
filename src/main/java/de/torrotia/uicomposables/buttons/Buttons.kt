/*
 * Renders three button styles (a filled one, an outlined one and a transparent one) that all share
 * one inner layout, CorporateButtonContent. Each style wraps a Material3 button and gives it a
 * 48dp minimum height, a 14dp rounded shape and an optional test tag. The chosen Type is turned
 * into colors through mainColorForType and contentColorForType. While loading, a spinner is drawn
 * over the label, and the label and icon turn transparent so the button keeps its size. The
 * preview shows every Type in each of the three styles.
 */
package de.torrotia.uicomposables.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * #BUTTONS
 *
 * Components:
 * - OutlineButton
 * - FilledButton
 * - PlainButton
 *
 * Button properties:
 * @property icon      Drawable resource of the icon to be showed in a button.
 * @property isLoading If true shows a loading animation instead of content
 *                     Has preference over [icon].
 * @property enabled   Defines if button is pressable or not
 * @property type      Explicitly strictly defined set of colors for each case.
 * @property text      Text to be shown over the button
 */

@Composable
internal fun CorporateButtonContent(
    text: String,
    textColor: Color = corporateColorScheme.onSurface,
    isLoading: Boolean = false,
    @DrawableRes icon: Int? = null,
    iconAlignment: IconAlignment? = IconAlignment.LEFT,
    textAlign: TextAlign? = null,
) {
    // Loading tints both the icon and the text Transparent rather than removing them, so they
    // still take up layout space and the button width does not jump. For example, isLoading=true
    // with a white textColor gives Transparent here.
    val iconTintColor = if (isLoading) Color.Transparent else textColor // hide icon and text when loading

    // The Box is sized by the Row, and the 24dp spinner is centered over that area. The Row is
    // drawn after the spinner, but it cannot hide it because its content is transparent while
    // loading.
    Box(contentAlignment = Alignment.TopStart) {
        if (isLoading) {
            // The spinner uses textColor and not iconTintColor, so it stays visible while the
            // label is hidden.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp),
                color = textColor,
                strokeWidth = 2.dp,
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The leading icon is shown only for LEFT. A null iconAlignment matches neither
            // branch, so no icon is drawn even when an icon resource is given.
            icon?.let {
                if (iconAlignment == IconAlignment.LEFT) {
                    // The padding is applied inside size(24.dp), so the 8dp gap comes out of the
                    // 24dp box and the drawable itself gets 16dp of width.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(iconTintColor)
                    )
                }
            }

            // The label is always uppercased whatever case is passed in. It uses iconTintColor so
            // that it hides during loading. The explicit fontSize, weight, spacing and lineHeight
            // override the matching values of the body1 style.
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically),
                color = iconTintColor,
                style = MaterialTheme.typography.corporate.body1,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.25.sp,
                textAlign = textAlign,
                lineHeight = 22.sp
            )

            // The trailing icon mirrors the leading one, with the 8dp gap moved to the start side.
            icon?.let {
                if (iconAlignment == IconAlignment.RIGHT) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 8.dp)
                            .align(Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(iconTintColor)
                    )
                }
            }
        }
    }
}

/**
 * Button with large fill depending on style and background
 *
 * text: 14sp, minimum button height 48dp
 */
@Composable
fun FilledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    type: Type = Type.PRIMARY,
    @DrawableRes icon: Int? = null,
    iconAlignment: IconAlignment? = IconAlignment.LEFT,
    textAlign: TextAlign? = null,
    testTag: String? = null,
    enabled: Boolean = true,
) {
    // The filled style uses the main type color as its container. Its disabled colors equal its
    // enabled colors, so enabled=false stops clicks without changing the look.
    Button(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 48.dp)
            .let {
                // The testTag modifier is added only when a tag is given; otherwise the modifier
                // chain is passed through unchanged.
                if (testTag != null) it.testTag(testTag) else it
            },
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = mainColorForType(type),
            contentColor = contentColorForType(type, ButtonCase.FILLED),
            disabledContainerColor = mainColorForType(type),
            disabledContentColor = contentColorForType(type, ButtonCase.FILLED)
        )
    ) {
        // The content color is passed explicitly because CorporateButtonContent sets its own text,
        // icon and spinner colors instead of inheriting the Button's contentColor.
        CorporateButtonContent(
            text,
            contentColorForType(type, ButtonCase.FILLED),
            isLoading,
            icon,
            iconAlignment,
            textAlign
        )
    }
}

/**
 * Button with outline stroked
 *
 * text: 14sp, minimum button height 48dp
 */
@Composable
fun OutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    type: Type = Type.PRIMARY,
    @DrawableRes icon: Int? = null,
    iconAlignment: IconAlignment? = IconAlignment.LEFT,
    textAlign: TextAlign? = null,
    testTag: String? = null,
    enabled: Boolean = true,
) {
    // The outlined style keeps a transparent container and draws a 2dp border in the main type
    // color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 48.dp)
            .let {
                if (testTag != null) it.testTag(testTag) else it
            },
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        border = BorderStroke(2.dp, mainColorForType(type)),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = contentColorForType(type, ButtonCase.OUTLINE),
            disabledContentColor = contentColorForType(type, ButtonCase.OUTLINE)
        )
    ) {
        // The label uses mainColorForType, so the text, icon and spinner match the border color
        // rather than the on-color set on the button.
        CorporateButtonContent(
            text,
            mainColorForType(type),
            isLoading,
            icon,
            iconAlignment,
            textAlign
        )
    }
}

/**
 * Button with transparent background and corporate colors of text depending on type
 */
@Composable
fun PlainButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    type: Type = Type.PRIMARY,
    @DrawableRes icon: Int? = null,
    iconAlignment: IconAlignment? = IconAlignment.LEFT,
    textAlign: TextAlign? = null,
    testTag: String? = null,
    enabled: Boolean = true,
) {
    // The plain style is a regular Button made borderless by a transparent container, both enabled
    // and disabled. It has no elevation at rest or when pressed, and only 2dp on focus and 1dp on
    // hover.
    Button(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 48.dp)
            .let {
                if (testTag != null) it.testTag(testTag) else it
            },
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = contentColorForType(type, ButtonCase.PLAIN),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = contentColorForType(type, ButtonCase.PLAIN)
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 1.dp
        )
    ) {
        // As in the outlined style, the label is colored with the main type color, so the text
        // carries the type's color over a transparent background.
        CorporateButtonContent(
            text,
            mainColorForType(type),
            isLoading,
            icon,
            iconAlignment,
            textAlign
        )
    }
}

/**
 * Gives the color meant to sit on top of mainColorForType for each Type. Only BLACK depends on
 * buttonCase: FILLED gives white (white on a black fill), while OUTLINE and PLAIN give black.
 * WHITE always gives black.
 */
@Composable
private fun contentColorForType(type: Type, buttonCase: ButtonCase): Color = when (type) {
    Type.PRIMARY -> corporateColorScheme.onPrimary
    Type.PRIMARY_VARIANT -> corporateColorScheme.onPrimaryVariant
    Type.SECONDARY -> corporateColorScheme.onSecondary
    Type.SECONDARY_VARIANT -> corporateColorScheme.onSecondaryVariant
    Type.TERTIARY -> corporateColorScheme.onTertiary
    Type.TERTIARY_VARIANT -> corporateColorScheme.onTertiaryVariant
    Type.DISABLED -> corporateColorScheme.onDisabled
    Type.BLACK -> if (buttonCase == ButtonCase.FILLED) corporateColorScheme.white else corporateColorScheme.black
    Type.WHITE -> corporateColorScheme.black
}

/**
 * Gives the base color for a Type, and the three styles use it in different places: as the
 * container of the filled style, as the border and label of the outlined style, and as the label
 * of the plain style. For example, Type.WHITE gives a white fill with black text when filled, and
 * white text when plain.
 */
@Composable
fun mainColorForType(type: Type): Color = when (type) {
    Type.PRIMARY -> corporateColorScheme.primary
    Type.PRIMARY_VARIANT -> corporateColorScheme.primaryVariant
    Type.SECONDARY -> corporateColorScheme.secondary
    Type.SECONDARY_VARIANT -> corporateColorScheme.secondaryVariant
    Type.TERTIARY -> corporateColorScheme.tertiary
    Type.TERTIARY_VARIANT -> corporateColorScheme.tertiaryVariant
    Type.DISABLED -> corporateColorScheme.disabled
    Type.BLACK -> corporateColorScheme.black
    Type.WHITE -> corporateColorScheme.white
}

// ------------------------------------------------------- LOCAL PREVIEWS FOR COMPONENT -----------------------------------------
@Preview(showBackground = true)
@Composable
fun ButtonPreview() {
    // The preview is fixed to one corporate theme in light mode, so other themes or dark mode are
    // not shown here.
    CorporateTheme(
        corporate = Theme.Corporate.HUK,
        userInterfaceMode = Theme.UserInterfaceMode.LIGHT
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(32.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Iterates over every Type value. Only the filled buttons get an icon, which
                // exercises the default LEFT icon alignment.
                Type.values().forEach { type ->
                    FilledButton(
                        text = "label".uppercase(),
                        type = type,
                        onClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        icon = Icon.HomeActive.resource
                    )
                }
            }
            // Outlined buttons for every Type, without an icon.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Type.values().forEach { type ->
                    OutlineButton(
                        text = "label".uppercase(),
                        type = type,
                        onClick = {},
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Plain buttons for every Type. On a showBackground preview, the WHITE plain button's
            // white text may be hard to see.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Type.values().forEach { type ->
                    PlainButton(
                        text = "label".uppercase(),
                        type = type,
                        onClick = {},
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
// ------------------------------------------------------- LOCAL PREVIEWS FOR COMPONENT END -----------------------------------------
