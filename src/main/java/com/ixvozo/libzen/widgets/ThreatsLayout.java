/*
 * A detail panel showing a scan result line, the last scan date and the last update date. Each
 * setter stores its value and then calls refreshStatus, which rewrites the result text and colors
 * from all the stored state, so the setters can be called in any order. Dates are turned into
 * relative labels by DateUtils, and a failure there is logged and leaves an empty label.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Date;

public class ThreatsLayout extends LinearLayout {

	private TextView descriptionView = null;
	private TextView scanDateView = null;
	private TextView updateDateView = null;
	private TextView lastScanTitleView = null;
	
	private int threatsCount;
	private Date scanDate;
	private Date updateDate;
	private String appId;
	
	
	public ThreatsLayout(Context context) {
		super(context);
		setupUi(context);
	}

	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_threats_layout, this);
		
		descriptionView = (TextView)findViewById(ViewIds.row_description_txt);
		scanDateView = (TextView)findViewById(ViewIds.txtScanDate);
		updateDateView = (TextView)findViewById(ViewIds.txtUpdateDate);
		lastScanTitleView = (TextView)findViewById(ViewIds.last_scan_title);
		lastScanTitleView.setText(getResources().getString(StringResources.last_mac_av_scan));
	}
	
    /**
     * The order of checks matters, because a missing scan date wins over any count. For example,
     * no scan date with 4 threats shows the never-scanned text in orange; a scan date with 4
     * threats shows the threats string formatted with 4 in red; a scan date with 0 shows the
     * no-threats text in green.
     */
    private void refreshStatus() {
      if (updateDate != null) {
          DateUtils.daysBetween(updateDate, new Date());
      }
      if (scanDate == null) {
          descriptionView.setText(getResources().getString(StringResources.first_scan_never));
          descriptionView.setTextColor(getResources().getColor(ResourceIds.orange_text));
          scanDateView.setTextColor(getResources().getColor(ResourceIds.orange_text));
      }  else if (threatsCount > 0) {
          descriptionView.setText(getResources().getString(StringResources.threats_found, threatsCount));
          descriptionView.setTextColor(getResources().getColor(ResourceIds.red_text));
          scanDateView.setTextColor(getResources().getColor(ResourceIds.white));
      }else if (threatsCount <= 0) {
          descriptionView.setText(getResources().getString(StringResources.no_threats));
          descriptionView.setTextColor(getResources().getColor(ResourceIds.green_text));
          scanDateView.setTextColor(getResources().getColor(ResourceIds.white));
      }
    
      // The update date is always white, whatever the scan state.
      updateDateView.setTextColor(getResources().getColor(ResourceIds.white));
    }

    public void setThreatsCount(int threatsCount) {
		this.threatsCount = threatsCount;
		refreshStatus();
	}

	public void setScanDate(Date date) {
		scanDate = date;
		// The date is stored before formatting, so even if the label fails, refreshStatus still
		// treats the scan as having happened.
		try {
            scanDateView.setText(DateUtils.getRelativeDateLabel(scanDate, getContext()));
        } catch (Exception e) {
            Logger.error("Error in DateComponent->setDate. " + e.getMessage());
            scanDateView.setText("");
        }
		refreshStatus();
	}

	public void setUpdateDate(Date date) {
		updateDate = date;

	    try{
            updateDateView.setText(DateUtils.getRelativeDateLabel(updateDate, getContext()));
        }catch(Exception e){
            Logger.error("Error in DateComponent->setDate. " + e.getMessage());
            updateDateView.setText("");
        }
		refreshStatus();
	}

	public void setAppId(String appId) {
		this.appId = appId;
		
		// appId must be non-null, because equals is called on it; for this id the description line
		// is hidden and the title is set to the same string setupUi already used, and any other id
		// changes nothing.
		if(this.appId.equals("mac_AV")) {
			lastScanTitleView.setText(getResources().getString(StringResources.last_mac_av_scan));
			descriptionView.setVisibility(View.GONE);
		}
	}
}
