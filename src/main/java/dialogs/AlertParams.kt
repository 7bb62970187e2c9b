/*
 * A plain mutable holder: every field starts as null or 0, and @JvmField exposes each as a public
 * Java field, so Java code assigns and reads them directly without getters or setters.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface

/**
 * What DialogBuilder records until createDialog builds the dialog from it.
 */
class AlertParams(@JvmField val context: Context) {
    @JvmField
    var title: CharSequence? = null
    @JvmField
    var message: CharSequence? = null
    @JvmField
    var iconId = 0
    @JvmField
    var items: Array<CharSequence>? = null
    @JvmField
    var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField
    var positiveButtonText: CharSequence? = null
    @JvmField
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField
    var negativeButtonText: CharSequence? = null
    @JvmField
    var negativeButtonListener: DialogInterface.OnClickListener? = null
}
