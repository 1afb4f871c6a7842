/*
 * Shows the submission FAQ list in a themed Scaffold whose top bar switches between a title with a
 * search button and an inline search field. On creation the activity asks SubmissionFaqViewModel
 * to load FAQs. The content area collects faqStream and shows a loading indicator, the FAQ screen,
 * or common error handling with retry, depending on the UiState. SearchFieldForTopAppBar passes
 * every edit to the view model's loadFaqs, so the filtering itself happens in the view model.
 * Opening or closing search calls loadFaqs with no argument.
 */
package de.torrotia.myhealth.submission.faq.presentation.ui.activity

import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.submission.faq.R
import de.torrotia.myhealth.submission.faq.presentation.ui.compose.FaqScreen
import de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBarButton
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

/**
 * Reports each edit to reload straight away, and requests focus the first time the field is laid
 * out, so the keyboard target is ready when search opens.
 */
@Composable
internal fun SearchFieldForTopAppBar(
    reload: (query: String) -> Unit
) {
    // rememberSaveable keeps the query across recreation of the activity. It still starts empty
    // whenever the field enters composition again, for example after search is closed and
    // reopened.
    var searchText by rememberSaveable { mutableStateOf("") }
    // A query restored after recreation is applied again, so the list matches the field.
    LaunchedEffect(Unit) {
        if (searchText.isNotEmpty()) reload(searchText)
    }
    // Plain remember rather than rememberSaveable: after recreation this flag is false again, so
    // focus is requested again on the first layout.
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
                    // Focus is requested only after layout, because the requester must already be
                    // attached to a placed node. The flag is needed because onGloballyPositioned
                    // fires again on every later position or size change.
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

/**
 * Registers the screen under the bill submission feature id and reports the FAQ page tracking
 * pair.
 */
class SubmissionFaqActivity : FeatureActivity(
    featureId = FeatureIdentifier.Bill.SUBMISSION,
    trackingEvent = TrackingIdentifier.Section.HUK to TrackingIdentifier.Page.Submission.FAQ
) {

    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        // viewModels scopes the view model to this activity, so it outlives configuration changes.
        // loadFaqs still runs each time this method runs, including after a rotation.
        val sViewModel by viewModels<SubmissionFaqViewModel>()
        sViewModel.loadFaqs()

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            val scrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()

            // Saved across recreation, so a rotated screen still shows the search field. The field
            // restores its own query and reapplies it.
            var isSearchActive by rememberSaveable { mutableStateOf(false) }
            val textFieldLoaded = remember { mutableStateOf(false) }

            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
                topBar = { ->
                    TopAppBar(
                        onNavigateBack = this@SubmissionFaqActivity::finish,
                        title = stringResource(R.string.submission_faq_title),
                        searchBar = if (isSearchActive) {
                            {
                                // The method reference passes the current text on each edit.
                                // Clearing the field therefore also triggers a reload, with an
                                // empty string.
                                SearchFieldForTopAppBar(sViewModel::loadFaqs)
                            }
                        } else {
                            null
                        },
                        scrollBehavior = scrollBehaviour,
                        actions = { ->
                            TopAppBarButton(
                                imageVector = if (isSearchActive) Icons.Default.Close else Icons.Default.Search,
                                contentDescription = stringResource(
                                    if (isSearchActive) R.string.submission_faq_cancel_search else R.string.submission_faq_search
                                ),
                                onClick = {
                                    // Toggling the search resets the list to the unfiltered FAQs
                                    sViewModel.loadFaqs()
                                    isSearchActive = !isSearchActive
                                    textFieldLoaded.value = false
                                }
                            )
                        }
                    )
                },
                content = { innerPadding ->
                    val sUiStateFlow by sViewModel.faqStream.collectAsState()
                    when (val sUiState = sUiStateFlow) {
                        is UiState.Loading -> DefaultLoadingIndicator()

                        is UiState.Success ->
                            FaqScreen(modifier = Modifier.padding(innerPadding), content = sUiState.value)

                        is UiState.Failure -> CommonErrorHandling(
                            cause = sUiState.cause,
                            handlingMode = ErrorHandlingMode.Screen(Modifier.padding(innerPadding)),
                            onRetry = sViewModel::loadFaqs
                        )

                        else -> Unit
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras, since the
         * activity loads its own FAQ content.
         */
        fun start(context: Context) {
            val intent = Intent(context, SubmissionFaqActivity::class.java)
            context.startActivity(intent)
        }
    }
}
