/*
 * Lists each opponent from a shown top-opponent summary as one row inside TopSummaryColumn, which
 * is given the selected time period and the callback for changing it. Each row splits into three
 * equal slots: username with an optional rival badge, a centred avatar, and a wins-losses-ties
 * record, followed by a divider. Period changes go up through selectNewTimePeriod; the function
 * keeps no state, so rows follow the order of uiState.data.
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
import androidx.compose.ui.unit.dp

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.contests.LucraUserAvatar
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.Medium_Purple
import com.vellazo.core.designsystem.theme.Nemesis_Red
import com.vellazo.core.designsystem.theme.winning
import com.vellazo.core.designsystem.theme.h6Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.components.stats_summary.TopSummaryColumn
import com.vellazo.profile.screens.ui_states.TopOpponentStatSummaryUiState
import com.vellazo.stats.UserStatTimePeriod

/**
 * Accepts only the Shown variant of the UI state, so any other variant has to be handled before
 * this is called.
 */
@Composable
fun TopOpponentStatsSummaryColumn(
    uiState: TopOpponentStatSummaryUiState.Shown,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    selectNewTimePeriod: (timePeriod: UserStatTimePeriod) -> Unit,
) {
    // The trailing lambda is the column's content; the selected period and callback are passed
    // through unchanged.
    TopSummaryColumn(
        timePeriod = uiState.selectedTimePeriod,
        selectNewTimePeriod = selectNewTimePeriod,
    ) {
        // The index is kept so the first entry can be singled out as the rival; an empty list
        // draws no rows and no dividers.
        uiState.data.forEachIndexed { index, topOpponent ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each of the three children uses weight(1f), so the row splits into equal thirds,
                // and wrapContentWidth aligns each child within its third: start here, centre for
                // the avatar, end for the record.
                StatsRow3ItemsStack(
                    modifier = Modifier.weight(1f).wrapContentWidth(Alignment.Start),
                    item1 = {
                        Text(
                            topOpponent.username,
                            style = h8Font(),
                            color = Color.White.onBackgroundColor(),
                            maxLines = 1
                        )
                    },
                    item3 = {
                        // The first listed opponent is flagged as the rival
                        if (index == 0)
                            TextWithIcon(
                                Modifier.padding(top = 14.dp),
                                LucraIcons.nemesis,
                                "Rival",
                                "RIVAL",
                                14.dp,
                                Nemesis_Red,
                                h8Font(),
                                Nemesis_Red
                            )
                    }
                )
                // The 14.dp top padding matches the padding on the rival badge in the first slot.
                LucraUserAvatar(
                    Modifier.weight(1f).wrapContentWidth(Alignment.CenterHorizontally).padding(top = 14.dp).size(40.dp),
                    avatarUrl = topOpponent.avatarUrl
                )
                // For 5 wins, 2 losses and 1 tie this shows "5-2-1", always in the winning colour
                // whatever the record.
                Text(
                    "${topOpponent.wins}-${topOpponent.losses}-${topOpponent.ties}",
                    modifier = Modifier.weight(1f).wrapContentWidth(Alignment.End),
                    color = winning,
                    maxLines = 1,
                    style = h6Font(),
                )
            }
            // A divider follows every row, including the last one.
            Divider(
                color = Medium_Purple.onBackgroundColor()
            )
        }
    }
}
