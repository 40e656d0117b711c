/*
 * Pairs a day with the game rule and reward of its challenge.
 */
package com.st.classiccard.solitaire.challenge

data class ChallengeSMS(val day: Day, val rule: GameRule, val reward: Reward)
