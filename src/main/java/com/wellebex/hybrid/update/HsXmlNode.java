/*
 * Parses an XML document given as a byte array or InputStream and groups its file elements into
 * lists keyed "check", "uncheck" or "file". Only the file descendants of the first check element
 * and of the first uncheck element are collected. When the document has neither kind of element,
 * every file element under the root is collected under "file" instead. Parse failures are printed
 * and produce an empty map.
 */
package com.wellebex.hybrid.update;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class HsXmlNode {

	public HsXmlNode() {

	}

	/**
	 * 解析xml文件, 返回键值对：key是节点类型和value是该节点类型的标签数组
	 */
	public HashMap<String, ArrayList<Node>> parserFile(Object fileObject) {
		HashMap<String, ArrayList<Node>> hashMap = new HashMap<String, ArrayList<Node>>();
		try {
			DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
			// 禁止DOCTYPE声明，防止XML外部实体注入
			try {
				// Rejecting DOCTYPE declarations keeps the parser from resolving external
				// entities; a parser without this feature throws ParserConfigurationException,
				// which is ignored so that parsing still goes on.
				domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// 解析器不支持该特性时忽略
			}
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			Document doc = null;
			if (fileObject instanceof byte[]) {
				byte[] buf = (byte[]) fileObject;
				ByteArrayInputStream bais = new ByteArrayInputStream(buf);
				doc = dombuilder.parse(bais);
			} else if (fileObject instanceof InputStream) {
				doc = dombuilder.parse((InputStream) fileObject);
			}

			Element rootElement = doc.getDocumentElement();
			NodeList checksnodes = rootElement.getElementsByTagName("check");
			NodeList unchecksnodes = rootElement.getElementsByTagName("uncheck");
			
			// The counts of check and uncheck elements decide whether the fallback runs; for
			// example, one check element and no uncheck element fill only "check" and leave out
			// "file".
			int checkSize = parserFileCheckNode(hashMap, 0, checksnodes);
			int uncheckSize = parserFileUncheckNode(hashMap, 0, unchecksnodes);
			parserFileNode(hashMap, checkSize, uncheckSize, rootElement);
		} catch (ParserConfigurationException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (SAXException e) {
			ThrowableExtension.printStackTrace(e);
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return hashMap;
	}

	private int parserFileCheckNode(HashMap<String, ArrayList<Node>> hashMap, int size, NodeList checkNode) {
		if (checkNode != null) {
			// size is overwritten with the number of check elements, so the value passed in
			// matters only when the list is null.
			size = checkNode.getLength();
			if (size > 0) {
				ArrayList<Node> nodeArrayList = new ArrayList<Node>();
				// Only item(0) is searched, so file elements under any further check element are
				// left out.
				NodeList children = ((Element) (checkNode.item(0))).getElementsByTagName("file");
				if (children != null) {
					for (int i = 0; i < children.getLength(); i++) {
						nodeArrayList.add(children.item(i));
					}
					hashMap.put("check", nodeArrayList);
				}
			}
		}
		return size;
	}

	private int parserFileUncheckNode(HashMap<String, ArrayList<Node>> hashMap, int size, NodeList uncheckNode) {
		if (uncheckNode != null) {
			size = uncheckNode.getLength();
			if (size > 0) {
				ArrayList<Node> nodeArrayList = new ArrayList<Node>();
				// As with check, only the first uncheck element's file descendants are collected,
				// and the returned count covers all uncheck elements.
				NodeList children = ((Element) (uncheckNode.item(0))).getElementsByTagName("file");
				if (children != null) {
					for (int j = 0; j < children.getLength(); j++) {
						nodeArrayList.add(children.item(j));
					}
					hashMap.put("uncheck", nodeArrayList);
				}
			}
		}
		return size;
	}

	private void parserFileNode(HashMap<String, ArrayList<Node>> hashMap, int checkSize, int uncheckSize,
			Element rootElement) {
		// 没有check/uncheck节点时，取所有file节点
		if (checkSize == 0 && uncheckSize == 0) {
			NodeList filenodes = rootElement.getElementsByTagName("file");
			if (filenodes != null) {
				ArrayList<Node> nodeArrayList = new ArrayList<Node>();
				for (int k = 0; k < filenodes.getLength(); k++) {
					nodeArrayList.add(filenodes.item(k));
				}
				hashMap.put("file", nodeArrayList);
			}
		}
	}

}
