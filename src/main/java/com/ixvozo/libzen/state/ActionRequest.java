package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.Platform2;

/**
 * Underlying object to represent a request to be made 
 * to the infrastructure (back-end).
 */
public class ActionRequest {
	/**
	 * The action of this request
	 */
	private Platform2 action;
	
	/**
	 * Number of attempts associated with this action
	 */
	private int attempts;
	
	/**
	 * The limit number of attempts allowed
	 */
	private int maxAttempts;

	/**
	 * Flag to indicate if the request has been sent or not.
	 */
	private boolean sent;
	
	/**
	 * Default constructor - setting up the action
	 * @param actionName The action of the request
	 * @param attempts Number of retries
	 * @param maxAttempts Number of max retries
	 */
	public ActionRequest(Platform2 actionName, int attempts, int maxAttempts) {
		// attempts and maxAttempts are stored unchecked, and nothing here changes them later or
		// keeps attempts within maxAttempts. Every request starts unsent.
		this.action = actionName;
		this.attempts = attempts;
		this.maxAttempts = maxAttempts;
		this.sent = false;
	}
	
	/**
	 * Getting the action associated with this request
	 * @return The action set for this request on construction
	 */
	public Platform2 getAction() {
		return this.action;
	}
	
	/**
	 * @return the current number of attempts associated with the encapsulated action
	 */
	public int getAttempts() {
		return this.attempts;
	}

	public int getMaxAttempts() {
		return this.maxAttempts;
	}

	/**
	 * Getting the sent state
	 * @return True if request was sent, false otherwise 
	 */
	public boolean isSent() {
		return sent;
	}

	/**
	 * Changing the sent state of the request
	 * @param sent True for sent, false otherwise
	 */
	public void setSent(boolean sent) {
		this.sent = sent;
	}
	
	
}
