package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.RemoteAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a screen to be displayed
 * for a kind of device
 */
public class Screen {

	/**
	 * The ID for this screen
	 */
	private String id;

	/**
	 * The device kind represented by this screen
	 */
	private DeviceType2 kind;
	
	/**
	 * The platform to display this screen for
	 */
	private Platform2 platform;
	
	/**
	 * The pages of this screen
	 */
	private List<Page> pages;
	
	/**
	 * List of remote actions for this screen
	 */
	private List<RemoteAction> remoteActions;
	
	/**
	 * Priority of this screen (0 by default)
	 */
	private int priority;
	
	/**
	 * The global risk estimated for the kind of device represented
	 * by the screen
	 */
	private RiskLevel risk;

	/**
	 * Optional title for the screen
	 */
	private String title;
	
	/**
	 * Default constructor
	 */
	public Screen() {
		// Pages and remote actions start as empty lists, priority at 0 and risk at UNKNOWN. Id,
		// kind, platform and title stay null.
		this.pages = new ArrayList<>();
		this.remoteActions = new ArrayList<>();
		this.priority = 0;
		this.risk = RiskLevel.UNKNOWN;
	}

	
	/**
	 * Getting the ID of this screen
	 * @return The ID set
	 */
	public String getId() {
		return id;
	}

	/**
	 * Setting the ID associated with this screen
	 * @param id The ID to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the kind of device represented by this screen
	 */
	public DeviceType2 getKind() {
		return kind;
	}

	
	/**
	 * Setting/updating the kind of device represented by this screen
	 * @param kind The new kind to be set
	 */
	public void setKind(DeviceType2 kind) {
		this.kind = kind;
	}

	/**
	 * Adding one page to the list of pages for this screen
	 * @param page New page to add for this screen
	 */
	public void addPage(Page page) {
		// Null pages are ignored; duplicates are kept in insertion order. The page's own screen
		// reference is not checked against this screen.
		if (page == null) {
			return;
		}
		
		this.pages.add(page);
	}
	
	/**
	 * Getting the list of pages associated with this screen
	 * @return The list of pages
	 */
	public List<Page> getPages() {
		// Returns the live list, so callers can change it directly and bypass the null check in
		// addPage.
		return this.pages;
	}
	

	/**
	 * Getting the priority of this screen
	 * @return The priority (as integer) for this screen
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Setting the priority for this screen
	 * @param priority The new priority to set for this screen
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Gets the risk level for the device represented by this screen
	 * @return The risk level set 
	 */
	public RiskLevel getRisk() {
		return risk;
	}

	/**
	 * Setting the RiskLevel for this screen 
	 * @param risk The new risk level
	 */
	public void setRisk(RiskLevel risk) {
		this.risk = risk;
	}


	/**
	 * Getting the title associated with this screen
	 * @return The title set
	 */
	public String getTitle() {
		return title;
	}


	/**
	 * Setting the title for this screen
	 * @param title The new title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return platform of current screen
	 */
	public Platform2 getPlatform() {
		return platform;
	}

	/**
	 * @param platform of screen
	 */
	public void setPlatform(Platform2 platform) {
		this.platform = platform;
	}
	
}
