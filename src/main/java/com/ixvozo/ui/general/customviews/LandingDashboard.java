/*
 * Dashboard variant whose setupUi override inflates landing_dashboard_view instead of the standard
 * layout, without calling super, so only one layout is inflated; that layout must still contain a
 * Gauge with the dashboard_gauge id.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class LandingDashboard extends Dashboard
{
	
	public LandingDashboard(Context context) 
	{
		super(context);		
	}
	
	public LandingDashboard(Context context, AttributeSet attrs) 
	{
		super(context, attrs);		
	}
	
	@Override
	protected void setupUi(Context context) 
	{
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		inflater.inflate(LayoutResources.landing_dashboard_view, this);
		
		gauge = (Gauge)findViewById(ViewIdResources.dashboard_gauge);
	}
}
