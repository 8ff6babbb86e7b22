package com.vellazo.profile.components.profile_landing

/**
 * Each rawString equals its constant's name. Internal, so RecentContestStats can use it.
 */
internal enum class ContestOutcome(
  val rawString: String,
) {
  LOSS("LOSS"),
  TIE("TIE"),
  WIN("WIN"),
}
