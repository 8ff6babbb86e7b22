/*
 * Builds the app's only screen host. onCreate picks the backend base URL, builds one
 * SdkDependencies from a user repository, a stats repository and a logger, and provides it to the
 * whole composition through LocalSdkDependencies. A NavHost starts at the profile landing route.
 * Navigation requests from that graph and its nested stats summary graph all go through the one
 * NavController as route strings. The other destinations are registered as plain text
 * placeholders, so navigating to their routes lands on a registered screen.
 */
package com.vellazo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.vellazo.account_detail.navigation.AccountDetailDestination
import com.vellazo.add_funds_flow.navigation.AddFundsDestination
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.data.repository.UserRepository
import com.vellazo.data.repository.UserStatsRepository
import com.vellazo.di.LocalSdkDependencies
import com.vellazo.di.SdkDependencies
import com.vellazo.home_landing.navigation.ContactUsDestination
import com.vellazo.logger.LucraLogger
import com.vellazo.profile.navigation.ProfileLandingDestination
import com.vellazo.profile.navigation.profileLandingGraph
import com.vellazo.profile.navigation.statsSummaryLandingGraph
import com.vellazo.ssn_form.navigation.SSNFormDestination
import com.vellazo.transaction_history.navigation.TransactionHistoryDestination
import com.vellazo.withdraw_funds_flow.navigation.WithdrawFundsDestination

/**
 * The start: the profile landing and its stats summary, against the backend that the Intent's
 * [EXTRA_BACKEND_BASE_URL] names, or else the backend_base_url string.
 */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An extra on the launching Intent takes precedence; without it the string resource is
        // used, and both repositories below share whichever URL wins.
        val baseUrl = intent.getStringExtra(EXTRA_BACKEND_BASE_URL) ?: getString(R.string.backend_base_url)
        // Built once per onCreate and outside setContent, so recomposition reuses the same
        // repositories; recreating the activity builds a new set.
        val dependencies = SdkDependencies(UserRepository(baseUrl), UserStatsRepository(baseUrl), LucraLogger())

        setContent {
            CompositionLocalProvider(LocalSdkDependencies provides dependencies) {
                // Remembered across recomposition, so the back stack survives it; every navigation
                // lambda below acts on this one controller.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = ProfileLandingDestination.route,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor())
                ) {
                    // Only the route argument is used and the destination object is ignored;
                    // verification always opens the SSN form route, whatever prompted it.
                    profileLandingGraph(
                        onNavigateToDestination = { _, route -> navController.navigate(route) },
                        onLaunchVerification = { navController.navigate(SSNFormDestination.route) },
                        nestedGraphs = {
                            statsSummaryLandingGraph(onBackClick = { navController.popBackStack() }, navController)
                        }
                    )
                    // The other features' flows are outside this project: each is a placeholder
                    // that names its destination.
                    listOf(
                        AddFundsDestination, WithdrawFundsDestination, AccountDetailDestination,
                        ContactUsDestination, SSNFormDestination, TransactionHistoryDestination,
                    ).forEach { destination ->
                        composable(destination.route) { Text(text = destination.destination, color = White) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate; its value is used directly as the base URL for every
         * backend request.
         */
        const val EXTRA_BACKEND_BASE_URL = "backend_base_url"
    }
}
