/*
 * Backs a profile landing screen by holding state flows for the user's info, their overall stats,
 * the selected stat category, and one summary each for top games, players and opponents. On
 * creation it starts collecting the current-user flow, loads overall stats for the default period,
 * and watches the selection flow so that each new selection fetches that category's summary. The
 * public methods reload data or switch time periods, and a period switch only refetches when the
 * matching state is already Shown with a different period. The companion factory builds instances
 * from SdkDependencies.
 */
package com.vellazo.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.vellazo.LucraUser
import com.vellazo.common.Async
import com.vellazo.common.Fail
import com.vellazo.common.Success
import com.vellazo.data.repository.UserRepository
import com.vellazo.data.repository.UserStatsRepository
import com.vellazo.di.SdkDependencies
import com.vellazo.logger.LucraLogger
import com.vellazo.profile.screens.ui_states.ProfileLandingUserInfoIUiState
import com.vellazo.profile.screens.ui_states.ProfileLandingUserStatsUiState
import com.vellazo.profile.screens.ui_states.SelectedStatState
import com.vellazo.profile.screens.ui_states.TopGamesStatSummaryUiState
import com.vellazo.profile.screens.ui_states.TopOpponentStatSummaryUiState
import com.vellazo.profile.screens.ui_states.TopPlayerStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProfileLandingViewModel(
    private val userRepository: UserRepository,
    private val userStatsRepository: UserStatsRepository,
    private val logger: LucraLogger
) : ViewModel() {

   /**
    * Period used by the first loads, by reloads and by fetches started from a selection.
    */
   private val defaultTimePeriod = UserStatTimePeriod.AllTime

    val profileStateFlow = MutableStateFlow<ProfileLandingUserInfoIUiState>(ProfileLandingUserInfoIUiState.Loading)
    val statsStateFlow = MutableStateFlow<ProfileLandingUserStatsUiState>(ProfileLandingUserStatsUiState.Loading)
    /**
     * The collector in init first receives UnSelected, which does nothing; because StateFlow drops
     * a value equal to the current one, choosing the same stat twice in a row does not fetch
     * again.
     */
    internal val selectedStatsStateFlow = MutableStateFlow<SelectedStatState>(SelectedStatState.UnSelected)

    internal val topGameStatsSummaryStateFlow = MutableStateFlow<TopGamesStatSummaryUiState>(
        TopGamesStatSummaryUiState.Loading)

    internal val topPlayerStatsSummaryStateFlow = MutableStateFlow<TopPlayerStatSummaryUiState>(
        TopPlayerStatSummaryUiState.Loading)

    internal val topOpponentStatsSummaryStateFlow = MutableStateFlow<TopOpponentStatSummaryUiState>(
        TopOpponentStatSummaryUiState.Loading)

    /**
     * Lets the first null user from the repository count as still loading and any later null count
     * as a failure; it is never reset, so a null arriving after a reload is reported as
     * LoadFailed.
     */
    private var skippedFirstEmptyUser = false

    init {
        // Kept as a separate launch because collecting the user flow suspends for as long as that
        // flow emits, which would otherwise hold up the stats load below.
        viewModelScope.launch {
            fetchUserProfileInfo()
        }

        viewModelScope.launch {
            fetchUserStatsInfoWithin()
        }

        // Listen for selected stats changes and load proper data
        selectedStatsStateFlow
            .onEach {
                when(it) {
                    SelectedStatState.TopGames -> {
                        // Each fetch method launches its own coroutine, so this collector returns
                        // at once and is free for the next selection.
                        fetchGameStatsInfoWithin()
                    }
                    SelectedStatState.TopOpponents -> {
                        fetchOpponentStatsInfoWithin()
                    }
                    SelectedStatState.TopPlayers -> {
                        fetchPlayerStatsInfoWithin()
                    }
                    // Leaves all three summary flows as they are.
                    SelectedStatState.UnSelected -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each Async result from the repository is mapped onto profileStateFlow by handleUserResponse,
     * in the order it arrives.
     */
    private suspend fun fetchUserProfileInfo() {
        userRepository.getCurrentUserFlow()
            .collect { userProfileResult ->
                handleUserResponse(userProfileResult)
            }
    }

    /**
     * A null result becomes LoadFailed; otherwise Shown keeps the period, which
     * selectUserStatTimePeriod compares to skip repeat requests. Despite its name, the local holds
     * stats for whatever period is passed.
     */
    private suspend fun fetchUserStatsInfoWithin(withinTimePeriod: UserStatTimePeriod = defaultTimePeriod) {
        val allTimeUserStats = userStatsRepository.getUserStats(withinTimePeriod)

        statsStateFlow.emit(
            if (allTimeUserStats != null) ProfileLandingUserStatsUiState.Shown(allTimeUserStats, withinTimePeriod)
            else ProfileLandingUserStatsUiState.LoadFailed
        )
    }

    /**
     * Success with a user gives Shown, Fail gives LoadFailed, and any other Async gives Loading.
     * For example, two Success(null) results in a row give Loading and then LoadFailed.
     */
    private suspend fun handleUserResponse(userResponse: Async<LucraUser?>) {
        profileStateFlow.emit(
            when (userResponse) {
                is Success -> {
                    val user = userResponse()

                    if (user != null) {
                        ProfileLandingUserInfoIUiState.Shown(user)
                    } else {
                        if (skippedFirstEmptyUser)
                            ProfileLandingUserInfoIUiState.LoadFailed
                        else {
                            skippedFirstEmptyUser = true
                            ProfileLandingUserInfoIUiState.Loading
                        }
                    }
                }
                is Fail -> ProfileLandingUserInfoIUiState.LoadFailed
                else -> ProfileLandingUserInfoIUiState.Loading
            }
        )
    }

    /**
     * Stats are reloaded at the default period, whatever period was shown before.
     */
    fun reloadProfileAndStatsData() {
        viewModelScope.launch {
            fetchUserProfileInfo()
        }
        viewModelScope.launch {
            fetchUserStatsInfoWithin()
        }
    }

    fun showStatSummaryFor(stat: SelectedStatState) {
        viewModelScope.launch {
            selectedStatsStateFlow.emit(stat)
        }
    }

    /**
     * Only acts while stats are Shown, so a period chosen during Loading or LoadFailed is ignored.
     * Example: Shown for AllTime and newTimePeriod AllTime leads to no fetch.
     */
    fun selectUserStatTimePeriod(newTimePeriod: UserStatTimePeriod) {
        val currentState = statsStateFlow.value

        if (currentState is ProfileLandingUserStatsUiState.Shown) {
            if (currentState.selectedTimePeriod != newTimePeriod) {
                viewModelScope.launch {
                    fetchUserStatsInfoWithin(withinTimePeriod = newTimePeriod)
                }
            }
        }
    }

    /**
     * Uses the same guard for each category: a summary in Loading or LoadFailed is not refetched
     * here, and one already Shown for this period is left alone.
     */
    fun fetchStatsSummaryFor(category: SelectedStatState, timePeriod : UserStatTimePeriod) {
        when (category) {
            SelectedStatState.TopGames -> {
                val currentState = topGameStatsSummaryStateFlow.value

                if (currentState is TopGamesStatSummaryUiState.Shown) {
                    if (currentState.selectedTimePeriod != timePeriod) {
                        fetchGameStatsInfoWithin(timePeriod)
                    }
                }
            }
            SelectedStatState.TopOpponents -> {
                val currentState = topOpponentStatsSummaryStateFlow.value

                if (currentState is TopOpponentStatSummaryUiState.Shown) {
                    if (currentState.selectedTimePeriod != timePeriod) {
                        fetchOpponentStatsInfoWithin(timePeriod)
                    }
                }
            }
            SelectedStatState.TopPlayers -> {
                val currentState = topPlayerStatsSummaryStateFlow.value

                if (currentState is TopPlayerStatSummaryUiState.Shown) {
                    if (currentState.selectedTimePeriod != timePeriod) {
                        fetchPlayerStatsInfoWithin(timePeriod)
                    }
                }
            }

            SelectedStatState.UnSelected -> {}
        }
    }

    /**
     * No Loading state is emitted, so the previous summary stays visible until the repository
     * answers; a null answer becomes LoadFailed.
     */
    private fun fetchGameStatsInfoWithin(withinTimePeriod: UserStatTimePeriod = defaultTimePeriod) {
        viewModelScope.launch {
            val gameStats = userStatsRepository.getUserGameStats(withinTimePeriod)

            val newState = if (gameStats != null) TopGamesStatSummaryUiState.Shown(data = gameStats, selectedTimePeriod = withinTimePeriod)
            else TopGamesStatSummaryUiState.LoadFailed

            topGameStatsSummaryStateFlow.emit(newState)
        }
    }

    /**
     * Same pattern as the games fetch, writing to the top-player flow.
     */
    private fun fetchPlayerStatsInfoWithin(withinTimePeriod: UserStatTimePeriod = defaultTimePeriod) {
        viewModelScope.launch {
            val topPlayerStats = userStatsRepository.getUserPlayerStats(withinTimePeriod)

            val newState = if (topPlayerStats != null) TopPlayerStatSummaryUiState.Shown(data = topPlayerStats, selectedTimePeriod = withinTimePeriod)
            else TopPlayerStatSummaryUiState.LoadFailed

            topPlayerStatsSummaryStateFlow.emit(newState)
        }
    }

    /**
     * Same pattern as the games fetch, writing to the top-opponent flow.
     */
    private fun fetchOpponentStatsInfoWithin(withinTimePeriod: UserStatTimePeriod = defaultTimePeriod) {
        viewModelScope.launch {
            val topOpponentStats = userStatsRepository.getUserOpponentStats(withinTimePeriod)

            val newState = if (topOpponentStats != null) TopOpponentStatSummaryUiState.Shown(data = topOpponentStats, selectedTimePeriod = withinTimePeriod)
            else TopOpponentStatSummaryUiState.LoadFailed

            topOpponentStatsSummaryStateFlow.emit(newState)
        }
    }

    companion object {
        /**
         * The factory's single initializer takes both repositories and the logger from deps.
         */
        fun Factory(deps: SdkDependencies) : ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ProfileLandingViewModel(deps.userRepository, deps.userStatsRepository, deps.lucraLogger)
            }
        }
    }

}
