/*
 * Shows an expandable list of messages built by ActionListBuilder, and rebuilds the list and a new
 * adapter on start and whenever onDataChanged fires. onStart sends the user back to MainActivity
 * when no device is added and there is no valid license. onStop empties the current messages list
 * and notifies the old adapter; the next load then replaces both.
 */
package com.ixvozo.zen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.adapters.MessagesAdapter;
import com.ixvozo.zen.builder.ActionListBuilder;
import com.ixvozo.zen.items.MessageItem;

import java.util.List;

public class MessagesActivity extends BaseHomeActivity
{
	private MessagesAdapter adapter = null;
	private List<MessageItem> messages = null;
	
	// - - - - - - - - --- - - -- - - - ...
	// load and display messages
	final void loadMessages()
	{
		ExpandableListView elvMessages = (ExpandableListView) findViewById(ViewIds.messages_list);
		// Empties the previous list and notifies the old adapter before the new one is set; on the
		// first call adapter is null, so nothing happens.
		clearMessages();
		// load the messages to the list 	
		messages = ActionListBuilder.buildMessages(this);
		
		// handle the adapter
		adapter = new MessagesAdapter(this, messages);
		elvMessages.setAdapter(adapter);
	}
	
	// - - - - - - - - --- - - -- - - - ...
	// reset messages list
	private void clearMessages()
	{
		if(adapter != null)
		{
			if(messages != null)
			{
				messages.clear();
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDataChanged()
	{
		super.onDataChanged();
		// The reload is posted with runOnUiThread because it touches views, which Android allows
		// only on the UI thread.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				loadMessages();
			}
		});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_messages);
		
		// set title
		setTitleText(getString(StringIds.messages_title));
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// if device wasn't added and the application is not registered
		if(!AVGZenApplication.getAppComponent().isDeviceAdded() && !AVGZenApplication.getInstance().hasValidLicense())
		{
			startActivity(new Intent(this, MainActivity.class));
			// Execution continues after finish, so the loadMessages below is still posted for this
			// closing activity.
			finish();
		}
		
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				loadMessages();
			}
		});
	}
	
	@Override 
	protected void onStop()
	{
		// Errors while clearing are logged and not rethrown, so super.onStop still runs.
		try
		{
			clearMessages();
		}
		catch (Exception e)
		{
			ToolkitLog.error("HomeActivity->onStop: " + e.getMessage());
		}
		
		super.onStop();
	}
}
