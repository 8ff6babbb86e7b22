/*
 * Builds the profile landing screen, where a route composable collects profile and stats state
 * from a view model and passes it, with callbacks that call the view model or navigate, to a
 * private screen composable. The screen shows a failure view, a full-screen loading dialog, or,
 * once the profile is shown, a drawer menu around a scrolling header and stats section. Lifecycle
 * events reload the data on start and close the drawer on stop. The drawer is opened and closed by
 * suspend calls launched in a coroutine scope tied to the composition.
 */
package com.vellazo.profile.screens.profile_landing

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.vellazo.LucraNavigationDestination
import com.vellazo.VerificationProcedure
import com.vellazo.account_detail.navigation.AccountDetailDestination
import com.vellazo.add_funds_flow.navigation.AddFundsDestination
import com.vellazo.core.designsystem.component.OnLifecycleEvent
import com.vellazo.core.designsystem.component.dialog.LoadingDialogFullScreen
import com.vellazo.core.designsystem.component.fakes.fakeLucraUserWithPrivateInfo
import com.vellazo.core.designsystem.component.megamenu.MegaMenuScreen
import com.vellazo.core.designsystem.component.megamenu.MenuItemLarge
import com.vellazo.core.designsystem.component.megamenu.MenuItemSmall
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.di.LocalSdkDependencies
import com.vellazo.home_landing.navigation.ContactUsDestination
import com.vellazo.profile.ProfileLandingViewModel
import com.vellazo.profile.components.shared.LoadingFailedScreen
import com.vellazo.profile.screens.ui_states.ProfileLandingUserInfoIUiState
import com.vellazo.profile.screens.ui_states.ProfileLandingUserStatsUiState
import com.vellazo.profile.screens.ui_states.SelectedStatState
import com.vellazo.ssn_form.navigation.SSNFormDestination
import com.vellazo.stats.UserStatTimePeriod
import com.vellazo.transaction_history.navigation.TransactionHistoryDestination
import kotlinx.coroutines.launch

/**
 * The default view model comes from a factory given LocalSdkDependencies.current, which is read
 * during composition; a caller can pass its own instance instead.
 */
@Composable
fun ProfileLandingRoute(
    viewModel: ProfileLandingViewModel = viewModel(
        factory = ProfileLandingViewModel.Factory(LocalSdkDependencies.current)
    ),
    navigateToWithdraw: () -> Unit,
    navigateToDeposit: () -> Unit,
    navigateToStatsSummary: () -> Unit,
    onLaunchVerification: () -> Unit,
    onNavigateToDestination: (LucraNavigationDestination, String) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegated read makes the screen recompose on each new profile state.
    val userProfileUiState by viewModel.profileStateFlow.collectAsStateWithLifecycle()
    val userStatsUiState by viewModel.statsStateFlow.collectAsStateWithLifecycle()
    // In showStatSummaryFor the view model call runs before navigateToStatsSummary, so the
    // selected stat is set before navigation starts.
    ProfileLandingScreen(
        profileUiState = userProfileUiState,
        statsUiState = userStatsUiState,
        navigateToWithdraw = navigateToWithdraw,
        navigateToDeposit = navigateToDeposit,
        onLaunchVerification = onLaunchVerification,
        reloadData = { viewModel.reloadProfileAndStatsData() },
        showStatSummaryFor = { stat ->
            viewModel.showStatSummaryFor(stat)
            navigateToStatsSummary()
        },
        selectNewTimePeriod = { viewModel.selectUserStatTimePeriod(it) },
        onNavigateToDestination = onNavigateToDestination
    )
}

