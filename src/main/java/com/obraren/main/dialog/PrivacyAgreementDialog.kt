/*
 * Asks for the privacy agreement before the app starts. Agreeing stores a flag in private shared
 * preferences, which isAgreed reads on later starts; refusing opens the second dialog over this
 * one. setAgreementText makes two marked titles in the text clickable and is shared by both
 * dialogs.
 */
package com.obraren.main.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import com.obraren.main.R

/**
 * The privacy dialog of the first start. Agreeing stores the choice, so later starts skip it, and
 * then runs [runnable]; refusing shows [PrivacyAgreementAgainDialog].
 */
class PrivacyAgreementDialog(context: Context) : Dialog(context) {

    /**
     * Set by the caller before show(); MainActivity passes its start step here.
     */
    var runnable: Runnable? = null

    init {
        setContentView(R.layout.dialog_privacy_agreement)
        // Back and outside taps can't close it, so the start waits for a choice.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_privacy_title).setText(R.string.privacy_title)
        setAgreementText(findViewById(R.id.tv_privacy_content), context.getString(R.string.privacy_content),
                PrivacyUserAgreementSpan(this), PrivacyPolicySpan(this))
        findViewById<TextView>(R.id.tv_privacy_agree).setOnClickListener(PrivacyAgreeClickListener(this))
        findViewById<TextView>(R.id.tv_privacy_refuse).setOnClickListener {
            // Each refusal builds a new second dialog over this one.
            PrivacyAgreementAgainDialog(this).show()
        }
    }

    fun dismissNoAnimation() {
        window?.setWindowAnimations(0)
        dismiss()
    }

    companion object {
        private const val PREFS = "privacy_agreement"
        /**
         * isAgreed reads false until saveAgreed has run once, so a fresh install always shows the
         * dialog.
         */
        private const val KEY_AGREED = "agreed"

        @JvmStatic
        fun isAgreed(context: Context): Boolean =
                context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)

        @JvmStatic
        fun saveAgreed(context: Context) {
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so an isAgreed call right after already sees true.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply()
        }

        /** Puts the user-agreement span on the text's first 《…》 and the privacy-policy span on the second. */
        @JvmStatic
        fun setAgreementText(view: TextView, text: String, userAgreementSpan: ClickableSpan, privacyPolicySpan: ClickableSpan) {
            // The text must hold two 《…》 pairs; with fewer, indexOf gives -1 and setSpan throws.
            // For "Read 《A》 and 《B》." first is 5 and the span covers 5 to 8, "《A》"; second is 13
            // and covers 13 to 16, "《B》".
            val spannable = SpannableString(text)
            val first = text.indexOf('《')
            val second = text.indexOf('《', first + 1)
            spannable.setSpan(userAgreementSpan, first, text.indexOf('》', first) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(privacyPolicySpan, second, text.indexOf('》', second) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannable
            // Without LinkMovementMethod, taps on the text never reach the spans' onClick.
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
