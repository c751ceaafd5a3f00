/*
 * Base for every app model: subclasses supply their component maps, and this class derives a
 * cached percentage, compares apps by components and action counts, and indexes remote actions by
 * id. Possible and in-progress actions are indexed lazily from actions, pending actions and
 * results are set from outside, and postProcessing merges them into hashActions, where a pending
 * or in-progress entry replaces the possible action of the same id.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Application
{
	// all the class specific fields of Application
	
	protected String id = null;
	public int version;
	public Application$ActionCollection actions = null;
	/**
	 * -1 marks the percentage as not yet computed; getPercentage fills it once and then returns
	 * the cached sum.
	 */
	protected int percentage = -1;
	/**
	 * Count of entries passed to setPendingActions, duplicates included, so it can exceed the size
	 * of the pending map.
	 */
	private int numPending = 0;
	private int numResults = 0;
	private HashMap<String,RemoteAction.PossibleAction> hashPossibleActions = null;
	private HashMap<String,RemoteAction.PendingAction> hashPendingActions = null;
	private HashMap<String,RemoteAction.InProgressAction> hashInProgressActions = null;
	private List<RemoteAction.ActionResult> hashActionResults = null;
	private HashMap<String, RemoteAction> hashActions = null;

	public Application(String id)
	{
		this.id = id;
	}
	
	public String getProductID() {
		return getId();
	}
	
	public String getId() {
		return this.id;
	}

	/**
	 * Sums getPercentage of every component in the map, whose values must all be non-null.
	 * Example: two components at 40 and 60 give 100.
	 */
	protected int _getPercentage() {
		HashMap<String, Component> components = getComponents();
		int percentage = 0;
		for(String componentName : components.keySet()) {
			percentage += components.get(componentName).getPercentage();
		}
		return percentage;
	}
	
	public int getPercentage() {
		// Components are read only on the first call, so later changes to them do not change the
		// returned value.
		if(percentage == -1)
			percentage = _getPercentage();
		return percentage;
	}

	public abstract HashMap<String,Component> getComponents();
	
	public abstract HashMap<String,Component> getGroupedComponents();

	// post processing: builds the remote actions hash
	public void postProcessing() {
		createRemoteActionsHash();
	}
	
	/**
	 * Only ids among the possible actions become keys, so a pending or in-progress action with no
	 * matching possible action is left out. Pending actions must be set before this runs to appear
	 * in the result.
	 */
	protected void createRemoteActionsHash() {
		
		if(actions == null) {
			actions = new Application$ActionCollection();
		}
		
		// Rebuilt from scratch on every call, replacing the previous map.
		hashActions = new HashMap<String, RemoteAction>();
		// pending and in-progress actions take precedence over possible ones
		for (String actionId : getPossibleActions().keySet() ) {
			if(getPendingActions().containsKey(actionId))
				hashActions.put(actionId, 	getPendingActions().get(actionId) );
			else if(getInProgressActions().containsKey(actionId))
				hashActions.put(actionId, 	getInProgressActions().get(actionId) );
			else
				hashActions.put(actionId, 	getPossibleActions().get(actionId) );
		}
	}
	
	/**
	 * Null until postProcessing or createRemoteActionsHash has run.
	 */
	public HashMap<String, RemoteAction> getHashActions() {
		return hashActions;
	}
	
	/**
	 * Equal only when the stored percentage fields, version and component maps match: same key
	 * sets, and for each key both values null or equal by Component.equals. The percentage is
	 * compared as stored, without computing it.
	 */
	public boolean equals(Application obj)
	{
		Logger.debug("Application->equals: " + obj.getId());
		boolean isEqual = true;

		HashMap<String,Component> regularComponents1 = this.getComponents();
		HashMap<String,Component> regularComponents2 = ((Application)obj).getComponents();

		HashMap<String,Component> allComponents1 = regularComponents1;
		HashMap<String,Component> allComponents2 = regularComponents2;

		if (this.percentage != obj.percentage)
		{
			isEqual = false;
		}
		else if (this.version != obj.version)
		{
			isEqual = false;
		}
		else
		{
			// Checks this map's keys against the other and compares values; the second loop only
			// catches keys present in the other map alone.
			for (String componentKeys : allComponents1.keySet())
			{
				Logger.debug("Component->equals: " + componentKeys);
				if (!allComponents2.containsKey(componentKeys))
				{
					isEqual = false;
					break;
				}

				// test each component if different, if equal continue
				Component comp1 = allComponents1.get(componentKeys);
				Component comp2 = allComponents2.get(componentKeys);
				if ((comp1 == null) && (comp2 == null))
				{
					continue;
				}
				else if ((comp1 == null) || (comp2 == null))
				{
					isEqual = false;
					break;
				}
				else if (!comp1.equals(comp2))
				{
					isEqual = false;
					break;
				}
			}
			for (String componentKeys : allComponents2.keySet())
			{
				if (!allComponents1.containsKey(componentKeys))
				{
					isEqual = false;
					break;
				}
			}
		}
		return isEqual;
	}
	
	/**
	 * Compares only the counts of possible, pending and in-progress actions; the result count is
	 * logged but does not affect the outcome.
	 */
	public boolean equalsActionsStatus(Application other)
	{
		boolean retVal = true;
		
		Logger.debug("APP: " + this.id);
		Logger.debug("this.possible is " + this.numPossibleActions() + ", app.possible is " + other.numPossibleActions());
		Logger.debug("this.pending is " + this.numPendingActions() + ", app.pending is " + other.numPendingActions());
		Logger.debug("this.progress is " + this.numInProgressActions() + ", app.progress is " + other.numInProgressActions());
		Logger.debug("this.results is " + this.numResultActions() + ", app.results is " + other.numResultActions());
		
		// here we just want to compare the status of the actions (not the actual lists)
		if (this.numPossibleActions() != other.numPossibleActions())
		{
			retVal = false;
		}
		else if (this.numPendingActions() != other.numPendingActions())
		{
			retVal = false;
		}
		else if (this.numInProgressActions() != other.numInProgressActions())
		{
			retVal = false;
		}
		

		return retVal;
	}

	/**
	 * Built on the first call from actions.possible and reused afterwards; a later entry with a
	 * repeated id replaces the earlier one in the map, while numPossibleActions still counts both.
	 */
	public HashMap<String, RemoteAction.PossibleAction> getPossibleActions() {
		
		if(hashPossibleActions == null) {
			hashPossibleActions = new HashMap<String, RemoteAction.PossibleAction>();
			if(actions != null && actions.possible != null) { // better safe then sorry
				for(RemoteAction.PossibleAction possibleAction: actions.possible) {
					hashPossibleActions.put(possibleAction.id, possibleAction);
				}
			}
		}
		return hashPossibleActions;
	}

	/**
	 * Returns an empty map, created on demand, until setPendingActions supplies entries.
	 */
	public HashMap<String, RemoteAction.PendingAction> getPendingActions() {
		
		if(hashPendingActions == null) {
			hashPendingActions = new HashMap<String, RemoteAction.PendingAction>();
		}
		
		return hashPendingActions; 
	}

	public void setPendingActions(java.util.List<RemoteAction.PendingAction> pending) {
		
		// Replaces any earlier pending map and count; a null list leaves both empty.
		hashPendingActions = new HashMap<String, RemoteAction.PendingAction>();
		numPending = 0;
		if(pending != null) { // better safe then sorry
			for(RemoteAction.PendingAction pendingAction : pending ) {
				numPending++;
				hashPendingActions.put(pendingAction.id, pendingAction);
			}
		}
	}

	/**
	 * Same lazy, build-once pattern as getPossibleActions, reading actions.inProgress.
	 */
	public HashMap<String, RemoteAction.InProgressAction> getInProgressActions() {
		
		if(hashInProgressActions == null) {
			hashInProgressActions = new HashMap<String, RemoteAction.InProgressAction>();
			if(actions != null && actions.inProgress != null) { // better safe then sorry
				for(RemoteAction.InProgressAction inProgressAction : actions.inProgress) {
					hashInProgressActions.put(inProgressAction.id, inProgressAction);
				}
			}
		}
		return hashInProgressActions;
	}
	
	/*
	 * get number of possible actions
	 */
	public int numPossibleActions()
	{
		// Counts list entries, so repeated ids count more than once, unlike the size of
		// getPossibleActions.
		return (this.actions == null || this.actions.possible == null) ? 0 : this.actions.possible.size();
	}
	
	/*
	 * get the size of the inprogress actions list
	 */
	public int numInProgressActions()
	{
		return (this.actions == null || this.actions.inProgress == null) ? 0 : this.actions.inProgress.size();
	}
	
	/*
	 * get the number of pending actions
	 */
	public int numPendingActions()
	{
		return numPending;
	}

	/*
	 * get the number of results actions
	 */
	public int numResultActions()
	{
		return numResults;
	}
	
	/**
	 * Returns an empty list, created on first use, until setActionResults is called.
	 */
	public List<RemoteAction.ActionResult> getActionResults() {
		if(hashActionResults == null)
			hashActionResults = new ArrayList<RemoteAction.ActionResult>();
		return hashActionResults;
	}

	public void setActionResults(List<RemoteAction.ActionResult> results) {
		// Copies the entries into a new list, so later changes to the caller's list are not seen;
		// numResults becomes the copied size, 0 for null.
		hashActionResults = new ArrayList<RemoteAction.ActionResult>();
		numResults = 0;
		if(results != null)
			hashActionResults.addAll(results);
		
		numResults=hashActionResults.size();
	}
}
