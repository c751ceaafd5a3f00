/*
 * Consumes group clicks in the details list: onGroupClick returns true for every click, so
 * ExpandableListView never toggles a group when its header is tapped.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;
import android.widget.ExpandableListView;

    class GroupClickListener implements ExpandableListView.OnGroupClickListener {
        final DetailFragment detailFragment;

        GroupClickListener(DetailFragment detailFragment) {
            this.detailFragment = detailFragment;
        }

        @Override
        public boolean onGroupClick(ExpandableListView parent, 
                View v, int groupPosition, long id) {
            return true; // This way the expander cannot be collapsed
        }
    }
