package com.obraren.main.dialog

import android.view.View

/** The agree button: stores the choice, then dismisses the dialog and goes on with the start. */
class PrivacyAgreeClickListener(val dialog: PrivacyAgreementDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        PrivacyAgreementDialog.saveAgreed(dialog.context)
        DismissRunnable(this).run()
    }
}
