/*
 * Two full-width button styles, both labelled in h7 type: a filled button in the style guide's
 * primary colour and an outlined one in a colour the caller chooses.
 */
package com.vellazo.core.designsystem.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vellazo.core.designsystem.theme.Light_Blue
import com.vellazo.core.designsystem.theme.Medium_Gray
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.primaryColor

/** A filled button; disabled it turns grey and ignores taps. */
@Composable
fun LucraTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // fillMaxWidth is added after the caller's modifier, so the button always stretches to the
    // available width. The label uses the background colour to contrast with the primary fill.
    // When disabled, the fill becomes grey at 30% alpha and the text turns solid grey.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = primaryColor(Light_Blue),
            contentColor = backgroundColor(),
            disabledContainerColor = Medium_Gray.copy(alpha = 0.3f),
            disabledContentColor = Medium_Gray,
        )
    ) {
        Text(text = text, style = h7Font())
    }
}

/** An outlined button whose border and text are [color]. */
@Composable
fun LucraFlatButton(modifier: Modifier = Modifier, text: String, color: Color, onClick: () -> Unit) {
    // The 1dp border and the label share color, so this one argument restyles the whole button;
    // the width again follows the caller's modifier and then fills.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), border = BorderStroke(1.dp, color)) {
        Text(text = text, color = color, style = h7Font())
    }
}
