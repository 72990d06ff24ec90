/*
 * An overlay drawn inside the activity's own view tree rather than a separate Dialog window. It is
 * built hidden, and addToActivity lays it full-size over the activity's content view. show fills
 * in the title and message, rebuilds one Button per text and makes the overlay visible. Clicking
 * any button hides the overlay, then hands that button's text to the callback given to show. The
 * same view can be reused for many show calls.
 */
package com.obraren.business.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.business.R;
import com.obraren.business.bean.AdDialogBean;

/**
 * A dialog that a page shows over the activity: a title, a message and its buttons. A click hides
 * it and tells the page which button was clicked.
 */
public class AdDialogView extends FrameLayout {

    public interface OnClickCallback {
        void callback(String clickText);
    }

    private final TextView title;
    private final TextView content;
    private final LinearLayout buttons;

    public AdDialogView(Context context) {
        super(context);
        setBackgroundResource(R.color.business_dialog_mask);
        // Being clickable lets touches on the mask be consumed here, so they never reach the page
        // underneath.
        setClickable(true);
        setVisibility(GONE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(R.color.business_dialog_panel);
        title = new TextView(context);
        content = new TextView(context);
        buttons = new LinearLayout(context);
        panel.addView(title);
        panel.addView(content);
        panel.addView(buttons);
        // The panel spans the full width, wraps its height and sits centred in the mask.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void addToActivity(Activity activity) {
        // A view can have only one parent, and adding it again would throw IllegalStateException.
        // Detaching it first lets the same overlay move to another activity.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(AdDialogBean bean, OnClickCallback callback) {
        title.setText(bean.title);
        content.setText(bean.content);
        // Clearing the old buttons keeps repeated show calls from piling them up.
        buttons.removeAllViews();
        // A null list shows a dialog with no buttons, which only hideAdView can then close.
        if (bean.buttons != null) {
            for (String text : bean.buttons) {
                Button button = new Button(getContext());
                button.setText(text);
                button.setOnClickListener(v -> {
                    // Hiding before the callback lets the callback call show again, and the
                    // overlay stays visible with the new content.
                    hideAdView();
                    // text is captured per button, so each button reports its own text. Duplicate
                    // texts cannot be told apart.
                    callback.callback(text);
                });
                buttons.addView(button);
            }
        }
        setVisibility(VISIBLE);
    }

    public void hideAdView() {
        setVisibility(GONE);
    }
}
