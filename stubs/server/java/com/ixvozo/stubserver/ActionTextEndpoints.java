package com.ixvozo.stubserver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Stand-in for the update and download hosts (UrlUtils.getResourceDescriptorUrl and
 * getResourcesUrl, with their backup host), which serve the action texts under
 * /softw/zen/ltst/actions/: the descriptor actions-{pc|mobile|mac}.xml, which DownloadResourceService
 * reads with XmlParser.parseActionDescriptors, and each action's zip of action_{lng}.xml files, which
 * DownloadedActionResourceTask reads with XmlParser.parseResourcesXml. Both are built when the
 * stand-in starts from src/test/resources/stubserver/actions.xml. Every device type gets every action:
 * the app asks for the descriptor of "mobile" whatever the device.
 */
public class ActionTextEndpoints implements StubServer.Handler {

	public static final String DEFAULT_RESOURCE = "/stubserver/actions.xml";

	private static final String PREFIX = "/softw/zen/ltst/actions/";

	private final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
	private final String descriptor;

	public ActionTextEndpoints(String resource) throws Exception {
		InputStream in = ActionTextEndpoints.class.getResourceAsStream(resource);
		if (in == null) {
			throw new IOException("no such resource: " + resource);
		}
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
		StringBuilder packages = new StringBuilder();
		NodeList actions = doc.getElementsByTagName("action");
		for (int i = 0; i < actions.getLength(); i++) {
			Element action = (Element) actions.item(i);
			byte[] zip = zip(action.getElementsByTagName("resources"));
			files.put(action.getAttribute("file"), zip);
			packages.append("\t<package action=\"").append(action.getAttribute("content")).append("\">\n")
					.append("\t\t<files>\n")
					.append("\t\t\t<file lng=\"all\" checksum=\"").append(md5(zip)).append("\" version=\"")
					.append(action.getAttribute("version")).append("\" enabled=\"1\">")
					.append(action.getAttribute("file")).append("</file>\n")
					.append("\t\t</files>\n")
					.append("\t</package>\n");
		}
		descriptor = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<actions>\n" + packages + "</actions>\n";
	}

	@Override
	public StubServer.Response handle(StubServer.Request request) {
		if (!request.path.startsWith(PREFIX) || !request.method.equals("GET")) {
			return null;
		}
		String name = request.path.substring(PREFIX.length());
		if (name.equals("actions-pc.xml") || name.equals("actions-mobile.xml") || name.equals("actions-mac.xml")) {
			return new StubServer.Response(200, "text/xml", descriptor.getBytes(StandardCharsets.UTF_8));
		}
		if (files.containsKey(name)) {
			return new StubServer.Response(200, "application/zip", files.get(name));
		}
		return StubServer.Response.text(404, "no such file: " + name);
	}

	/** One action_{lng}.xml per resources element, holding that element. */
	private static byte[] zip(NodeList resources) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		for (int i = 0; i < resources.getLength(); i++) {
			Element texts = (Element) resources.item(i);
			StringWriter xml = new StringWriter();
			transformer.transform(new DOMSource(texts), new StreamResult(xml));
			ZipEntry entry = new ZipEntry("action_" + texts.getAttribute("lng") + ".xml");
			// a fixed time, so that the same texts give the same checksum
			entry.setTime(0);
			zip.putNextEntry(entry);
			zip.write(xml.toString().getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}

	private static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
