/*
 * Compound LinearLayout that inflates the dashboard layout into itself and keeps a reference to
 * the Gauge inside it. Both constructors call setupUi, which subclasses override to inflate a
 * different layout.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class Dashboard extends LinearLayout 
{
	Context context=null;
	Gauge gauge = null;
	/**
	 * Not assigned in this class or in LandingDashboard; setButtonVisibility checks it for null
	 * before use.
	 */
	DashboardButtonView actions = null;
	DashboardListView iconSet = null;
	
	public Dashboard(Context context) 
	{
		super(context, null);	
		setupUi(context);
	}
	
	public Dashboard(Context context, AttributeSet attrs) 
	{
		super(context, attrs);		
		setupUi(context);
	}
	
	/**
	 * Runs from the constructor, so an override executes before any subclass field initializers.
	 */
	protected void setupUi(Context context) 
	{
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(LayoutResources.dashboard_view, this);
		
		gauge = (Gauge)findViewById(ViewIdResources.dashboard_gauge);
		
	}
	
	/**
	 * Forwards to the button view only when actions is set; otherwise the call has no effect.
	 */
	public void setButtonVisibility(int visibility){
		if(actions!=null)
			actions.setButtonVisibility(visibility);
	}
	

}
