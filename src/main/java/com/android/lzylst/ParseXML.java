/*
 * Downloads an XML document from a URL and turns each IndianActress element into an ImageUrlVO,
 * which it appends to the list that getList returns. Thumbnail and original file names are
 * prefixed with the caller's image folder plus a fixed subfolder, so the stored values are full
 * paths. Each parse also replaces the static image_urlStrings array with the thumbnail URLs in the
 * same order as the list. The list is never cleared, so a second parse on the same instance
 * appends its entries after the first.
 */
package com.android.lzylst;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ParseXML {

	private ImageUrlVO ImageUrl_vo;
	/**
	 * For example, folder "imgs/" and thumbnail text "a.jpg" give "imgs/thumbnails/a.jpg". No
	 * separator is inserted, so the folder argument must end with a slash.
	 */
	String from_thumbnails_folder = "thumbnails/";
	String from_original_folder = "original/";
	String thumbimage_urls;
	private String originalimage_urls;
	private String actress_name;
	/**
	 * This array is static and replaced by every parse call on any instance, so it reflects only
	 * the most recent successful parse, with one slot per IndianActress element.
	 */
	public static String[] image_urlStrings;

	private final ArrayList<ImageUrlVO> image_urls_list = new ArrayList<ImageUrlVO>();

	public ArrayList<ImageUrlVO> getList() {
		return image_urls_list;
	}

	@SuppressWarnings("deprecation")
	public void parse(URL urls_xml_file, String urls_img_folder) {

		try {

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				// With external entities off, the parser does not fetch outside resources that the
				// document names. A parser that rejects these features still carries on with its
				// defaults.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// parser does not support these features
			}
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc;
			// try-with-resources closes the network stream once parsing finishes, including when
			// builder.parse throws.
			try (InputStream input = urls_xml_file.openStream()) {
				doc = builder.parse(new InputSource(input));
			}
			// normalize merges adjacent text nodes, so getFirstChild below yields a tag's whole
			// text rather than a fragment.
			doc.getDocumentElement().normalize();
			// Matches IndianActress elements at any depth, in document order.
			NodeList items_NL = doc.getElementsByTagName("IndianActress");
			int items_NL_length = items_NL.getLength();
			image_urlStrings = new String[items_NL_length];
			for (int i = 0; i < items_NL_length; i++) {

				// Reset for each entry, so a missing tag gives an empty string rather than the
				// previous entry's value.
				thumbimage_urls = "";
				originalimage_urls = "";
				actress_name = "";

				Node items_Node = items_NL.item(i);

				// An element with no children still produces an entry with three empty strings,
				// which keeps list positions aligned with image_urlStrings.
				if (items_Node.hasChildNodes()) {
					Element itemsElement = (Element) items_Node;

					NodeList thumbimageNL = itemsElement
							.getElementsByTagName("thumbimage");
					// Only the first matching descendant is used, and a tag with no text keeps the
					// empty string set above.
					if (thumbimageNL.getLength() > 0) {

						Node thumbimage_Node = thumbimageNL.item(0);
						if (thumbimage_Node.hasChildNodes()) {
							thumbimage_urls = thumbimage_Node.getFirstChild()
									.getNodeValue().trim();
							thumbimage_urls = urls_img_folder
									+ from_thumbnails_folder + thumbimage_urls;

						}

					}

					NodeList originalimageNL = itemsElement
							.getElementsByTagName("originalimage");
					if (originalimageNL.getLength() > 0) {

						Node originalimage_Node = originalimageNL.item(0);
						if (originalimage_Node.hasChildNodes()) {
							originalimage_urls = originalimage_Node
									.getFirstChild().getNodeValue().trim();
							originalimage_urls = urls_img_folder
									+ from_original_folder
									+ originalimage_urls;

						}

					}

					NodeList name_NL = itemsElement
							.getElementsByTagName("name");
					if (name_NL.getLength() > 0) {

						Node name_Node = name_NL.item(0);
						if (name_Node.hasChildNodes()) {
							actress_name = name_Node.getFirstChild()
									.getNodeValue().trim();

						}

					}

				}

				// Every matched element adds exactly one entry, so after a successful parse the
				// list has grown by items_NL_length.
				ImageUrl_vo = new ImageUrlVO(thumbimage_urls,
						originalimage_urls, actress_name);

				image_urls_list.add(ImageUrl_vo);

				// Slot i pairs with the entry just added to the list, and it holds an empty string
				// when the entry has no thumbnail.
				image_urlStrings[i] = thumbimage_urls;
				Log.d("urls . length", "image_urlStrings ::::: "
						+ image_urlStrings[i]);

			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

}
