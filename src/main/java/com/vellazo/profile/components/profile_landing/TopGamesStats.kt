/*
 * Renders a profile section that shows up to three of the user's top games under a tappable
 * header. A Box layers a gradient-bordered backdrop beneath a row of equal-width columns. Each
 * column stacks the game's name, its icon loaded through Coil and an optional badge. The game at
 * index 0 is the only one drawn in the winning color and the only one badged "PRO", so the order
 * of the list decides which game is highlighted. A preview renders two sample games.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.dividers.VerticalLinearGradientBorderedBox
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.core.designsystem.theme.winning
import com.vellazo.profile.components.shared.IntractableHeader
import com.vellazo.stats.UserStatsGame

@Composable
fun TopGamesStats(topGames: List<UserStatsGame>, lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
                  goToTopGamesStatsSummary: ()-> Unit) {
    // The header and the Box are not wrapped in a Column here, so both are emitted into whatever
    // layout the caller provides; tapping "VIEW ALL" calls goToTopGamesStatsSummary.
    IntractableHeader(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth(), headerTitle = "YOUR TOP GAMES",
        interactionTitle =  "VIEW ALL",
        onTap = { goToTopGamesStatsSummary() },
    )
    // Box stacks its children in order, so the backdrop is drawn first and the row paints over it
    // from the top-start corner.
    Box(modifier = Modifier.padding(bottom = 40.dp), contentAlignment = Alignment.TopStart) {
        // The backdrop has a fixed 75dp height and does not follow the height of the row drawn
        // over it.
        VerticalLinearGradientBorderedBox(modifier = Modifier
            .fillMaxWidth()
            .height(75.dp), onSurfaceColor())
        // The 17dp top padding pushes the columns down inside the backdrop.
        Row( modifier = Modifier
            .fillMaxWidth()
            .padding(top = 17.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // take(3) caps the row at three columns, and each column gets weight 1f, so two games
            // split the width in halves. An empty list leaves only the header and the backdrop.
            topGames.take(3).forEachIndexed { index, topGame ->
                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally), item1 = {
                    Text(topGame.name, Modifier, color = if (index == 0) {winning } else {onSurfaceColor()}, maxLines = 1, style = h7Font())
                }, item2 = {
                    AsyncImage(
                        model = topGame.availableIconUrl,
                        contentDescription = topGame.name + " icon",
                        modifier  = Modifier
                            .padding(top = 14.dp)
                            .size(50.dp),
                        error = painterResource(LucraIcons.publicFeedIconBlue),
                        contentScale = ContentScale.Fit
                    )
                }, item3 = {
                    if (index == 0) {
                        // Only the first column gets the medal badge; the other columns pass an
                        // empty third slot, which stays blank.
                        TextWithIcon(Modifier.padding(top = 14.dp), LucraIcons.medal, "PRO", "PRO", 14.dp, winning, h7Font(), winning)
                    }
                })
            }
        }
    }
}

@Preview
@Composable
private fun TopGamesStatsPreview() {
    val topSport = UserStatsGame("Soccer",
        "https://icons8.com/icon/18738/user-male",
        "https://icons8.com/icon/18738/user-male", 0,
        0,
        0,
        UserStatsGame.ContestType.SYW
    )
    // Two games exercise the case with fewer than three columns, and the trailing lambda is a
    // navigation callback that does nothing.
    TopGamesStats(topGames = listOf(topSport, topSport.copy(name = "Basket Ball"))) {}
}
