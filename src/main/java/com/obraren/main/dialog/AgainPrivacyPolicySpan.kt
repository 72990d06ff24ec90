/*
 * Turns a span of the repeat-consent dialog's text into a link. It draws the span in a fixed
 * colour, and a tap opens the privacy policy page using that dialog's context and then reports the
 * click to the analytics tracker.
 */
package com.obraren.main.dialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import com.obraren.business.utils.RouteNavigator

import unnamed.AgreementUrls

class AgainPrivacyPolicySpan constructor(private val dialog: PrivacyAgreementAgainDialog) : ClickableSpan() {
	/**
	 * Super is not called, so ClickableSpan's default link colour and underline are not applied;
	 * only this colour is set.
	 */
	override fun updateDrawState(ds: TextPaint) {
		ds.color = Color.parseColor("#0090FF")
	}

	@SensorsDataInstrumented
	override fun onClick(widget: View) {
		RouteNavigator.navigation(AgreementUrls.getPrivacyPolicyUrl(), dialog.context)
		SensorsDataAutoTrackHelper.trackViewOnClick(widget)
	}
}
