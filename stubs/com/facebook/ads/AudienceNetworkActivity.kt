// Stand-in for Meta Audience Network's full-screen ad activity (SDK not served here).
package com.facebook.ads

import android.app.Activity

open class AudienceNetworkActivity : Activity()
