package com.st.classiccard.solitaire.help

/**
 * Declaration order sets page order and count in the help pager; values are resource ids.
 */
enum class Source(val bannerId: Int, val titleId: Int, val textId: Int) {
    One(2131165594, 2131558586, 2131558578),
    Two(2131165595, 2131558587, 2131558579),
    Three(2131165596, 2131558588, 2131558580),
    Four(2131165597, 2131558589, 2131558581),
    Five(2131165598, 2131558590, 2131558582),
    Six(2131165599, 2131558591, 2131558583),
    Seven(2131165600, 2131558592, 2131558584)
}
