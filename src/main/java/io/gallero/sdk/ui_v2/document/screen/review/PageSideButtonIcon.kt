/*
 * Draws a drawable resource as an icon centred in a box that fills its available space, using the
 * description as the icon's accessibility label.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.gallero.sdk.ui_v2.common.IconButton

@Composable
private fun PageSideButtonIcon(
    resId: Int,
    button: IconButton,
    description: String,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(resId),
            contentDescription = description,
            tint = button.color.colorOrPalette(),
        )
    }
}
