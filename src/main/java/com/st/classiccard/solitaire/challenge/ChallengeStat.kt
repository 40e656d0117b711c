/*
 * A day's challenge state; cname is the string stored for it.
 */
package com.st.classiccard.solitaire.challenge

enum class ChallengeStat(internal var cname: String) {
    Done("Done"),
    Play("Play"),
    OpenSoon("OpenSoon");
}
