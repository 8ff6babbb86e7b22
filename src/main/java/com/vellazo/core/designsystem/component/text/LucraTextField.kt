/*
 * An OutlinedTextField restyled for the dark theme, with white text in every state and a container
 * in the colour the caller passes.
 */
package com.vellazo.core.designsystem.component.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.vellazo.core.designsystem.theme.Error_Light
import com.vellazo.core.designsystem.theme.Medium_Gray
import com.vellazo.core.designsystem.theme.White

/** A one-line field filled with [iconFilledColor]; [isError] marks its outline. */
@Composable
fun LucraTextField(
    modifier: Modifier = Modifier,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    iconFilledColor: Color,
    isError: Boolean = false,
) {
    // The container colour is the same in focused, unfocused and error states, so only the border
    // (Error_Light when isError) shows an error. Colours not set here come from
    // OutlinedTextFieldDefaults. singleLine keeps the input on one line that scrolls sideways.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        keyboardOptions = keyboardOptions,
        isError = isError,
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = White,
            unfocusedTextColor = White,
            errorTextColor = White,
            focusedContainerColor = iconFilledColor,
            unfocusedContainerColor = iconFilledColor,
            errorContainerColor = iconFilledColor,
            focusedPlaceholderColor = Medium_Gray,
            unfocusedPlaceholderColor = Medium_Gray,
            errorBorderColor = Error_Light,
        )
    )
}
