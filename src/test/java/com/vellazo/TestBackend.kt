/*
 * Test support shared by the UI and view-model tests. A JUnit rule starts a mock HTTP server
 * before each test and stops it after. Helpers launch MainActivity at the server's base URL, wait
 * for text, find buttons by role, press back and step the main looper. Tests set answers before
 * the request they affect and read requested afterwards. Both collections are concurrent types
 * because the server answers on its own threads.
 */
package com.vellazo

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A MockWebServer that answers a path with what the test put in [answers] for it, else with the
 * stand-in backend's sample data (stubs/sample-data/<path>.json), else 404. [requested] lists the
 * paths asked for. The app it launched is closed after the test.
 */
class TestBackend : ExternalResource() {
    private val server = MockWebServer()
    val answers = ConcurrentHashMap<String, String>()
    val requested: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Read from the server each time, so it is only usable after before has started the server.
     */
    val baseUrl: String get() = server.url("/").toString()
    private var app: ActivityScenario<MainActivity>? = null

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The leading slash is dropped, so /stats/Month/games is looked up as
                // stats/Month/games, both in answers and as a file path.
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                requested += path
                // A test answer wins over the file even when it is not valid JSON, which is how
                // tests force load failures.
                val body = answers[path] ?: File("stubs/sample-data/$path.json").takeIf { it.isFile }?.readText()
                return if (body != null) MockResponse().setBody(body) else MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    override fun after() {
        // app is null when the test never launched the app, and then only the server is shut down.
        app?.close()
        server.shutdown()
    }

    fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_BACKEND_BASE_URL, baseUrl)
    ).also { app = it }
}

/**
 * Waits up to ten seconds for any node whose text equals this string; waitUntil fails the test if
 * the time runs out.
 */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * Matches on both the text and the Button role, so a non-button node with the same label is not
 * picked.
 */
fun ComposeTestRule.button(text: String) =
    onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

fun ActivityScenario<MainActivity>.pressBack() {
    onActivity { it.onBackPressedDispatcher.onBackPressed() }
}

/** Runs the main looper until [condition] holds, for at most ten seconds. */
fun awaitOnMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Each pass idles the main looper to run posted work, then sleeps 10 ms. It returns quietly on
    // timeout, so callers assert the outcome afterwards.
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
