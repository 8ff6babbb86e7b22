/*
 * Holds three prebuilt composable lambdas for the single-line "Win", "Losses" and "Ties" labels,
 * all in the h8 style; each is an object property, so every read returns the same instance.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.light_Purple
import com.vellazo.core.designsystem.theme.onSurfaceColor
import com.vellazo.core.designsystem.theme.primaryColor

/**
 * Composable singleton lambdas for [YourContestStats].
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsYourContestStats {
  /**
   * Keys must stay unique within this object.
   */
  internal val winLabel: @Composable () -> Unit = composableLambdaInstance(
    key = -1205168246,
    tracked = false,
    block = @Composable {
      // Only this label uses primaryColor; the other two pass the same light_Purple argument to
      // onSurfaceColor instead.
      Text(text = "Win", modifier = Modifier, style = h8Font(), color = primaryColor(light_Purple), maxLines = 1)
    },
  ) as @Composable () -> Unit

  internal val lossesLabel: @Composable () -> Unit = composableLambdaInstance(
    key = 881348531,
    tracked = false,
    block = @Composable {
      // maxLines = 1 keeps each label on one line, and longer text is cut by Text's default clip
      // overflow.
      Text(text = "Losses", modifier = Modifier, style = h8Font(), color = onSurfaceColor(light_Purple), maxLines = 1)
    },
  ) as @Composable () -> Unit

  internal val tiesLabel: @Composable () -> Unit = composableLambdaInstance(
    key = 1641482770,
    tracked = false,
    block = @Composable {
      Text(text = "Ties", modifier = Modifier, style = h8Font(), color = onSurfaceColor(light_Purple), maxLines = 1)
    },
  ) as @Composable () -> Unit
}
