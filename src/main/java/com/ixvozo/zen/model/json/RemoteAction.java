/*
 * Models a remote action as an id and content id with optional string parameters. The nested
 * subclasses mark the action's stage (in progress, result, possible, pending). Each copy
 * constructor takes id and contentId from a base action but not its params. toParamMap uses
 * reflection to turn the params fields that are set into a name-to-value map.
 */
package com.ixvozo.zen.model.json;

import java.lang.reflect.Field;
import java.util.HashMap;

public class RemoteAction
{
	public String id;
	public String contentId;
	public ActionParam params = null;
	
	public RemoteAction()
	{
	}
	
	public RemoteAction(RemoteAction base)
	{
		id = base.id;
		contentId = base.contentId;
	}
	
	public static class InProgressAction extends RemoteAction
	{
		public InProgressAction(RemoteAction base)
		{
			id = base.id;
			contentId = base.contentId;
		}
	}
	
	public static class ActionResult extends RemoteAction
	{
		public ActionResult(RemoteAction base)
		{
			id = base.id;
			contentId = base.contentId;
		}
	}
	
	public static class PossibleAction extends RemoteAction
	{
		public PossibleAction(RemoteAction base)
		{
			id = base.id;
			contentId = base.contentId;
		}
	}
	
	public static class PendingAction extends RemoteAction
	{
		public PendingAction(RemoteAction base)
		{
			id = base.id;
			contentId = base.contentId;
		}
	}
	
	public static class ActionParam
	{
		public String progress;
		public String lvl;
		public String reportAsIssue;
		public String duplicate;
		public String maintenanceState;
		public String result;
		public String filesScanned;
		public String threatsFound;
		public String currentFile;
		public String drive;
		public String filesRemaining;
		public String severity;
		public String isOnboarding;
	}
	
	// convert the action's params to a hashmap
	public HashMap<String, String> toParamMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		
		if (params != null) {
		
			// Each non-null declared field of params becomes an entry keyed by its field name; for
			// example progress "40" and result "100" give two entries. Null or unreadable fields
			// are skipped, and a null params gives an empty map.
			Field[] fields = params.getClass().getDeclaredFields();
	
			for (Field field : fields) {
				String fieldName = field.getName();
	
				String fieldValue = null;
	
				Object object;
				try {
					object = field.get(params);
					if (object == null) {
						continue;
					}
				} catch (Exception e) {
					continue;
				}
				fieldValue = (String) object;
	
				// if field exists, update the map. if not, just move on...
				map.put(fieldName, fieldValue);
	
			}
		}

		return map;
	}
}
