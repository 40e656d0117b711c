package com.st.classiccard.solitaire.pay;

/** The products whose purchase removes the ads (PayActivity marks them paid). */
class PaidKeys {
    static final String[] KEYS = {"coin299", "coin499", "coin999"};
}
