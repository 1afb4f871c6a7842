/*
 * Draws a notification badge made of a translucent halo with a solid shape on top that holds the
 * badge text. Badge asks BadgeAnimationStateHolder whether this identifier and text pair has
 * pulsed before, records it at once, and turns the pulse off after a fixed delay. One infinite
 * transition's scale State goes to SmallBadge or LargeBadge, chosen by text length. Both scale
 * only the halo, inside graphicsLayer, and put the text in the solid shape through
 * BadgeCounterText.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torrotia.myhealth.menu.presentation.support.BadgeAnimationStateHolder
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme

import kotlinx.coroutines.delay

/**
 * Emits nothing when badge is null or blank.
 */
@Composable
internal fun Badge(badge: String?, identifier: String, modifier: Modifier) {
    if (!badge.isNullOrBlank()) {
        // Keyed on badge, so new text resets the flag, which starts true only if the holder has no
        // record for this identifier and text.
        var showAnimation by rememberSaveable(badge) {
            mutableStateOf(
                !BadgeAnimationStateHolder.isAnimationShown(identifier, badge)
            )
        }

        // The pulse animation runs only for a limited time after the badge was first shown
        LaunchedEffect(badge) {
            // Recorded before the delay, so a later Badge with the same identifier and text starts
            // without a pulse.
            BadgeAnimationStateHolder.setAnimationShown(identifier, badge)
            // 7700 ms is eleven of the 700 ms tween legs; afterwards graphicsLayer leaves scale at
            // 1, so the halo stays full size.
            delay(7700)
            showAnimation = false
        }

        // The transition keeps running after the pulse stops; only showAnimation decides whether
        // its value is applied.
        val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")
        // Reverse runs 0.2 up to 1 and back, one full pulse every 1400 ms.
        val pulseScale =
            infiniteTransition.animateFloat(
                initialValue = .2f,
                targetValue = 1f,
                animationSpec =
                    infiniteRepeatable(
                        animation = tween(700),
                        repeatMode = RepeatMode.Reverse
                    ),
                label = "pulseScale"
            )

        // "9" or "99" gets the circle; "100" or any text of three or more characters gets the
        // wider pill.
        if (badge.length < 3) {
            SmallBadge(modifier, pulseScale, badge, showAnimation)
        } else {
            LargeBadge(modifier, pulseScale, badge, showAnimation)
        }
    }
}

@Composable
private fun BadgeCounterText(badge: String) {
    Text(
        text = badge,
        color = corporateColorScheme.onPrimary,
        fontSize = (14 / LocalDensity.current.fontScale).sp,
        style = MaterialTheme.typography.corporate.body2
    )
}

@Composable
private fun LargeBadge(modifier: Modifier, pulseScale: State<Float>, badge: String, showAnimation: Boolean) {
    Box(
        modifier =
            modifier
                .size(width = 52.dp, height = 37.dp)
                .graphicsLayer {
                    // The state is read inside the layer block, so pulse frames change the layer
                    // without recomposing.
                    if (showAnimation) {
                        scaleX = pulseScale.value
                        scaleY = pulseScale.value
                    }
                }
                .clip(RoundedCornerShape(999.dp))
                .background(corporateColorScheme.primary.copy(alpha = 0.3f))
    )

    // Top padding 6 equals (37 − 25) / 2, which puts the pill at the halo's vertical middle when
    // both share a top edge.
    Box(
        modifier =
            modifier
                .padding(top = 6.dp, end = 8.dp)
                .size(width = 34.dp, height = 25.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(corporateColorScheme.primary),
        contentAlignment = Alignment.Center
    ) {
        BadgeCounterText(badge)
    }
}

@Composable
private fun SmallBadge(modifier: Modifier, pulseScale: State<Float>, badge: String, showAnimation: Boolean) {
    Box(
        modifier =
            modifier
                .size(43.dp)
                .graphicsLayer {
                    if (showAnimation) {
                        scaleX = pulseScale.value
                        scaleY = pulseScale.value
                    }
                }
                .clip(CircleShape)
                .background(corporateColorScheme.primary.copy(alpha = 0.3f))
    )

    // 9 dp equals (43 − 25) / 2, so the inner circle sits in the halo's centre when both are
    // aligned to the same top-end corner.
    Box(
        modifier =
            modifier
                .padding(top = 9.dp, end = 9.dp)
                .size(25.dp)
                .clip(CircleShape)
                .background(corporateColorScheme.primary),
        contentAlignment = Alignment.Center
    ) {
        BadgeCounterText(badge)
    }
}
