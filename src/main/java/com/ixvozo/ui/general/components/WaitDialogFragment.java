/*
 * Shows a borderless spinner in a dialog without a title, and keeps the fragment instance across
 * configuration changes. Each of the two dismiss styles has its own pending flag, which onStart
 * replays.
 */
package com.ixvozo.ui.general.components;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.ixvozo.ui.general.customviews.AlertDialogFragment;

/**
 * Progress dialog fragment. A dismiss requested while no activity is attached
 * is carried out in {@link #onStart()}.
 */
public class WaitDialogFragment extends AlertDialogFragment {
    public static final String TAG = "CustomWaitDialogFragment";
    private boolean shouldDismissWithStateLoss = false;
    /**
     * Pending-dismiss flags are set while no activity is attached, and each is cleared once its
     * dismiss actually runs.
     */
    private boolean shouldDismiss = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the pending flags when the activity is re-created.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        // Without this, destroying the view of a retained dialog would fire its dismiss listener
        // and remove the fragment.
        if ((getDialog() != null) && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(getActivity());
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the spinner is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return progressBar;
    }

	@Override
    public void onStart() {
		super.onStart();
        // A plain dismiss takes priority. If both flags are set, only dismiss runs, and the
        // state-loss flag stays set.
        if (shouldDismiss) {
            dismiss();
        } else if (shouldDismissWithStateLoss) {
            dismissAllowingStateLoss();
        }
	}

    @Override
    @Deprecated
    public void dismiss() {
        if (getActivity() != null) {
            super.dismiss();
            shouldDismiss = false;
        } else {
            shouldDismiss = true;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getActivity() != null) {
            super.dismissAllowingStateLoss();
            shouldDismissWithStateLoss = false;
        } else {
            shouldDismissWithStateLoss = true;
        }
    }
}
