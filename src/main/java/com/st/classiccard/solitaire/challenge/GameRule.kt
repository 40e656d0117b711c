/*
 * Rule flags for a challenge deal; challengeFor sets threeMode only for D7.
 */
package com.st.classiccard.solitaire.challenge

data class GameRule(val threeMode: Boolean, val canBack: Boolean, val hint: Boolean)
