package com.st.classiccard.solitaire.challenge

val challengeBoard = ChallengeBoard()

/**
 * A number that matches no day's number() falls back to D1 rather than failing.
 */
fun dayFromNumber(num: Int) =
        when (num) {
            Day.D1.number() -> Day.D1
            Day.D2.number() -> Day.D2
            Day.D3.number() -> Day.D3
            Day.D4.number() -> Day.D4
            Day.D5.number() -> Day.D5
            Day.D6.number() -> Day.D6
            Day.D7.number() -> Day.D7
            else -> Day.D1
        }

/**
 * No else branch, so a new Day value breaks compilation until it gets a case here.
 */
fun challengeFor(day: Day): ChallengeSMS =
        when (day) {
            Day.D1 -> ChallengeSMS(Day.D1, GameRule(false, true, true), Reward.Challenge1)
            Day.D2 -> ChallengeSMS(Day.D2, GameRule(false, true, true), Reward.Challenge2)
            Day.D3 -> ChallengeSMS(Day.D3, GameRule(false, false, true), Reward.Challenge3)
            Day.D4 -> ChallengeSMS(Day.D4, GameRule(false, false, true), Reward.Challenge4)
            Day.D5 -> ChallengeSMS(Day.D5, GameRule(false, true, false), Reward.Challenge5)
            Day.D6 -> ChallengeSMS(Day.D6, GameRule(false, true, false), Reward.Challenge6)
            Day.D7 -> ChallengeSMS(Day.D7, GameRule(true, true, true), Reward.Challenge7)
        }
