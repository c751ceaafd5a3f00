/*
 * Shows a two-row help list: row 0 opens the help web page through a view intent, row 1 shows a
 * ticket dialog and opens the support screen. A receiver for "inAppIntentFilterScreen" is
 * registered in onCreate and unregistered in onDestroy, which also dismisses any ticket dialog
 * still shown.
 */
package com.ixvozo.zen.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvozo.toolkit.analytics.ToolkitTracker;
import com.ixvozo.toolkit.support.ToolkitSupport;
import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.adapters.HelpOptionsAdapter;
import com.ixvozo.zen.core.LegalLinks;
import com.ixvozo.zen.dialogs.TicketDialog;
import com.ixvozo.zen.items.HelpOption;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseHomeActivity {

    /**
     * Kept so onDestroy can dismiss the last dialog opened.
     */
    TicketDialog ticketDialog = null;
    private IntentFilter screenIntentFilter = new IntentFilter("inAppIntentFilterScreen");
    private BroadcastReceiver inAppReceiver = new InAppScreenReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_help);
        setToolbarTitle(getString(StringIds.help_title));

        // List order matters: openHelpOption treats position 0 as this FAQ row and position 1 as
        // the contact row.
        HelpOption helpOption = new HelpOption();
        helpOption.setTitle(getString(StringIds.help_faq_title));
        helpOption.setDescription("");

        HelpOption ticketOption = new HelpOption();
        ticketOption.setTitle(getString(StringIds.help_contact_title));
        ticketOption.setDescription(getString(StringIds.help_contact_desc));

        List<HelpOption> listOprions = new ArrayList<HelpOption>();
        listOprions.add(helpOption);
        listOprions.add(ticketOption);

        ListView listHelpOptions = (ListView) findViewById(ViewIds.list_help_options);
        HelpOptionsAdapter helpAdapter = new HelpOptionsAdapter(HelpActivity.this, LayoutIds.help_row, listOprions);
        listHelpOptions.setAdapter(helpAdapter);

        listHelpOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openHelpOption(position);
            }
        });

        // Paired with unregisterReceiver in onDestroy; both run once per activity instance.
        registerReceiver(inAppReceiver, screenIntentFilter);
    }

    private void openHelpOption(int index) {
        if (index == 0) {
            ToolkitTracker.trackEvent(this, "Help", "FAQ", "Tap", null);

            try {
                String helpURL = LegalLinks.getHelpUrl(this);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpURL));
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                ToolkitLog.error("Error when open the Help URL.");
            }

        } else if (index == 1) {
            ToolkitTracker.trackEvent(this, "Help", "Contact_us", "Tap", null);
            // A new dialog is created on each tap; the field keeps only the latest one.
            ticketDialog = new TicketDialog();
            ticketDialog.setMessage(getString(StringIds.help_msg_open_ticket));
            ticketDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");

            ToolkitSupport.openSupport(HelpActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(inAppReceiver);
        if (this.ticketDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss can raise after the
            // activity's state has been saved.
            this.ticketDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

}
