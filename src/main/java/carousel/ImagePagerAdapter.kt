/*
 * Backs a pager from imageList: getCount reports the list size, instantiateItem inflates pager_row
 * and looks up its image, layout and text views, and destroyItem removes the page object from the
 * container.
 */
package carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import banner.BannerConfig
import pager.PagerAdapterBase
import res.LayoutIds
import res.ViewIds
import util.StringUtils

class ImagePagerAdapter(
    context: Context?,
    imageList: List<*>,
    resId_r: Int,
    resId_s: Int,
    resId_t: Int,
    resId_u: Int,
    bannerConfig: BannerConfig?,
    textAlign: String
) : PagerAdapterBase() {

    @JvmField
    val imageList: List<*>? = imageList
    /**
     * Resolved at construction, so a null context fails at the !! before the adapter exists.
     */
    @JvmField
    val layoutInflater: LayoutInflater? =
        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = layoutInflater!!.inflate(LayoutIds.pager_row, container, false)

        val image: ImageView = view.findViewById(ViewIds.image_view)
        val linearLayout: LinearLayout = view.findViewById(ViewIds.linear_layout)
        val textView: TextView = view.findViewById(ViewIds.text_view)

        val data: Any? = imageList!![position]
        StringUtils.checkItem(data)
        // Every item ends in an exception here.
        throw NullPointerException()
    }

    override fun getCount(): Int {
        return imageList!!.size
    }

    /**
     * A page matches its key only when the key object is that same view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object must be a RelativeLayout, or the cast throws ClassCastException.
        container.removeView(`obj` as RelativeLayout)
    }

}
