package com.vellazo.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

private val httpClient = OkHttpClient()

/**
 * GETs [path] under the backend's [baseUrl] and parses the body, both on the IO dispatcher. Throws
 * on a network failure, an answer other than 2xx, or a body [parse] can't read.
 */
internal suspend fun <T> fetchFromBackend(baseUrl: String, path: String, parse: (String) -> T): T =
    withContext(Dispatchers.IO) {
        val url = baseUrl.toHttpUrl().resolve(path) ?: throw IOException("Bad path $path")
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            parse(response.body!!.string())
        }
    }

internal fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)

internal fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else List(length()) { getJSONObject(it) }
