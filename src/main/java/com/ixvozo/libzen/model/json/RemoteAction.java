/*
 * Represents a remote action by id and content id, with optional string parameters. Four empty
 * subclasses tag the role an action plays (pending, in progress, result, possible) and are built
 * from a plain RemoteAction through the copy constructor. getParams flattens the parameter object
 * into a map that callers attach to notifications.
 */
package com.ixvozo.libzen.model.json;

import java.lang.reflect.Field;
import java.util.HashMap;

public class RemoteAction {

	public static class ActionParam {
        public String drive;
        public String filesScanned;
        public String progress;
        public String threatsFound;
        public String isOnboarding;
        public String lvl;
        public String reportAsIssue;
        public String currentFile;
        public String filesRemaining;
        public String result;
        public String maintenanceState;
        public String severity;
        public String duplicate;
	}

    public String id;    
    public String contentId;
    public ActionParam params = null;

    public RemoteAction(){};

    /**
     * Copies only id and contentId; params stays null in the copy, so getParams on it returns an
     * empty map.
     */
    public RemoteAction(RemoteAction remoteAction){
        this.id=remoteAction.id;
        this.contentId=remoteAction.contentId;
    }

    public HashMap<String, String> getParams(){
        HashMap<String, String> map=new HashMap<String, String>();
        if (this.params!=null){
            // Reflection over ActionParam's declared fields picks up any field added there; null
            // values and unreadable fields are skipped, so progress 40 with all else null gives
            // the map progress=40.
            Field[] fields = this.params.getClass().getDeclaredFields();
            for(Field field : fields)
            {
                String fieldName=field.getName();
                Object valueObject;
                try {
                    valueObject = field.get(this.params);
                    if (valueObject==null){
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                String fieldValue= (String) valueObject;
                map.put(fieldName,fieldValue);

            }
        }
        return map;
    }

    public static class PendingAction extends RemoteAction{
        public PendingAction(RemoteAction remoteAction){
            super(remoteAction);
        }
    };

    public static class InProgressAction extends RemoteAction{
        public InProgressAction(RemoteAction remoteAction){
            super(remoteAction);
        }
    };

    public static class ActionResult extends RemoteAction{
        public ActionResult(RemoteAction remoteAction){
            super(remoteAction);
        }
    };

    public static class PossibleAction extends RemoteAction{
        public PossibleAction(RemoteAction remoteAction){
            super(remoteAction);
        }
    };
}
