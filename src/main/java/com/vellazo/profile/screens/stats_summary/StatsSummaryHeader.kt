/*
 * Draws the top bar of the stats summary screen. It maps the selected stat state to a title, then
 * overlays a back arrow at the top-left and that title centred across the full width inside one
 * Box. Tapping the arrow calls onBackPressed.
 */
package com.vellazo.profile.screens.stats_summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.h3Font
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.core.designsystem.theme.white
import com.vellazo.profile.screens.ui_states.SelectedStatState

@Composable
fun StatsSummaryHeader(
    selectedStatUiState: SelectedStatState,
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    onBackPressed: () -> Unit
) {
    // The when is used as a value with no else branch, so every new SelectedStatState needs a
    // branch here. UnSelected yields an empty title, which leaves only the back arrow visible.
    val headerName = when (selectedStatUiState) {
        SelectedStatState.TopGames -> "Your Games"
        SelectedStatState.TopOpponents ->  "Your Opponents"
        SelectedStatState.TopPlayers ->  "Your Players"
        SelectedStatState.UnSelected ->  ""
    }

    // The Box stacks its children, so the title is centred across the whole header rather than the
    // space beside the icon.
    Box(
        modifier = Modifier
            .padding(top = 46.dp, bottom = 20.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the 16dp icon is clickable; the rest of the header does not respond to taps.
        Icon(
            painter = painterResource(LucraIcons.lucraArrowBack),
            contentDescription = "back",
            modifier = Modifier
                .size(16.dp)
                .clickable { onBackPressed() },
            tint = onBackgroundColor(white)
        )
        // A title longer than the width stays on one line instead of wrapping.
        Text(
            text = headerName,
            modifier = Modifier.fillMaxWidth(),
            color = onBackgroundColor(white),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = h3Font()
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF673AB7)
@Composable
private fun StatsSummaryHeaderPreview() {
    // Passing TopGames previews the "Your Games" title.
    StatsSummaryHeader(SelectedStatState.TopGames) { }
}
