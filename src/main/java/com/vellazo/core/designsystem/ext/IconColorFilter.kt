package com.vellazo.core.designsystem.ext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.vellazo.stats.GameStats
import com.vellazo.stats.UserStatsContest

// Game icons are single-colour artwork, drawn in the colour of the text around them.

fun UserStatsContest.iconColorFilter(color: Color): ColorFilter? = ColorFilter.tint(color)

fun GameStats.iconColorFilter(color: Color): ColorFilter? = ColorFilter.tint(color)
