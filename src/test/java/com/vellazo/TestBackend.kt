package com.vellazo

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A MockWebServer that answers a path with what the test put in [answers] for it, else with the
 * stand-in backend's sample data (stubs/sample-data/<path>.json), else 404. [requested] lists the
 * paths asked for.
 */
class TestBackend : ExternalResource() {
    private val server = MockWebServer()
    val answers = ConcurrentHashMap<String, String>()
    val requested: MutableList<String> = CopyOnWriteArrayList()
    val baseUrl: String get() = server.url("/").toString()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                requested += path
                val body = answers[path] ?: File("stubs/sample-data/$path.json").takeIf { it.isFile }?.readText()
                return if (body != null) MockResponse().setBody(body) else MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    override fun after() = server.shutdown()

    fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_BACKEND_BASE_URL, baseUrl)
    )
}

fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
