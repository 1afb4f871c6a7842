/*
 * Provides a stateless single-line search field built on OutlinedTextField. The caller owns the
 * text and receives every edit through onSearchTextChanged. It receives onComplete when the user
 * submits, either through the keyboard's search action or by releasing a hardware Enter key, and
 * both paths hide the software keyboard first. A clear button appears only while the text is
 * non-empty. The field paints its own rounded surface background and makes the container and
 * indicator colours transparent, so only that background shows.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.uikit.R
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.extension.composeColor
import de.torrotia.uicomposables.theme.support.LocalCorporateColorPalette

/**
 * searchText is the caller's state and the field keeps no copy, so the caller must write each
 * onSearchTextChanged value back into searchText or typing shows no effect.
 */
@Composable
fun SearchBar(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
    placeholderText: String? = null
) {
    // One palette read supplies the tint for both the search icon and the clear icon.
    val colorPalette = LocalCorporateColorPalette.current
    // The controller can be null when no software keyboard controller is available, which is why
    // both submit paths call hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    OutlinedTextField(
        value = searchText,
        onValueChange = onSearchTextChanged,
        modifier = modifier
            .background(
                MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(12.dp)
            )
            .onKeyEvent { keyEvent ->
                if (keyEvent.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
                    // Enter is consumed on key-down and key-up but acts only on ACTION_UP, so a
                    // single press calls onComplete once rather than twice.
                    if (keyEvent.nativeKeyEvent.action == android.view.KeyEvent.ACTION_UP) {
                        keyboardController?.hide()
                        onComplete()
                    }
                    // Returning true for every Enter event consumes it, so it does not propagate
                    // further.
                    true
                } else {
                    // Every key other than Enter is left unhandled and passes on to normal text
                    // input.
                    false
                }
            },
        textStyle = MaterialTheme.typography.corporate.body1,
        placeholder = placeholderText?.let { { Text(it) } },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(id = R.string.common_label_search),
                tint = colorPalette.neutral.dark.composeColor,
            )
        },
        trailingIcon = if (searchText.isNotEmpty()) {
            {
                // Clearing reuses the typing callback with an empty string, so the caller's state
                // empties and the icon is dropped on the next composition.
                IconButton(onClick = { onSearchTextChanged("") }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(id = R.string.common_label_close),
                        tint = colorPalette.neutral.dark.composeColor,
                    )
                }
            }
        } else null,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                onComplete()
            }
        ),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = LocalContentColor.current.copy(alpha = 1f),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )
}

/**
 * The preview uses non-empty text, so it shows the clear icon, while the placeholder it passes
 * stays hidden.
 */
@Composable
@Preview
private fun SearchBarPreview() = CorporateTheme(
    corporate = Theme.Corporate.HUK,
    userInterfaceMode = Theme.UserInterfaceMode.LIGHT
) {
    SearchBar(
        searchText = "Some Text",
        onSearchTextChanged = {},
        onComplete = {},
        placeholderText = "Some Placeholder",
    )
}
