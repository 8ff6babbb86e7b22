/*
 * Load states for a top-opponents summary: Loading, Shown with opponent stats and the selected
 * time period, or LoadFailed.
 */
package com.vellazo.profile.screens.ui_states

import com.vellazo.stats.OpponentStats
import com.vellazo.stats.UserStatTimePeriod

interface TopOpponentStatSummaryUiState {
    object Loading : TopOpponentStatSummaryUiState
    data class Shown(
        val data: List<OpponentStats>,
        val selectedTimePeriod: UserStatTimePeriod
    ) : TopOpponentStatSummaryUiState

    object LoadFailed : TopOpponentStatSummaryUiState
}
