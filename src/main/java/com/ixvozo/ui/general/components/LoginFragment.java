/*
 * Drives a combined sign-in and create-account form. newInstance stores the bullet texts, an
 * optional dashboard layout, a Bundle for the login and an analytics label. onCreate reads the
 * last two and the saved mode, and onCreateView inflates the form and hands it to setupViews,
 * while selectPosition switches every label between the two modes. A LoginLoader built in
 * onCreateLoader performs the login. onLoadFinished dismisses the wait dialog, then either passes
 * result.extras to a LoginResultListener activity or shows the failure through setLoginResult.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.fragments.BaseUiFragment;

/**
 * Sign in or create an account (position 1 and 0). The form is checked by LoginButtonListener,
 * LoginLoader does the login, and the activity gets the login values on success.
 */
public class LoginFragment extends BaseUiFragment implements LoaderManager.LoaderCallbacks<LoginResult> {

	private static final String ARG_PAGES = "pages";
	private static final String ARG_DASHBOARD_VIEW = "dashboardViewResId";
	private static final String ARG_LOGIN_BROADCAST_EXTRA = "loginBroadcastExtra";
	private static final String ARG_ANALYTICS_LABEL = "analyticsLabel";
	private static final String STATE_POSITION = "position";

	EditText emailField;
	EditText passwordField;
	View emailError;
	View passwordError;
	/**
	 * Starts in sign-in mode; it is saved in onSaveInstanceState and restored in onCreate, so a
	 * recreated fragment keeps the chosen mode.
	 */
	int position = 1;
	Bundle loginData;
	Bundle onLoginBroadcastExtra;
	/**
	 * False masks the password; updatePasswordVisibility applies the flag to the field.
	 */
	boolean passwordVisible = false;
	private String analyticsLabel;
	/**
	 * The inflated root, where selectPosition looks up its labels, so setupViews must run before
	 * any selectPosition call.
	 */
	private View form;

