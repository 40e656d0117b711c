/*
 * Ordered set of seven help pages, each pairing a banner drawable with a title string resource and
 * a body string resource. The pager takes both its page count and its page order from this
 * declaration, so adding or moving a constant changes the pages shown.
 */
package com.st.classiccard.solitaire.help

import com.st.classiccard.solitaire.R

enum class Source(val bannerId: Int, val titleId: Int, val textId: Int) {
    One(R.drawable.help_banner_1, R.string.help_title_1, R.string.help_text_1),
    Two(R.drawable.help_banner_2, R.string.help_title_2, R.string.help_text_2),
    Three(R.drawable.help_banner_3, R.string.help_title_3, R.string.help_text_3),
    Four(R.drawable.help_banner_4, R.string.help_title_4, R.string.help_text_4),
    Five(R.drawable.help_banner_5, R.string.help_title_5, R.string.help_text_5),
    Six(R.drawable.help_banner_6, R.string.help_title_6, R.string.help_text_6),
    Seven(R.drawable.help_banner_7, R.string.help_title_7, R.string.help_text_7)
}
