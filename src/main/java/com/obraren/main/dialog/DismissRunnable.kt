package com.obraren.main.dialog

class DismissRunnable constructor(private val dialogInit4: PrivacyAgreementDialogInit4) : Runnable {

    override fun run() {
        // Dismisses first, then runs the dialog's optional follow-up action.
        dialogInit4.dialog.dismissNoAnimation()
        dialogInit4.dialog.runnable?.run()
    }

}
