/*
 * Builds the document scanner's navigation graph as a function object applied to a
 * NavGraphBuilder, which registers five routes. Every route first runs handleBackNavigation with
 * the same backEnabled flag, scope and host model captured at construction. Only the review route
 * also renders a screen. It creates a ReviewViewModel scoped to its own back stack entry and sets
 * the system bars from the host model's appearance configuration.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import io.gallero.sdk.ui_v2.common.NavigationBarMode
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.components.galleroSystemBar
import io.gallero.sdk.ui_v2.common.viewmodel.LocalViewModelInjector
import io.gallero.sdk.ui_v2.document.screen.review.ReviewScreenView
import io.gallero.sdk.ui_v2.document.screen.review.ReviewViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Navigation graph for the document scanner feature.
 * Manages navigation between all screens in the document scanning workflow.
 */
private class DocumentScannerNavGraph(
    private val backEnabled: Boolean,
    private val scope: CoroutineScope,
    private val model: DocumentScannerHostViewModel,
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable call adds one destination, keyed by its route pattern, to the builder passed
     * in by the NavHost.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // This route uses no enter animation. Routes that pass no enterTransition keep whatever
        // the NavHost supplies.
        navGraphBuilder.composable(
            route = "scanImport",
            enterTransition = { EnterTransition.None },
            content = {
                handleBackNavigation(
                    backEnabled,
                    scope,
                    model
                )
            },
        )

        // pageIdArg is a required path segment read as a string. For example, acknowledgement/p1
        // yields pageIdArg p1, while a bare acknowledgement does not match this route.
        navGraphBuilder.composable(
            route = "acknowledgement/{pageIdArg}",
            arguments = listOf(navArgument("pageIdArg") { type = NavType.StringType }),
            content = {
                handleBackNavigation(
                    backEnabled,
                    scope,
                    model
                )
            },
        )

        // Takes no arguments; like the routes above, its content only sets up the back handling.
        navGraphBuilder.composable(
            route = "reorder",
            content = {
                handleBackNavigation(
                    backEnabled,
                    scope,
                    model
                )
            },
        )

        // Uses the same required string pageIdArg as acknowledgement, so cropping/p7 passes p7.
        navGraphBuilder.composable(
            route = "cropping/{pageIdArg}",
            arguments = listOf(navArgument("pageIdArg") { type = NavType.StringType }),
            content = {
                handleBackNavigation(
                    backEnabled,
                    scope,
                    model
                )
            },
        )

        // The content takes arguments from the owner when it is a NavBackStackEntry, falling back
        // to an empty Bundle otherwise, and hands them to the injector's factory. With a null key,
        // the view model is cached per owner store, so each review back stack entry keeps its own
        // ReviewViewModel. For the bars, a statusBarMode of DARK sets isLightStatusBars to true,
        // and HIDDEN hides the status bar; navigationBarMode maps onto the navigation bar the same
        // way.
        navGraphBuilder.composable(
            route = "review?pageId={pageIdArg}",
            arguments = listOf(navArgument("pageIdArg") {
                type = NavType.StringType
                // pageId is an optional query parameter, so both review and review?pageId=p3
                // match. The first leaves pageIdArg null, which this flag permits.
                nullable = true
            }),
            content = {

                handleBackNavigation(
                    backEnabled,
                    scope,
                    model
                )

                val owner =
                    checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }

                // Arguments of the current back stack entry are handed to the view model factory
                val args = when (owner) {
                    is NavBackStackEntry -> owner.arguments ?: Bundle()
                    else -> Bundle()
                }

                val viewModel: ReviewViewModel = viewModel(
                    modelClass = ReviewViewModel::class.java,
                    viewModelStoreOwner = owner,
                    key = null,
                    factory = LocalViewModelInjector
                        .current
                        .createViewModelFactory(args),
                    extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else
                        CreationExtras.Empty,
                )

                ReviewScreenView(
                    modifier = Modifier
                        .fillMaxSize()
                        .galleroSystemBar(
                            isLightStatusBars = model
                                .configuration
                                .appearance
                                .statusBarMode == StatusBarMode
                                .DARK,
                            isLightNavigationBars = model
                                .configuration
                                .appearance
                                .navigationBarMode == NavigationBarMode
                                .DARK,
                            showNavigationBar = model
                                .configuration
                                .appearance
                                .navigationBarMode != NavigationBarMode
                                .HIDDEN,
                            showStatusBar = model
                                .configuration
                                .appearance
                                .statusBarMode != StatusBarMode
                                .HIDDEN,
                        ),

                    model = viewModel,
                    navController = navController,
                )

            },
        )
    }
}
