package com.vellazo.core.designsystem.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Three slots stacked top to bottom and centred; a slot left out stays empty.
 */
@Composable
fun StatsRow3ItemsStack(
    modifier: Modifier = Modifier,
    item1: @Composable () -> Unit = {},
    item2: @Composable () -> Unit = {},
    item3: @Composable () -> Unit = {},
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        item1()
        item2()
        item3()
    }
}
