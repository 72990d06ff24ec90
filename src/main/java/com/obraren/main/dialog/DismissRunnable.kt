/*
 * Closes the listener's dialog without animation, then runs the dialog's stored runnable if one is
 * set.
 */
package com.obraren.main.dialog

class DismissRunnable constructor(private val agreeListener: PrivacyAgreeClickListener) : Runnable {

    override fun run() {
        agreeListener.dialog.dismissNoAnimation()
        agreeListener.dialog.runnable?.run()
    }

}
