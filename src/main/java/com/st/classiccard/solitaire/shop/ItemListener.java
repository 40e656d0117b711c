/*
 * Callbacks a shop adapter uses to report a buy press or a row choice.
 */
package com.st.classiccard.solitaire.shop;

import unnamed.CardItem;

public interface ItemListener {
    void onItemBuy(CardItem item);

    void onItemSelected(CardItem item);
}
