/*
 * Adds the stats summary screen, which reuses the ProfileLandingViewModel held by the profile
 * landing back stack entry instead of creating its own, so both screens work on one state.
 */
package com.vellazo.profile.navigation

import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.vellazo.LucraNavigationDestination
import com.vellazo.di.LocalSdkDependencies
import com.vellazo.profile.ProfileLandingViewModel
import com.vellazo.profile.screens.stats_summary.StatsSummaryRoute

internal object StatsSummaryLandingDestination : LucraNavigationDestination {
    override val route: String = "stats_summary_landing_route"
    override val destination: String = "stats_summary_landing_destination"

    /**
     * Names the profile landing route as this screen's parent, matching the back stack lookup
     * below.
     */
    override val requiredParentRoute: String = ProfileLandingDestination.route
}

internal fun NavGraphBuilder.statsSummaryLandingGraph(
    onBackClick: () -> Unit,
    navController: NavHostController,
) {
    composable(
        route = StatsSummaryLandingDestination.route,
    ) { backStackEntry ->
        val deps = LocalSdkDependencies.current

        // Get the parent NavBackStackEntry for the profile landing graph
        val parentEntry = remember(backStackEntry) {
            // getBackStackEntry throws IllegalArgumentException when no entry with this route is
            // on the back stack, so this screen must be reached from profile landing.
            navController.getBackStackEntry(ProfileLandingDestination.route)
        }

        // Share the same ViewModel instance from the profile landing graph
        val parentViewModel: ProfileLandingViewModel = viewModel(
            viewModelStoreOwner = parentEntry,
            factory = ProfileLandingViewModel.Factory(deps),
        )

        StatsSummaryRoute(
            onBackClick = onBackClick,
            viewModel = parentViewModel,
        )
    }
}
