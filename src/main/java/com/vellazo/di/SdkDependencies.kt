/*
 * Holds the two repositories and the logger together and hands them to composables through a
 * composition local.
 */
package com.vellazo.di

import androidx.compose.runtime.staticCompositionLocalOf
import com.vellazo.data.repository.UserRepository
import com.vellazo.data.repository.UserStatsRepository
import com.vellazo.logger.LucraLogger

class SdkDependencies(
    val userRepository: UserRepository,
    val userStatsRepository: UserStatsRepository,
    val lucraLogger: LucraLogger,
)

val LocalSdkDependencies = staticCompositionLocalOf<SdkDependencies> {
    /**
     * Reading it with no provider above fails at once with this error.
     */
    error("No SdkDependencies provided")
}
