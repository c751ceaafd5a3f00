/*
 * Shows the legal text, with the terms and privacy links filled into a localized template as
 * tappable HTML, and wires the activate button to an ActivateClickListener built around this
 * activity.
 */
package com.ixvozo.zen.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.common.LegalLinks;

/**
 * The EULAActivity shows the legal links and the activate button.
 */
public class EULAActivity extends BaseHomeActivity {

    /**
     * Package-private; closes this screen.
     */
    final void closeScreen() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.activity_eula);
        
        initViews();

        TextView eulaLinksTextView = (TextView) findViewById(ViewIds.txt_eula_links);
        // Terms and privacy addresses are resolved from the application context and substituted
        // into the template in that order.
        String linksText = getString(StringIds.eula_links,
                LegalLinks.getTermsUrl(getApplicationContext()),
                LegalLinks.getPrivacyUrl(getApplicationContext()));
        // The movement method makes the links in the parsed HTML respond to taps.
        eulaLinksTextView.setMovementMethod(LinkMovementMethod.getInstance());
        eulaLinksTextView.setText(Html.fromHtml(linksText));
        
        Button activateButton = (Button) findViewById(ViewIds.button_activate);
        activateButton.setOnClickListener(new ActivateClickListener(EULAActivity.this));

    }
}
