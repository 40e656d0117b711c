package com.st.classiccard.solitaire.challenge

/**
 * The seven days of a sign-in run, in order.
 */
enum class Day {
    D1, D2, D3, D4, D5, D6, D7;

    fun number() = ordinal + 1
}
