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

class FileImportActivity: FeatureActivity(FeatureIdentifier.Bill.SUBMISSION) {
    companion object {
        const val KEY_INPUT_TYPE = "INPUT_TYPE"
        const val KEY_PICKED_PAGES = "PICKED_PAGES"
    }

    private val viewModel: FileImportViewModel by viewModels()

    private lateinit var inputType: InputType

    /**
     * Launchers must be registered before the activity is started, which is why they are property
     * initializers rather than being created on demand.
     */
    private val imagePickerLauncher =
        registerForActivityResult(contract = ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            onFilesPicked(files = uris)
        }

    private val pdfPickerLauncher =
        registerForActivityResult(contract = ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            onFilesPicked(files = uris)
        }

    private val cropLauncher =
        registerForActivityResult(CroppingActivity.ResultContract()) { result ->
            onImageCroppingResult(result = result)
        }

    private fun onFilesPicked(files: List<Uri>) {
        // An empty list means the picker was dismissed. finish() is called without setResult, so
        // the caller gets RESULT_CANCELED.
        if (files.isEmpty()) {
            finish()
            return
        }

        when (inputType) {
            InputType.Images -> viewModel.onImagesPicked(uris = files)
            InputType.Pdf -> viewModel.onPdfPicked(uris = files)
        }
    }

    internal fun finishWithResult(items: List<PageItem>) {
        // Only selected pages are returned, each by its display image location.
        val selectedImages = items.mapNotNull { item -> item.displayImage.location.takeIf { item.selected } }
        // No selection is reported as cancelled, never as RESULT_OK with an empty array.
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

    internal fun onStartImageCropping(pageItem: PageItem) {
        viewModel.createCroppingConfiguration(
            imageId = pageItem.originalImage.identifier,
            openCroppingActivity = cropLauncher::launch,
        )
    }

    internal fun startFilePicker() {
        // This is also the retry action of the error screen, so the previous state is reset before
        // picking again.
        viewModel.resetUiState()
        when (inputType) {
            InputType.Images -> imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            InputType.Pdf -> pdfPickerLauncher.launch(arrayOf("application/pdf"))
        }
    }

    override fun onCreateFeatureActivity(savedInstanceState: Bundle?) {
        // Saved state is preferred over intent extras, so the input type survives recreation even
        // if the intent changes.
        val bundle = savedInstanceState ?: intent.extras
        val inputType = bundle?.getSerializable(KEY_INPUT_TYPE) as? InputType
        // A missing extra, or one that is not an InputType, cancels the activity instead of
        // showing an empty screen.
        if (inputType == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        this.inputType = inputType
        // The picker is only launched on first creation. After recreation, the pending picker
        // result is redelivered to the launchers, so launching again would open a second picker.
        if (savedInstanceState == null) {
            startFilePicker()
        }

        val gridConfiguration = getFileGridConfiguration(context = this)

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            Scaffold(
                topBar = {
                    TopAppBar(
                        onBack = ::finish,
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
                        PageItemGrid(
                            modifier = Modifier.weight(1f),
                            config = gridConfiguration,
                            items = uiState.value.pages,
                            onStartImageCropping = ::onStartImageCropping,
                            onToggleSelectionMode = viewModel::toggleSelectionState,
                        )

                        val uiValue = uiState.value
                        // Confirm is disabled while processing or with nothing selected, so
                        // finishWithResult is not reached through it in those states.
                        StickyBottom(
                            selectedCount = uiValue.selectedCount,
                            enableConfirmButton = !uiValue.isProcessing && uiValue.selectedCount > 0,
                            showLoading = uiValue.isProcessing,
                            onConfirmClick = { finishWithResult(items = uiValue.pages) },
                        )
                    }

                    is UiState.Failure -> FileErrorContent(
                        modifier = Modifier.padding(paddingValues),
                        cause = uiState.cause,
                        onStartImageImport = ::startFilePicker,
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
        // onCreateFeatureActivity may finish before inputType is assigned, and reading an
        // uninitialized lateinit throws, so this guard is needed.
        if (::inputType.isInitialized) {
            outState.putSerializable(KEY_INPUT_TYPE, inputType)
        }
        super.onSaveInstanceState(outState)
    }

}
