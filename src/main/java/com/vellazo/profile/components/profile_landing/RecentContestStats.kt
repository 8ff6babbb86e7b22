/*
 * Renders a profile's recent-contests section: a header line, then one card per UserStatsContest,
 * each a bordered backdrop with a three-column row laid over it. RecentContestStats works out a
 * per-contest outcome and a team-up flag once. It then passes the owner's and opponent's
 * usernames, avatar URLs and that outcome to OwnerStack and OpponentStack, and the sport and icon
 * to GamesStack. Each column fills a StatsRow3ItemsStack with three slots in the order passed. The
 * two player columns share one avatar rule: a single circular image for fewer than two URLs, a
 * double avatar otherwise.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.avatar.DoubleStackedAvatar
import com.vellazo.core.designsystem.component.dividers.VerticalLinearGradientBorderedBox
import com.vellazo.core.designsystem.ext.iconColorFilter
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.Error_Light
import com.vellazo.core.designsystem.theme.Light_Blue
import com.vellazo.core.designsystem.theme.Live_Game_Green
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.stats.UserStatsContest

/**
 * Emits the header and the card column as two sibling nodes into the caller's layout, so how they
 * stack depends on the parent that hosts this call. Cards appear in list order, and an empty list
 * leaves only the header.
 */
@Composable
fun RecentContestStats(
    recentContests: List<UserStatsContest>,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide()
) {
    Text(
        text = "YOUR RECENT CONTESTS",
        color = onSurfaceColor(Light_Blue),
        style = h8Font(),
        maxLines = 1,
        modifier = Modifier.padding(bottom = 12.dp)
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        recentContests.forEach { contest ->
            val isTeamUp = contest.ownerTeam.size > 1 || contest.opponentTeam.size > 1
            // The Box overlays the row on the 75 dp bordered backdrop, and the 40 dp bottom
            // padding spaces consecutive cards apart.
            Box(
                modifier = Modifier.padding(bottom = 40.dp)
            ) {
                VerticalLinearGradientBorderedBox(
                    Modifier
                        .fillMaxWidth()
                        .height(75.dp),
                    onSurfaceColor()
                )
                // The 17 dp top padding drops the row into the backdrop. The three weight(1f)
                // children split the width equally, and each centers its content within its third.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp)) {
                    // The owner's winner flag is checked first, so if both flags were set the card
                    // shows WIN. If neither is set it falls through to TIE.
                    val contestOutcome = when {
                        contest.ownerTeam.winner -> ContestOutcome.WIN
                        contest.opponentTeam.winner -> ContestOutcome.LOSS
                        else -> ContestOutcome.TIE
                    }
                    OwnerStack(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        username = if (isTeamUp) "you + 1" else "you",
                        headShotUrls = contest.ownerTeam.users.mapNotNull { it.avatarUrl },
                        contestOutcome = contestOutcome
                    )
                    GamesStack(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        game = contest.sport,
                        iconUrl = contest.availableIconUrl,
                        iconColorFilter = contest.iconColorFilter(
                            onSurfaceColor()
                        )
                    )
                    OpponentStack(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        username = if (isTeamUp) "${contest.opponentTeam.users[0].username} + 1" else contest.opponentTeam.users[0].username,
                        headShotUrls = contest.opponentTeam.users.mapNotNull { it.avatarUrl },
                        contestOutcome = contestOutcome
                    )
                }
            }
        }
    }
}

/**
 * Fills the owner column's name, avatar and outcome slots. The outcome slot draws the green win
 * icon only for WIN and the tie icon only for TIE, so a LOSS leaves it empty. OpponentStack
 * mirrors this for the other side.
 */
