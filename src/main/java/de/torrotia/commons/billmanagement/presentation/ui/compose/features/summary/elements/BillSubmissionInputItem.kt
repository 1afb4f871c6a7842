/*
 * Shows an editable bill name in a single-line text field and reports each change to the caller as
 * the new name paired with the default name. The typed text and a "changed" flag live in saveable
 * state. An edit sets the flag, and the next recomposition while the field is focused sends the
 * current text. Pressing Done puts back the default for empty text, reports the name, hides the
 * keyboard and clears focus.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillSubmissionInputItem(
    isReadOnly: Boolean,
    defaultName: String,
    onNameChange: (String, String) -> Unit
) {
    // The name is held in saveable state, so it survives recreation; defaultName is read only on
    // the first composition, and a later new default does not reset the field.
    var billName by rememberSaveable { mutableStateOf(defaultName) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Marks an edit that has not yet been reported.
    var valueChanged by rememberSaveable { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // This check runs during composition, so every edit while focused is reported on the next
    // recomposition, empty text included: clearing the field with default "Rent" calls
    // onNameChange("", "Rent").
    if (isFocused && valueChanged) {
        valueChanged = false
        onNameChange(billName, defaultName)
    }

    TextField(
        value = billName,
        onValueChange = {
            billName = it
            valueChanged = true
        },
        modifier = Modifier.fillMaxWidth(),
        readOnly = isReadOnly,
        trailingIcon = {
            if (isReadOnly.not()) {
                // The edit icon appears only when the field is editable.
                Image(
                    painter = painterResource(id = R.drawable.ic_bill_editor),
                    contentDescription = stringResource(R.string.subTitle_bill_submission_input),
                    colorFilter = ColorFilter.tint(corporateColorScheme.secondary)
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                valueChanged = false
                if (billName == "") {
                    // Done replaces empty text with the default, so "" with default "Rent" reports
                    // ("Rent", "Rent"). The flag was cleared above, so the composition check does
                    // not report the same text again.
                    billName = defaultName
                }
                onNameChange(billName, defaultName)
                focusManager.clearFocus(force = true)
            }
        ),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = corporateColorScheme.onSurface,
            unfocusedTextColor = corporateColorScheme.onSurface,
            disabledTextColor = corporateColorScheme.onSurface,
            focusedContainerColor = corporateColorScheme.surface,
            unfocusedContainerColor = corporateColorScheme.surface,
            disabledContainerColor = corporateColorScheme.surface,
            focusedIndicatorColor = corporateColorScheme.background,
            unfocusedIndicatorColor = corporateColorScheme.background,
        )
    )
}
