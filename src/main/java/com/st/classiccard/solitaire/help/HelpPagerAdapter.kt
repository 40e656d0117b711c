/*
 * Pager adapter that shows one help page per Source constant. For each position it inflates an
 * ItemView, attaches it to the container and binds that constant's banner, title and text to it.
 * The page view is its own key object, so isViewFromObject compares views by equality and
 * destroyItem removes that same view.
 */
package com.st.classiccard.solitaire.help

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.st.classiccard.solitaire.R

internal class HelpPagerAdapter(context: Context) : PagerAdapter() {

    private val context: Context
    private var inflater: LayoutInflater

    init {
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }


    override fun getCount(): Int {
        return Source.values().size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = inflater.inflate(R.layout.item_help, null) as ItemView

        val rlp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        container.addView(root, rlp)
        // Position indexes the enum in declaration order, so page 0 is Source.One.
        val data = Source.values()[position]

        root.bind(data)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View && container != null) {
            container.removeView(`object`)
        }
    }

}
