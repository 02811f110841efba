// Stand-in for AppLovin MAX's ad network (not reachable here; no ad network is reached).
// Ad loads answer from what a test or run gives: `fill` true serves a test ad, false (default)
// answers "no fill". Shown full-screen ads close again on the next main-looper turn.
package com.applovin.sdk

object AppLovinStandIn {
    @Volatile
    @JvmStatic
    var fill: Boolean = false
}
