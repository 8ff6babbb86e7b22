/*
 * Draws the profile landing header: a banner image sits behind a column with the user's profile
 * info, a menu icon, the account balance and the fund actions. A custom Layout measures the column
 * first and then forces the image to exactly the column's size, so the header's text and actions
 * decide its height. The section holds no state. Every callback is forwarded unchanged to the
 * child that raises it.
 */
package com.vellazo.profile.screens.profile_landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.vellazo.LucraUser
import com.vellazo.core.designsystem.R
import com.vellazo.core.designsystem.component.Border
import com.vellazo.core.designsystem.component.border
import com.vellazo.core.designsystem.component.fakes.fakeLucraUserWithPrivateInfo
import com.vellazo.core.designsystem.icon.LucraIcons
import com.vellazo.core.designsystem.theme.medium_Purple
import com.vellazo.profile.components.profile_landing.FundQuickActions
import com.vellazo.profile.components.profile_landing.UserFundQuickInfo
import com.vellazo.profile.components.profile_landing.UserProfileQuickInfo

/**
 * verificationRequired and the three fund callbacks go only to FundQuickActions, and openMegaMenu
 * goes only to the menu icon.
 */
@Composable
fun ProfileHeaderSection(
    user: LucraUser,
    verificationRequired: Boolean,
    onLaunchVerification: () -> Unit,
    navigateToDeposit: () -> Unit,
    navigateToWithdraw: () -> Unit,
    openMegaMenu: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box (
        modifier = modifier.fillMaxWidth()
    ) {
        // The measure lambda below finds children by index (0 is the banner image, 1 is the
        // column), so reordering or adding children here changes what those indices point to.
        Layout(
            content = {
                Image(
                    painter = painterResource(R.drawable.lucra_hero_banner_bg),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(bottom = Border(width = 1.dp, color = medium_Purple))
                        .padding(
                            start = 25.dp,
                            end = 25.dp,
                            top = 45.dp,
                            bottom = 28.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // SpaceBetween pins the profile info to the start edge and the menu icon to
                    // the end edge, whatever the width of the info.
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        UserProfileQuickInfo(user)
                        // The 22.dp image is itself the tap target, and each tap calls
                        // openMegaMenu.
                        Image(
                            painter = painterResource(LucraIcons.hamburgerMenu),
                            contentDescription = "Menu",
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .size(22.dp)
                                .clickable { openMegaMenu() }
                        )
                    }
                    Row (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 16.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // When privateInfo or its accountBalance is null, the literal "0.00" is
                        // shown instead of leaving the balance blank.
                        UserFundQuickInfo(user.privateInfo?.accountBalance ?: "0.00")
                        // The fixed 170.dp width keeps the action group the same size, and the
                        // balance takes the rest of the row.
                        FundQuickActions(
                            verificationRequired = verificationRequired,
                            onLaunchVerification = onLaunchVerification,
                            navigateToDeposit = navigateToDeposit,
                            navigateToWithdraw = navigateToWithdraw,
                            modifier = Modifier.width(170.dp)
                        )
                    }
                }
            }
        ) { measuredCompOrdered, incomingConstraints ->
            // The column decides the size; the background image is stretched to match it.
            val view1 =  measuredCompOrdered[1].measure(incomingConstraints)
            // Fixed constraints make the image exactly the column's size; for example, a 360×240
            // px column yields a 360×240 px image, stretched by FillBounds even if that distorts
            // its aspect ratio.
            val view2 = measuredCompOrdered[0].measure(Constraints.fixed(view1.width, view1.height))
            // The header's own size comes only from the column, so the image can never make it
            // taller.
            layout(view1.width, view1.height) {
                // Children placed earlier draw underneath, so placing the image first keeps it
                // behind the text.
                view2.placeRelative(0, 0)
                view1.placeRelative(0, 0)
            }
        }
    }
}

/**
 * The fake user carries private info, so the preview shows a real balance rather than the "0.00"
 * fallback, and all callbacks are no-ops.
 */
@Preview
@Composable
private fun ProfileHeaderScreenPreview() {
    ProfileHeaderSection(
        user = fakeLucraUserWithPrivateInfo,
        verificationRequired = false,
        onLaunchVerification = {},
        navigateToDeposit = {},
        navigateToWithdraw = {},
        openMegaMenu = {}
    )
}
