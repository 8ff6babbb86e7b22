/*
 * UI tests that launch the app against a TestBackend and drive the landing screen's funds buttons
 * and its menu. The funds helper taps Add Funds and waits for the screen's destination text, goes
 * back, then does the same for Withdraw funds. With this setup a verified user reaches the deposit
 * and withdraw screens, while an unverified user is sent to the SSN form both times.
 */
package com.vellazo

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class FundsAndMenuTest {
    @get:Rule val backend = TestBackend()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Each wait for the username after going back makes sure the landing is showing again before
     * the next button is tapped.
     */
    private fun fundsButtonsLeadTo(depositScreen: String, withdrawScreen: String) {
        val app = backend.launchApp()
        compose.waitForText("rally_kim")
        compose.button("Add Funds").performClick()
        compose.waitForText(depositScreen)
        app.pressBack()
        compose.waitForText("rally_kim")
        compose.button("Withdraw funds").performClick()
        compose.waitForText(withdrawScreen)
    }

    @Test
    fun aVerifiedUsersFundsButtonsReachDepositAndWithdraw() =
        fundsButtonsLeadTo("add_funds_destination", "withdraw_funds_destination")

    @Test
    fun anUnverifiedUsersFundsButtonsLaunchVerification() {
        // An empty completedVerifications list makes the user unverified. The other tests use the
        // sample user data.
        backend.answers["user"] = """{"id": "u-7", "username": "rally_kim", "completedVerifications": []}"""
        fundsButtonsLeadTo("ssn_form_destination", "ssn_form_destination")
    }

    @Test
    fun theMenuOpensItsItemsNavigateAndItIsClosedOnReturn() {
        val app = backend.launchApp()
        compose.waitForText("rally_kim")
        compose.onNodeWithContentDescription("Menu").performClick()
        listOf("SSN Verification", "Account Details", "Transaction History", "Contact Us")
            .forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        // More than one node can carry this description, so only the first one is checked.
        compose.onAllNodesWithContentDescription("Add Funds")[0].assertIsDisplayed()
        compose.onNodeWithText("Account Details").performClick()
        compose.waitForText("account_detail_destination")
        app.pressBack()
        compose.waitForText("rally_kim")
        // Once the test is back on the landing, the menu item must no longer be displayed, which
        // shows the menu was closed.
        compose.onNodeWithText("Account Details").assertIsNotDisplayed()
    }
}
