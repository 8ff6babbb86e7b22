/*
 * Shows a stats summary for one selected category (top games, top opponents or top players), fed
 * by state flows from ProfileLandingViewModel. StatsSummaryRoute collects four flows and passes
 * their current values to StatsSummaryScreen, which holds no state of its own. The screen picks
 * which of the three summary states to render from the selected category. A time-period change in
 * any summary column goes back through selectNewTimePeriod, tagged with that category, and the
 * route turns it into a fetchStatsSummaryFor call on the view model.
 */
package com.vellazo.profile.screens.stats_summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.dialog.LoadingDialog
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.ProfileLandingViewModel
import com.vellazo.profile.components.shared.LoadingFailedScreen
import com.vellazo.profile.screens.ui_states.SelectedStatState
import com.vellazo.profile.screens.ui_states.TopGamesStatSummaryUiState
import com.vellazo.profile.screens.ui_states.TopOpponentStatSummaryUiState
import com.vellazo.profile.screens.ui_states.TopPlayerStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod

@Composable
fun StatsSummaryRoute(
    onBackClick: () -> Unit,
    viewModel: ProfileLandingViewModel
){
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
    // delegated value therefore reads the latest emission and triggers recomposition when it
    // changes.
    val selectedStatUiState by viewModel.selectedStatsStateFlow.collectAsStateWithLifecycle()
    val topGameStatsSummaryUiState by viewModel.topGameStatsSummaryStateFlow.collectAsStateWithLifecycle()
    val topPlayerStatsSummaryUiState by viewModel.topPlayerStatsSummaryStateFlow.collectAsStateWithLifecycle()
    val topOpponentStatsSummaryUiState by viewModel.topOpponentStatsSummaryStateFlow.collectAsStateWithLifecycle()
    Surface {
        // The time-period lambda forwards both the category and the period unchanged to
        // fetchStatsSummaryFor.
        StatsSummaryScreen(
            selectedStatUiState = selectedStatUiState,
            topGameStatsSummaryUiState = topGameStatsSummaryUiState,
            topPlayerStatSummaryUiState = topPlayerStatsSummaryUiState,
            topOpponentStatSummaryUiState = topOpponentStatsSummaryUiState,
            selectNewTimePeriod = { state, period ->
                viewModel.fetchStatsSummaryFor(
                    category = state,
                    timePeriod = period
                )
            },
            onBackClick = onBackClick
        )
    }
}

/**
 * All three summary states arrive as parameters, but only the one matching selectedStatUiState is
 * read. The other two are ignored whatever state they are in.
 */
@Composable
fun StatsSummaryScreen(
    selectedStatUiState: SelectedStatState,
    topGameStatsSummaryUiState: TopGamesStatSummaryUiState,
    topPlayerStatSummaryUiState: TopPlayerStatSummaryUiState,
    topOpponentStatSummaryUiState: TopOpponentStatSummaryUiState,
    selectNewTimePeriod: (selectedStatUiState: SelectedStatState, timePeriod: UserStatTimePeriod) -> Unit,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    onBackClick: () -> Unit,
){
    Column(
        modifier = Modifier
            .background(backgroundColor())
            .fillMaxSize()
            .padding(horizontal = 25.dp)
    ) {
        // The header is drawn above every branch, including loading and failure, so onBackClick
        // stays reachable while the body is not showing data.
        StatsSummaryHeader(
            selectedStatUiState = selectedStatUiState,
            onBackPressed = {onBackClick()}
        )
        // For example, if selectedStatUiState is TopPlayers and the player summary is Loading, a
        // LoadingDialog is shown even when the games summary is already Shown.
        when(selectedStatUiState){
            SelectedStatState.TopGames -> {
                when(topGameStatsSummaryUiState){
                    TopGamesStatSummaryUiState.LoadFailed -> LoadingFailedScreen()
                    TopGamesStatSummaryUiState.Loading -> LoadingDialog()
                    is TopGamesStatSummaryUiState.Shown -> {
                        // The lambda fixes the category to TopGames, so the column supplies only
                        // the period. Picking a period calls selectNewTimePeriod(TopGames,
                        // period).
                        TopGameStatsSummaryColumn(
                            uiState = topGameStatsSummaryUiState,
                            selectNewTimePeriod = {selectNewTimePeriod(SelectedStatState.TopGames, it)}
                        )
                    }
                }
            }
            SelectedStatState.TopOpponents -> {
                when(topOpponentStatSummaryUiState){
                    TopOpponentStatSummaryUiState.LoadFailed -> LoadingFailedScreen()
                    TopOpponentStatSummaryUiState.Loading -> LoadingDialog()
                    is TopOpponentStatSummaryUiState.Shown -> {
                        // The category is bound to TopOpponents here, so a period chosen in this
                        // column refetches only the opponents summary.
                        TopOpponentStatsSummaryColumn(
                            uiState = topOpponentStatSummaryUiState,
                            selectNewTimePeriod = { selectNewTimePeriod(SelectedStatState.TopOpponents, it) }
                        )
                    }

                    else -> {}
                }
            }
            SelectedStatState.TopPlayers -> {
                when(topPlayerStatSummaryUiState){
                    TopPlayerStatSummaryUiState.LoadFailed -> LoadingFailedScreen()
                    TopPlayerStatSummaryUiState.Loading -> LoadingDialog()
                    is TopPlayerStatSummaryUiState.Shown -> {
                        // The category is bound to TopPlayers, the same way as in the other two
                        // branches.
                        TopPlayerStatsSummaryColumn(
                            uiState = topPlayerStatSummaryUiState,
                            selectNewTimePeriod = { selectNewTimePeriod(SelectedStatState.TopPlayers, it) }
                        )
                    }
                }
            }
            // With no category selected there is no summary to show, so this case renders the same
            // screen used when a load fails.
            SelectedStatState.UnSelected -> {
               LoadingFailedScreen()
            }
        }
    }
}
