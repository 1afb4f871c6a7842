/*
 * Renders the body of a dialog for editing an item count by hand: an optional title and info text,
 * a numeric field prefilled with the current count, a divider, and a row with cancel and update
 * buttons. Each edit is checked against inputRegex and dialogState.maxCount. The result drives
 * both the field's error look and whether the update button is enabled. The same check runs again
 * on the keyboard's Done action and on the update click, so only a value that passes reaches
 * onUpdateClick as an Int. A preview places the dialog on a rounded, sheet-coloured box.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.gallero.sdk.ui_v2.barcode.common.model.ManualEditDialogData
import io.gallero.sdk.ui_v2.barcode.configuration.ManualCountEditDialog
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import kotlinx.coroutines.delay

/**
 * Accepts one to six digits with no leading zero, so 1 to 999999. Empty text and "0" fail. A match
 * never has more than six digits, so calling toInt after a match cannot overflow.
 */
private val inputRegex = Regex("^[1-9][0-9]{0,5}\$")

/**
 * All mutable state lives inside this composable. Callers learn the outcome only through
 * onCancelClick, or through onUpdateClick with the parsed count.
 */
@Composable
internal fun UpdateItemCountDialog(
    config: ManualCountEditDialog,
    dialogState: ManualEditDialogData,
    onCancelClick: () -> Unit,
    onUpdateClick: (Int) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth()
    ) {
        val initializeInput = dialogState.count.toString()
        // The initial selection is empty, and the focus handler below widens it to the whole text.
        // This remember has no key, so a later dialogState with a different count does not change
        // what the field shows.
        val textState = remember {
            mutableStateOf(TextFieldValue(text = initializeInput, selection = TextRange.Zero))
        }
        // Starts false whatever the initial count is. It is recomputed only on edits, or set
        // directly by the clear button.
        val isInputInvalid = remember {
            mutableStateOf(false)
        }
        val dividerColor = config.dividerColor.colorOrPalette()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title and info are laid out only when they have text, and each brings its own 6dp
            // spacer, so a missing one leaves no gap.
            if (config.title.hasText()) {
                Text(
                    text = config.title.styledTextValue(),
                    color = config.title.color.colorOrPalette(),
                    style = LocalGalleroTheme.current.typography.title.withStyledText(config.title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            if (config.info.hasText()) {
                Text(
                    text = config.info.styledTextValue(),
                    color = config.info.color.colorOrPalette(),
                    style = LocalGalleroTheme.current.typography.body.withStyledText(config.info),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            val textFieldFocusRequester = remember { FocusRequester() }
            // Can be null, which is why the effect below calls show with a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Focus the field first, then show the keyboard after a short delay
            LaunchedEffect(key1 = textFieldFocusRequester) {
                textFieldFocusRequester.requestFocus()
                delay(100)
                keyboardController?.show()
            }
            // In onValueChange, text that fails the regex is invalid at once, so the range test
            // after || only runs on 1 to 6 digits, where toInt is safe. For example, with maxCount
            // 9, "12" matches but 12 > 9 marks it invalid, while "9" passes. The new text is
            // stored either way, so invalid input stays visible with the error styling.
            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .focusRequester(textFieldFocusRequester)
                    .onFocusChanged {
                        // Selecting all text on focus lets the first keystroke replace the
                        // prefilled count. For example, "7" gets selection 0..1, and typing 5 then
                        // yields "5".
                        if (it.isFocused) {
                            textState.value = textState.value.copy(
                                selection = TextRange(0, textState.value.text.length)
                            )
                        }
                    },
                value = textState.value,
                isError = isInputInvalid.value,
                onValueChange = {
                    isInputInvalid.value = !inputRegex.matches(it.text)
                            || (it.text.isBlank() == false && (it.text.toInt() < 0 || it.text.toInt() > dialogState.maxCount))
                    textState.value = it
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        val textValue = textState.value.text
                        if (!inputRegex.matches(textValue) || textValue.isBlank() || textValue.toInt() < 0 || textValue.toInt() > dialogState.maxCount) {
                            // Leaves the lambda without calling onUpdateClick, so Done on invalid
                            // or empty text changes nothing. The check matches the one in
                            // onValueChange, and its order again keeps toInt behind a successful
                            // regex match.
                            return@KeyboardActions
                        }
                        onUpdateClick(textState.value.text.toInt())
                    }
                ),
                maxLines = 1,
                singleLine = true,
                trailingIcon = {
                    if (textState.value.text.isNotEmpty() && config.clearTextButton.visible) {
                        // The clear control is shown only while the field has text and the config
                        // marks the clear button visible.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .clickable {
                                    // Setting textState here does not go through onValueChange, so
                                    // the invalid flag is set directly. Empty text would fail the
                                    // regex anyway, and setting the flag disables the update
                                    // button.
                                    isInputInvalid.value = true
                                    textState.value = TextFieldValue(text = "", selection = TextRange.Zero)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                tint = config.clearTextButton.color.colorOrPalette()
                            )
                        }
                    }
                },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = config.title.color.colorOrPalette(),
                    focusedBorderColor = dividerColor,
                    unfocusedBorderColor = dividerColor.copy(alpha = dividerColor.alpha * 0.9f)
                )
            )
        }
        // A 1dp full-width rule in the divider colour separates the input area from the buttons.
        // It sits outside the padded column, so it spans the full width.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(dividerColor)
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                val cancelButton = config.cancelButton
                // Cancel does no validation and forwards straight to onCancelClick. Its weight of
                // 1f splits the row evenly with the update button.
                GalleroButton(
                    config = cancelButton,
                    onClick = onCancelClick,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                val updateButton = config.updateButton
                // Enabled state comes from the last stored validation result rather than from
                // re-reading the text, so it changes only when isInputInvalid changes.
                val isUpdateEnabled = !isInputInvalid.value
                GalleroButton(
                    config = updateButton,
                    onClick = {
                        val textValue = textState.value.text
                        if (!inputRegex.matches(textValue) || textValue.isBlank() || textValue.toInt() < 0 || textValue.toInt() > dialogState.maxCount) {
                            // Repeats the full check before parsing, so a click reaches
                            // onUpdateClick only with a value from 1 to maxCount, and never above
                            // 999999.
                            return@GalleroButton
                        }

                        onUpdateClick(textValue.toInt())
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    enabled = isUpdateEnabled
                )
            }
        }
    }
}

@Preview(heightDp = 400, widthDp = 360)
@Composable
fun UpdateItemCountDialogPreview() {
    // Takes the default manual count edit dialog config from MultipleScanningMode.
    val dialog = MultipleScanningMode().manualCountEditDialog
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        contentAlignment = Alignment.Center
    ) {
        // The clip is applied before the background, so the sheet colour is painted inside the
        // rounded 8dp corners.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(dialog.sheetColor.colorOrPalette()),
            contentAlignment = Alignment.TopStart
        ) {
            // A count of 7 under a maxCount of 9 starts the field with valid text. Typing 10 would
            // show the error state and disable update.
            UpdateItemCountDialog(
                config = dialog,
                dialogState = ManualEditDialogData(
                    uuid = "",
                    count = 7,
                    maxCount = 9
                ),
                onCancelClick = {},
                onUpdateClick = {}
            )
        }
    }
}
