/*
 * Lets the user pick images or PDF files, shows the resulting pages as a grid of thumbnails, and
 * returns the locations of the pages the user selected. The activity reads the input type,
 * launches the matching system picker and hands picked URIs to FileImportViewModel. The view
 * model's uiState then drives the Compose content: a grid with a select button on success, an
 * error screen whose retry relaunches the picker on failure, and a loading indicator otherwise.
 * Tapping a thumbnail asks the view model for a cropping configuration and opens CroppingActivity,
 * whose result goes back to the view model. The lateinit inputType must be set before any picker
 * or crop result is handled.
 */
package de.torrotia.myhealth.submission.imaging.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.torrotia.myhealth.authkit.presentation.ui.FeatureActivity
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.submission.imaging.R
import de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingFileImportResultContract.InputType
import de.torrotia.myhealth.submission.imaging.presentation.model.PageItem
import de.torrotia.myhealth.submission.imaging.presentation.ui.support.getFileGridConfiguration
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme
import io.gallero.sdk.ui_v2.document.CroppingActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.myhealth.submission.imaging.data.error.InvalidPdfDocumentException
import de.torrotia.myhealth.submission.imaging.presentation.ui.support.FileGridConfiguration
import de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportItemViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.screen.ErrorScreen
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.LabelSmall
import de.torrotia.uicomposables.theme.corporateColorScheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Registered under the bill submission feature identifier; setup runs in onCreateFeatureActivity
 * rather than onCreate.
 */
class FileImportActivity: FeatureActivity(FeatureIdentifier.Bill.SUBMISSION) {
    companion object {
        /**
         * Read from the saved state or from the launching intent's extras, and written back in
         * onSaveInstanceState.
         */
        const val KEY_INPUT_TYPE = "INPUT_TYPE"
        /**
         * Carries the selected page locations as an array extra on a RESULT_OK result.
         */
        const val KEY_PICKED_PAGES = "PICKED_PAGES"
    }

    private val viewModel: FileImportViewModel by viewModels()

    /**
     * Assigned in onCreateFeatureActivity before the first picker launch, so every later access in
     * this class finds it set.
     */
    private lateinit var inputType: InputType

    /**
     * The launchers are created as property initializers, so they are registered before the
     * activity starts, which registerForActivityResult requires. Both pickers feed onFilesPicked.
     */
    private val imagePickerLauncher =
        registerForActivityResult(contract = ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            onFilesPicked(files = uris)
        }

    private val pdfPickerLauncher =
        registerForActivityResult(contract = ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            onFilesPicked(files = uris)
        }

    /**
     * Its result is forwarded to the view model together with the current input type.
     */
    private val cropLauncher =
        registerForActivityResult(CroppingActivity.ResultContract()) { result ->
            onImageCroppingResult(result = result)
        }

    /**
     * An empty list, for example when the user closes the picker, finishes without calling
     * setResult, so the caller receives the default RESULT_CANCELED.
     */
    private fun onFilesPicked(files: List<Uri>) {
        if (files.isEmpty()) {
            finish()
            return
        }

        when (inputType) {
            InputType.Images -> viewModel.onImagesPicked(imageLocations = files)
            InputType.Pdf -> viewModel.onPdfPicked(documents = files)
        }
    }

