/*
 * Two small header pieces: a row that pairs the user's avatar with their username, and a column
 * that puts a fixed label over the account balance. Both draw their value in the theme's default
 * surface text colour and cut it to one line. The balance arrives as a ready-made string, so no
 * number formatting happens here.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vellazo.LucraUser
import com.vellazo.core.designsystem.component.contests.LucraUserAvatar
import com.vellazo.core.designsystem.theme.Light_Blue
import com.vellazo.core.designsystem.theme.h3Font
import com.vellazo.core.designsystem.theme.h6Font
import com.vellazo.core.designsystem.theme.h8Font
import com.vellazo.core.designsystem.theme.onSurfaceColor

/** The user's avatar with the username beside it. */
@Composable
fun UserProfileQuickInfo(user: LucraUser) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The avatar is fixed at 50 dp square and gets the user's avatar URL as it stands.
        LucraUserAvatar(Modifier.size(50.dp), user.avatarUrl)
        Text(
            text = user.username,
            modifier = Modifier.padding(start = 12.dp),
            color = onSurfaceColor(),
            style = h6Font(),
            maxLines = 1
        )
    }
}

/** The account balance under its label. */
@Composable
fun UserFundQuickInfo(accountBalance: String) {
    Column {
        // The label passes Light_Blue to onSurfaceColor, while the balance below uses the default
        // call, so the two can differ in colour.
        Text(text = "Account balance", color = onSurfaceColor(Light_Blue), style = h8Font())
        Text(
            text = accountBalance,
            modifier = Modifier.padding(top = 4.dp),
            color = onSurfaceColor(),
            style = h3Font(),
            maxLines = 1
        )
    }
}
