package com.vellazo.core.designsystem.component.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.vellazo.core.designsystem.component.contests.LucraUserAvatar

/** Two avatars of [size], the second drawn over the first [offset] to its right. */
@Composable
fun DoubleStackedAvatar(modifier: Modifier = Modifier, url1: String, url2: String, size: Dp, offset: Dp) {
    Box(modifier) {
        LucraUserAvatar(Modifier.size(size), url1)
        LucraUserAvatar(Modifier.offset(x = offset).size(size), url2)
    }
}
