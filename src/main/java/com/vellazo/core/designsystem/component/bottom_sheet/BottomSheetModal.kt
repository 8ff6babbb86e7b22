/*
 * Wraps Material3's ModalBottomSheet in the app's background colour, with a white title above the
 * caller's content. The cancelable flag guards two separate paths at once: the sheet state's
 * confirmValueChange blocks swipes and outside taps, and the sheet's properties block back
 * presses, so both must change together to keep the sheet's behaviour consistent.
 */
package com.vellazo.core.designsystem.component.bottom_sheet

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h3Font

/**
 * A modal sheet headed by [title]. Unless [cancelable], neither back nor a swipe or tap outside
 * closes it; with [landscapeFullscreen] it takes the whole height in landscape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetModal(
    title: String,
    onDismissRequest: () -> Unit,
    cancelable: Boolean = true,
    landscapeFullscreen: Boolean = false,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    // confirmValueChange rejects only the move to Hidden when cancelable is false; moves between
    // expanded and partially expanded still go through.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = { cancelable || it != SheetValue.Hidden }
    )
    // Read from LocalConfiguration, so a rotation recomposes this and switches the height
    // modifier. Full height needs both conditions, so landscapeFullscreen = true in portrait keeps
    // the default height.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = if (landscapeFullscreen && landscape) Modifier.fillMaxHeight() else Modifier,
        sheetState = sheetState,
        containerColor = backgroundColor(),
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = cancelable)
    ) {
        // The title is padded 16dp on every side and always sits above content in the sheet's
        // column.
        Text(text = title, color = White, style = h3Font(), modifier = Modifier.padding(16.dp))
        content()
    }
}
