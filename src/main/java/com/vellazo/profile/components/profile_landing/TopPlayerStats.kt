/*
 * Renders a profile section that shows up to three of a user's top players. It first draws a
 * header whose "VIEW ALL" action calls goToTopPlayerStatsSummary. Below that, a fixed-height
 * gradient-bordered strip sits behind a row of player cells. Each cell stacks the player's name,
 * then a circular headshot drawn over a background circle, then a GOAT label for the first list
 * entry only. The composable holds no state, so which players appear and in what order comes
 * entirely from the caller's list. A private preview supplies two sample players.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.vellazo.core.designsystem.theme.GOAT_Orange
import com.vellazo.core.designsystem.theme.LucraBackground
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.components.shared.IntractableHeader
import com.vellazo.stats.UserStatsPlayer

/**
 * The header and the Box are emitted as sibling nodes with no wrapping layout, so the caller's
 * parent layout decides how they stack. The tap handler passes no player or index, so the summary
 * screen gets no selection from here.
 */
@Composable
fun TopPlayerStats(
    topPlayers: List<UserStatsPlayer>,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    goToTopPlayerStatsSummary: () -> Unit
) {
    /*************************************************************************************************************************************
     ***************************************************** CONTAINER FOR TOP GOAT STATS HEADER *************************************
     *************************************************************************************************************************************/
    IntractableHeader(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth(),
        headerTitle = "YOUR TOP PLAYERS",
        interactionTitle = "VIEW ALL",
        onTap = { goToTopPlayerStatsSummary() }
    )
    /*************************************************************************************************************************************
     ******************************************************************* TOP PLAYER BOX ********************************************
     *************************************************************************************************************************************/
    Box(
        Modifier.padding(bottom = 40.dp)
    ) {
        // This strip is drawn first inside the Box, so the Row after it is layered on top. The
        // strip is 75dp tall and the row starts 17dp down, leaving 58dp of strip behind the cells.
        // The 14dp gap plus the 50dp picture already add up to 64dp, so each cell runs past the
        // strip's bottom edge. The Box then grows to fit the taller Row, and its 40dp bottom
        // padding adds space below that.
        VerticalLinearGradientBorderedBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp),
            color = onSurfaceColor()
        )
        // Arrangement.Start has little visible effect here, because every cell gets weight(1f) and
        // the cells split the full width equally. With two players each cell takes half the width,
        // not a third, and wrapContentWidth centres the stack within that share.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // take(3) caps the row at three cells, so a list of five shows only its first three.
            // An empty list still draws the header and the strip, but no cells. The index counts
            // positions in the caller's list, so that list's order alone decides which player gets
            // the GOAT label.
            topPlayers.take(3).forEachIndexed { index, topPlayer ->
                /*********************************************************************************************************************************
                 *
                 *
                 * Top Player Cell
                 *
                 *
                 *********************************************************************************************************************************/
                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    {
                        /*************************************************************************************************************************
                         *
                         *
                         * Player Name Text
                         *
                         *
                         *************************************************************************************************************************/
                        Text(
                            text = topPlayer.name,
                            modifier = Modifier,
                            color = onSurfaceColor(),
                            maxLines = 1,
                            style = h7Font()
                        )
                    },
                    {
                        // Box layers its children in call order, so the background circle is
                        // painted first and the headshot goes over it. Both are 50dp and clipped
                        // to a circle. ContentScale.Fit keeps a non-square headshot's aspect
                        // ratio, so the background shows in the leftover margins. If the image
                        // fails to load, the error icon is drawn in the same circle instead.
                        Box(
                            Modifier.padding(top = 14.dp)
                        ) {
                            /*****************************************************************************************************************
                             *
                             *
                             * Background Circle for the profile pic
                             *
                             *
                             *****************************************************************************************************************/
                            Image(
                                painter = painterResource(id = LucraBackground.playerCardBackground),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(50.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.FillBounds
                            )
                            /*****************************************************************************************************************
                             *
                             *
                             * Player Profile Pic
                             *
                             *
                             *****************************************************************************************************************/
                            AsyncImage(
                                model = topPlayer.headshotUrl,
                                contentDescription = topPlayer.name,
                                modifier = Modifier
                                    .size(50.dp)
                                    .clip(CircleShape),
                                error = painterResource(id = LucraIcons.publicFeedIconBlue),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                ) {
                    /*****************************************************************************************************************
                     *
                     *
                     * Top GOAT Banner (first player only)
                     *
                     *
                     *****************************************************************************************************************/
                    if (index == 0) {
                        // Only the first cell fills this third slot, so the other cells end after
                        // their picture and are shorter. Because the Row aligns items to the top,
                        // the names and pictures still line up across all cells.
                        TextWithIcon(
                            modifier = Modifier
                                .padding(top = 14.dp),
                            iconRes = LucraIcons.goat,
                            contentDescription = "GOAT",
                            text = "GOAT",
                            iconSize = 14.dp,
                            textColor = GOAT_Orange,
                            style = h7Font(),
                            iconTint = GOAT_Orange,
                        )
                    }
                }
            }
        }
    }
}
/*************************************************************************************************************************************
 ******************************************************************* PREVIEW ****************************************************
 *************************************************************************************************************************************/
@Preview
@Composable
private fun TopPlayerStatsPreview() {
    // TopPlayerStats reads only name and headshotUrl. The id, roster count, mine and theirs values
    // here do not affect the rendered output. With two entries the preview shows two half-width
    // cells, and the GOAT label appears on the first.
    val topPlayers: List<UserStatsPlayer> = listOf(
        UserStatsPlayer(
            name = "Jame Rios",
            headshotUrl = "https://search.yahoo.com/search?p=his",
            id = 1,
            fetchedRosterCount = 17,
            mine = 25,
            theirs = 77
        ),
        UserStatsPlayer(
            name = "Rory Glenn",
            headshotUrl = "http://www.bing.com/search?q=suas",
            id = 2,
            fetchedRosterCount = 38,
            mine = 88,
            theirs = 92
        )
    )
    // The style guide falls back to its provideStyleGuide() default here. The callback is a no-op,
    // so tapping "VIEW ALL" in the preview does nothing.
    TopPlayerStats(
        topPlayers = topPlayers,
        goToTopPlayerStatsSummary = {}
    )
}
