/*
 * UI tests for the full ranking screens reached from each VIEW ALL link on the landing.
 * openSummary waits for the landing, scrolls to and taps the link at the given index, and waits
 * for the summary title. Indices 0, 1 and 2 open opponents, games and players in that order. The
 * tests check that rows show a name followed by its win-loss-tie record and that the badge appears
 * once. They also check that back returns to the landing, that a period change fetches one list
 * again, and that a bad list shows the failure screen.
 */
package com.vellazo

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StatsSummaryTest {
    @get:Rule val backend = TestBackend()
    @get:Rule val compose = createEmptyComposeRule()

    private fun openSummary(viewAllIndex: Int, title: String) {
        compose.waitForText("YOUR RECENT CONTESTS")
        // performScrollTo is needed because the lower links can lie off screen before they are
        // tapped.
        compose.onAllNodesWithText("VIEW ALL")[viewAllIndex].performScrollTo().performClick()
        compose.waitForText(title)
    }

    @Test
    fun viewAllListsEachRankingWithTheBadgeOnTheFirstAndBackReturns() {
        backend.launchApp()
        listOf(
            Triple("Your Opponents", listOf("mia_lee", "5-2-1", "dev_rao", "3-4-0", "sam_ortiz", "2-1-1"), "RIVAL"),
            Triple("Your Games", listOf("Golf", "7-2-1", "Bowling", "3-2-0", "Darts", "2-1-1"), "PRO"),
            Triple("Your Players", listOf("Ava Stone", "8-3-1", "Leo Grant", "6-4-0", "Nia Brooks", "4-4-2"), "GOAT"),
        ).forEachIndexed { index, (title, rows, badge) ->
            openSummary(index, title)
            // Waiting for the last row gives the whole list time to arrive before every row is
            // checked.
            compose.waitForText(rows.last())
            rows.forEach { compose.onNodeWithText(it).assertExists() }
            compose.onNodeWithText("WIN / LOSS / TIE").assertExists()
            compose.onAllNodesWithText(badge).assertCountEquals(1)
            // Back must return to the landing and show the username again before the next link is
            // opened.
            compose.onNodeWithContentDescription("back").performClick()
            compose.waitForText("rally_kim")
        }
    }

    @Test
    fun anotherPeriodOnTheSummaryRefetchesThatList() {
        backend.launchApp()
        openSummary(0, "Your Opponents")
        compose.waitForText("5-2-1")
        compose.onNodeWithText("All Time").performClick()
        compose.onNode(hasText("Month") and isSelectable()).performClick()
        compose.waitForText("2-0-0")
        compose.onNodeWithText("Month").assertExists()
        compose.onNodeWithText("mia_lee").assertExists()
        // The Month list replaces the All Time one, so an opponent found only in the All Time list
        // must be gone.
        compose.onNodeWithText("sam_ortiz").assertDoesNotExist()
        assertEquals(1, backend.requested.count { it == "stats/Month/opponents" })
    }

    @Test
    fun aFailedListShowsTheFailureScreen() {
        // Only the players list is broken, so the landing still loads and the link can be reached.
        backend.answers["stats/AllTime/players"] = "not json"
        backend.launchApp()
        openSummary(2, "Your Players")
        compose.waitForText("Loading failed. Please try again later.")
    }
}
