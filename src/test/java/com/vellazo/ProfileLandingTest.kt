/*
 * UI tests for the profile landing screen, run against TestBackend's sample data or answers set by
 * each test. They check the header and every All Time section. They check how contest rows label
 * team sizes and place WIN, LOSS or TIE by horizontal position. They check which parts give way to
 * the failure screen when the user or the stats fail. They also check that picking another period
 * fetches it once, and that coming back to the landing fetches profile and stats again.
 */
package com.vellazo

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * Must match the text LoadingFailedScreen shows word for word.
 */
private const val LOADING_FAILED = "Loading failed. Please try again later."

@RunWith(AndroidJUnit4::class)
class ProfileLandingTest {
    @get:Rule val backend = TestBackend()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun landingShowsTheHeaderAndEveryAllTimeSection() {
        backend.launchApp()
        compose.waitForText("YOUR RECENT CONTESTS")
        listOf("rally_kim", "125.50", "Add Funds", "Withdraw funds", "All Time", "12", "5", "2", "Win", "Losses", "Ties")
            .forEach { compose.onAllNodesWithText(it)[0].assertIsDisplayed() }
        compose.onNodeWithContentDescription("Menu").assertIsDisplayed()
        listOf("YOUR TOP OPPONENTS", "YOUR TOP GAMES", "YOUR TOP PLAYERS").forEach { compose.onNodeWithText(it).assertExists() }
        // Each ranking badge must appear exactly once on the landing.
        listOf("RIVAL", "PRO", "GOAT").forEach { compose.onAllNodesWithText(it).assertCountEquals(1) }
        // Tapping an opponent's name goes nowhere.
        compose.onAllNodesWithText("mia_lee")[0].performScrollTo().performClick()
        // The section header still existing shows that the tap left the landing screen in place.
        compose.onNodeWithText("YOUR TOP OPPONENTS").assertExists()
    }

    @Test
    fun contestRowsLabelTeamUpsAndPlaceTheOutcomeOnTheWinnersSide() {
        // A last contest whose users have no avatar URL still gets its row.
        val noAvatars = """{"ownerTeam": {"users": [{"username": "rally_kim", "avatarUrl": null}], "winner": false},
            "opponentTeam": {"users": [{"username": "noa_vance", "avatarUrl": null}], "winner": true},
            "sport": "Chess", "availableIconUrl": "https://images.example.invalid/chess.png"}"""
        // The extra contest is spliced in by text replacement just before the topOpponents key, so
        // it becomes the last recent contest. The match depends on the file's exact line break and
        // one-space indents, so reformatting the file silently stops the splice.
        backend.answers["stats/AllTime"] = File("stubs/sample-data/stats/AllTime.json").readText()
            .replaceFirst("\n ],\n \"topOpponents\"", ",\n$noAvatars\n ],\n \"topOpponents\"")
        backend.launchApp()
        compose.waitForText("YOUR RECENT CONTESTS")
        // A team of two reads as its first name plus 1, the user's side as you + 1, and a one-user
        // team shows just its username.
        listOf("you + 1", "mia_lee + 1", "noa_vance", "Chess").forEach { compose.onNodeWithText(it).assertExists() }
        // Three lone "you" labels are expected across the contest rows.
        compose.onAllNodesWithText("you").assertCountEquals(3)
        // Half the root width splits the user's side on the left from the opponent's side on the
        // right.
        val middle = compose.onRoot().fetchSemanticsNode().size.width / 2f
        // Gives the horizontal centre, in root coordinates, of the node at that index with the
        // given content description.
        fun centreX(outcome: String, index: Int = 0) =
            compose.onAllNodesWithContentDescription(outcome)[index].fetchSemanticsNode().let { it.positionInRoot.x + it.size.width / 2f }
        assertTrue("WIN stands on the user's side", centreX("WIN") < middle)
        assertTrue("LOSS stands on the opponent's side", centreX("LOSS") > middle)
        compose.onAllNodesWithContentDescription("TIE").assertCountEquals(2)
        // A tie shows its label on both sides, so two TIE nodes exist, one left and one right of
        // the middle.
        assertTrue("TIE stands on both sides", centreX("TIE", 0) < middle && centreX("TIE", 1) > middle)
    }

    @Test
    fun aFailedUserShowsTheFailureScreen() {
        // An empty object as the user answer makes the whole screen the failure screen, with no
        // stats section.
        backend.answers["user"] = "{}"
        backend.launchApp()
        compose.waitForText(LOADING_FAILED)
        compose.onNodeWithText("YOUR MATCHUP STATS").assertDoesNotExist()
    }

    @Test
    fun failedStatsShowTheFailureUnderTheHeader() {
        // Unparsable stats fail only the stats part, and the header with the username still shows.
        backend.answers["stats/AllTime"] = "not json"
        backend.launchApp()
        compose.waitForText(LOADING_FAILED)
        compose.onNodeWithText("rally_kim").assertIsDisplayed()
    }

    @Test
    fun withoutRecentContestsOnlyTheMatchupShows() {
        // Stats that have counts but no lists show only the matchup, with the recent contests and
        // top opponents sections hidden.
        backend.answers["stats/AllTime"] = """{"wins": 4, "losses": 1, "ties": 0}"""
        backend.launchApp()
        compose.waitForText("YOUR MATCHUP STATS")
        compose.onNodeWithText("4").assertIsDisplayed()
        compose.onNodeWithText("YOUR TOP OPPONENTS").assertDoesNotExist()
        compose.onNodeWithText("YOUR RECENT CONTESTS").assertDoesNotExist()
    }

    @Test
    fun anotherPeriodReloadsTheStatsAndTheShownOneRequestsNothing() {
        backend.launchApp()
        compose.waitForText("YOUR RECENT CONTESTS")
        // Opening the period picker marks All Time, the period shown, as the selected option.
        compose.onNodeWithText("All Time").performClick()
        compose.onNode(hasText("All Time") and isSelectable()).assertIsSelected()
        compose.onNodeWithText("Month").performClick()
        compose.waitForText("Month")
        compose.onNodeWithText("3").assertIsDisplayed()
        // Picking Month again while Month is shown must not request it a second time, which the
        // count below checks.
        compose.onNodeWithText("Month").performClick()
        compose.onNode(hasText("Month") and isSelectable()).performClick()
        // Waiting for idle lets any extra request be recorded before the count.
        compose.waitForIdle()
        assertEquals(1, backend.requested.count { it == "stats/Month" })
    }

    @Test
    fun comingBackToTheLandingFetchesProfileAndStatsAgain() {
        val app = backend.launchApp()
        compose.waitForText("YOUR RECENT CONTESTS")
        // These answers are set before the test leaves the landing, so the fetch on return picks
        // them up. The landing is then expected to show the new name, 13 wins and a balance of
        // 0.00.
        backend.answers["user"] = """{"id": "u-100", "username": "rally_kim_renamed", "completedVerifications": ["FullKYCVerification"]}"""
        backend.answers["stats/AllTime"] = """{"wins": 13, "losses": 5, "ties": 2}"""
        compose.button("Add Funds").performClick()
        compose.waitForText("add_funds_destination")
        app.pressBack()
        compose.waitForText("rally_kim_renamed")
        compose.waitForText("13")
        compose.onNodeWithText("0.00").assertIsDisplayed()
    }
}
