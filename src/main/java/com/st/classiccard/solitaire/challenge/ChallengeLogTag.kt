package com.st.classiccard.solitaire.challenge

/**
 * Log tag from ChallengeManager; String? because canonicalName can return null.
 */
val tag = ChallengeManager::class.java.canonicalName
