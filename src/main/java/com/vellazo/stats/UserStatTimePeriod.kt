package com.vellazo.stats

/**
 * A window of time the stats are counted over; [value] is the label shown for it.
 */
enum class UserStatTimePeriod(val value: String) {
    Week("Week"),
    Month("Month"),
    AllTime("All Time"),
}
