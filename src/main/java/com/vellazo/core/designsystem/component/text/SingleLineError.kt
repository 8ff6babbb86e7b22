package com.vellazo.core.designsystem.component.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.vellazo.core.designsystem.theme.Error_Light
import com.vellazo.core.designsystem.theme.h8Font

/** An error message on one line, cut short with an ellipsis. */
@Composable
fun SingleLineError(modifier: Modifier = Modifier, value: String) {
    Text(text = value, modifier = modifier, color = Error_Light, style = h8Font(), maxLines = 1, overflow = TextOverflow.Ellipsis)
}
