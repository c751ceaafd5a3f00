/*
 * Reads an email and password, checks them into a bit mask and shows a toast over the faulty
 * field, or, when a network is available, sends a login request with the encoded password. The
 * request runs through the spice manager with the email as its cache key, which lets onStart
 * reattach to a request still pending after a restart. A successful reply is parsed into UserAuth
 * and stored with the email and encoded password on the application before the home screen opens.
 * Failures close the progress dialog and tell a 401 apart from every other error. onStart clears
 * cached data, user data and the session each time the screen starts.
 */
package com.ixvozo.zen.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.analytics.AnalyticsTracker;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.R;
import com.ixvozo.zen.model.json.UserAuth;
import com.ixvozo.zen.network.HttpException;
import com.ixvozo.zen.requests.LoginRequest;
import com.ixvozo.zen.session.SessionManager;
import com.ixvozo.zen.utils.CryptoUtils;
import com.ixvozo.zen.utils.NetworkUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Activity for login
 */
public class LoginActivity extends BaseActivity
{
	/**
	 * email and password keep the values read when a login is sent, because onLoginSuccess stores
	 * them only after the reply arrives.
	 */
	EditText emailField;
	EditText passwordField;
	String email;
	private String password;
	private TextWatcher passwordWatcher;
	private TextWatcher emailWatcher;

	// user actions

	/**
	 * Occurs when user press 'Back' button at login screen
	 */
	@Override
	public void onBackPressed()
	{
		AnalyticsTracker.trackEvent(this, "MyAccount", "Back", "Close_app", null);
		super.onBackPressed();
	}

	/**
	 * Occurs when user press the Login button, starts the Login procedure
	 * 
	 * @return false if an input field is invalid, true otherwise
	 */
	final boolean attemptLogin()
	{
		int lastInputValidation = validateInputs(true);
		boolean isSuccess = true;

		// The email bit is tested first, so when both fields fail only the email toast is shown
		// and the email field gets focus.
		if ((lastInputValidation & 1) != 0)
		{
			Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

			LinearLayout toastLayout = (LinearLayout) View.inflate(this, R.layout.toast, null);
			TextView textView = (TextView) toastLayout.findViewById(R.id.message);
			textView.setText(R.string.login_email_invalid);
			toast.setView(toastLayout);

			// The toast is moved to the field's left edge on screen, half the field's height down,
			// which overrides the earlier CENTER_VERTICAL gravity so the message sits over the
			// faulty field.
			int pos[] = new int[2];
			emailField.getLocationOnScreen(pos);
			toast.setGravity(Gravity.TOP | Gravity.LEFT, pos[0], pos[1] + (emailField.getHeight() / 2));
			toast.show();
			emailField.requestFocus();
			isSuccess = false;
		}
		else if ((lastInputValidation & 2) != 0)
		{
			Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

			LinearLayout toastLayout = (LinearLayout) View.inflate(this, R.layout.toast, null);
			TextView textView = (TextView) toastLayout.findViewById(R.id.message);
			textView.setText(R.string.login_password_invalid);
			toast.setView(toastLayout);

			int pos[] = new int[2];
			passwordField.getLocationOnScreen(pos);
			toast.setGravity(Gravity.TOP | Gravity.LEFT, pos[0], pos[1] + (passwordField.getHeight() / 2));
			toast.show();
			passwordField.requestFocus();
			isSuccess = false;
		}
		else
		{
			// Only field errors set isSuccess to false; with no network a toast is shown, nothing
			// is sent, and true is still returned.
			if (NetworkUtils.isNetworkAvailable(this)==true)
			{
				this.email = this.emailField.getText().toString();
				this.password = this.passwordField.getText().toString();

				// The password is encoded before sending, while the raw text stays in
				// this.password so onLoginSuccess can encode it again for storage.
				performLogin(this.email, CryptoUtils.encodePassword(this.password)); // encode password
			}
			else
			{
				Toast.makeText(this, getString(R.string.error_msg_noInternet), Toast.LENGTH_SHORT).show();
			}
		}

		return isSuccess;
	}

