// Stand-in for play-services-ads' initialization status (the library is not in this build).
package com.google.android.gms.ads.initialization

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

interface AdapterStatus {
    val initializationState: State

    enum class State { NOT_READY, READY }
}
