/*
 * Which top stat list is selected, or UnSelected when none is.
 */
package com.vellazo.profile.screens.ui_states

sealed interface SelectedStatState {
    data object UnSelected : SelectedStatState
    data object TopOpponents : SelectedStatState
    data object TopPlayers : SelectedStatState
    data object TopGames : SelectedStatState
}
