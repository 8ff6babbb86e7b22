/*
 * Lays out one line of text beside a drawable icon in a Row, centred vertically. The icon is built
 * once, and the position flag decides whether it goes before or after the text.
 */
package com.vellazo.core.designsystem.component.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Which side of the text the icon is drawn on.
 */
enum class IconPosition { START, END }

/**
 * One line of text with a drawable icon before it or, with [IconPosition.END], after it. An
 * unspecified [iconTint] draws the icon in its own colours.
 */
@Composable
fun TextWithIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    text: String,
    iconSize: Dp = 14.dp,
    iconTint: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    textColor: Color = Color.Unspecified,
    spacing: Dp = 4.dp,
    iconPosition: IconPosition = IconPosition.START,
) {
    // Held as a lambda so the same icon call can go at either end without writing it twice.
    val icon = @Composable {
        Icon(painterResource(iconRes), contentDescription, Modifier.size(iconSize), tint = iconTint)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly one of the two checks matches, so the icon appears once. The gap between icon
        // and text comes from the Row's spacedBy, not from padding.
        if (iconPosition == IconPosition.START) icon()
        // With maxLines = 1, long text is clipped at the row's width instead of wrapping.
        Text(text = text, color = textColor, style = style, maxLines = 1)
        if (iconPosition == IconPosition.END) icon()
    }
}
