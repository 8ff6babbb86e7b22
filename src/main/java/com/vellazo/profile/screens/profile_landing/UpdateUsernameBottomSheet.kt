/*
 * Shows a modal bottom sheet where the user types a new username and passes it to the caller on
 * save. The typed text is local state inside the sheet, while visibility and any error message
 * come from the caller. Dismissal and saving are only reported through callbacks: the sheet never
 * hides itself, so the caller must turn show off or pass an error back.
 */
package com.vellazo.profile.screens.profile_landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vellazo.common.style_guide.LucraStyleGuide
import com.vellazo.core.designsystem.component.bottom_sheet.BottomSheetModal
import com.vellazo.core.designsystem.component.button.LucraTextButton
import com.vellazo.core.designsystem.component.text.LucraTextField
import com.vellazo.core.designsystem.component.text.SingleLineError
import com.vellazo.core.designsystem.theme.Medium_Gray
import com.vellazo.core.designsystem.theme.provideStyleGuide
import com.vellazo.core.designsystem.theme.white
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h3Font
import com.vellazo.core.designsystem.theme.onBackgroundColor

/**
 * Every parameter has a default, so a bare call shows an empty sheet with no error and callbacks
 * that do nothing.
 */
@Composable
fun UpdateUsernameBottomSheet(
    lucraStyleGuide: LucraStyleGuide? = provideStyleGuide(),
    onDismiss: () -> Unit = {},
    show: Boolean = true,
    error: String? = null,
    onSave: (String) -> Unit = {},
) {
    // When show is false, nothing is composed. The remembered username is discarded, so the field
    // starts empty each time the sheet reappears.
    if (show) {
        BottomSheetModal(
            title = "Edit username",
            onDismissRequest = onDismiss,
            cancelable = true,
            landscapeFullscreen = true,
            skipPartiallyExpanded = true
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
                    .background(backgroundColor()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The text is remembered inside the sheet content, so it survives recompositions
                // while the sheet stays open but is lost once the sheet leaves composition.
                var username by remember { mutableStateOf("") }
                Text(
                    text = "Change your username",
                    style = h3Font().copy(
                        color = onBackgroundColor(white),
                        textAlign = TextAlign.Center,
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                // isError is true for any non-null error, including an empty string. In that case
                // the field looks like an error even though no message is shown below it.
                LucraTextField(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    placeholder = "Your username",
                    value = username,
                    onValueChange = { username = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    iconFilledColor = onBackgroundColor(Medium_Gray).copy(alpha = 0.4f),
                    isError = error != null
                )
                Spacer(modifier = Modifier.height(16.dp))


                // A message and its extra spacer appear only for a non-null, non-empty error. An
                // empty string therefore marks the field without adding text or spacing.
                error?.let {
                    if (it.isNotEmpty()) {
                        SingleLineError(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 4.dp, bottom = 4.dp),
                            value = it
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // Save stays disabled until at least one character is typed. Text made only of
                // spaces still counts, and onSave gets the raw text without trimming. Tapping it
                // does not close the sheet.
                LucraTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    text = "SAVE",
                    onClick = { onSave(username) },
                    enabled = username.isNotEmpty()
                )
            }
        }
    }
}

/**
 * Renders the sheet with its defaults: shown, no error, and callbacks that do nothing.
 */
@Preview
@Composable
fun UpdateUsernameBottomSheetPreview() {
    UpdateUsernameBottomSheet(lucraStyleGuide = null)
}
