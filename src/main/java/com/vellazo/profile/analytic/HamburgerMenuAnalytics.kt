/*
 * Declares an empty singleton object with no members and no behavior.
 */
package com.vellazo.profile.analytic

object HamburgerMenuAnalytics
