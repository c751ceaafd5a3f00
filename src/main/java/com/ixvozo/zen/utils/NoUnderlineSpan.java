/*
 * Turns off underlining for text the span covers, despite extending the underline span.
 */
package com.ixvozo.zen.utils;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

final class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
