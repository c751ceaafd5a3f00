package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * NotificationComponent is a custom component made up of a description, and
 * notification information.
 */
public class NotificationComponent extends LinearLayout {

	private NotificationIcon icon;
	private int numNotifications;
	private String description;

	private TextView descriptionView = null;
	private TextView notificationsView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public NotificationComponent(Context context) {
		super(context);
		setupUi(context);
		// The defaults are not applied to the views, so no indicator background is set until
		// setIcon is called.
		icon = NotificationIcon.NOTIFICATIONS_ORANGE;
		numNotifications = 0;
		description = "";

	}

	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.messages_component_layout, this);
		descriptionView = (TextView) findViewById(ViewIds.row_description_txt);
		notificationsView = (TextView) findViewById(ViewIds.row_notifications_txt);

	}

	/**
	 * Returns the description of the notification row
	 * 
	 * @return description of the row
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets whatever text you want to display in the description view of the
	 * NotificationsComponent row
	 * 
	 * @param description
	 *            description to display in the row
	 */
	public void setDescription(String description) {
		this.description = description;
		descriptionView.setText(description);
	}

	/**
	 * Returns the notification icon representing the severity of the text
	 * 
	 * @return icon of type NOTIFICATIONS_ORANGE, NOTIFICATIONS_RED or NOTIFICATIONS_BLUE
	 */
	public NotificationIcon getIcon() {
		return icon;
	}

	/**
	 * Sets the icon that represents the severity of the text shown in the
	 * description
	 * 
	 * @param icon
	 *            value of NOTIFICATIONS_ORANGE, NOTIFICATIONS_RED or NOTIFICATIONS_BLUE
	 */
	public void setIcon(NotificationIcon icon) {
		this.icon = icon;

		// The background depends on the current count, so setNumNotifications must come first.
		// setIcon(RED) followed by setNumNotifications(1) leaves the plain red indicator with
		// empty text.
		switch (this.icon) {
		case NOTIFICATIONS_ORANGE:
			// A count of exactly 1 uses the attention drawable and shows no number. Every other
			// count, including 0, shows the number.
			if (numNotifications == 1) {
				notificationsView
						.setBackgroundResource(DrawableIds.list_indicator_attention_orange);
			} else {
				notificationsView
						.setBackgroundResource(DrawableIds.list_indicator_orange);
			}

			break;

		case NOTIFICATIONS_RED:
			if (numNotifications == 1) {
				notificationsView
						.setBackgroundResource(DrawableIds.list_indicator_attention_red);
			} else {
				notificationsView
						.setBackgroundResource(DrawableIds.list_indicator_red);
			}
			break;

		case NOTIFICATIONS_BLUE:
			// Blue uses the same drawable whatever the count.
			notificationsView
					.setBackgroundResource(DrawableIds.list_indicator_blue);

			break;

		}

		// once the icon changes, the number of notifications must be updated in
		// text.
		notificationsView.setText(numNotifications == 1 ? ""
				: String.valueOf(numNotifications));
	}

	/**
	 * Returns the number of notifications
	 * 
	 * @return numNotifications
	 */
	public int getNumNotifications() {
		return numNotifications;
	}

	/**
	 * Sets the number of notifications for the row
	 * 
	 * @param numNotifications
	 *            number of notifications for the row
	 */
	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
		// A count of 1 shows empty text, and 0 or a negative count is shown as written. The
		// background is not redone here.
		if (numNotifications == 1)
			notificationsView.setText("");
		else
			notificationsView.setText(String.valueOf(numNotifications));
	}

}
