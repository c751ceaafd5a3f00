package mp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Fortumo SDK's payment screen {@code MpActivity} (not served by any registry),
 * which {@link PaymentRequest#toIntent} names. It takes no payment: it returns RESULT_CANCELED with
 * an empty payment response.
 */
public class MpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}
}
