/*
 * Each public call builds a path from the period's enum name, fetches it through fetchOrNull and
 * maps the JSON into the stats models. Parsing runs inside the fetch call, so a missing required
 * field or unknown enum text fails the same way a network error does. Either failure makes the
 * whole result null, never a partial one.
 */
package com.vellazo.data.repository

import com.vellazo.stats.GameStats
import com.vellazo.stats.OpponentStats
import com.vellazo.stats.PlayerStats
import com.vellazo.stats.UserStatTimePeriod
import com.vellazo.stats.UserStats
import com.vellazo.stats.UserStatsContest
import com.vellazo.stats.UserStatsGame
import com.vellazo.stats.UserStatsOpponent
import com.vellazo.stats.UserStatsPlayer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches the user's stats for a period from the backend at [baseUrl]. Every call answers null when
 * the request or its parsing fails.
 */
class UserStatsRepository(private val baseUrl: String) {

    /**
     * The path uses the enum's name, not its display value, e.g. stats/ followed by the period's
     * name.
     */
    suspend fun getUserStats(timePeriod: UserStatTimePeriod): UserStats? =
        fetchOrNull("stats/${timePeriod.name}") { JSONObject(it).toUserStats() }

    /**
     * The body must be a top-level JSON array; an object body makes JSONArray throw, and the call
     * returns null.
     */
    suspend fun getUserGameStats(timePeriod: UserStatTimePeriod): List<GameStats>? =
        fetchOrNull("stats/${timePeriod.name}/games") { body ->
            JSONArray(body).objects().map {
                // The arguments are positional and must match GameStats' parameter order. Wins,
                // losses and ties are all Int, so swapping them would still compile.
                GameStats(it.getString("sport"), it.getString("availableIconUrl"), it.getInt("wins"), it.getInt("losses"), it.getInt("ties"))
            }
        }

    suspend fun getUserPlayerStats(timePeriod: UserStatTimePeriod): List<PlayerStats>? =
        fetchOrNull("stats/${timePeriod.name}/players") { body ->
            JSONArray(body).objects().map {
                PlayerStats(it.getString("playerName"), it.stringOrNull("headshotUrl"), it.getInt("wins"), it.getInt("losses"), it.getInt("ties"))
            }
        }

    suspend fun getUserOpponentStats(timePeriod: UserStatTimePeriod): List<OpponentStats>? =
        fetchOrNull("stats/${timePeriod.name}/opponents") { body ->
            JSONArray(body).objects().map {
                OpponentStats(it.getString("username"), it.stringOrNull("avatarUrl"), it.getInt("wins"), it.getInt("losses"), it.getInt("ties"))
            }
        }

    /**
     * Catches any Exception, including a JSONException thrown by parse; the cause is dropped and
     * only null comes back.
     */
    private suspend fun <T> fetchOrNull(path: String, parse: (String) -> T): T? =
        try {
            fetchFromBackend(baseUrl, path, parse)
        } catch (e: Exception) {
            null
        }

    /**
     * The three counts use getInt and throw when absent. The four lists use optJSONArray, so a
     * missing list becomes empty through objects().
     */
    private fun JSONObject.toUserStats() = UserStats(
        wins = getInt("wins"),
        losses = getInt("losses"),
        ties = getInt("ties"),
        recentContests = optJSONArray("recentContests").objects().map {
            // Both teams must be present as objects; a contest missing either one throws and makes
            // the whole stats result null.
            UserStatsContest(
                ownerTeam = it.getJSONObject("ownerTeam").toTeam(),
                opponentTeam = it.getJSONObject("opponentTeam").toTeam(),
                sport = it.getString("sport"),
                availableIconUrl = it.getString("availableIconUrl"),
            )
        },
        topOpponents = optJSONArray("topOpponents").objects().map {
            // Here the argument order puts avatarUrl first and username last, unlike the
            // OpponentStats mapping above.
            UserStatsOpponent(it.stringOrNull("avatarUrl"), it.getString("opponentId"), it.getInt("wins"), it.getInt("losses"), it.getInt("ties"), it.getString("username"))
        },
        topSportsAndGames = optJSONArray("topSportsAndGames").objects().map {
            // contestType must match a ContestType name exactly, or valueOf throws
            // IllegalArgumentException, which fetchOrNull turns into null.
            UserStatsGame(
                it.getString("name"), it.getString("iconUrl"), it.getString("availableIconUrl"),
                it.getInt("wins"), it.getInt("losses"), it.getInt("ties"),
                UserStatsGame.ContestType.valueOf(it.getString("contestType")),
            )
        },
        topPlayers = optJSONArray("topPlayers").objects().map {
            UserStatsPlayer(
                it.getString("name"), it.stringOrNull("headshotUrl"), it.getInt("id"),
                it.getInt("fetchedRosterCount"), it.getInt("mine"), it.getInt("theirs"),
            )
        },
    )

    /**
     * users is required here, unlike the optional top-level lists, and winner must be a JSON
     * boolean.
     */
    private fun JSONObject.toTeam() = UserStatsContest.Team(
        users = getJSONArray("users").objects().map { UserStatsContest.TeamUser(it.getString("username"), it.stringOrNull("avatarUrl")) },
        winner = getBoolean("winner"),
    )
}
