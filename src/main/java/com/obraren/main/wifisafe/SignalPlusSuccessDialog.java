/*
 * Full-screen dialog that announces a finished signal boost and the amount gained. Callers go
 * through showDialog because the constructor is private. The constructor styles the window before
 * it inflates the layout, and it wires the confirm button to dismiss the dialog and then report
 * the click to the analytics auto-track helper.
 */
package com.obraren.main.wifisafe;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.main.R;

import java.util.Locale;

public class SignalPlusSuccessDialog extends Dialog {

    private SignalPlusSuccessDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        setupWindow();
        setContentView(R.layout.dialog_signal_plus_success);
        findViewById(R.id.tv_confirm_btn).setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置 Window
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = window.getAttributes();
        // Plain assignment leaves FLAG_FULLSCREEN as the only window flag, replacing any flags the
        // theme set.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }

    public static void showDialog(Context context, int advanceNum) {
        SignalPlusSuccessDialog dialog = new SignalPlusSuccessDialog(context);
        // Looked up after construction, when setContentView has already inflated the layout.
        TextView tvAdvanceNum = dialog.findViewById(R.id.tv_advance_num);
        // Locale.CHINA fixes the digit format; an advanceNum of 12 shows as "+12".
        tvAdvanceNum.setText(String.format(Locale.CHINA, "+%d", advanceNum));
        dialog.show();
    }
}