@Composable
private fun OwnerStack(
    modifier: Modifier = Modifier,
    username: String,
    headShotUrls: List<String>,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    contestOutcome: ContestOutcome,
) {
    StatsRow3ItemsStack(
        modifier,
        { Text(text = username,
            color = onSurfaceColor(),
            style = h7Font(),
            maxLines = 1
        )
        },
        {
            // Users without an avatar URL were dropped by mapNotNull. Fewer than two URLs show a
            // single circle, which draws the error painter when no URL is left. Two or more use
            // the double avatar, which reads the first two entries.
            if (headShotUrls.size < 2) {
                AsyncImage(
                    model = headShotUrls.firstOrNull(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    error = painterResource(LucraIcons.publicFeedIconBlue),
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(50.dp)
                        .clip(CircleShape)
                )
            } else {
                DoubleStackedAvatar(
                    modifier = Modifier.padding(top = 14.dp),
                    headShotUrls[0],
                    headShotUrls[1],
                    50.dp,
                    15.dp
                )
            }
        },
        {
            // Two separate ifs are used, but the outcome holds one value, so at most one icon
            // draws.
            if (contestOutcome == ContestOutcome.WIN) {
                Icon(
                    painter = painterResource(LucraIcons.win),
                    contentDescription = contestOutcome.rawString,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(14.dp),
                    tint = Live_Game_Green
                )
            }
            if (contestOutcome == ContestOutcome.TIE) {
                Icon(
                    painter = painterResource(LucraIcons.tie),
                    contentDescription = contestOutcome.rawString,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(14.dp)
                )
            }
        }
    )
}

/**
 * Fills the middle column: versusLabel in the first slot, the contest icon in the second and the
 * sport name in the third.
 */
@Composable
private fun GamesStack(
    modifier: Modifier = Modifier,
    game: String,
    iconUrl: String,
    iconColorFilter: ColorFilter? = null
) {
    StatsRow3ItemsStack(
        modifier,
        ComposableSingletonsRecentContestStats.versusLabel,
        {
            // Unlike the player avatars this image is not clipped to a circle, and the optional
            // color filter is applied. A failed or null load falls back to the same error painter
            // the avatars use.
            AsyncImage(
                model = iconUrl,
                contentDescription = "$game icon",
                contentScale = ContentScale.Fit,
                error = painterResource(LucraIcons.publicFeedIconBlue),
                modifier = Modifier
                    .padding(top = 14.dp)
                    .size(50.dp),
                colorFilter = iconColorFilter
            )
        },
        {
            Text(text = game,
                color = onSurfaceColor(),
                modifier = Modifier.padding(top = 14.dp),
                style = h7Font(),
                maxLines = 1
            )
        }
    )
}

/**
 * Repeats OwnerStack's name and avatar slots and differs only in which outcomes draw an icon.
 */
@Composable
private fun OpponentStack(
    modifier: Modifier = Modifier,
    username: String,
    headShotUrls: List<String>,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    contestOutcome: ContestOutcome,
) {
    StatsRow3ItemsStack(
        modifier,
        { Text(text = username,
            color = onSurfaceColor(),
            style = h7Font(),
            maxLines = 1
        ) },
        {
            // Same avatar rule as the owner column: fewer than two URLs give one circular image,
            // with the error painter when the list is empty, and two or more give the double
            // avatar built from the first two.
            if (headShotUrls.size < 2) {
                AsyncImage(
                    model = headShotUrls.firstOrNull(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    error = painterResource(LucraIcons.publicFeedIconBlue),
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(50.dp)
                        .clip(CircleShape)
                )
            }
            else {
                DoubleStackedAvatar(
                    modifier = Modifier.padding(top = 14.dp),
                    headShotUrls[0],
                    headShotUrls[1],
                    50.dp,
                    15.dp
                )
            }
        },
        {
            // LOSS means the opponent's team won. This column therefore shows the same win icon
            // the owner column shows on WIN, tinted Error_Light instead of Live_Game_Green.
            if (contestOutcome == ContestOutcome.LOSS) {
                Icon(
                    painter = painterResource(LucraIcons.win),
                    contentDescription = contestOutcome.rawString,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(14.dp),
                    tint = Error_Light
                )
            }
            // A TIE draws this icon in both player columns, while WIN and LOSS each mark only one
            // side.
            if (contestOutcome == ContestOutcome.TIE) {
                Icon(
                    painter = painterResource(LucraIcons.tie),
                    contentDescription = contestOutcome.rawString,
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .size(14.dp)
                )
            }
        }
    )

}
