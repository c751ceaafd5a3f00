/*
 * Holds an application's possible and in-progress action lists; Application treats a null list as
 * empty.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.RemoteAction;

import java.util.List;

public class Application$ActionCollection {
	public List<RemoteAction.PossibleAction> possible = null;
	public List<RemoteAction.InProgressAction> inProgress = null;
}
