/*
 * Fits a card's rounded-rectangle background to the card view's settings, and also serves as a
 * bitmap pool that keeps nothing. updateElevation copies the elevation and the card's two padding
 * flags into the RoundRectDrawable. It then always calls applyPadding, which turns the drawable's
 * radius and shadow size into whole-pixel shadow padding. On the pool side, get and getDirty
 * allocate a fresh bitmap on every call, and put recycles each bitmap handed back.
 */
package app.ratingbar

import android.content.Context
import android.graphics.Bitmap
import androidx.cardview.widget.CardView
import androidx.datastore.core.CorruptionException
import app.bitmap.BitmapPoolCallbacks
import app.cardview.CardViewDelegate
import app.dispatch.ClassLoaderHelper
import app.language.LanguageStore
import app.pool.BitmapPool
import app.roundrect.RoundRectDrawable
import app.roundrect.RoundRectHelper
import app.tracking.AnalyticsEvents
import kotlin.math.ceil

open class CardRenderer : BitmapPool, BitmapPoolCallbacks {

    /**
     * There is nothing to release, because put recycles bitmaps instead of keeping them.
     */
    override fun clearMemory() {
    }

    override fun trimMemory(level: Int) {
    }

    fun updateElevation(delegate: CardViewDelegate, elevation: Float) {
        val background = delegate.background as RoundRectDrawable
        val useCompatPadding = (delegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (delegate.cardView as CardView).preventCornerOverlap
        // Bounds are recomputed and a redraw is requested only when one of the three values
        // changed, so repeated calls with the same settings skip that work.
        if (elevation != background.radius ||
            background.compatPadding != useCompatPadding ||
            background.cornerOverlap != preventCornerOverlap
        ) {
            background.radius = elevation
            background.compatPadding = useCompatPadding
            background.cornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Padding is reapplied even when nothing changed, and only after the drawable update, so
        // it reads the new radius.
        applyPadding(delegate)
    }

    /**
     * Logs that the in-app helper instance is not initialised.
     */
    fun initialize(context: Context) {
        val instances = AnalyticsEvents.instances
        val current = LanguageStore.current
        ClassLoaderHelper.logMessage(
            null,
            { "InApp_8.6.0_MoEInAppHelper showInApp() : Instance not initialised, cannot process further" },
            7
        )
    }

    fun applyPadding(delegate: CardViewDelegate) {
        // Without compat padding the card reserves no room for the shadow.
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val background = delegate.background as RoundRectDrawable
        val radius: Float = background.radius
        val shadowSize: Float = background.shadowSize
        // Rounded up so a fractional shadow extent is never cut off: a padding of 4.2 becomes 5
        // pixels.
        val hPadding = ceil(
            RoundRectHelper.horizontalPadding(
                radius,
                shadowSize,
                (delegate.cardView as CardView).preventCornerOverlap
            )
        ).toInt()
        val vPadding = ceil(
            RoundRectHelper.verticalPadding(
                radius,
                shadowSize,
                (delegate.cardView as CardView).preventCornerOverlap
            )
        ).toInt()
        delegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding)
    }

    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Rethrows, so a corrupted store fails the read instead of being replaced by a default value.
     */
    override fun onCorruption(e: CorruptionException): Any {
        throw e
    }

    companion object {
        @JvmField
        var instance: CardRenderer? = null
    }
}
