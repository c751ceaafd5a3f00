/*
 * Runnable that fills a TextView with an icon, a string resource or a literal string, taking the
 * first that applies in that order.
 */
package com.ixvozo.ui.general.navigation;

import android.widget.TextView;

class SetLabelTask implements Runnable {

    final NavigationController navigator;
    final int iconRes;
    final TextView label;
    final int textRes;
    final String text;

    SetLabelTask(NavigationController drawer, int iconRes, TextView label, int textRes, String text) {
        this.navigator = drawer;
        this.iconRes = iconRes;
        this.label = label;
        this.textRes = textRes;
        this.text = text;
    }

    @Override
    public void run() {
        // A positive iconRes wins: the text is cleared and the icon set as the left drawable.
        // Otherwise a positive textRes is used, and the literal text only when both are zero or
        // negative.
        if (iconRes > 0) {
            label.setText("");
            label.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        } else if (textRes > 0) {
            label.setText(textRes);
        } else {
            label.setText(text);
        }
    }
}
