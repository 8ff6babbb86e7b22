/*
 * Shows a header and a three-column wins/losses/ties summary over a gradient-bordered backdrop,
 * and lets the user pick another stats time period. Tapping the header's trailing text sets a
 * local flag that opens SelectTimePeriodDialog. A chosen period goes straight to
 * selectNewTimePeriod. The header text is read only from the timePeriod argument, so the caller
 * must pass the new period back in for it to change.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.StatsRow3ItemsStack
import com.vellazo.core.designsystem.component.dialog.SelectTimePeriodDialog
import com.vellazo.core.designsystem.component.dividers.VerticalLinearGradientBorderedBox
import com.vellazo.core.designsystem.theme.Light_Blue
import com.vellazo.core.designsystem.theme.LucraFont
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.primaryColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.components.shared.IntractableHeaderWithTrailingIcon
import com.vellazo.stats.UserStatTimePeriod

/**
 * lucraStyleGuide is nullable and defaults to provideStyleGuide(). It is used only to build the
 * text style of the three counts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YourContestStats(
    wins: Int,
    losses: Int,
    ties: Int,
    timePeriod: UserStatTimePeriod,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit
) {
    // remember keeps the dialog flag across recompositions but not across configuration changes.
    // The flag is private to this composable, so callers cannot open or close the dialog.
    var showTimePeriodDialog by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // interactionTitle shows timePeriod.value. onTap only flips the flag; the recomposition
        // that follows passes true to the dialog below.
        IntractableHeaderWithTrailingIcon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            headerTitle = "YOUR MATCHUP STATS",
            interactionTitle = timePeriod.value,
            contentColor = onSurfaceColor(Light_Blue),
            onTap = { showTimePeriodDialog = true }
        )

        // Stack the gradient-bordered background and the stats row
        Box(
            modifier = Modifier.padding(bottom = 40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Use VerticalLinearGradientBorderedBox to add borders to all stats at once
            VerticalLinearGradientBorderedBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp),
                onSurfaceColor()
            )

            // The Row is declared after the bordered box inside the same Box, so it draws on top
            // of it. The 17dp top padding moves the stats down inside the 75dp-tall backdrop
            // rather than sitting at its top edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 17.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each of the three stacks gets weight(1f), so each takes one third of the row,
                // for example 120dp of a 360dp row. wrapContentWidth then centres each stack
                // inside its third.
                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    item1 = ComposableSingletonsYourContestStats.winLabel
                ) {
                    // Wins use primaryColor(White) so they stand out from losses and ties, which
                    // use onSurfaceColor(). maxLines = 1 keeps a large count on a single line.
                    Text(
                        text = "$wins",
                        style = LucraFont.h11.textStyle(lucraStyleGuide),
                        color = primaryColor(White),
                        modifier = Modifier,
                        maxLines = 1
                    )
                }

                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    item1 = ComposableSingletonsYourContestStats.lossesLabel
                ) {
                    // The loss count is shown as the raw integer with no formatting, so negative
                    // or very large values appear exactly as passed.
                    Text(
                        text = "$losses",
                        style = LucraFont.h11.textStyle(lucraStyleGuide),
                        color = onSurfaceColor(),
                        modifier = Modifier,
                        maxLines = 1
                    )
                }

                StatsRow3ItemsStack(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    item1 = ComposableSingletonsYourContestStats.tiesLabel
                ) {
                    Text(
                        text = "$ties",
                        style = LucraFont.h11.textStyle(lucraStyleGuide),
                        color = onSurfaceColor(),
                        modifier = Modifier,
                        maxLines = 1
                    )
                }
            }
        }
    }

    // The dialog is called on every composition, outside the Column, and showDialog controls
    // whether it is visible. Setting the flag to false in onDismiss is what lets a later tap
    // reopen it.
    SelectTimePeriodDialog(
        showDialog = showTimePeriodDialog,
        selectedPeriod = timePeriod,
        onPeriodSelected = selectNewTimePeriod,
        onDismiss = { showTimePeriodDialog = false }
    )
}

/**
 * The black preview background stands in for the dark surface the light text colours expect.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun YourContestStatsPreview() {
    // The preview passes an empty lambda, so picking a period in the preview has no effect.
    YourContestStats(55, 23, 19, UserStatTimePeriod.Month) {}
}
