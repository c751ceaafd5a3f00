/*
 * A detail row with a description, a colored indicator badge, and a subtitle and extra text line
 * that stay hidden until filled. The indicator's look comes from the ProtectionStatus given to
 * setIcon: the three notification states show the stored count, and every other state shows an
 * empty badge with its own background. setIcon and setNumNotifications each read the field the
 * other sets, so the count shown is right whichever order they are called in. Subclasses reach the
 * inner views through the protected fields.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

public class BadgeComponentLayout extends LinearLayout {

	protected TextView descriptionView = null;
	protected TextView notificationView = null;
    protected TextView subtitleView = null;    
    protected TextView textComponentView = null;
    
    private String subtitle;
    private String text;
		
	/**
	 * Read by setupUi during the constructor; this class's field initializers run before its
	 * constructor body, but a subclass that assigns layoutRes in its own initializer or
	 * constructor does so only after the inflate has happened.
	 */
	protected int layoutRes = LayoutIds.detail_component_layout;
	
	private ProtectionStatus icon;
	private int numNotifications;
	private String description;
	
    /**
     * Creates a new row entry.
     * 
     * @param context the context this view will be added to
     */
    public BadgeComponentLayout(Context context) {
        super(context);
        setupUi(context);
        
        // Sets the fields only; the badge keeps the layout's own look until setIcon is called.
        icon = ProtectionStatus.NOT_SET;
        numNotifications = 0;
        description = "";
    }
    
    public BadgeComponentLayout(Context ctx, AttributeSet attrs ) {
        super(ctx, attrs);
        setupUi(ctx);
        
        icon = ProtectionStatus.NOT_SET;
        numNotifications = 0;
        description = "";
    }
    
    private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutRes, this);
		
		descriptionView = (TextView)findViewById(ViewIds.row_description_txt);
		notificationView = (TextView)findViewById(ViewIds.row_notifications_txt);
		subtitleView = (TextView)findViewById(ViewIds.subtitle_txt);
		subtitleView.setVisibility(View.GONE);
		
		textComponentView = (TextView)findViewById(ViewIds.text_component_desc);
		textComponentView.setVisibility(View.GONE);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		
		descriptionView.setText(description);
	}

	public ProtectionStatus getIcon() {
		return icon;
	}

	public void setIcon(ProtectionStatus icon) {
		this.icon = icon;
		
		//Depending on the severity type, change the icon and the text on the red / orange / blue notification number
		
		switch(this.icon) {
		case NOTIFICATIONS_ORANGE:
			notificationView.setText(String.valueOf(numNotifications));
			notificationView.setBackgroundResource(DrawableIds.list_indicator_orange);
			break;
		case NOTIFICATIONS_RED:
			notificationView.setText(String.valueOf(numNotifications));
			notificationView.setBackgroundResource(DrawableIds.list_indicator_red);
			break;
		case NOTIFICATIONS_BLUE:
			notificationView.setText(String.valueOf(numNotifications));
			notificationView.setBackgroundResource(DrawableIds.list_indicator_blue);
			break;
		case ATTENTION_REQUIRED:
			notificationView.setText("");
			notificationView.setBackgroundResource(DrawableIds.list_indicator_attention_required);
			break;			
		case NOT_SET:
			notificationView.setText("");
			notificationView.setBackgroundResource(DrawableIds.list_indicator_not_set);
			break;			
		case PROTECTED:
			notificationView.setText("");
			notificationView.setBackgroundResource(DrawableIds.list_indicator_protected);
			break;
		case THREATS_FOUND:
			notificationView.setText("");
			notificationView.setBackgroundResource(DrawableIds.list_indicator_threats_found);
			break;
		// Reached by any ProtectionStatus constant not listed above, which is then drawn like
		// NOT_SET.
		default:
			notificationView.setText("");
			notificationView.setBackgroundResource(DrawableIds.list_indicator_not_set);
			break;
		}
	}

	public int getNumNotifications() {
		return numNotifications;
	}

	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
		
		// For example, setNumNotifications(5) while the icon is PROTECTED stores 5 without
		// touching the empty badge; a later setIcon(NOTIFICATIONS_ORANGE) then shows "5".
		if(icon == ProtectionStatus.NOTIFICATIONS_ORANGE || icon == ProtectionStatus.NOTIFICATIONS_RED
				|| icon == ProtectionStatus.NOTIFICATIONS_BLUE) {
			notificationView.setText(String.valueOf(numNotifications));
		}
	}
	
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        // Unlike setText, the subtitle is made visible even for a null or empty value.
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(subtitle);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        
        // A null or empty text hides and clears the line, so the row collapses without a blank
        // gap.
        if(this.text == null || this.text.equals("")) {
                textComponentView.setVisibility(View.GONE);
                textComponentView.setText("");
        }
        else {
                textComponentView.setVisibility(View.VISIBLE);
                textComponentView.setText(text);
        }
    }

}
