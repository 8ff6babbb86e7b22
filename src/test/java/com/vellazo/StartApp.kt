package com.vellazo

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Not a test: the start command (scripts/start.sh) runs this to launch the app under Robolectric
 * against the backend at the backendUrl system property, and print what the landing screen shows.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .putExtra(MainActivity.EXTRA_BACKEND_BASE_URL, System.getProperty("backendUrl"))
        )
        runCatching { compose.waitForText("YOUR RECENT CONTESTS") }
        val shown = compose.onAllNodes(SemanticsMatcher("anything") { true }, useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
            }
        println("== The landing screen shows ==\n" + shown.joinToString("\n"))
    }
}
