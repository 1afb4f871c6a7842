/*
 * Navigates to the "BillSubmissionOverview" route; its body is the same as
 * NavigateBackToOverviewAction's, so a route change applies to both.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.navigation.NavHostController

internal class NavigateToBillSubmissionOverviewAction(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("BillSubmissionOverview")
    }
}
