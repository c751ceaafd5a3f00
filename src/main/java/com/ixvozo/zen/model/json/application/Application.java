/*
 * Base for application models deserialized from JSON. Subclasses supply getComponents, and from it
 * and the ActionCollection the base derives a cached percentage, an equality check and a merged
 * view of remote actions. Action lists arrive either as raw fields or through the setters, and
 * postProcessing then builds hashActions. Pending actions must therefore be set before that call
 * for them to appear there. The percentage is computed on first request and reused afterwards.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.model.json.RemoteAction;
import com.ixvozo.zen.model.json.RemoteAction.ActionResult;
import com.ixvozo.zen.model.json.RemoteAction.InProgressAction;
import com.ixvozo.zen.model.json.RemoteAction.PendingAction;
import com.ixvozo.zen.model.json.RemoteAction.PossibleAction;
import com.ixvozo.zen.model.json.component.Component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Application {

	protected String id = null;
	/**
	 * -1 marks the percentage as not yet computed. getPercentage replaces it on the first call and
	 * never recomputes it.
	 */
	protected int percentage = -1;

	/**
	 * Holds an application's remote actions. possible and inProgress come as lists and are indexed
	 * by id on first access, while pending actions and results only enter through their setters,
	 * which also record the counts.
	 */
	public static class ActionCollection {
		public List<PossibleAction> possible = null;
		public List<InProgressAction> inProgress = null;
		private int numPending = 0;
		private int numResults = 0;
		public HashMap<String, PossibleAction> hashPossibleActions = null;
		public HashMap<String, PendingAction> hashPendingActions = null;
		public HashMap<String, InProgressAction> hashInProgressActions = null;
		public List<ActionResult> hashActionResults = null;
		public HashMap<String, RemoteAction> hashActions = null;

		public List<ActionResult> getActionResults() {
			if (hashActionResults == null) {
				hashActionResults = new ArrayList<ActionResult>();
			}
			return hashActionResults;
		}

		/**
		 * Built once from inProgress, so later changes to that list are not reflected. Duplicate
		 * ids keep the last entry.
		 */
		public HashMap<String, InProgressAction> getInProgressActions() {
			if (hashInProgressActions == null) {
				hashInProgressActions = new HashMap<String, InProgressAction>();
				if (inProgress != null) {
					for (InProgressAction a : inProgress) {
						hashInProgressActions.put(a.id, a);
					}
				}
			}
			return hashInProgressActions;
		}

		/**
		 * Returns an empty map until setPendingActions has run.
		 */
		public HashMap<String, PendingAction> getPendingActions() {
			if (hashPendingActions == null) {
				hashPendingActions = new HashMap<String, PendingAction>();
			}
			return hashPendingActions;
		}

		public HashMap<String, PossibleAction> getPossibleActions() {
			if (hashPossibleActions == null) {
				hashPossibleActions = new HashMap<String, PossibleAction>();
				if (possible != null) {
					for (PossibleAction a : possible) {
						hashPossibleActions.put(a.id, a);
					}
				}
			}
			return hashPossibleActions;
		}

		public int numInProgressActions() {
			return inProgress == null ? 0 : inProgress.size();
		}

		public int numPendingActions() {
			return numPending;
		}

		public int numPossibleActions() {
			return possible == null ? 0 : possible.size();
		}

		public int numResultActions() {
			return numResults;
		}

		/**
		 * Copies the list's contents, so later edits to _results don't change the stored results
		 * or the count. A null argument throws after the old results were already replaced by an
		 * empty list.
		 */
		public void setActionResults(List<ActionResult> _results) {
			hashActionResults = new ArrayList<ActionResult>();
			numResults = 0;
			hashActionResults.addAll(_results);
			numResults = _results.size();
		}

		/**
		 * numPending counts every list entry, so with duplicate ids it can exceed the map's size.
		 */
		public void setPendingActions(List<PendingAction> _pending) {
			hashPendingActions = new HashMap<String, PendingAction>();
			numPending = 0;
			for (PendingAction a : _pending) {
				numPending++;
				hashPendingActions.put(a.id, a);
			}
		}

	};

	public ActionCollection actions = new ActionCollection();

	public Application(String _id) {
		this.id = _id;
	}

	/**
	 * Sums getPercentage over every component value, so each map value must be non-null. For
	 * example, components at 40 and 25 give 65.
	 */
	protected int _getPercentage() {
		int result = 0;
		HashMap<String, Component> components = getComponents();
		for (String key : components.keySet()) {
			result += components.get(key).getPercentage();
		}
		return result;
	}

	/**
	 * For each possible action id, hashActions takes the pending entry if one exists, else the
	 * in-progress one, else the possible action itself. Ids that are only pending or in progress
	 * are left out, because the loop runs over possible ids alone.
	 */
	protected void createRemoteActionsHash() {
		if (actions == null) {
			actions = new ActionCollection();
		}

		actions.hashActions = new HashMap<String, RemoteAction>();

		for (String key : actions.getPossibleActions().keySet()) {
			if (actions.getPendingActions().containsKey(key)) {
				actions.hashActions.put(key, actions.getPendingActions().get(key));
			} else if (actions.getInProgressActions().containsKey(key)) {
				actions.hashActions.put(key, actions.getInProgressActions().get(key));
			} else {
				actions.hashActions.put(key, actions.getPossibleActions().get(key));
			}
		}
	}

	/**
	 * Overloads rather than overrides Object.equals, so collections that call equals(Object) won't
	 * use it. It compares the cached percentage, the version, component keys in both directions
	 * and each component pair, where two nulls match. It then compares the possible, pending and
	 * in-progress counts, while result counts are only logged. The do-while(false) lets each
	 * failed check break to a single return.
	 */
	public boolean equals(Application app) {
		boolean result;

		do {
			HashMap<String, Component> this_components = getComponents();
			HashMap<String, Component> app_components = app.getComponents();

			// Compares the raw field, so an app whose percentage was never requested still holds
			// -1 here.
			if (percentage != app.percentage) {
				result = false;
				break;
			}

			if (version != app.version) {
				result = false;
				break;
			}

			for (String k : this_components.keySet()) {
				if (!app_components.containsKey(k)) {
					return false;
				}
				Component this_component = this_components.get(k);
				Component app_component = app_components.get(k);
				if (this_component == null && app_component == null) {
					continue;
				}
				if (this_component == null || app_component == null) {
					return false;
				}
				if (this_component.equals(app_component) == false) {
					return false;
				}
			}

			for (String k : app_components.keySet()) {
				if (!this_components.containsKey(k)) {
					return false;
				}
			}

			ToolkitLog.log("APP: " + this.id);
			ToolkitLog.log("this.possible is " + this.actions.numPossibleActions() + ", app.possible is " + app.actions.numPossibleActions());
			ToolkitLog.log("this.pending is " + this.actions.numPendingActions() + ", app.pending is " + app.actions.numPendingActions());
			ToolkitLog.log("this.progress is " + this.actions.numInProgressActions() + ", app.progress is " + app.actions.numInProgressActions());
			ToolkitLog.log("this.results is " + this.actions.numResultActions() + ", app.results is " + app.actions.numResultActions());

			if (this.actions.numPossibleActions() != app.actions.numPossibleActions()) {
				result = false;
				break;

			}
			if (this.actions.numPendingActions() != app.actions.numPendingActions()) {
				result = false;
				break;

			}
			if (this.actions.numInProgressActions() != app.actions.numInProgressActions()) {
				result = false;
				break;

			}

			result = true;
		} while (false);
		return result;
	}

	public abstract HashMap<String, Component> getComponents();

	public String getId() {
		return id;
	}

	public int getPercentage() {
		if (percentage == -1) {
			percentage = _getPercentage();
		}
		return percentage;
	}

	public String getProductID() {
		return getId();
	}

	public void postProcessing() {
		createRemoteActionsHash();
	}

	/**
	 * Compared by equals, so apps with different versions are never equal.
	 */
	public int version;

}
