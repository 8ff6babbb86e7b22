/*
 * Holds one prebuilt composable lambda that draws a single-line "VS" label; because it is an
 * object property, every read returns the same instance.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.core.designsystem.theme.onSurfaceColor

/**
 * Composable singleton lambdas for [RecentContestStats].
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsRecentContestStats {
  /**
   * The cast turns the returned ComposableLambda into a plain composable function type, and the
   * suppression covers that cast.
   */
  internal val versusLabel: @Composable () -> Unit = composableLambdaInstance(
    key = 1235584350,
    tracked = false,
    block = @Composable {
      Text(text = "VS", modifier = Modifier, style = h7Font(), color = onSurfaceColor(), maxLines = 1)
    },
  ) as @Composable () -> Unit
}
