/*
 * Parses two downloaded XML formats with a DOM parser whose factory turns off external general and
 * parameter entities. parseResourcesXml maps the name/text pairs of string elements under the
 * first resources element onto the fields of an ActionResource, plus a section text.
 * parseActionDescriptors builds one ActionCatalog per package element, each holding ActionSpecs
 * built from its file elements. Both parse from an in-memory byte stream, log any failure and
 * return null, and close the stream in a finally block.
 */
package com.ixvozo.libzen.appsupport;

import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.ActionCatalog;
import com.ixvozo.libzen.state.ActionSpec;
import com.ixvozo.toolkit.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParser {

	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// If the parser rejects either feature, the exception is swallowed and the factory is
		// returned with its default settings.
		try {
			// keep external entities out of downloaded XML
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the platform parser does not support these features
		}
		return factory;
	}
	
	public static ActionResource parseResourcesXml(String xml) {
		InputStream is = null;
		
		// Filled first and mapped onto the ActionResource only after parsing succeeds; it is set
		// to null on any exception to signal failure.
		HashMap<String, String> resourcesKeyValues = new HashMap<String, String>();
		String section = "";
		
        try {
            // Get XML
        	is = new ByteArrayInputStream(xml.getBytes());
        	
        	DocumentBuilder db = newDocumentBuilderFactory().newDocumentBuilder();
        	
            Document doc = db.parse(is);
    	    NodeList resources = doc.getElementsByTagName("resources");
    	    if ( resources.getLength() > 0)
    	    {
	    	    Element e = (Element)resources.item(0);
	    	    // getElementsByTagName searches all descendants, not just direct children.
	    	    NodeList items = e.getElementsByTagName("string");
	    	    for (int i=0; i<items.getLength(); i++) {
	    	    	Node item = items.item(i);
	    	    	// A string element without a name attribute throws here and the whole parse
	    	    	// returns null; a repeated name keeps the last value put.
	    	    	Node nameAttribute = item.getAttributes().getNamedItem("name");
	    	    	
	    	    	resourcesKeyValues.put(nameAttribute.getTextContent(), item.getTextContent());
	    	    }
	    	    
	    	    // Only the text of the first section element is kept; with no resources element or
	    	    // no section element it stays an empty string.
	    	    items = e.getElementsByTagName("section");
	    	    if (items.getLength() > 0) {
	    	    	section = items.item(0).getTextContent();
	    	    } else {
	    	    	section = "";
	    	    }
    	    } else {
    	    	section = "";
    	    }
            
        } catch (Exception e) {
    		Logger.error("DownloadedActionResourceTask: fails when parsing XML. Error: " + e.getMessage());
    		resourcesKeyValues = null;
        	
        } finally {
    	    try {
    	        // The stream is closed on both the success and the failure path; a failure to
    	        // close is only logged and does not change the result.
    	        is.close();
    	    } catch (Exception e) {
    	    	Logger.warn("XMLUtils: fails when closing stream");
    	    }    	
        }
        
        if ( resourcesKeyValues == null )
        {
        	return null;
        }
        else
        {
        	ActionResource resource = new ActionResource();
        	
        	// Keys are matched exactly; any other string name is ignored, and fields whose key is
        	// absent are not assigned here.
        	Set<String> keys = resourcesKeyValues.keySet();

        	for (String key : keys) {
        		String value = resourcesKeyValues.get(key);
        		
        		if (key.equals("button"))
        		{
        			resource.actionButton = value;
        		}
        		else if (key.equals("connection"))
        		{
        			resource.actionConnection = value;
        		}
        		else if (key.equals("trigger"))
        		{
        			resource.actionTrigger = value;
        		}
        		else if (key.equals("not_completed"))
        		{
        			resource.actionNotCompleted = value;
        		}
        		else if (key.equals("completed"))
        		{
        			resource.actionCompleted = value;
        		}
        		else if (key.equals("cancel"))
        		{
        			resource.actionCancel = value;
        		}
        		else if (key.equals("notification"))
        		{
        			resource.actionNotification = value;
        		}
        		else if (key.equals("switch"))
        		{
        			resource.actionSwitch = value;
        		}
    		}

        	resource.actionSection = section;
        	
        	return resource;
        }
	}
	
	
	/**
	 * Parses the action descriptors, keyed by action name.
	 * 
	 * @param xml
	 * @return the descriptors, or null if the XML could not be parsed
	 */
	public static HashMap<String, ActionCatalog> parseActionDescriptors(String xml) {
		
		HashMap<String, ActionCatalog> hashActions = new HashMap<String, ActionCatalog> ();
		InputStream is = null;
		
        try {

        	is = new ByteArrayInputStream(xml.getBytes());
        	
        	DocumentBuilder db = newDocumentBuilderFactory().newDocumentBuilder();
        	
            Document doc = db.parse(is);
    	    NodeList nodes = doc.getElementsByTagName("package");
    	    // Each package element anywhere in the document becomes one ActionCatalog; a package
    	    // without an action attribute throws, and the whole call returns null.
    	    for (int i = 0; i < nodes.getLength(); i++) {
    	    	ActionCatalog action = new ActionCatalog();
    	    	
    	    	Node node = nodes.item(i);
    	    	Node nameAttribute = node.getAttributes().getNamedItem("action");
    	    	action.name = nameAttribute.getTextContent();
    	    	
    	    	Element e = (Element)node;
    	    	NodeList items = e.getElementsByTagName("files");

    	    	// Only the first files element is read, and a package with no files element is
    	    	// never added to the result map.
    	    	if ( items.getLength() >= 1) {
    	    		e = (Element)items.item(0);
    	    		items = e.getElementsByTagName("file");
    	    		
		    	    for (int j=0; j<items.getLength(); j++) {
		    	    	
		    	    	Node item = items.item(j);
		    	    	if ( item.getNodeName().equals("file")) {
		    	    	
			    	    	ActionSpec actionSpec = new ActionSpec();
			    	    	
			    	    	// lng, checksum, version and enabled must all be present; one missing
			    	    	// makes the whole call return null. The first three map to label,
			    	    	// argument and command, and the text to description.
			    	    	Node langAttribute = item.getAttributes().getNamedItem("lng");
			    	    	actionSpec.label = langAttribute.getTextContent();
			    	    		
			    	    	Node checksumAttribute = item.getAttributes().getNamedItem("checksum");
			    	    	actionSpec.argument = checksumAttribute.getTextContent();

			    	    	Node versionAttribute = item.getAttributes().getNamedItem("version");
			    	    	actionSpec.command = versionAttribute.getTextContent();

			    	    	Node enabledAttribute = item.getAttributes().getNamedItem("enabled");
			    	    	actionSpec.enabled = enabledAttribute.getTextContent();

		    	    		actionSpec.description = item.getTextContent();
			    	    		
			    	    	// Specs are keyed by their lng value, so when two files share an lng
			    	    	// only the later one is kept.
			    	    	action.actions.put(actionSpec.label, actionSpec);
		    	    	}
		    	    }
		    	    
		    	    // A later package with the same action name replaces the earlier catalog.
		    	    hashActions.put(action.name, action);
    	    	}
    	    	
    		}
        } catch (Exception e) {
    		Logger.error("getActionDescriptors: fails when parsing XML. Error: " + e.getMessage());
    		// The finally block still closes the stream before this null is returned.
    		return null;
        	
        } finally {
    	    try {
    	        is.close();
    	    } catch (Exception e) {
    	    	Logger.warn("getActionDescriptors: fails when closing stream");
    	    }    	
        }
        
        return hashActions;
	}
}
