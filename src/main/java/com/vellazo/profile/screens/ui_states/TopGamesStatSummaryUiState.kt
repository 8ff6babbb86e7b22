/*
 * Load states for a top-games summary; being sealed, a when over it can cover Loading, Shown and
 * LoadFailed without an else.
 */
package com.vellazo.profile.screens.ui_states

import com.vellazo.stats.GameStats
import com.vellazo.stats.UserStatTimePeriod

sealed interface TopGamesStatSummaryUiState {
    data object Loading : TopGamesStatSummaryUiState

    /**
     * Keeps the list together with the time period it was selected for.
     */
    data class Shown(
        val data: List<GameStats>,
        val selectedTimePeriod: UserStatTimePeriod
    ) :
        TopGamesStatSummaryUiState

    data object LoadFailed : TopGamesStatSummaryUiState
}
