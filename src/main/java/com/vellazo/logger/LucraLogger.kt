package com.vellazo.logger

/**
 * The SDK's logger, handed to the view models through SdkDependencies.
 */
class LucraLogger
