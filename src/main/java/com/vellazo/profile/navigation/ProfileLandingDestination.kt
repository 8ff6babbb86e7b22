/*
 * Adds the profile landing screen to the navigation graph and passes its navigation callbacks to
 * the screen. The composable for the landing route builds three remembered lambdas. Each lambda
 * forwards a fixed destination and that destination's route to the caller's
 * onNavigateToDestination. The lambdas and the raw callbacks go to ProfileLandingRoute, and any
 * nested graphs from the caller are added to the same builder afterwards.
 */
package com.vellazo.profile.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.vellazo.LucraNavigationDestination
import com.vellazo.add_funds_flow.navigation.AddFundsDestination
import com.vellazo.profile.screens.profile_landing.ProfileLandingRoute
import com.vellazo.withdraw_funds_flow.navigation.WithdrawFundsDestination

/**
 * Its route is the key that the composable below registers under, and
 * StatsSummaryLandingDestination uses it to find this screen's back stack entry.
 */
internal object ProfileLandingDestination : LucraNavigationDestination {
    override val route = "profile_landing_route"
    override val destination = "profile_landing_destination"
}

internal fun NavGraphBuilder.profileLandingGraph(
    onNavigateToDestination: (LucraNavigationDestination, String) -> Unit,
    onLaunchVerification: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit = {},
) {
    composable(
        route = ProfileLandingDestination.route,
    ) {
        // Keying remember on onNavigateToDestination reuses the same lambda across recompositions.
        // A new lambda is built only when the caller passes a different callback.
        val onWithdrawFundsClick =
            remember(onNavigateToDestination) {
                {
                    onNavigateToDestination(
                        WithdrawFundsDestination,
                        WithdrawFundsDestination.route,
                    )
                }
            }
        val onAddFundsClick =
            remember(onNavigateToDestination) {
                {
                    onNavigateToDestination(
                        AddFundsDestination,
                        AddFundsDestination.route,
                    )
                }
            }

        val onStatsSummaryClick =
            remember(onNavigateToDestination) {
                {
                    onNavigateToDestination(
                        StatsSummaryLandingDestination,
                        StatsSummaryLandingDestination.route,
                    )
                }
            }

        ProfileLandingRoute(
            navigateToWithdraw = onWithdrawFundsClick,
            navigateToDeposit = onAddFundsClick,
            navigateToStatsSummary = onStatsSummaryClick,
            onLaunchVerification = onLaunchVerification,
            onNavigateToDestination = onNavigateToDestination,
        )
    }
    // This runs after the landing composable, on the same builder, so child destinations share
    // this graph level; the default empty block adds nothing.
    nestedGraphs()
}
