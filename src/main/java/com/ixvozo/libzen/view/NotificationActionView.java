package com.ixvozo.libzen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.state.Alert;

/**
 * A view that, when there are notifications to display, shows a TextView containing
 * the number of notifications, with a background that depends on the severity.
 */
public class NotificationActionView extends RelativeLayout {
	/**
	 * Anything other than RED or BLUE, including null, falls through to the orange background in
	 * setSeverity.
	 */
	private Alert severity;
	
	private int numNotifications;
	
	private TextView notificationTextView;
	
	public NotificationActionView(Context context) {
		super(context);
		setupUi(context);
	}
	
	/**
	 * We have to declare this since the constructor will get called when this view is inflated.
	 */
	public NotificationActionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
	}
	
	/**
	 * Used by both constructors. The TextView starts hidden, so nothing shows until a positive
	 * count is set.
	 */
	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.view_notification, this);
		notificationTextView = (TextView)findViewById(ViewIds.notifications_text_view);
		
		//Make it initially invisible
		notificationTextView.setVisibility(View.INVISIBLE);
	}

	public int getNumNotifications() {
		return numNotifications;
	}

	/**
	 * The text is updated for any count, but zero or negative counts hide it. INVISIBLE keeps the
	 * view's space in the layout.
	 */
	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
		
		notificationTextView.setText(String.valueOf(numNotifications));
		
		//Show the text view icon only when we actually have notifications
		notificationTextView.setVisibility(numNotifications > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	public Alert getSeverity() {
		return severity;
	}

	public void setSeverity(Alert severity) {
		this.severity = severity;
		
		//Depending on the severity, set the background to red, blue or orange
		if (severity == Alert.RED) {
			notificationTextView.setBackgroundResource(DrawableIds.notification_indicator_red);
		} 
        else if ( severity == Alert.BLUE){
		    notificationTextView.setBackgroundResource(DrawableIds.notification_indicator_blue);
        }else{
			notificationTextView.setBackgroundResource(DrawableIds.notification_indicator_orange);
		}
	}
}
