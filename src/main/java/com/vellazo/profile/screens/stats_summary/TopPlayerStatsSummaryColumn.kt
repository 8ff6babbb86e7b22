/*
 * Draws a top-players leaderboard inside TopSummaryColumn: one row per entry of uiState.data, then
 * a divider. The column also gets the selected time period and passes any new choice back through
 * selectNewTimePeriod, so the caller holds the period state and supplies new data. Each row splits
 * its width into three equal weighted cells: the player name (with a GOAT badge on the first
 * entry), a circular headshot, and a wins-losses-ties record. The style guide, which defaults to
 * provideStyleGuide(), only changes how the headshot background is drawn.
 */
package com.vellazo.profile.screens.stats_summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.ColorType
import com.vellazo.core.designsystem.theme.GOAT_Orange
import com.vellazo.core.designsystem.theme.LucraBackground
import com.vellazo.core.designsystem.theme.Medium_Purple
import com.vellazo.core.designsystem.theme.getColor
import com.vellazo.core.designsystem.theme.h6Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.core.designsystem.theme.winning
import com.vellazo.profile.components.stats_summary.TopSummaryColumn
import com.vellazo.profile.screens.ui_states.TopPlayerStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod

/**
 * Takes only the Shown variant of TopPlayerStatSummaryUiState, so the caller must handle every
 * other state before calling this.
 */
@Composable
fun TopPlayerStatsSummaryColumn(
    uiState: TopPlayerStatSummaryUiState.Shown,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit
) {
    // The selected period is passed by position. The trailing lambda is the column's content,
    // which holds all player rows.
    TopSummaryColumn(
        uiState.selectedTimePeriod,
        selectNewTimePeriod = selectNewTimePeriod
    ) {
        // The badge depends only on position, so whichever player the list puts first is marked
        // GOAT. An empty list adds no rows and no dividers.
        uiState.data.forEachIndexed { index, topPlayer ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each of the three row children has weight(1f), so each gets a third of the
                // width. Their wrapContentWidth alignments (Start, CenterHorizontally, End) place
                // the content left, center and right within that third. No item2 is given, so the
                // stack holds only the name and the badge slot.
                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.Start),
                    item1 = {
                        Text(
                            text = topPlayer.playerName,
                            modifier = Modifier,
                            color = onBackgroundColor(Color.White),
                            maxLines = 1,
                            style = h8Font(),
                        )
                    },
                    item3 = {
                        if (index == 0) TextWithIcon(
                            text = "GOAT",
                            contentDescription = "GOAT",
                            iconRes = LucraIcons.goat,
                            iconTint = GOAT_Orange,
                            modifier = Modifier.padding(top = 14.dp),
                            iconSize = 14.dp,
                            textColor = GOAT_Orange,
                            style = h8Font()
                        )
                    }
                )
                // The 14.dp top padding is the same offset used on the GOAT badge.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .padding(top = 14.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Without a style guide the headshot sits on the player card background, otherwise on the style guide's secondary color
                    if (lucraStyleGuide == null) {
                        // In a Box, children declared later are drawn on top, so this background
                        // has to come before the headshot. FillBounds stretches it over the whole
                        // 40.dp circle. The empty contentDescription means no description is given
                        // for it.
                        Image(
                            painterResource(id = LucraBackground.playerCardBackground),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds
                        )

                        // Fit can leave margins inside the circle, and the player card background
                        // shows through them. If the URL fails to load, the publicFeedIconBlue
                        // icon is drawn instead.
                        AsyncImage(
                            model = topPlayer.headshotUrl,
                            contentDescription = topPlayer.playerName,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape),
                            error = painterResource(id = LucraIcons.publicFeedIconBlue),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // The background is applied after clip, so the secondary color fills only
                        // the circle behind the headshot.
                        AsyncImage(
                            model = topPlayer.headshotUrl,
                            contentDescription = topPlayer.playerName,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(
                                    lucraStyleGuide.getColor(ColorType.SECONDARY)
                                ),
                            error = painterResource(id = LucraIcons.publicFeedIconBlue),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                // Builds the record from three counts joined by hyphens; for example, wins 7,
                // losses 2 and ties 1 become "7-2-1". It is always colored winning, whatever the
                // counts are.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.End),
                    text = "${topPlayer.wins}-${topPlayer.losses}-${topPlayer.ties}",
                    color = winning,
                    maxLines = 1,
                    style = h6Font()
                )
            }
            // A divider follows every row, including the last one. Medium_Purple is passed only as
            // the light-theme color.
            Divider(
                color = onBackgroundColor(
                    colorIfLight = Medium_Purple
                )
            )
        }
    }
}