    /**
     * Unselected items map to null through takeIf and are dropped. For pages A (selected), B (not
     * selected) and C (selected), the result holds only the display image locations of A and C. If
     * nothing is selected, the caller gets RESULT_CANCELED with no data.
     */
    internal fun finishWithResult(items: List<PageItem>) {
        val selectedImages = items.mapNotNull { item -> item.displayImage.location.takeIf { item.selected } }
        if (selectedImages.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val resultIntent = Intent().putExtra(KEY_PICKED_PAGES, selectedImages.toTypedArray())
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

    private fun onImageCroppingResult(result: CroppingActivity.Result) {
        viewModel.processResult(inputType = inputType, result = result)
    }

    /**
     * Cropping starts from the original image's identifier, not the display image. The crop screen
     * opens only if the view model reports success.
     */
    internal fun onStartImageCropping(pageItem: PageItem) {
        viewModel.createCroppingConfiguration(
            imageIdentifier = pageItem.originalImage.identifier,
            onSuccess = { cropLauncher.launch(it) },
        )
    }

    /**
     * Also used as the retry action on the error screen. The UI state is reset before the picker
     * opens. Images are limited to image-only media, and documents to the "application/pdf" MIME
     * type.
     */
    internal fun startFilePicker() {
        viewModel.resetUiState()
        when (inputType) {
            InputType.Images -> imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            InputType.Pdf -> pdfPickerLauncher.launch(arrayOf("application/pdf"))
        }
    }

    /**
     * Saved state takes precedence over the intent extras. A missing value, or one that is not an
     * InputType, cancels and finishes before any content is set.
     */
    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: intent.extras
        val inputType = bundle?.getSerializable(KEY_INPUT_TYPE) as? InputType
        if (inputType == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        this.inputType = inputType
        // After recreation the picker is not launched again, so the view model, which is retained
        // by viewModels(), keeps the pages already loaded.
        if (savedInstanceState == null) {
            startFilePicker()
        }

        // Computed once per activity creation, outside composition, and passed unchanged to the
        // grid.
        val gridConfiguration = getFileGridConfiguration()

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        onNavigateBack = ::finish,
                        title = stringResource(id = R.string.label_submission_imaging_import),
                    )
                }
            ) { paddingValues ->
                when (val uiState = viewModel.uiState) {
                    is UiState.Success -> Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                    ) {
                        // The weight gives the grid all the height left over, so the bottom button
                        // stays visible below it.
                        PageItemGrid(
                            modifier = Modifier.weight(1f),
                            configuration = gridConfiguration,
                            items = uiState.value.pages,
                            onItemClick = ::onStartImageCropping,
                            onItemCheckboxClick = viewModel::toggleSelectionState,
                        )

                        val uiValue = uiState.value
                        // The button is enabled only when no processing is running and at least
                        // one page is selected. For example, a selectedCount of 0 shows it
                        // disabled. The click reads the pages captured from this composition's
                        // state.
                        StickyBottom(
                            selectedCount = uiValue.selectedCount,
                            isButtonEnabled = !uiValue.isProcessing && uiValue.selectedCount > 0,
                            isLoading = uiValue.isProcessing,
                            onButtonClick = { finishWithResult(items = uiValue.pages) },
                        )
                    }

                    is UiState.Failure -> FileErrorContent(
                        modifier = Modifier.padding(paddingValues),
                        cause = uiState.cause,
                        onRetry = ::startFilePicker,
                    )

                    is UiState.Loading -> DefaultLoadingIndicator(
                        modifier = Modifier.padding(paddingValues),
                    )

                    else -> {
                        // nop
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Guarded because onCreateFeatureActivity can finish early without assigning inputType.
        // The value is written before calling super.
        if (::inputType.isInitialized) {
            outState.putSerializable(KEY_INPUT_TYPE, inputType)
        }
        super.onSaveInstanceState(outState)
    }

}

/**
 * A common content error screen that determines the relevant text based on the error.
 */
@Suppress("LocalVariableName")
@Composable
fun FileErrorContent(
    modifier: Modifier = Modifier,
    cause: Throwable?,
    onRetry: () -> Unit,
) {
    // Walk the cause chain until it ends or points back to the original error.
    val description = (cause
        .takeIf { it is InvalidPdfDocumentException }
        ?: generateSequence(cause?.cause) { it.cause }
            .takeWhile { it != cause }
            .firstOrNull { it is InvalidPdfDocumentException }
        ) ?.let { it as InvalidPdfDocumentException }
        ?.let { exception ->
            exception.documentName?.let { documentName ->
                stringResource(
                    R.string.label_submission_imaging_document_not_readable,
                    documentName
                )
            } ?: stringResource(R.string.label_submission_imaging_documents_not_readable)
        } ?: stringResource(R.string.label_submission_imaging_documents_not_found)

    // The description uses the first InvalidPdfDocumentException, whether it is the cause itself
    // or further down its chain. With a document name it shows the single-document message, and
    // without one the generic unreadable message. A null cause, or a chain with no such exception,
    // falls back to the not-found message.
    val buttonText = stringResource(R.string.label_submission_imaging_select_other_document)
    // The button calls onRetry, which the activity wires to startFilePicker so the user can choose
    // other files.
    ErrorScreen(
        modifier = modifier,
        summary = description,
        icon = painterResource(R.drawable.ic_document_error),
        buttonTitle = buttonText,
        onButtonClick = onRetry,
    )
}

/**
 * Covers a thumbnail whose status is NoDocument with a 70 percent opaque white layer, centering an
 * error icon above a small label.
 */
@Composable
private fun NoDocumentOverlay(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(
            corporateColorScheme.white.copy(alpha = 0.7f)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same string serves as the icon's content description and as the visible label.
        Icon(
            imageVector = Icons.Default.ErrorOutline,
            contentDescription = stringResource(R.string.label_submission_imaging_no_invoice),
            tint = corporateColorScheme.error,
        )
        LabelSmall(
            text = stringResource(R.string.label_submission_imaging_no_invoice),
            color = corporateColorScheme.error,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A card view for a single item in the [PageItemGrid].
 */
@Composable
fun PageItemCard(
    modifier: Modifier = Modifier,
    item: PageItem,
    onCheckboxClicked: () -> Unit,
    onClick: () -> Unit,
) {
    // Keying the view model by the display image identifier gives each card its own
    // FileImportItemViewModel in the owner's store. The effect reruns loadImage only when that
    // identifier changes.
    val viewModel = viewModel<FileImportItemViewModel>(key = item.displayImage.identifier.toString())
    LaunchedEffect(item.displayImage.identifier) {
        viewModel.loadImage(item.displayImage)
    }

    Box(
        modifier = modifier.clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Until the view model provides a bitmap, a loading indicator fills the card. Clicking for
        // cropping is enabled only for pages with Document status.
        viewModel.image?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.common_label_thumbnail),
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        enabled = item.status == PageItem.Status.Document,
                        onClick = onClick,
                    ),
                contentScale = ContentScale.Crop,
            )

        } ?: DefaultLoadingIndicator()

        // Only Document pages get a checkbox and only NoDocument pages get the overlay. Any other
        // status shows the image alone.
        when (item.status) {
            PageItem.Status.NoDocument -> {
                NoDocumentOverlay(
                    modifier = Modifier.fillMaxSize()
                )
            }

            PageItem.Status.Document -> {
                // The new checked value is ignored. Each change calls the toggle callback, and the
                // displayed state follows item.selected from the view model.
                Checkbox(
                    checked = item.selected,
                    onCheckedChange = { onCheckboxClicked() },
                    colors = CheckboxDefaults.colors(
                        checkedColor = corporateColorScheme.secondary,
                        uncheckedColor = corporateColorScheme.secondary,
                        checkmarkColor = corporateColorScheme.onSecondary,
                    )
                )
            }

            else -> {}
        }
    }
}

