/*
 * Builds a scrollable stats panel: a tappable "WIN / LOSS / TIE" header showing the current
 * period, a divider, then the caller's stat rows. Tapping the header sets a local flag that shows
 * a period-picker dialog, and dismissing clears it. The chosen period goes straight to
 * selectNewTimePeriod, so the shown period changes only when the caller recomposes with a new
 * timePeriod.
 */
package com.vellazo.profile.components.stats_summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.dialog.SelectTimePeriodDialog
import com.vellazo.core.designsystem.theme.Medium_Purple
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.profile.components.shared.IntractableHeaderWithLeadingIcon
import com.vellazo.stats.UserStatTimePeriod

@Composable
fun TopSummaryColumn(
    timePeriod: UserStatTimePeriod,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    selectNewTimePeriod: (UserStatTimePeriod) -> Unit,
    statRows: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    // Local UI state kept across recompositions; it starts false, so the dialog is hidden on first
    // display.
    var showTimePeriodDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The right-hand text is timePeriod.value, and a tap only opens the dialog without
        // changing the period itself.
        IntractableHeaderWithLeadingIcon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 12.dp
                ),
            headerTitle = "WIN / LOSS / TIE",
            interactionTitle = timePeriod.value,
            onTap = { showTimePeriodDialog = true }
        )
        Divider(
            color = Medium_Purple.onBackgroundColor()
        )
        // The rows are inside the vertically scrolling Column, so they scroll together with the
        // header.
        statRows()
    }
    // This is emitted outside the Column, and its visibility follows showTimePeriodDialog alone.
    SelectTimePeriodDialog(
        showDialog = showTimePeriodDialog,
        selectedPeriod = timePeriod,
        onPeriodSelected = selectNewTimePeriod,
        onDismiss = {
            showTimePeriodDialog = false
        })
}