@Composable
private fun ProfileLandingScreen(
    profileUiState : ProfileLandingUserInfoIUiState,
    statsUiState : ProfileLandingUserStatsUiState,
    navigateToWithdraw: () -> Unit,
    navigateToDeposit: () -> Unit,
    onLaunchVerification: () -> Unit,
    reloadData: () -> Unit,
    showStatSummaryFor: (SelectedStatState) -> Unit,
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit,
    onNavigateToDestination: (LucraNavigationDestination, String) -> Unit
) {
    // Declared above the state switch, so the scroll position is kept while the screen passes
    // through Loading after a reload and comes back to Shown.
    val scrollState = rememberScrollState()
    // Kept outside the state switch for the same reason, and it starts Closed.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Needed because the drawer's open and close are suspend calls; jobs in this scope are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt on every recomposition, and each item passes its destination together with that
    // destination's route string to onNavigateToDestination.
    val largeMenuItems = listOf(
        MenuItemLarge(
            name = "Add Funds",
            icon = LucraIcons.coin,
            contentDescription = "Add Funds",
            navigate = { onNavigateToDestination(AddFundsDestination, AddFundsDestination.route) }
        )
    )

    val smallMenuItems = listOf(
        MenuItemSmall(name = "SSN Verification", navigate = { onNavigateToDestination(SSNFormDestination, SSNFormDestination.route) }),
        MenuItemSmall(name = "Account Details", navigate = { onNavigateToDestination(AccountDetailDestination, AccountDetailDestination.route) }),
        MenuItemSmall(name = "Transaction History", navigate = { onNavigateToDestination(TransactionHistoryDestination, TransactionHistoryDestination.route) }),
        MenuItemSmall(name = "Contact Us", navigate = { onNavigateToDestination(ContactUsDestination, ContactUsDestination.route) })
    )

    // Fire-and-forget, so the drawer animation runs in the remembered scope instead of blocking
    // the lifecycle callback that calls it.
    fun closeDrawer() {
        coroutineScope.launch {
            drawerState.close()
        }
    }

    // Passed to the header as a function reference, which lets the header open the drawer without
    // holding the drawer state.
    fun openMegaMenu() {
        coroutineScope.launch {
            drawerState.open()
        }
    }

    // Reloads the data when the lifecycle starts and closes the drawer when it stops
    OnLifecycleEvent { _, event ->
        when(event) {
            // ON_START also arrives when the user comes back from another destination, so both
            // profile and stats are fetched again each time the screen becomes visible.
            Lifecycle.Event.ON_START -> reloadData()
            // Closing on stop means that after the user leaves through a menu item, the drawer is
            // already shut when they come back.
            Lifecycle.Event.ON_STOP -> closeDrawer()
            else -> {} // Ignore
        }
    }

    // LoadFailed and Loading are matched as single values, and only Shown carries a user.
    when(profileUiState) {
        // No retry callback is passed here, so the next reload comes from a later ON_START.
        ProfileLandingUserInfoIUiState.LoadFailed -> LoadingFailedScreen()
        // While loading, neither the drawer nor its content is composed.
        ProfileLandingUserInfoIUiState.Loading -> LoadingDialogFullScreen()
        is ProfileLandingUserInfoIUiState.Shown -> {
            // Gets the same drawerState that closeDrawer and openMegaMenu act on, so those calls
            // move this drawer.
            MegaMenuScreen(
                largeMenuItems = largeMenuItems,
                smallMenuItems = smallMenuItems,
                drawerState = drawerState,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                    ) {
                        // profileUiState is smart-cast to Shown here because it is a read-only
                        // parameter already matched by the enclosing branch.
                        // This is computed again on each recomposition from the current user, so
                        // the header follows a reload.
                        val verificationRequired = profileUiState.user.isVerificationRequired(VerificationProcedure.FullKYCVerification)

                        // The 27 dp bottom padding separates the header from the stats section
                        // below it.
                        ProfileHeaderSection(
                            user = profileUiState.user,
                            verificationRequired = verificationRequired,
                            onLaunchVerification = onLaunchVerification,
                            navigateToDeposit = navigateToDeposit,
                            navigateToWithdraw = navigateToWithdraw,
                            openMegaMenu = ::openMegaMenu,
                            modifier = Modifier
                                .padding(bottom = 27.dp)
                        )
                        // Each summary lambda fixes one SelectedStatState value, for example
                        // TopGames for the games summary, before handing it to showStatSummaryFor.
                        UserStatsSection(
                            statsUiState = statsUiState,
                            goToTopOpponentStatsSummary = { showStatSummaryFor(SelectedStatState.TopOpponents) },
                            goToTopPlayerStatsSummary = { showStatSummaryFor(SelectedStatState.TopPlayers) },
                            goToTopGamesStatsSummary = { showStatSummaryFor(SelectedStatState.TopGames) },
                            selectNewTimePeriod = { newTimePeriod -> selectNewTimePeriod(newTimePeriod) }
                        )
                    }
                }
            )
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
private fun StatsLandingScreenPreview() {
    // Renders the Shown branch with a sample user and stats in Loading; the lifecycle observer
    // still runs here, but its reloadData is a no-op.
    ProfileLandingScreen(
        profileUiState = ProfileLandingUserInfoIUiState.Shown(fakeLucraUserWithPrivateInfo),
        statsUiState = ProfileLandingUserStatsUiState.Loading,
        navigateToWithdraw = {},  // Provide an empty lambda for the navigateToWithdraw parameter
        navigateToDeposit = {},   // Provide an empty lambda for the navigateToDeposit parameter
        onLaunchVerification = {},  // Provide an empty lambda for the onLaunchVerification parameter
        reloadData = {},  // Provide an empty lambda for the reloadData parameter
        showStatSummaryFor = {},  // Provide an empty lambda for the showStatSummaryFor parameter
        selectNewTimePeriod = {},  // Provide an empty lambda for the selectNewTimePeriod parameter
        onNavigateToDestination = { _, _ -> }
    )
}
