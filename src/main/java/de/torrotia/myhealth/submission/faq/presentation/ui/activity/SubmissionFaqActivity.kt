package de.torrotia.myhealth.submission.faq.presentation.ui.activity

import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Calls reload on every edit, including when the query becomes empty.
 */
@Composable
internal fun SearchFieldForTopAppBar(
    reload: (query: String) -> Unit
) {
    // Saveable, so the typed query survives recreation of the activity.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Plain remember, so after recreation this is false again and focus is requested once more.
    var textFieldLoaded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    TextField(
        value = searchText,
        onValueChange = {
            searchText = it
            reload(it)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .onGloballyPositioned {
                // Request focus only once, on the first layout pass
                if (!textFieldLoaded) {
                    // Runs after layout because the requester has to be attached to the field
                    // before it can take focus.
                    focusRequester.requestFocus()
                    textFieldLoaded = true
                }
            },
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = corporateColorScheme.surface,
            unfocusedContainerColor = corporateColorScheme.surface,
            focusedIndicatorColor = corporateColorScheme.surface,
            unfocusedIndicatorColor = corporateColorScheme.surface
        )
    )
}
