/*
 * A single listener class serves several screens: the constructor takes the screen as an untyped
 * target plus a mode number, and onClick casts target to the activity that mode belongs to. A mode
 * paired with a different activity throws ClassCastException, and an unknown mode does nothing.
 */
package dialogs

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.dranono.games.ChangePasswordActivity
import com.dranono.games.ChatWidgetActivity
import com.dranono.games.DepositFlowActivity
import com.dranono.games.LeaderboardWebviewActivity
import com.dranono.games.UpdateAppActivity
import com.dranono.games.WebVwHowtoplayActivity

/**
 * Click handler of several screens; mode selects the screen and target is cast to it.
 */
class ClickListener(@JvmField val target: Any, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // ChangePasswordActivity: the end icon shows or hides the old password.
            10 -> {
                val input = (target as ChangePasswordActivity).oldPasswordInput
                if (input.transformationMethod is PasswordTransformationMethod) {
                    input.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    input.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Places the cursor at the end of the text after the switch; the !! throws if the
                // field's text is null.
                input.setSelection(input.text!!.length)
            }
            // Modes 11, 12, 13 and 15 only close their screen.
            11 -> (target as ChatWidgetActivity).finish()
            12 -> (target as DepositFlowActivity).finish()
            13 -> (target as LeaderboardWebviewActivity).finish()
            // After the as cast, Kotlin smart-casts target, so target.updateUrl needs no second
            // cast.
            14 -> (target as UpdateAppActivity).startDownload(target.updateUrl)
            15 -> (target as WebVwHowtoplayActivity).finish()
        }
    }
}
