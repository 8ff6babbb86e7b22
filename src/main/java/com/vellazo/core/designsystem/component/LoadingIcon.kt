/*
 * A circular progress indicator in the style guide's primary colour, or white when the guide has
 * none.
 */
package com.vellazo.core.designsystem.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.primaryColor

@Composable
fun LoadingIcon() {
    CircularProgressIndicator(color = primaryColor(White))
}
