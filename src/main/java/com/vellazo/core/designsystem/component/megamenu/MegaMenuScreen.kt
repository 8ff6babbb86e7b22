/*
 * A modal navigation drawer around the screen content, with menu entries in two sizes. The caller
 * passes the DrawerState, so opening and closing are up to the caller. Each entry carries its own
 * navigate lambda, and the drawer calls it on tap without closing itself.
 */
package com.vellazo.core.designsystem.component.megamenu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellazo.core.designsystem.component.text.TextWithIcon
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h3Font
import com.vellazo.core.designsystem.theme.h7Font

/**
 * A large drawer entry: an icon resource and text, with contentDescription for the icon and
 * navigate run on tap.
 */
data class MenuItemLarge(
    val name: String,
    @DrawableRes val icon: Int,
    val contentDescription: String,
    val navigate: () -> Unit,
)

/**
 * A text-only drawer entry, drawn after all the large ones.
 */
data class MenuItemSmall(val name: String, val navigate: () -> Unit)

/**
 * [content] with a drawer that [drawerState] opens: the large items with their icons, then the
 * small ones. Tapping an item calls its navigate.
 */
@Composable
fun MegaMenuScreen(
    largeMenuItems: List<MenuItemLarge>,
    smallMenuItems: List<MenuItemSmall>,
    drawerState: DrawerState,
    content: @Composable () -> Unit,
) {
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet(drawerContainerColor = backgroundColor()) {
                // The 20dp spacing applies between every pair of entries, large and small alike,
                // since they share this one column.
                Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    // Icons are 28dp beside h3 text, with 12dp between icon and text.
                    largeMenuItems.forEach { item ->
                        TextWithIcon(
                            modifier = Modifier.clickable { item.navigate() },
                            iconRes = item.icon,
                            contentDescription = item.contentDescription,
                            text = item.name,
                            iconSize = 28.dp,
                            style = h3Font(),
                            textColor = White,
                            spacing = 12.dp
                        )
                    }
                    // Small entries always come after every large entry; an empty list draws
                    // nothing and leaves no gap of its own.
                    smallMenuItems.forEach { item ->
                        Text(text = item.name, modifier = Modifier.clickable { item.navigate() }, color = White, style = h7Font())
                    }
                }
            }
        },
        content = content
    )
}
