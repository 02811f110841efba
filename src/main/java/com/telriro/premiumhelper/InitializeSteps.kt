package com.telriro.premiumhelper

// The steps of initializeCoroutine, in order.
internal suspend fun initializeStep1(helper: PremiumHelper) = RemoteConfigInit(helper)()
/**
 * Each step builds its block with the helper and invokes it once.
 */
internal suspend fun initializeStep2(helper: PremiumHelper) = TotoInitBlock(helper)()
internal suspend fun initializeStep3(helper: PremiumHelper) = TestyInit(helper)()
internal suspend fun initializeStep4(helper: PremiumHelper) = AdManagerInit(helper)()
internal suspend fun initializeStep5(helper: PremiumHelper) = PurchasesInit(helper)()
internal suspend fun initializeStep6(helper: PremiumHelper) = ProcessLifecycleInit(helper)()
