/*
 * Load states for a top-players summary; only Shown carries data, the player stats list with the
 * selected time period.
 */
package com.vellazo.profile.screens.ui_states

import com.vellazo.stats.PlayerStats
import com.vellazo.stats.UserStatTimePeriod

sealed interface TopPlayerStatSummaryUiState {
    object Loading : TopPlayerStatSummaryUiState
    data class Shown(
        val data: List<PlayerStats>,
        val selectedTimePeriod: UserStatTimePeriod
    ) : TopPlayerStatSummaryUiState

    object LoadFailed : TopPlayerStatSummaryUiState
}
