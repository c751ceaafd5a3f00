/*
 * Callback that receives a result bundle; DrawerActivity implements it for login results.
 */
package com.ixvozo.ui.general.components;

import android.os.Bundle;

public interface ResultListener {
	void onResult(Bundle data);
}