/**
 * A simple grid view for thumbnails in [PageItem] objects.
 *
 * ------------------------
 * |   Thumbnail | Thumbnail | …
 * |        ·           ·
 * |        ·           ·
 * |        ·           ·
 * ------------------------
 *
 * @param configuration Determines the amount and size of items in the grid.
 * @param items The list of items to show in the grid.
 * @param onItemClick This is invoked when an item is clicked.
 * @param onItemCheckboxClick This is invoked when the checkbox of an item is clicked.
 */
@Composable
fun PageItemGrid(
    modifier: Modifier = Modifier,
    configuration: FileGridConfiguration,
    items: ImmutableList<PageItem>,
    onItemClick: (PageItem) -> Unit,
    onItemCheckboxClick: (PageItem) -> Unit,
) {
    // Rows are built by hand from index steps of itemsPerRow. With 5 items and 2 per row, rows
    // start at 0, 2 and 4. An empty list gives the empty range 0..-1 and no rows. The step throws
    // IllegalArgumentException if itemsPerRow is not positive.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = configuration.horizontalOuterPadding,
            vertical = configuration.verticalOuterPadding,
        ),
    ) {
        (0..items.lastIndex).step(configuration.itemsPerRow)
            .forEach { i ->
                item(contentType = "ItemRow") {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(configuration.itemHeight),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Every row walks all itemsPerRow slots even past the end of the list, so
                        // a short last row keeps the same spacing and stays left-aligned.
                        for (j in i until (i + configuration.itemsPerRow)) {
                            if (j < items.size) {
                                val item = items[j]
                                PageItemCard(
                                    modifier = Modifier.size(
                                        width = configuration.itemWidth,
                                        height = configuration.itemHeight,
                                    ),
                                    item = item,
                                    onClick = { onItemClick(item) },
                                    onCheckboxClicked = { onItemCheckboxClick(item) },
                                )
                            }
                            // A horizontal spacer follows every slot except the last in the row.
                            // With 3 per row and i = 3, spacers follow slots 3 and 4 but not 5.
                            if (j < (i + configuration.itemsPerRow - 1)) {
                                Spacer(Modifier.width(configuration.itemPadding))
                            }
                        }
                    }
                }
                // A vertical spacer is added only when another row follows. With 5 items and 2 per
                // row: i = 0 gives 2 < 5, i = 2 gives 4 < 5, and i = 4 gives 6, which is not below
                // 5, so none after the last row.
                if ((i + configuration.itemsPerRow) < items.size) {
                    item(contentType = "VerticalSpacer") {
                        Spacer(
                            Modifier.height(configuration.itemPadding)
                        )
                    }
                }
            }
    }
}

/**
 * Shows a  sticky "[Select]" button that is enabled when items are selection
 * and otherwise disabled.
 */
@Composable
fun StickyBottom(
    selectedCount: Int,
    isButtonEnabled: Boolean,
    isLoading: Boolean,
    onButtonClick: () -> Unit,
) {
    // Placed below the weighted grid, separated from it by a divider, with the button centered.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalDivider()
        // The count both chooses the plural form and fills the format argument. The button width
        // is capped at 480dp on wide screens.
        FilledButton(
            text = pluralStringResource(
                R.plurals.label_submission_imaging_import_select,
                selectedCount,
                selectedCount,
            ),
            onClick = onButtonClick,
            modifier = Modifier
                .sizeIn(maxWidth = 480.dp)
                .fillMaxWidth()
                .padding(16.dp),
            isLoading = isLoading,
            type = if (isButtonEnabled) {
                // The enabled flag decides both the visual type and whether clicks are accepted,
                // so the two always match.
                Type.SECONDARY
            } else {
                Type.DISABLED
            },
            enabled = isButtonEnabled,
        )
    }
}
