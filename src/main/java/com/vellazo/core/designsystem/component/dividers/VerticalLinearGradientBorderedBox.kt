package com.vellazo.core.designsystem.component.dividers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An empty box whose border fades from [color] at the top to nothing at the bottom. */
@Composable
fun VerticalLinearGradientBorderedBox(modifier: Modifier = Modifier, color: Color) {
    Box(modifier.border(1.dp, Brush.verticalGradient(listOf(color, Color.Transparent)), RoundedCornerShape(8.dp)))
}
