/*
 * Three composables build a one-line header row that pairs a title with a tappable label, each
 * calling onTap when its label is clicked. Every variant lays two children in a Row with
 * SpaceBetween and top alignment, so they sit at opposite ends when the row is wider than its
 * content. Colors come from theme helpers wrapping light_Blue or White, except the trailing-icon
 * variant, which takes one caller-supplied color. A private preview stacks two of the variants in
 * a Column.
 */
package com.vellazo.profile.components.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.R
import com.vellazo.core.designsystem.component.text.IconPosition
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.light_Blue
import com.vellazo.core.designsystem.theme.onBackgroundColor
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.provideStyleGuide

@Composable
fun IntractableHeader(
    modifier: Modifier = Modifier,
    headerTitle: String,
    interactionTitle: String,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    onTap: () -> Unit
) {
    // The caller's modifier goes only to the Row, so SpaceBetween pushes the two texts apart only
    // when that modifier gives the row extra width, as fillMaxWidth does in the preview.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = headerTitle,
            color = onSurfaceColor(light_Blue),
            maxLines = 1,
            style = h8Font()
        )

        // Only this label is the tap target; clicks on the header title do nothing.
        Text(
            text = interactionTitle,
            modifier = Modifier
                .clickable { onTap() },
            color = onSurfaceColor(light_Blue),
            maxLines = 1,
            style = h8Font()
        )
    }
}

@Composable
fun IntractableHeaderWithTrailingIcon(
    modifier: Modifier = Modifier,
    headerTitle: String,
    interactionTitle: String,
    contentColor: Color,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    onTap: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Title and label both use contentColor, so the caller picks one color for the whole row
        // instead of the theme lookup used by the other variants.
        Text(
            text = headerTitle,
            color = contentColor,
            maxLines = 1,
            style = h8Font()
        )

        // IconPosition.END places the down arrow after the text, 8 dp away, and the clickable area
        // covers both text and arrow.
        TextWithIcon(
            modifier = Modifier
                .clickable { onTap() },
            iconRes = R.drawable.ic_arrow_down,
            contentDescription = "down arrow",
            text = interactionTitle,
            spacing = 8.dp,
            style = h8Font(),
            textColor = contentColor,
            iconPosition = IconPosition.END
        )
    }
}


@Composable
fun IntractableHeaderWithLeadingIcon(
    modifier: Modifier = Modifier,
    headerTitle: String,
    interactionTitle: String,
    lucraStyleGuide: LucraStyleGuide = provideStyleGuide(),
    onTap: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // Here the clickable label with its arrow is the first child, so it sits at the start and
        // the header title at the end; the arrow is tinted from White while the label text uses
        // light_Blue.
        TextWithIcon(
            modifier = Modifier
                .clickable { onTap() },
            iconRes = R.drawable.ic_arrow_down,
            contentDescription = "down arrow",
            text = interactionTitle,
            spacing = 8.dp,
            iconTint = onBackgroundColor(Color.White),
            style = h8Font(),
            textColor = onBackgroundColor(light_Blue),
            iconPosition = IconPosition.END
        )

        Text(
            text = headerTitle,
            color = onBackgroundColor(light_Blue),
            maxLines = 1,
            style = h8Font()
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF3F51B5)
@Composable
private fun IntractableHeadersPreview() {
    Column {
        // The empty trailing lambda is the onTap argument, so taps in the preview have no effect.
        IntractableHeader(
            modifier = Modifier.fillMaxWidth(),
            headerTitle = "Title",
            interactionTitle = "View all"
        ) {

        }
        IntractableHeaderWithTrailingIcon(
            modifier = Modifier.fillMaxWidth(),
            headerTitle = "Title",
            interactionTitle = "Week",
            contentColor = light_Blue
        ) {

        }
    }
}
