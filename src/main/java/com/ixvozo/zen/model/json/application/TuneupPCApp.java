/*
 * Models the application with id TU and publishes its four components under camelCase keys. After
 * the inherited post-processing, it fills in the one-click component's onboarding value when
 * parsing left it null. The value is copied from a possible remote action.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.RemoteAction$PossibleAction;
import com.ixvozo.zen.model.json.component.Component;

import java.util.HashMap;

public class TuneupPCApp extends Application {
    protected static final String id = "TU";
    
    public TuneupPCApp$ComponentObj components;
    
    public TuneupPCApp() {
        super(id);
    }

    /**
     * Acts only when oneclick exists and has no onboarding value. It then copies the isOnboarding
     * parameter of the runOneClick action. If that action is absent, onboarding stays null.
     */
    protected void fixOverboarding() {
        if(components.oneclick!=null && components.oneclick.getOnBoarding() == null) {
            RemoteAction$PossibleAction pa = actions.getPossibleActions().get("runOneClick");
            if(pa != null) {
                HashMap<String, String> actionParams = pa.toParamMap();
                components.oneclick.setOnBoarding(actionParams.get("isOnboarding"));
            }
        }
    }
    
    @Override
    public HashMap<String, Component> getComponents() {        
        HashMap<String, Component> ret = new HashMap<String, Component>();
        ret.put("oneClick", components.oneclick);
        ret.put("pcHealth", components.pchealth);
        ret.put("pcPerformance", components.pcperformance);
        ret.put("rescueCenter", components.rescuecenter);
        return ret;
    }

    @Override
    public void postProcessing() {
        // The inherited processing runs before the onboarding fill-in.
        super.postProcessing();
        fixOverboarding();
    }
}
