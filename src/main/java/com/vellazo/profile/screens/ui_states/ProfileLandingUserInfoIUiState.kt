/*
 * Three states for the profile landing's user info: loading, shown with a user, or failed.
 */
package com.vellazo.profile.screens.ui_states

import com.vellazo.LucraUser

sealed interface ProfileLandingUserInfoIUiState {
    data object Loading : ProfileLandingUserInfoIUiState
    data class Shown(
        val user: LucraUser,
    ) : ProfileLandingUserInfoIUiState

    data object LoadFailed : ProfileLandingUserInfoIUiState
}
