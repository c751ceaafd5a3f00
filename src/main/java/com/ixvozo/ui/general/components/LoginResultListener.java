/*
 * Callback for login results that also exposes the session.
 */
package com.ixvozo.ui.general.components;

import android.os.Bundle;

public interface LoginResultListener extends ZenSessionProvider {
	void onResult(Bundle data);
}
