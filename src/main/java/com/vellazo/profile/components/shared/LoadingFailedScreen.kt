/*
 * Shows a fixed failure message, centred in whatever space it is given. It takes no arguments, so
 * it offers no retry action and no details.
 */
package com.vellazo.profile.components.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.onSurfaceColor

/** Tells the user that what should stand here could not be loaded. */
@Composable
fun LoadingFailedScreen() {
    // Filling the space with 25 dp of padding keeps the message centred and off the edges, whether
    // it takes the whole screen or sits under the header.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(25.dp),
        contentAlignment = Alignment.Center
    ) {
        // The tests match this exact text, so changing it means changing them too.
        Text(
            text = "Loading failed. Please try again later.",
            color = onSurfaceColor(),
            style = h7Font(),
            textAlign = TextAlign.Center
        )
    }
}
