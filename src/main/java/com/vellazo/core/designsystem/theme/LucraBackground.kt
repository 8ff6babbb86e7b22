/*
 * Holds the drawable id of the player card background image.
 */
package com.vellazo.core.designsystem.theme

import com.vellazo.core.designsystem.R

object LucraBackground {
    val playerCardBackground = R.drawable.player_card_background
}
