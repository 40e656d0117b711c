package com.st.classiccard.solitaire.challenge

/**
 * Log tag from ChallengeSmsFactory; String? because canonicalName can return null.
 */
val tag = ChallengeSmsFactory::class.java.canonicalName
