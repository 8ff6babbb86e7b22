/*
 * Renders a summary of a user's top games as one row per game inside a shared TopSummaryColumn,
 * which also shows the time-period picker. The selected period and the change callback are handed
 * straight to that column, so switching periods only reports back to the caller, and the rows
 * redraw when a new uiState arrives. Each row splits the width into thirds: the sport name
 * (highlighted for the first entry), the game icon, and the win-loss-tie record, with a divider
 * after it.
 */
package com.vellazo.profile.screens.stats_summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.ext.iconColorFilter
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.medium_Purple
import com.vellazo.core.designsystem.theme.winning
import com.vellazo.core.designsystem.theme.white
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.core.designsystem.theme.h6Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.profile.components.stats_summary.TopSummaryColumn
import com.vellazo.profile.screens.ui_states.TopGamesStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod

/**
 * The stat rows come from uiState.data; this composable keeps no state of its own and passes
 * selectNewTimePeriod through unchanged.
 */
@Composable
fun TopGameStatsSummaryColumn(
    uiState: TopGamesStatSummaryUiState.Shown,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit
) {
    // The trailing lambda is the column's content slot, so the rows below appear under the period
    // selector that TopSummaryColumn draws.
    TopSummaryColumn(
        timePeriod = uiState.selectedTimePeriod,
        selectNewTimePeriod = selectNewTimePeriod
    ) {
        // The index is used because position, not any field of the game, decides the highlight, so
        // the list's order sets which game is first; an empty list draws no rows and no dividers.
        uiState.data.forEachIndexed { index, topGame ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first entry is highlighted and marked as "PRO"
                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.Start),
                    item1 = {
                        Text(
                            text = topGame.sport,
                            modifier = Modifier,
                            color = if (index == 0) winning else Color.White.onBackgroundColor(),
                            maxLines = 1,
                            style = h8Font()
                        )
                    },
                    item3 = {
                        if (index == 0) {
                            // The badge is composed only when the index is 0; every other row
                            // leaves the item3 slot empty.
                            TextWithIcon(
                                modifier = Modifier.padding(top = 14.dp),
                                text = "PRO",
                                iconRes = LucraIcons.medal,
                                contentDescription = "Pro",
                                iconSize = 14.dp,
                                textColor = winning,
                                style = h8Font(),
                                iconTint = winning,
                            )
                        }
                    }
                )

                // The three children each take weight 1f, so each gets a third of the row, and
                // wrapContentWidth aligns it to the start, centre or end of its third. If the URL
                // fails to load, the bundled icon given as error is shown instead.
                AsyncImage(
                    model = topGame.availableIconUrl,
                    error = painterResource(id = LucraIcons.publicFeedIconBlue),
                    contentDescription = topGame.sport,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .size(40.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = topGame.iconColorFilter(white.onBackgroundColor())
                )
                // The record is joined with hyphens, so 5 wins, 2 losses and 1 tie show as
                // "5-2-1", always in the winning colour.
                Text(
                    text = "${topGame.wins}-${topGame.losses}-${topGame.ties}",
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.End),
                    color = winning,
                    maxLines = 1,
                    style = h6Font()
                )
            }
            // The divider sits inside the loop, so one follows every row, the last included.
            Divider(
                color = medium_Purple.onBackgroundColor()
            )
        }
    }
}
