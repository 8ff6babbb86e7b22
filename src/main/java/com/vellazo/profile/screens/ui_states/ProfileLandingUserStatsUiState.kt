/*
 * Three states for the profile landing's stats section; only Shown carries data, the stats paired
 * with the selected time period.
 */
package com.vellazo.profile.screens.ui_states

import com.vellazo.stats.UserStatTimePeriod
import com.vellazo.stats.UserStats

sealed interface ProfileLandingUserStatsUiState {
    data object Loading : ProfileLandingUserStatsUiState
    data class Shown(
        val userStats: UserStats,
        val selectedTimePeriod: UserStatTimePeriod
    ) : ProfileLandingUserStatsUiState

    data object LoadFailed : ProfileLandingUserStatsUiState
}
