package com.vellazo

/**
 * The signed-in user. A procedure the user has not completed is still required of them.
 */
data class LucraUser(
    val id: String,
    val username: String,
    val avatarUrl: String?,
    val privateInfo: PrivateInfo?,
    val completedVerifications: Set<VerificationProcedure>,
) {
    data class PrivateInfo(val accountBalance: String?)

    fun isVerificationRequired(procedure: VerificationProcedure): Boolean =
        procedure !in completedVerifications
}

enum class VerificationProcedure {
    FullKYCVerification,
}
