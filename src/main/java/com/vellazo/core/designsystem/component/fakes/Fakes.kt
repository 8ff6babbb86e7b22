package com.vellazo.core.designsystem.component.fakes

import com.vellazo.LucraUser
import com.vellazo.VerificationProcedure

/** A verified user with a balance, for previews. */
val fakeLucraUserWithPrivateInfo = LucraUser(
    id = "preview-user",
    username = "preview_player",
    avatarUrl = null,
    privateInfo = LucraUser.PrivateInfo(accountBalance = "125.50"),
    completedVerifications = setOf(VerificationProcedure.FullKYCVerification),
)
