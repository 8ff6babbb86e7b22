/*
 * Gathers the design system's drawable ids in one object, so screens refer to icons by name; each
 * value is an Int resource id that can be passed to painterResource.
 */
package com.vellazo.core.designsystem.icon

import com.vellazo.core.designsystem.R

/** Drawable ids of the design system's icons. */
object LucraIcons {
    val publicFeedIconBlue = R.drawable.ic_public_feed_blue
    val win = R.drawable.ic_win
    val tie = R.drawable.ic_tie
    val medal = R.drawable.ic_medal
    val nemesis = R.drawable.ic_nemesis
    val goat = R.drawable.ic_goat
    val hamburgerMenu = R.drawable.ic_hamburger_menu
    val coin = R.drawable.ic_coin
    val lucraArrowBack = R.drawable.ic_lucra_arrow_back
}
