package com.vellazo.core.designsystem.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.vellazo.core.designsystem.component.LoadingIcon
import com.vellazo.core.designsystem.theme.backgroundColor

/** The loading icon in a dialog over the screen; it can't be dismissed. */
@Composable
fun LoadingDialog() {
    Dialog(onDismissRequest = {}) {
        LoadingIcon()
    }
}

/** The loading icon in the middle of a screen of the background colour. */
@Composable
fun LoadingDialogFullScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor()),
        contentAlignment = Alignment.Center
    ) {
        LoadingIcon()
    }
}