	// activity lifecyle methods

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixvozo.zen.activities.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setupViews();
		// "connect to" text formatting
		String innerTxt = getString(R.string.login_connect_to);
		TextView connectToTV = (TextView) findViewById(R.id.login_connect_to);
		connectToTV.setText(Html.fromHtml(innerTxt));

		emailField = (EditText) findViewById(R.id.editTextEmail);
		if (emailField.getText().equals("") == false)
		{
			this.email = emailField.getText().toString();
		}

		passwordField = (EditText) findViewById(R.id.editTextPassword);
		passwordField.setTypeface(Typeface.DEFAULT);

		if (passwordField.getText().equals("") == false)
		{
			this.password = passwordField.getText().toString();
		}
		Button loginBtn = (Button) findViewById(R.id.buttonLogin);

		loginBtn.setOnClickListener(new LoginButtonListener(this));

		CheckBox myDetailsOkFlagCheckBox = (CheckBox) findViewById(R.id.switchShow);
		myDetailsOkFlagCheckBox.setOnCheckedChangeListener(new ShowPasswordListener(this));
		myDetailsOkFlagCheckBox.setButtonDrawable(R.drawable.btn_check_holo_dark);

		// "forgot password" hyperlink in underline
		TextView forgotPasswordLabel = (TextView) findViewById(R.id.textViewForgotPassword);
		String forgotPasswordLinkText = getString(R.string.login_forgot_password);
		SpannableString content = new SpannableString(forgotPasswordLinkText);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		forgotPasswordLabel.setText(content);
		forgotPasswordLabel.setOnClickListener(new ForgotPasswordListener(this));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ixvozo.zen.activities.BaseActivity#onStart()
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		// Clearing the cached data, the application's user data and the session on each start
		// means this screen always begins with no logged-in state.
		spiceManager.removeDataFromCache(String.class, "ZEN_DATA");
		
