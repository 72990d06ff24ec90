/*
 * Asks once more after a refusal of the first privacy dialog, with the same layout but its own
 * title, text and links. Agreeing hands over to the first dialog's agree action; refusing again
 * closes both dialogs and finishes the activity behind them.
 */
package com.obraren.main.dialog

import android.app.Dialog
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.obraren.main.R

/**
 * Shown over [PrivacyAgreementDialog] after a refusal: agreeing goes on as the first dialog's agree
 * does; refusing again closes the app.
 */
class PrivacyAgreementAgainDialog(private val firstDialog: PrivacyAgreementDialog) : Dialog(firstDialog.context) {

    init {
        setContentView(R.layout.dialog_privacy_agreement)
        // Back and outside taps can't close it, so the user must choose one of the two buttons.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_privacy_title).setText(R.string.privacy_again_title)
        PrivacyAgreementDialog.setAgreementText(findViewById(R.id.tv_privacy_content), context.getString(R.string.privacy_again_content),
                AgainUserAgreementSpan(this), AgainPrivacyPolicySpan(this))
        findViewById<TextView>(R.id.tv_privacy_agree).setOnClickListener {
            // This dialog goes first; the first dialog's agree listener then stores the choice and
            // carries on as if the user had agreed there.
            dismiss()
            PrivacyAgreeClickListener(firstDialog).onClick(it)
        }
        findViewById<TextView>(R.id.tv_privacy_refuse).apply {
            setText(R.string.privacy_exit)
            setOnClickListener {
                dismiss()
                // Without the window animation the first dialog disappears at once while the
                // activity finishes.
                firstDialog.dismissNoAnimation()
                // Nothing finishes when the context doesn't lead to an activity.
                ActivityUtils.getActivityByContext(context)?.finish()
            }
        }
    }
}
