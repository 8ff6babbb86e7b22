package com.vellazo

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule val backend = TestBackend()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheServedUserAndAllTimeStats() {
        backend.launchApp()
        compose.waitForText("rally_kim")
        compose.onNodeWithText("125.50").assertIsDisplayed()
        compose.onNodeWithText("YOUR MATCHUP STATS").assertIsDisplayed()
        compose.onNodeWithText("12").assertIsDisplayed()
    }
}
