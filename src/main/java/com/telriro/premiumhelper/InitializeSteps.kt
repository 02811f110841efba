/*
 * Each wrapper builds its step object for the helper and invokes it at once, so calling a wrapper
 * runs that step as one suspend call.
 */
package com.telriro.premiumhelper

// The steps of initializeCoroutine, in order.
internal suspend fun initializeRemoteConfig(helper: PremiumHelper) = RemoteConfigInit(helper)()
internal suspend fun initializeToto(helper: PremiumHelper) = TotoInitBlock(helper)()
internal suspend fun initializeTesty(helper: PremiumHelper) = TestyInit(helper)()
internal suspend fun initializeAdManager(helper: PremiumHelper) = AdManagerInit(helper)()
internal suspend fun initializePurchases(helper: PremiumHelper) = PurchasesInit(helper)()
internal suspend fun initializeProcessLifecycle(helper: PremiumHelper) = ProcessLifecycleInit(helper)()
