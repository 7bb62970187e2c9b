package dialogs

import android.content.DialogInterface

/**
 * Dismiss listener; mode 1 is DepositActivityNew's coupons dialog, whose dismissal needs no
 * action of its own.
 */
class DialogDismissListener(@JvmField val target: Any, @JvmField val mode: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
    }
}
