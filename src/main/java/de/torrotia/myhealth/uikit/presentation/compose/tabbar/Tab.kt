/*
 * Renders one clickable tab-bar item, an icon above a label, stacked at the bottom of a full-width
 * column. The isActive flag drives three animations: one lifts the icon with more bottom padding,
 * and two switch the icon and label colors between active theme colors and a muted tertiary.
 * Clicks go to onClick with no visual indication, and a test tag is attached only when one is
 * given.
 */
package de.torrotia.myhealth.uikit.presentation.compose.tabbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun Tab(
    @DrawableRes icon: Int,
    label: String,
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    testTag: String? = null,
    onClick: () -> Unit = {}
) {
    // Divides out the system font scale so the label keeps a fixed size
    val fontSizeRatio = 10 / LocalDensity.current.fontScale
    // remember keeps one interaction source across recompositions, and indication = null means no
    // ripple or pressed-state visual is drawn.
    val clickInteractionSource = remember { MutableInteractionSource() }
    // The click, full width and optional tag are applied first, and the caller's modifier is
    // chained after them with then.
    val defaultModifier = Modifier
        .clickable(
            interactionSource = clickInteractionSource,
            indication = null,
            onClick = onClick
        )
        .fillMaxWidth()
        .let { if (testTag != null) it.testTag(testTag) else it }
        .then(modifier)
    Column(
        modifier = defaultModifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding animates between 12.dp and 23.dp, so on activation the icon rises 11dp further
        // above the label instead of jumping.
        val paddingValue by animateDpAsState(
            if (isActive) 23.dp else 12.dp
        )
        // Inactive icon and label share tertiary at 60% alpha, while active state gives the icon
        // onSecondary and the label secondary.
        val iconTint by animateColorAsState(
            targetValue = if (isActive) corporateColorScheme.onSecondary
            else corporateColorScheme.tertiary.copy(alpha = 0.6f)
        )
        val textColor by animateColorAsState(
            targetValue = if (isActive) corporateColorScheme.secondary
            else corporateColorScheme.tertiary.copy(alpha = 0.6f)
        )

        Icon(
            modifier = Modifier
                .padding(bottom = paddingValue)
                .width(24.dp)
                .aspectRatio(1f),
            painter = painterResource(icon),
            contentDescription = null,
            tint = iconTint
        )
        // For example, with a system fontScale of 1.25 the size is 10 / 1.25 = 8sp, which the
        // platform scales back to about 10 rendered units.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 4.dp),
            text = label,
            fontSize = fontSizeRatio.sp,
            lineHeight = 11.72.sp,
            color = textColor,
        )
    }
}