		AVGZenApplication.getInstance().clearUserData();
		SessionManager.getInstance().clear();
		// performLogin caches its request under the email, so a login still pending when the
		// activity restarts delivers its result to a new CachedDataListener.
		if (email.equals("") == false)
			spiceManager.addListenerIfPending(String.class, email, new CachedDataListener(LoginActivity.this));
	}

	// Request Listener

	private void onLoginError(com.octo.android.robospice.d.a.e spiceException)
	{
		// The progress dialog is closed first, so it is dismissed on every error path, including
		// the early return for a 401.
		dismissProgress();

		// analytics tracking
		AnalyticsTracker.trackEvent(this, "MyAccount", "login", "error", null);

		// A 401 is the only case reported as invalid credentials; any other HTTP status, or a
		// cause that is not an HttpException, falls through to the generic message.
		if (spiceException.getCause() instanceof HttpException)
		{
			HttpException cause = (HttpException) spiceException.getCause();
			Log.e("AVGZEN", "LoginRequestListener (Http Code: " + cause.getStatusCode() + "): " + spiceException.getMessage());

			if (cause.getStatusCode() == 401)
			{
				// invalid credentials
				Toast.makeText(LoginActivity.this, getString(R.string.login_msg_invalid_credentials), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		Log.e("AVGZEN", "LoginRequestListener: " + spiceException.getMessage());
		spiceException.printStackTrace();

		Toast.makeText(LoginActivity.this, getString(R.string.login_msg_generic), Toast.LENGTH_SHORT).show();
	}

	// Request sender

	/**
	 * Performs the actual login operation
	 * 
	 * @param email
	 *            User e-mail
	 * @param encryptedPass
	 *            Encoded user password
	 */
	private void performLogin(String email, String encryptedPass)
	{
		Log.d(AVGZenApplication.class.toString(), "performLoginRequest");

		// show progress
		progressDialog.prepare();
		progressDialog.setMessage(getString(R.string.logging_in));
		progressDialog.show(getContext(), "AVGZEN");

		// The email doubles as the cache key, which onStart reuses to find this request again
		// while it is pending.
		LoginRequest spiceRequest = new LoginRequest(email, encryptedPass);

		// cached for one hour
		spiceManager.execute(spiceRequest, email, 3600000L, new LoginRequestListener(this));
	}

	/**
	 * Handles action on success response from Login service
	 * 
	 * @param data
	 *            JSON of the user's authentication information, provided by the Login service
	 */

	private void onLoginSuccess(String data)
	{
		spiceManager.f();
		SessionManager.getInstance().clear();
		ObjectMapper mapperJson = new ObjectMapper();
		UserAuth userAuth;
		try
		{
			// Parsing runs before anything is stored, so a malformed reply throws before any
			// setter is called, and the catch clears user data and keeps the user on this screen.
			userAuth = mapperJson.readValue(data, UserAuth.class);
			AVGZenApplication.getInstance().setEmail(this.email);
			AVGZenApplication.getInstance().setPassword(CryptoUtils.encodePassword(this.password)); // encode password
			AVGZenApplication.getInstance().setUserAuth(userAuth);

			dismissProgress();

			// analytics tracking
			AnalyticsTracker.trackEvent(LoginActivity.this, "MyAccount", "login", "success", null);
		}
		catch (Exception e)
		{
			e.printStackTrace();

			dismissProgress();
			AVGZenApplication.getInstance().clearUserData(); // reset user data
			Log.e("AVGZEN", "LoginActivity -> loginRequestSuccess: " + e.getMessage());
			Toast.makeText(LoginActivity.this, getString(R.string.login_msg_generic), Toast.LENGTH_SHORT).show();
			return;
		}

		// goto Home page
		Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
		startActivity(intent);
		// finish removes the login screen from the back stack, so pressing back on the home screen
		// does not return here.
		finish();
	}

	// validation methods

	/**
	 * Validates login data inputs. Performs field checks and, optionally, inline error visual indication.
	 * 
	 * @param question
	 *            True for visual indication of incorrect field(s), false otherwise.
	 * @return An 8-bit mask of the validation flags.
	 */
	private int validateInputs(boolean question)
	{
		int myAccountPwdLengthMin = getResources().getInteger(R.integer.min_my_account_pwd_length);

		String username = emailField.getText().toString();
		String userpassword = passwordField.getText().toString();

		// Bits 0 and 1 mark a faulty email or password field, and bits 4 to 7 give the reason: bad
		// email format, empty email, short password, empty password. For example, an empty email
		// with a too-short password gives 0x1|0x20|0x2|0x40 = 0x63.
		int errors = 0;

		// A short password and an empty password both set bit 1, so a caller that tests only the
		// low bits cannot tell them apart.
		if (TextUtils.isEmpty(userpassword) == false && userpassword.length() < myAccountPwdLengthMin)
			errors |= 0x2 | (0x1 << 6); // password is too short
		if (TextUtils.isEmpty(username) == false && !Patterns.EMAIL_ADDRESS.matcher(username).matches())
			errors |= 0x1 | (0x1 << 4); // username is not valid
		if (TextUtils.isEmpty(userpassword))
			errors |= 0x2 | (0x1 << 7); // password is not valid
		if (TextUtils.isEmpty(username))
			errors |= 0x1 | (0x1 << 5); // username is not provided

		// Display the inline visual indications if requested.
		if (question)
		{
			// The password check runs before the email check, so when both fail the email field's
			// requestFocus comes last and keeps focus.
			if ((errors & 0x1 << 1) != 0)
			{
				passwordField.setBackgroundResource(R.drawable.textfield_mistake_holo_dark);
				// The old watcher is removed before a new one is added, so repeated failed
				// attempts do not stack watchers on the field.
				passwordField.removeTextChangedListener(passwordWatcher);
				passwordWatcher = new PasswordTextWatcher(this, myAccountPwdLengthMin);
				passwordField.addTextChangedListener(passwordWatcher);
				passwordField.requestFocus();
			}
			if ((errors & 0x1) != 0)
			{
				emailField.setBackgroundResource(R.drawable.textfield_mistake_holo_dark);
				emailField.removeTextChangedListener(emailWatcher);
				emailWatcher = new EmailTextWatcher(this);
				emailField.addTextChangedListener(emailWatcher);
				emailField.requestFocus();
			}
		}

		return errors;
	}

}
