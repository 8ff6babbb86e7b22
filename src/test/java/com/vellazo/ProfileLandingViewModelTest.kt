/*
 * Drives ProfileLandingViewModel directly, with both repositories pointed at TestBackend, and
 * steps the main looper through awaitOnMain instead of using a UI. One test checks that a null
 * user leaves the profile Loading on the first fetch but LoadFailed after a reload. The other
 * checks that a stats summary is fetched only once it is shown, and fetched again only for a
 * period other than the one shown.
 */
package com.vellazo

import com.vellazo.data.repository.UserRepository
import com.vellazo.data.repository.UserStatsRepository
import com.vellazo.logger.LucraLogger
import com.vellazo.profile.ProfileLandingViewModel
import com.vellazo.profile.screens.ui_states.ProfileLandingUserInfoIUiState
import com.vellazo.profile.screens.ui_states.SelectedStatState
import com.vellazo.profile.screens.ui_states.TopGamesStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ProfileLandingViewModelTest {
    @get:Rule val backend = TestBackend()

    private fun viewModel() =
        ProfileLandingViewModel(UserRepository(backend.baseUrl), UserStatsRepository(backend.baseUrl), LucraLogger())

    @Test
    fun theFirstNullUserIsLoadingAndALaterOneLoadFailed() {
        backend.answers["user"] = "null"
        val viewModel = viewModel()
        // Creating the view model alone starts the user request, and the test waits until the
        // backend has seen it.
        awaitOnMain { "user" in backend.requested }
        // Give the answer time to arrive before looking.
        val settled = System.currentTimeMillis() + 500
        awaitOnMain { System.currentTimeMillis() > settled }
        assertEquals(ProfileLandingUserInfoIUiState.Loading, viewModel.profileStateFlow.value)
        viewModel.reloadProfileAndStatsData()
        awaitOnMain { viewModel.profileStateFlow.value == ProfileLandingUserInfoIUiState.LoadFailed }
        assertEquals(ProfileLandingUserInfoIUiState.LoadFailed, viewModel.profileStateFlow.value)
    }

    @Test
    fun aStatsSummaryIsRefetchedOnlyWhenShownForAnotherPeriod() {
        val viewModel = viewModel()
        // While the summary is still Loading, a fetch for another period requests nothing, since
        // no Month request comes first in the list checked below.
        viewModel.fetchStatsSummaryFor(SelectedStatState.TopGames, UserStatTimePeriod.Month) // still Loading
        // Showing the summary fetches it for All Time, the first request expected below.
        viewModel.showStatSummaryFor(SelectedStatState.TopGames)
        awaitOnMain { viewModel.topGameStatsSummaryStateFlow.value is TopGamesStatSummaryUiState.Shown }
        viewModel.fetchStatsSummaryFor(SelectedStatState.TopGames, UserStatTimePeriod.AllTime) // the shown period
        viewModel.fetchStatsSummaryFor(SelectedStatState.TopGames, UserStatTimePeriod.Month)
        awaitOnMain {
            (viewModel.topGameStatsSummaryStateFlow.value as? TopGamesStatSummaryUiState.Shown)?.selectedTimePeriod == UserStatTimePeriod.Month
        }
        // Exactly these two requests, in this order: All Time from showing the summary and Month
        // from the last fetch.
        assertEquals(listOf("stats/AllTime/games", "stats/Month/games"), backend.requested.filter { it.endsWith("/games") })
    }
}
