package com.vellazo.core.designsystem.component.contests

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.vellazo.core.designsystem.icon.LucraIcons

/** The avatar in a circle; the feed icon stands in when there is none or it fails to load. */
@Composable
fun LucraUserAvatar(modifier: Modifier = Modifier, avatarUrl: String?) {
    AsyncImage(
        model = avatarUrl,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        contentScale = ContentScale.Crop,
        error = painterResource(LucraIcons.publicFeedIconBlue)
    )
}
