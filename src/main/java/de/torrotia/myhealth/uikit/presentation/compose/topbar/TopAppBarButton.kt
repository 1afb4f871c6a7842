/*
 * Renders top app bar icon buttons: BackButton and CloseButton only fill in a default icon and
 * localized label, then delegate to TopAppBarButton, which draws a Material3 IconButton with a
 * tinted Icon.
 */
package de.torrotia.myhealth.uikit.presentation.compose.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import de.torrotia.myhealth.uikit.R
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The default label comes from stringResource, so it is read during composition in the current
 * locale; callers may override the icon and label.
 */
@Composable
fun BackButton(
    imageVector: ImageVector = Icons.Default.ArrowBack,
    contentDescription: String = stringResource(R.string.common_label_back),
    onClick: () -> Unit
) {
    TopAppBarButton(
        imageVector = imageVector,
        contentDescription = contentDescription,
        onClick = onClick
    )
}

@Composable
fun CloseButton(
    imageVector: ImageVector = Icons.Default.Close,
    contentDescription: String = stringResource(R.string.common_label_close),
    onClick: () -> Unit
) {
    TopAppBarButton(
        imageVector = imageVector,
        contentDescription = contentDescription,
        onClick = onClick
    )
}

/**
 * onClick goes straight to IconButton, which handles the click and the touch target.
 */
@Composable
fun TopAppBarButton(
    imageVector: ImageVector,
    contentDescription: String,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick
    ) {
        // The tint is always corporateColorScheme.secondary, because no tint parameter is exposed.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            tint = corporateColorScheme.secondary
        )
    }
}
