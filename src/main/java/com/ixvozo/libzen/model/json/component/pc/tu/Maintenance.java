/*
 * Produces two display items: a two-column status entry and a single-line date entry. The severity
 * code becomes a RiskLevel that also sets a zero-or-one notification count, the last-maintenance
 * string is parsed into a Date, and the date pattern comes from an Android string resource read
 * through the application singleton, so that singleton must exist before getItems runs.
 * getMessages returns the same content.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import android.content.Context;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DateSingleLineComponentItem;
import com.ixvozo.libzen.model.json.component.item.TwoColumnsComponentItem;

import java.util.Date;
import java.util.HashMap;

public class Maintenance extends Component {
	public Maintenance() {};

	final String id = "maintenance";
	public Maintenance$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		// No index is passed for this row, unlike the other two-column components, which pass a
		// count or a size.
		ret.put("maintenanceState", new TwoColumnsComponentItem(maintenanceSeverity(), maintenanceNumNotifications(), 0, maintenanceState(),null));
		ret.put("maintenanceDateState", new DateSingleLineComponentItem(maintenanceDate(),maintenanceDatePattern()));
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){ return getItems(); }

	private Integer maintenanceState(){
		return static_data.state;
	}

	private RiskLevel maintenanceSeverity(){

		RiskLevel ret;

		switch (static_data.severity) {
		case 1:
			ret = RiskLevel.UNKNOWN;
			break;
		case 2:
			ret = RiskLevel.WARNING;
			break;
		default:
			ret = RiskLevel.SAFE;
		}
		return ret;
	}

	private int maintenanceNumNotifications(){
		return (maintenanceSeverity() == RiskLevel.WARNING) ? 1 : 0;
	}

	private String maintenanceDatePattern() {
		AVGZenApplication app = AVGZenApplication.getInstance();
		Context ctx = app.getApplicationContext();
		return ctx.getString(StringResources.maintenanceState_date_pattern);
	}

	private Date maintenanceDate(){
		// The literal "undefined" yields a null date rather than being handed to the parser.
		return static_data.lastMaintenanceTime.equals("undefined") ? null : DateUtils.parseDate(static_data.lastMaintenanceTime);
	}

}
