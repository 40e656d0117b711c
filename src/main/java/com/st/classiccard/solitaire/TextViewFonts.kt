/*
 * Sets one typeface from the fonts/font_complete.ttf asset on text views: those given, those found
 * by id, or every TextView nested in a view group. The typeface is loaded once into a file-level
 * cache; a failed load leaves the cache null, so the views stay unchanged and loading is tried
 * again on the next call.
 */
package com.st.classiccard.solitaire

import android.content.res.AssetManager
import android.graphics.Typeface
import android.support.annotation.IdRes
import android.view.ViewGroup
import android.widget.TextView

/**
 * Helpper functions to add custom font family for the textView
 *
 *
 */

private var cachedTypeface: Typeface? = null

/**
 * Each id is first turned into its TextView through findView.
 */
fun applyFontByIds(mgr: AssetManager, findView: (id: Int) -> TextView, @IdRes vararg ids: Int) =
        applyFont(mgr, *ids.map(findView).toTypedArray())

fun applyFont(mgr: AssetManager, vararg view: TextView) {
    // applyFontRecursive fills the same cache, so whichever function runs first loads the font.
    if (cachedTypeface == null) {
        cachedTypeface =
                try {
                    Typeface.createFromAsset(mgr, "fonts/font_complete.ttf")
                } catch (exp: Exception) {
                    null
                }
    }
    cachedTypeface?.let { typeface: Typeface -> view.forEach { applyTypeface(typeface, it) } }
}

fun applyTypeface(typeface: Typeface, view: TextView) {
    view.typeface = typeface
}

fun applyFontRecursive(group: ViewGroup) {
    if (cachedTypeface == null) {
        cachedTypeface =
                try {
                    Typeface.createFromAsset(group.context.assets, "fonts/font_complete.ttf")
                } catch (exp: Exception) {
                    null
                }
    }
    cachedTypeface?.let { typeface: Typeface ->
        (0 until group.childCount).map { group.getChildAt(it) }
                .forEach {
                    // Nested groups are walked recursively; other kinds of view are skipped.
                    when (it) {
                        is TextView -> applyTypeface(typeface, it)
                        is ViewGroup -> applyFontRecursive(it)
                    }
                }
    }
}
