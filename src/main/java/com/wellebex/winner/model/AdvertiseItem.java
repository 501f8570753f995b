package com.wellebex.winner.model;

/**
 * One advertisement or picture: the image to show (a drawable id written as text, a cached file
 * path or a URL), its title and the page it opens. Items of the picture config (picturescfg) carry
 * url (where the image comes from), jump (the page it opens), des and fileName; items of the
 * advertisement settings carry image, title and url (the page it opens).
 */
public final class AdvertiseItem {
	private int id;
	/** Cache key of the downloaded image ("" for built-in images). */
	private String key;
	private String image;
	/** A newly downloaded image that replaces image on the next refresh. */
	private String pendingImage;
	private String title;
	private String url;
	private String des;
	private String jump;
	private String fileName;

	public AdvertiseItem() {
	}

	public AdvertiseItem(int id, String key, String image, String title, String url) {
		this.id = id;
		this.key = key;
		this.image = image;
		this.title = title;
		this.url = url;
	}

	public final int getId() {
		return id;
	}

	public final String getKey() {
		return key;
	}

	public final String getImage() {
		return image;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	/**
	 * The image to load: the image of the item, or its url when it has none.
	 */
	public final String getImageUrl() {
		return image != null ? image : url;
	}

	public final String getPendingImage() {
		return pendingImage;
	}

	public final void setPendingImage(String pendingImage) {
		this.pendingImage = pendingImage;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getDes() {
		return des;
	}

	public final void setDes(String des) {
		this.des = des;
	}

	public final String getJump() {
		return jump;
	}

	public final void setJump(String jump) {
		this.jump = jump;
	}

	/**
	 * The page the item opens: jump for config pictures, url otherwise.
	 */
	public final String getLink() {
		return jump != null ? jump : url;
	}

	public final String getLinkUrl() {
		return getLink();
	}

	public final String getFileName() {
		return fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
