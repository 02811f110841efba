// Stand-in for play-services-ads' full-screen ad activity (the library is not in this build).
package com.google.android.gms.ads

import android.app.Activity

open class AdActivity : Activity()
