/*
 * Holds three strings for one list entry: a thumbnail URL, a full-size image URL and a name. Each
 * can be read and replaced through a getter and setter.
 */
package com.android.lzylst;

public class ImageUrlVO {

	/**
	 * These fields are package-private, so code in this package can reach them without the
	 * accessors. ParseXML passes empty strings for any tag an entry lacks.
	 */
	String thumbimage_url,orgimage_url,actress_name;
	
	
	public ImageUrlVO(String thumbimage_url, String orgimage_url,
			String actress_name) {
		this.thumbimage_url = thumbimage_url;
		this.orgimage_url = orgimage_url;
		this.actress_name = actress_name;
	}
	
	public String getActress_name() {
		return actress_name;
	}
	public void setActress_name(String actress_name) {
		this.actress_name = actress_name;
	}
	
	public String getThumbimage_url() {
		return thumbimage_url;
	}
	public void setThumbimage_url(String thumbimage_url) {
		this.thumbimage_url = thumbimage_url;
	}
	public String getOrgimage_url() {
		return orgimage_url;
	}
	public void setOrgimage_url(String orgimage_url) {
		this.orgimage_url = orgimage_url;
	}
	
	
	
}
