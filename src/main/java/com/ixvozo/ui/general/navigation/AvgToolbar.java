/*
 * Toolbar that, after each setter that may create the navigation button, gives its first
 * ImageButton child the id ViewIdResources.toolbar_nav_button. Before that button exists the scan
 * finds nothing, and the next setter call tries again.
 */
package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.ixvozo.ui.general.ViewIdResources;

public class AvgToolbar extends Toolbar {

    /**
     * Set once an ImageButton child is found and never cleared, so the id is applied at most once
     * and later calls skip the child scan.
     */
    private boolean navIdApplied = false;

    public AvgToolbar(Context context) {
        super(context);
    }

    public AvgToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvgToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        applyNavButtonId();
    }

    @Override
    public void setNavigationContentDescription(CharSequence description) {
        super.setNavigationContentDescription(description);
        applyNavButtonId();
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        applyNavButtonId();
    }

    // Gives the toolbar's navigation button a fixed id once it has been created
    private void applyNavButtonId() {
        if (!navIdApplied) {
            View child;
            for (int i = 0; i < getChildCount(); i++) {
                child = getChildAt(i);
                // The first ImageButton child is taken as the navigation button; any later
                // ImageButton children keep their ids.
                if (child instanceof ImageButton) {
                    child.setId(ViewIdResources.toolbar_nav_button);
                    navIdApplied = true;
                    break;
                }
            }
        }
    }
}
