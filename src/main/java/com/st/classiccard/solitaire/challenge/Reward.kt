package com.st.classiccard.solitaire.challenge

import com.st.classiccard.solitaire.pay.PaymentManager
import unnamed.DataManager

enum class Reward(var magic: Int, var coin: Int) {
    Sign1(1, 0),
    Sign2(1, 300),
    Sign3(2, 300),
    Sign4(2, 500),
    Sign5(3, 500),
    Sign6(3, 800),
    Sign7(5, 1_000),
    Challenge1(1, 100),
    Challenge2(1, 200),
    Challenge3(1, 300),
    Challenge4(1, 400),
    Challenge5(1, 500),
    Challenge6(1, 800),
    Challenge7(1, 1_000);

    /**
     * Adds magic to the magic wands and coin to the coins; Sign1 passes zero coins, every
     * Challenge entry one magic.
     */
    fun send() {
        DataManager.getInstance().gameDataStore.addMagicWand(magic)
        PaymentManager.getInstance().addCoins(coin.toLong())
    }
}
