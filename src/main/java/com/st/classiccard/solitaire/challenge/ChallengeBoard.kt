package com.st.classiccard.solitaire.challenge

import unnamed.EventLogger

/**
 * Starts a day's challenge in the game the launcher has registered with ChallengeSmsFactory.
 */
class ChallengeBoard {
    /**
     * Keeps the day, so a won round can be credited to it, and deals a new challenge round
     * (mode 4) with the day's rule in the registered game, if any.
     */
    fun sendDayRequest(day: Day) {
        ChallengeSmsFactory.instance.playingDay = day
        val game = ChallengeSmsFactory.instance.game ?: return
        val rule = challengeFor(day).rule
        val record = game.getScreen(4)
        record.setThreeMode(rule.threeMode)
        record.setAutoHint(rule.hint)
        record.canBack = rule.canBack
        game.showScreen(record)
        EventLogger.trackChallenge(day.number())
    }
}
