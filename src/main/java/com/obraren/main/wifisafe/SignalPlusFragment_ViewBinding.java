/*
 * Links SignalPlusFragment's view fields to views in an inflated layout and wires its back and
 * boost clicks, and unbind reverses all of it. The constructor assigns all 22 view fields, so the
 * layout must hold every one of those ids. Unbind nulls the same 22 fields and removes the two
 * click listeners, and it may be called only once.
 */
package com.obraren.main.wifisafe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.main.R;

public class SignalPlusFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; the check there turns a second unbind into an exception.
   */
  private SignalPlusFragment target;

  /**
   * A separate reference to the clickable view, so unbind can still remove its listener after the
   * target field has been nulled.
   */
  private View ivBackBtnView;

  private View enhancedSignalView;

  @UiThread
  public SignalPlusFragment_ViewBinding(SignalPlusFragment target, View source) {
    this.target = target;

    target.ivRoundLine = Utils.findRequiredViewAsType(source, R.id.iv_decor_line, "field 'ivRoundLine'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvWarningTip = Utils.findRequiredViewAsType(source, R.id.tv_warning_tip, "field 'tvWarningTip'", TextView.class);
    target.ivScoreBg = Utils.findRequiredViewAsType(source, R.id.iv_score_bg, "field 'ivScoreBg'", ImageView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    // ivTopBg is declared as a plain View, so it is found without a type cast.
    target.ivTopBg = Utils.findRequiredView(source, R.id.bg_top, "field 'ivTopBg'");
    target.mDetectListView = Utils.findRequiredViewAsType(source, R.id.rv_detect_list, "field 'mDetectListView'", RecyclerView.class);
    target.tvWifiDetectNum = Utils.findRequiredViewAsType(source, R.id.tv_wifi_detect_item_num, "field 'tvWifiDetectNum'", TextView.class);
    target.tvScoreUnit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tvScoreUnit'", TextView.class);
    target.tvResultSignal = Utils.findRequiredViewAsType(source, R.id.tv_result_signal, "field 'tvResultSignal'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvVideoTipSignal = Utils.findRequiredViewAsType(source, R.id.tv_video_tip_signal, "field 'tvVideoTipSignal'", TextView.class);
    target.tvDelayTip = Utils.findRequiredViewAsType(source, R.id.tv_delay_tip, "field 'tvDelayTip'", TextView.class);
    target.flowAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flowAdContainer'", FrameLayout.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.ll_signal_plus_result, "field 'resultLayout'", LinearLayout.class);
    target.videoTipLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_tip, "field 'videoTipLayout'", LinearLayout.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.ll_signal_plus_finish, "field 'finishLayout'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", ViewGroup.class);
    View view;
    // The view is found once and used twice, for the field through castView and for the click
    // handler, which is why the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.enhanced_signal, "field 'enhancedSignal' and method 'onEnhancedSignalViewClicked'");
    target.enhancedSignal = Utils.castView(view, R.id.enhanced_signal, "field 'enhancedSignal'", TextView.class);
    enhancedSignalView = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // and the next main-looper pass, so a double tap cannot start the boost twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnhancedSignalViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
    target.ivBackBtn = view;
    ivBackBtnView = view;
    // The back button gets the same debouncing, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signalPlusNoWifi = Utils.findRequiredView(source, R.id.signal_plus_no_wifi, "field 'signalPlusNoWifi'");
    target.rlTop = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignalPlusFragment target = this.target;
    // The target is cleared before the fields, so a re-entrant or repeated call fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRoundLine = null;
    target.tvScore = null;
    target.tvWarningTip = null;
    target.ivScoreBg = null;
    target.tvScoreTip = null;
    target.ivTopBg = null;
    target.mDetectListView = null;
    target.tvWifiDetectNum = null;
    target.tvScoreUnit = null;
    target.tvResultSignal = null;
    target.tvWifiName = null;
    target.tvVideoTipSignal = null;
    target.tvDelayTip = null;
    target.flowAdContainer = null;
    target.resultLayout = null;
    target.videoTipLayout = null;
    target.finishLayout = null;
    target.rlTitle = null;
    target.enhancedSignal = null;
    target.ivBackBtn = null;
    target.signalPlusNoWifi = null;
    target.rlTop = null;

    // Removing the listeners keeps the views from calling into the fragment after its fields are
    // cleared.
    enhancedSignalView.setOnClickListener(null);
    enhancedSignalView = null;
    ivBackBtnView.setOnClickListener(null);
    ivBackBtnView = null;
  }
}
