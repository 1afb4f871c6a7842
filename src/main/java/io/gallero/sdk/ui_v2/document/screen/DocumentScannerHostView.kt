/*
 * Hosts the document scanner screen in Compose and connects its view model's flows to the caller
 * and to the system image picker. When the view model emits an import request, the image chooser
 * opens, and the picked URIs go back to importPictures in a coroutine. Close reasons and result
 * document UUIDs are passed to the caller's lambdas while the view stays composed. The theme and
 * animation metadata are provided to the whole subtree. The nav controller is lent to the view
 * model through a weak reference, and back presses are routed to goBack.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.gallero.sdk.ui_v2.common.activity.CloseReason
import io.gallero.sdk.ui_v2.common.components.GalleroDialogWrapper
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.theme.Localization
import io.gallero.sdk.ui_v2.common.theme.GalleroTheme
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.document.components.camera.CameraIntroductionDialog
import io.gallero.sdk.ui_v2.document.configuration.LocalDocumentAnimationMetadata
import io.gallero.sdk.ui_v2.document.configuration.mappedStrings
import io.gallero.sdk.ui_v2.document.utils.extractImageUris
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference

private val imageMimeTypes = arrayOf("image/jpeg", "image/png", "image/webp", "image/heic")

@Composable
fun DocumentScannerHostView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClose: (CloseReason) -> Unit = { },
    onDocumentResult: (String) -> Unit = {},
    hostViewModel: DocumentScannerHostViewModel,
) {
    // The remember call has no key, so the strings are mapped once and later changes to the
    // configuration's localization are not picked up.
    val localization = remember { hostViewModel.configuration.localization.mappedStrings() }

    val scope = rememberCoroutineScope()

    // region: import pictures
    val pictureImportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or an OK result with no data intent is ignored, so no import is
            // started.
            activityResult.data?.let {
                val uris: List<Uri> = it.extractImageUris()
                // importPictures runs in the composition's scope, so it is cancelled if the host
                // leaves the composition.
                scope.launch {
                    hostViewModel.importPictures(uris)
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Only the ImportMultiple value allows multi-select; any other emitted value opens a
        // single-select picker.
        hostViewModel.importActions.onEach { allowMultiple ->
            launchGalleryPicker(pictureImportLauncher, allowMultiple == ImportMultiple)
        }.launchIn(this)
    }
    // endregion

    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, onEach captures the onClose passed at first
        // composition, and a new lambda passed on recomposition is not used.
        hostViewModel.closeReasons.onEach(onClose).launchIn(this)
    }

    LaunchedEffect(Unit) {
        hostViewModel.resultDocumentUuids.onEach(onDocumentResult).launchIn(this)
    }

    // The mutableMapOf call is not remembered, so a new empty metadata map is provided each time
    // this block recomposes.
    CompositionLocalProvider(
        LocalGalleroTheme provides GalleroTheme(
            palette = hostViewModel.configuration.palette,
            localization = Localization(localization)
        ),
        LocalDocumentAnimationMetadata provides mutableMapOf()
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            val navController = rememberNavController()

            // This lets the view model drive navigation while the nav controller is composed.
            handleNavigation(navController, hostViewModel)

            NavHost(
                navController = navController,
                startDestination = "scanImport",
                modifier = Modifier.fillMaxSize(),
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { ExitTransition.None },
            ) {
                // The only route draws nothing itself; it only installs the back handler, so back
                // presses are intercepted while this route is shown.
                composable("scanImport") {
                    handleBackNavigation(enabled, scope, hostViewModel)
                }
            }
        }

        // The dialog's visibility follows the isIntroShown flow, and dismissing it is reported to
        // the view model, which can update that flow.
        CameraIntroductionDialog(
            showIntroDialog = hostViewModel.isIntroShown().collectAsState(),
            config = hostViewModel.configuration.screens.camera.introduction,
            onIntroDialogDismiss = {
                hostViewModel.dismissIntroDialog()
            }
        )

        // Reading the collected value makes the wrapper recompose whenever dialogHandler emits a
        // new handler.
        GalleroDialogWrapper(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .safeContentArea()
                .padding(bottom = 56.dp),
            handler = hostViewModel.dialogHandler.collectAsState().value
        )
    }
}

/**
 * Hands the nav controller to the view model while it is part of the composition.
 */
@Composable
private fun handleNavigation(
    navController: NavHostController,
    model: DocumentScannerHostViewModel
) {
    // The reference is set after the first composition and set again if the nav controller
    // instance changes.
    LaunchedEffect(navController) {
        model.navHostController = WeakReference(navController)
    }
    DisposableEffect(navController) {
        onDispose {
            // On disposal the reference is cleared to a WeakReference whose get returns null, so
            // the view model cannot navigate a controller that has left the composition.
            model.navHostController = WeakReference(null)
        }
    }
}

/**
 * Forwards system back presses to the view model while [enabled].
 */
@Composable
internal fun handleBackNavigation(
    enabled: Boolean,
    scope: CoroutineScope,
    model: DocumentScannerHostViewModel
) {
    // When enabled is false, the system back press falls through to other handlers or to the
    // activity.
    BackHandler(enabled) {
        scope.launch {
            model.goBack()
        }
    }
}

/**
 * Opens the system chooser for picking local images.
 */
internal fun launchGalleryPicker(
    launcher: ActivityResultLauncher<Intent>,
    multiSelect: Boolean
) {
    val intent = Intent().apply {
        type = "image/*"
        action = Intent.ACTION_GET_CONTENT
        // EXTRA_LOCAL_ONLY asks the picker for content already on the device instead of content
        // that must be downloaded.
        putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect)
        putExtra(Intent.EXTRA_MIME_TYPES, imageMimeTypes)
    }
    // The chooser lets the user pick an app, and its result comes back through the launcher
    // callback registered in DocumentScannerHostView.
    launcher.launch(Intent.createChooser(intent, "Select Picture"))
}
