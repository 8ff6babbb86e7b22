/*
 * Plain data holders for a user's contest statistics. One type is a summary for a period: win,
 * loss and tie counts plus four ranked lists. Other types give the element shapes of those lists.
 * Three flatter per-row shapes cover games, opponents and players. None of these types holds logic
 * beyond a team's size.
 */
package com.vellazo.stats

data class UserStats(
    val wins: Int,
    val losses: Int,
    val ties: Int,
    val recentContests: List<UserStatsContest>,
    val topOpponents: List<UserStatsOpponent>,
    val topSportsAndGames: List<UserStatsGame>,
    val topPlayers: List<UserStatsPlayer>,
)

/**
 * One played contest; a team whose [Team.winner] is set won it.
 */
data class UserStatsContest(
    val ownerTeam: Team,
    val opponentTeam: Team,
    val sport: String,
    val availableIconUrl: String,
) {
    data class Team(val users: List<TeamUser>, val winner: Boolean) {
        /**
         * Computed from the users list on each read, so it always matches the list.
         */
        val size: Int get() = users.size
    }

    /**
     * avatarUrl may be null, and a contest whose users have none still gets its row.
     */
    data class TeamUser(val username: String, val avatarUrl: String?)
}

data class UserStatsGame(
    val name: String,
    val iconUrl: String,
    val availableIconUrl: String,
    val wins: Int,
    val losses: Int,
    val ties: Int,
    val contestType: ContestType,
) {
    /**
     * SYW is the only contest type declared.
     */
    enum class ContestType { SYW }
}

/**
 * [opponentId] is the id the backend gives, passed on as it came.
 */
data class UserStatsOpponent(
    val avatarUrl: String?,
    val opponentId: Any,
    val wins: Int,
    val losses: Int,
    val ties: Int,
    val username: String,
)

data class UserStatsPlayer(
    val name: String,
    val headshotUrl: String?,
    val id: Int,
    val fetchedRosterCount: Int,
    val mine: Int,
    val theirs: Int,
)

data class GameStats(
    val sport: String,
    val availableIconUrl: String,
    val wins: Int,
    val losses: Int,
    val ties: Int,
)

data class OpponentStats(
    val username: String,
    val avatarUrl: String?,
    val wins: Int,
    val losses: Int,
    val ties: Int,
)

data class PlayerStats(
    val playerName: String,
    val headshotUrl: String?,
    val wins: Int,
    val losses: Int,
    val ties: Int,
)
