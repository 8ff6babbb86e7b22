/*
 * Draws a single line along a composable's bottom edge from a width and colour pair.
 */
package com.vellazo.core.designsystem.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(val width: Dp, val color: Color)

/** Draws [bottom] as a line along the bottom edge. */
fun Modifier.border(bottom: Border): Modifier = drawBehind {
    val strokeWidth = bottom.width.toPx()
    /**
     * Moves the stroke centre half its width above the bottom so the whole line stays inside the
     * bounds; for a 2px line, y = height − 1 and the line covers height − 2 to height.
     */
    val y = size.height - strokeWidth / 2
    drawLine(bottom.color, Offset(0f, y), Offset(size.width, y), strokeWidth)
}
