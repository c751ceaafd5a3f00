/*
 * Shows a result message with a status icon, reusing the dialog_waiting_action layout with its
 * progress bar hidden. setProtected and setMessage must be called before the view is created,
 * because createView reads both once and later calls do not update a view already built. The OK
 * button or a touch outside closes it.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class StatusDialog extends BaseDialog{
	
	private ImageView iconView;
	private ProgressBar progressBar;
	private TextView messageView;
	
	/**
	 * True selects the protected icon, false the threats-found icon; it is false unless
	 * setProtected is called.
	 */
	private boolean protectedFlag;
	/**
	 * Must hold a valid string resource id before createView runs, since it goes straight to
	 * setText; it is 0 unless setMessage is called.
	 */
	private int messageRes;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reports the same WaitingDialog screen name as the waiting dialogs.
		super.setScreenName("WaitingDialog");
	}
	
	public void setProtected(boolean isProtected){
		this.protectedFlag = isProtected;
	}
	
	public void setMessage(int messageRes){
		this.messageRes = messageRes;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		// Same layout as ActionWaitingDialog; here the progress bar is hidden and the icon and
		// text are shown in its place.
		View rootView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_waiting_action, null);
		
		iconView = (ImageView)rootView.findViewById(ViewIds.image_dialog);
		progressBar = (ProgressBar)rootView.findViewById(ViewIds.progress_dialog);
		messageView = (TextView)rootView.findViewById(ViewIds.text_dialog);
		
		//hide progress bar
		progressBar.setVisibility(View.GONE);
		
		//set icon
		if(protectedFlag){
			iconView.setImageResource(DrawableIds.list_indicator_protected);
		}else{
			iconView.setImageResource(DrawableIds.list_indicator_threats_found);
		}
		// Icon and text are made visible explicitly, whatever their visibility in the layout.
		iconView.setVisibility(View.VISIBLE);
		
		//set text
		messageView.setText(messageRes);
		messageView.setVisibility(View.VISIBLE);
		
		return rootView;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		// Can be canceled by touching outside the dialog
		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}
	
	@Override
	public int getPositiveButtonText(){
		return StringResources.ok;
	}

	@Override
	protected boolean onPositiveClick() {
		// Uses plain dismiss(), unlike the dialogs here that call dismissAllowingStateLoss().
		dismiss();
		return true;
	}
	
	@Override
	protected String getScreenName() {
		return "WaitingDialog";
	}
}
