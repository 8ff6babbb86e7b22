/*
 * Renders a profile section that shows up to three top opponents below a header whose action opens
 * the full summary. Each opponent in topOpponents becomes a column with a username, an avatar and,
 * for the first entry only, a rival badge. Tapping a username passes that opponent's id to
 * showHeadToHead. A gradient-bordered band is drawn behind the row of columns in the same Box. A
 * preview renders the section with two sample entries.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.contests.LucraUserAvatar
import com.vellazo.core.designsystem.component.dividers.VerticalLinearGradientBorderedBox
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.nemesis_Red
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.components.shared.IntractableHeader
import com.vellazo.stats.UserStatsOpponent

/**
 * The composable holds no state of its own; what it shows depends only on topOpponents and its
 * order, since index 0 is the one that gets the rival badge. The two callbacks run only on taps.
 */
@Composable
internal fun TopOpponentStats(
    showHeadToHead: (String) -> Unit,
    topOpponents: List<UserStatsOpponent>,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    goToTopOpponentStatsSummary: () -> Unit
) {
    Column {
        IntractableHeader(
            headerTitle = "YOUR TOP OPPONENTS",
            interactionTitle = "VIEW ALL",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
        ) {
            // The header's trailing lambda is its interaction handler, so tapping the "VIEW ALL"
            // action calls goToTopOpponentStatsSummary.
            goToTopOpponentStatsSummary()
        }

        // Box stacks its children, so the 75dp band is drawn first and the Row is drawn over it,
        // with the Row's 17dp top padding placing the names inside the band.
        Box(
            modifier = Modifier.padding(bottom = 40.dp)
        ) {
            VerticalLinearGradientBorderedBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp),
                color = onSurfaceColor()
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp)
            ) {
                // take(3) caps the list at three columns. Each column has weight(1f), so two
                // opponents split the width in halves and one fills it, while an empty list leaves
                // only the band.
                topOpponents.take(3).forEachIndexed { index, opponent ->
                    StatsRow3ItemsStack(item1 = {
                        Text(
                            opponent.username,
                            modifier = Modifier
                                .clickable { showHeadToHead(opponent.opponentId as String) },
                            color = onSurfaceColor(),
                            textDecoration = TextDecoration.Underline,
                            maxLines = 1,
                            style = h8Font()
                        )
                    }, item2 = {
                        LucraUserAvatar(
                            modifier = Modifier
                                .padding(top = 14.dp)
                                .size(50.dp),
                            avatarUrl = opponent.avatarUrl
                        )
                    }, item3 = {
                        // Only the first (top) opponent is marked as the rival
                        if (index == 0) {
                            TextWithIcon(
                                modifier = Modifier.padding(top = 14.dp),
                                iconRes = LucraIcons.nemesis,
                                contentDescription = "Rival",
                                text = "RIVAL",
                                iconSize = 14.dp,
                                iconTint = nemesis_Red,
                                style = h7Font(),
                                textColor = nemesis_Red
                            )
                        }
                    }, modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }
        }
    }

}

/**
 * Shown only in the IDE preview; it is not part of the running screen.
 */
@Preview
@Composable
private fun TopOpponentStatsPreview() {
    // Two entries are enough to show the rival badge on the first column and a plain second
    // column, with no third column drawn.
    val topOpponents = listOf(
        UserStatsOpponent(
            "https://search.yahoo.com/search?p=molestiae",
            1,
            5823,
            4950,
            8664,
            "Darren Mercado"
        ),
        UserStatsOpponent(
            "https://search.yahoo.com/search?p=voluptatem",
            2,
            5823,
            4950,
            8664,
            "Dennis Mccarthy"
        )
    )

    // The first lambda is the no-op showHeadToHead, the trailing lambda fills
    // goToTopOpponentStatsSummary, and the style guide falls back to its default.
    TopOpponentStats({}, topOpponents) {}
}
