package com.ixvozo.ui.general.rateus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.IntegerResources;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;

/**
 * The rate-us dialog: rate opens the app's store page, later and no thanks put the next offer off
 * by their cooldowns.
 */
public class RateUsActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.rate_us_dialog_activity);
		setTitle(StringResources.rate_us_dialog_title);
		findViewById(ViewIdResources.buttonRate).setOnClickListener(this);
		findViewById(R.id.buttonLater).setOnClickListener(this);
		findViewById(R.id.buttonNoThanks).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		RateUsManager manager = RateUsManager.getInstance(this);
		int id = v.getId();
		if (id == ViewIdResources.buttonRate) {
			manager.setDone();
			openStorePage(this);
		} else if (id == R.id.buttonNoThanks) {
			manager.postpone(IntegerResources.cooldown_fallback_rate_no_thanks);
		} else {
			manager.postpone(IntegerResources.cooldown_fallback_rate_later);
		}
		finish();
	}

	/** Opens the app's store page; without a store app it only logs. */
	public static void openStorePage(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			Logger.error("RateUsActivity: no store app");
		}
	}
}
