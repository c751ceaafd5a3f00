/*
 * A detail row that shows either an action control (a button, or a text link when useLink is set)
 * or a status area with an optional cancel button, chosen by the RequestState given to setStatus.
 * refresh does the switching and attaches ActionClickListener or SecondaryClickListener, which
 * read the package-visible deviceId, appId and actionId fields and forward them to the
 * DeviceStateView. The ids should be set before a click can happen, and useLink decides which view
 * setText writes to.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.catalog.RequestState;

public class ActionButtonLayout extends LinearLayout {

    private TextView actionView = null;
    private Button actionButton = null;
    
    private TextView linkView = null;
    private Button cancelButton = null;
    
    private TextView titleView = null;
    private TextView subtitleView = null;
    
    private RelativeLayout statusLayout = null;
    
    private String subTitle;
    private String title;
    protected String text;
    private RequestState status;
    
    /**
     * Package-visible so the click listeners in this package can read them at click time; deviceId
     * starts empty rather than null.
     */
    String appId;
    String deviceId = "";
    String actionId;
    private boolean useLink = false;
    private boolean appCheckEnabled = false;
    
    /**
     * May be null, in which case both click listeners do nothing.
     */
    DeviceStateView actionListener = null;
    
    public ActionButtonLayout(Context context, DeviceStateView actionListener, boolean useLink, boolean appCheckEnabled) {
        super(context);
        this.actionListener = actionListener;
        this.useLink = useLink;
        this.appCheckEnabled = appCheckEnabled;
        setupUi(context);
    }
    
    protected void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_actionbutton_component_layout, this);
		
		statusLayout = (RelativeLayout)findViewById(ViewIds.status_layout);
		subtitleView = (TextView)findViewById(ViewIds.txtStatusSubtitle);
		titleView = (TextView)findViewById(ViewIds.txtStatusTitle);
		
		actionButton = (Button)findViewById(ViewIds.btnAction);
		cancelButton = (Button)findViewById(ViewIds.btnCancel);
		
		linkView = (TextView)findViewById(ViewIds.linkAction);
		// actionView is the view that setText and the action click listener target; both controls
		// start hidden until refresh shows one.
		actionView = (this.useLink) ? linkView : actionButton;
		
		actionButton.setVisibility(View.GONE);
		linkView.setVisibility(View.GONE);
	}
    
    public void refresh() {
    	// Any status other than possible, including null before setStatus has run, takes the else
    	// branch and shows the status area.
    	if(status == RequestState.possible) {
    		statusLayout.setVisibility(View.GONE);
    		
    		if(useLink) {
    			// With app checks enabled and a license reported, the action control stays hidden
    			// even though the request is possible.
    			if(appCheckEnabled && AVGZenApplication.getInstance().hasLicense()) {
    				linkView.setVisibility(View.GONE);
    			}
    			else {
    				linkView.setVisibility(View.VISIBLE);
    			}
    		}
    		else {
    			if(appCheckEnabled && AVGZenApplication.getInstance().hasLicense()) {
    				actionButton.setVisibility(View.GONE);
    			}
    			else {
    				actionButton.setVisibility(View.VISIBLE);
    			}	
    		}
    		// setOnClickListener replaces the previous listener, so repeated refresh calls do not
    		// stack handlers.
    		actionView.setOnClickListener(new ActionClickListener(this));
    	}
    	else {
    		statusLayout.setVisibility(View.VISIBLE);
    		actionButton.setVisibility(View.GONE);
    		linkView.setVisibility(View.GONE);

    		// For example, inprogress hides the cancel button, while pending, null or any other
    		// state shows it and wires SecondaryClickListener to hideInvitation.
    		if(status == RequestState.inprogress) {
    			cancelButton.setVisibility(View.GONE);
    		}
    		else {
    			cancelButton.setVisibility(View.VISIBLE);
    			cancelButton.setOnClickListener(new SecondaryClickListener(this));
    		}
    	}
    }
    
    public void setBackground(int resourceId){
		// Looked up on each call; if the inflated layout has no view with this id, the call does
		// nothing.
		View actionLayout = findViewById(ViewIds.action_button_layout);
        if(actionLayout != null){
            actionLayout.setBackgroundResource(resourceId);
        }
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }
    
    /**
     * @return the actionId
     */
    public String getActionId() {
        return actionId;
    }
    /**
     * @param actionId the actionId to set
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public RequestState getStatus() {
		return status;
	}

	public void setStatus(RequestState status) {
		this.status = status;
		
		// Every status change immediately re-evaluates which controls are visible.
		refresh();
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		
		subtitleView.setText(subTitle);
	}
    
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		
		// Writes to whichever control actionView points to at this moment; if setUseLink later
		// switches controls, this text is not copied over.
		actionView.setText(text);
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public void setUseLink(boolean useLink){
		this.useLink  = useLink;
		// Switching the target here changes neither visibility nor listeners; refresh must run
		// afterwards to show the new control and wire its click.
		this.actionView = (this.useLink ) ? linkView : actionButton;
			
		// With a link, the status area is given full parent width, wrap-content height and zero
		// margins.
		if(useLink  && statusLayout != null){
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			p.setMargins(0,0,0,0);
			this.statusLayout.setLayoutParams(p); 
		}
	}
}