	public static LoginFragment newInstance(String[] pages, int dashboardViewResId, Bundle loginBroadcastExtra, String analyticsLabel) {
		Bundle args = new Bundle();
		args.putStringArray(ARG_PAGES, pages);
		args.putInt(ARG_DASHBOARD_VIEW, dashboardViewResId);
		args.putBundle(ARG_LOGIN_BROADCAST_EXTRA, loginBroadcastExtra);
		args.putString(ARG_ANALYTICS_LABEL, analyticsLabel);
		LoginFragment fragment = new LoginFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Arguments may be absent, in which case these two fields stay null.
		if (args != null) {
			onLoginBroadcastExtra = args.getBundle(ARG_LOGIN_BROADCAST_EXTRA);
			analyticsLabel = args.getString(ARG_ANALYTICS_LABEL);
		}
		if (savedInstanceState != null) {
			// Keeps the default of 1 when the saved state has no position.
			position = savedInstanceState.getInt(STATE_POSITION, position);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.my_account_login_fragment, container, false);
		Bundle args = getArguments();
		// 0 means no dashboard layout; any other id is inflated into the dashboard container and
		// attached at once.
		int dashboardView = args == null ? 0 : args.getInt(ARG_DASHBOARD_VIEW);
		if (dashboardView != 0) {
			inflater.inflate(dashboardView, (ViewGroup) view.findViewById(ViewIdResources.dashboradViewContainer), true);
		}
		// Null pages leave the bullet list empty.
		setupViews(view, args == null ? null : args.getStringArray(ARG_PAGES));
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, position);
	}

	@Override
	public int getTitleResId() {
		return StringResources.zen_log_in;
	}

	/**
	 * Binds the form and lists the pages, one bullet each.
	 */
	void setupViews(View view, String[] pages) {
		form = view;
		emailField = (EditText) view.findViewById(ViewIdResources.editTextEmail);
		passwordField = (EditText) view.findViewById(ViewIdResources.editTextPassword);
		emailError = view.findViewById(ViewIdResources.editTextEmailErrorText);
		passwordError = view.findViewById(ViewIdResources.editTextPasswordErrorText);
		HideErrorsOnFocusListener focusListener = new HideErrorsOnFocusListener(this);
		emailField.setOnFocusChangeListener(focusListener);
		passwordField.setOnFocusChangeListener(focusListener);
		view.findViewById(ViewIdResources.buttonLogin).setOnClickListener(new LoginButtonListener(this));
		view.findViewById(ViewIdResources.changeFormLink).setOnClickListener(new ModeToggleListener(this));
		view.findViewById(ViewIdResources.buttonShowPassword).setOnClickListener(new PasswordToggleListener(this));
		view.findViewById(ViewIdResources.textViewForgotPassword).setOnClickListener(new ForgotPasswordListener(this));

		ViewGroup bullets = (ViewGroup) view.findViewById(ViewIdResources.loginBulletsLayout);
		// Cleared first, so calling setupViews again on the same view does not duplicate bullets.
		bullets.removeAllViews();
		if (pages != null) {
			LayoutInflater inflater = LayoutInflater.from(view.getContext());
			for (String page : pages) {
				// Inflated with attachToRoot false so the bullet takes the parent's layout params,
				// then added explicitly.
				View bullet = inflater.inflate(LayoutResources.login_header_bullet, bullets, false);
				((TextView) bullet.findViewById(ViewIdResources.textViewBullet)).setText(page);
				bullets.addView(bullet);
			}
		}
		// Applies the current mode with init true, which leaves the error views untouched.
		updatePasswordVisibility();
		selectPosition(position, true);
	}

	/**
	 * @param position 0 creates an account, 1 signs in
	 */
	void selectPosition(int position, boolean init) {
		// Stored first, so onSaveInstanceState saves the mode being shown.
		this.position = position;
		View root = form;
		boolean signup = position == 0;
		// The form title and button show the current action, while the toggle link offers the
		// other one: in sign-up mode it reads log in, and the reverse.
		int action = signup ? StringResources.zen_create_account : StringResources.zen_log_in;
		((TextView) root.findViewById(ViewIdResources.formTitle)).setText(action);
		((TextView) root.findViewById(ViewIdResources.buttonLogin)).setText(action);
		((TextView) root.findViewById(ViewIdResources.changeFormLink)).setText(signup ? StringResources.zen_log_in : StringResources.zen_create_account);
		passwordField.setHint(signup ? StringResources.zen_create_account_password : StringResources.zen_login_password);
		// Forgot-password is hidden while creating an account.
		root.findViewById(ViewIdResources.textViewForgotPassword).setVisibility(signup ? View.GONE : View.VISIBLE);
		// When the user switches modes, both error texts are hidden but keep their space, since
		// they are set INVISIBLE rather than GONE.
		if (!init) {
			emailError.setVisibility(View.INVISIBLE);
			passwordError.setVisibility(View.INVISIBLE);
		}
	}

	void updatePasswordVisibility() {
		// A null transformation shows the password as typed.
		passwordField.setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
	}

	/**
	 * Shows the outcome of a failed check or login next to the field it concerns.
	 */
	void setLoginResult(ResultCode code, Context context, boolean signup) {
		// For example, UNAUTHORIZED while creating an account marks the email as already in use,
		// while signing in it marks the credentials as wrong; any code not listed here shows a
		// connection-error toast.
		switch (code) {
		case VERIFICATION_ERROR:
			showError(emailError, StringResources.error_valid_mail);
			break;
		case DATA_ERROR:
			showError(passwordError, StringResources.error_valid_password);
			break;
		case UNAUTHORIZED:
			if (signup) {
				showError(emailError, StringResources.error_mail_in_use);
			} else {
				showError(passwordError, StringResources.wrong_account_credentials);
			}
			break;
		default:
			Toast.makeText(context, StringResources.connection_error, Toast.LENGTH_LONG).show();
			break;
		}
	}

	/**
	 * errorView must be a TextView, or the cast throws.
	 */
	private void showError(View errorView, int textRes) {
		((TextView) errorView).setText(textRes);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public Loader<LoginResult> onCreateLoader(int id, Bundle args) {
		// args is the Bundle given when the loader was started and must not be null. Position 0
		// also sets the loader's sign-up flag, and the report builder is read back as a
		// Serializable.
		return new LoginLoader(getActivity(), args.getString("email"), args.getString("password"),
				args.getInt("position"), args.getInt("position") == 0, args.getBundle("onLoginBroadcastExtra"),
				(ReportBuilder) args.getSerializable("reportBuilder"), analyticsLabel);
	}

	@Override
	public void onLoadFinished(Loader<LoginResult> loader, LoginResult result) {
		// The wait dialog is found by tag rather than a stored reference, and
		// dismissAllowingStateLoss lets this run even after the state was saved.
		Fragment waitDialog = getFragmentManager().findFragmentByTag(WaitDialogFragment.TAG);
		if (waitDialog instanceof DialogFragment) {
			((DialogFragment) waitDialog).dismissAllowingStateLoss();
		}
		if (result.success) {
			if (getActivity() instanceof LoginResultListener) {
				((LoginResultListener) getActivity()).onResult(result.extras);
			}
		} else {
			// The mode at finish time, not at request time, decides how UNAUTHORIZED is reported.
			setLoginResult(result.status, getActivity(), position == 0);
		}
	}

	@Override
	public void onLoaderReset(Loader<LoginResult> loader) {
	}
}
