/*
 * Navigates to the "BillSubmissionOverview" route by calling navigate with that route, not
 * popBackStack.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.navigation.NavHostController

internal class NavigateBackToOverviewAction(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("BillSubmissionOverview")
    }
}
