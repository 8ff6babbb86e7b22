/*
 * Renders the user stats part of the profile landing screen by switching on the incoming UI state:
 * a failure screen, a centered loading icon, or a padded column of stat blocks. In the shown
 * state, the win, loss and tie summary with its time-period selector is always drawn. The
 * opponent, game, player and recent-contest blocks appear only when the recent contest list is
 * non-empty, and the first three also need their own list to be non-empty. The composable keeps no
 * state and only passes the caller's callbacks down to the child components.
 */
package com.vellazo.profile.screens.profile_landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vellazo.core.designsystem.component.LoadingIcon
import com.vellazo.profile.components.profile_landing.RecentContestStats
import com.vellazo.profile.components.profile_landing.TopGamesStats
import com.vellazo.profile.components.profile_landing.TopOpponentStats
import com.vellazo.profile.components.profile_landing.TopPlayerStats
import com.vellazo.profile.components.profile_landing.YourContestStats
import com.vellazo.profile.components.shared.LoadingFailedScreen
import com.vellazo.profile.screens.ui_states.ProfileLandingUserStatsUiState
import com.vellazo.stats.UserStatTimePeriod

/**
 * Only selectNewTimePeriod is wrapped in a new lambda; the three navigation callbacks are handed
 * to the children unchanged.
 */
@Composable
fun UserStatsSection(
    statsUiState: ProfileLandingUserStatsUiState,
    goToTopOpponentStatsSummary: () -> Unit,
    goToTopPlayerStatsSummary: () -> Unit,
    goToTopGamesStatsSummary: () -> Unit,
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit,
) {
    // LoadFailed and Loading are matched by equality, while Shown is matched by type because it
    // carries the stats and the selected period.
    when (statsUiState) {
        ProfileLandingUserStatsUiState.LoadFailed -> LoadingFailedScreen()

        ProfileLandingUserStatsUiState.Loading -> {
            // Filling the whole space with centered arrangement and alignment keeps the loading
            // icon in the middle of whatever area the section is given.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LoadingIcon()
            }
        }

        is ProfileLandingUserStatsUiState.Shown -> {
            // The shown content is top-start aligned with 25dp side padding, so its blocks stack
            // downward rather than centering.
            Column(
                modifier = Modifier.padding(horizontal = 25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The stats are read once here, and every block below reads its own list from this
                // value.
                val userStats = statsUiState.userStats
                // your stats
                YourContestStats(
                    wins = userStats.wins,
                    losses = userStats.losses,
                    ties = userStats.ties,
                    timePeriod = statsUiState.selectedTimePeriod,
                    selectNewTimePeriod = { selectNewTimePeriod(it) },
                )

                // additional stats if there have been contests played
                if (userStats.recentContests.isNotEmpty()) {
                    // Top opponent stats; tapping a single opponent does nothing
                    if (userStats.topOpponents.isNotEmpty()) {
                        // The empty lambda goes in as the first positional argument, ahead of the
                        // named list and navigation callback.
                        TopOpponentStats(
                            { },
                            topOpponents = userStats.topOpponents,
                            goToTopOpponentStatsSummary = goToTopOpponentStatsSummary,
                        )
                    }
                    // Top games played
                    if (userStats.topSportsAndGames.isNotEmpty()) {
                        // Each block is checked on its own, so if there are recent contests but no
                        // top games, only this block is left out.
                        TopGamesStats(
                            topGames = userStats.topSportsAndGames,
                            goToTopGamesStatsSummary = goToTopGamesStatsSummary,
                        )
                    }
                    // Top players
                    if (userStats.topPlayers.isNotEmpty()) {
                        // The players block follows the same rule: an empty top-player list skips
                        // only this block.
                        TopPlayerStats(
                            topPlayers = userStats.topPlayers,
                            goToTopPlayerStatsSummary = goToTopPlayerStatsSummary,
                        )
                    }

                    // Recent contests
                    RecentContestStats(recentContests = userStats.recentContests)
                }
            }
        }
    }
}
