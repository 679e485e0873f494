/*
 * Holds the server's description of an available app version, including its file name, its
 * relative download path, and the matter field that marks a forced update. It is Serializable, so
 * it can travel as an Intent or Bundle extra.
 */
package com.yl.lovestudy.update;

import java.io.Serializable;

public class UpdateAppBean implements Serializable{

	/**
	 * app_number : 5
	 * app_name : LoveStudy_v1.0.10_20160923120721.apk
	 * app_urls : /UPLOAD/appendix/app/LoveStudy_v1.0.10_20160923120721.apk
	 * app_matter : 否
	 * update_info : ""
	 */
	private int app_number;
	private String app_name;
	/**
	 * Server-relative path; DownloadService prepends Constant.getBaseUrl() and treats an empty
	 * value as an error.
	 */
	private String app_urls;
	private String app_matter;
	private String update_info;
	private boolean isConstraint = false;//是否强制更新

	public int getApp_number() {
		return app_number;
	}

	public void setApp_number(int app_number) {
		this.app_number = app_number;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getApp_urls() {
		return app_urls;
	}

	public void setApp_urls(String app_urls) {
		this.app_urls = app_urls;
	}

	public String getApp_matter() {
		return app_matter;
	}

	public void setApp_matter(String app_matter) {
		this.app_matter = app_matter;
	}

	public String getUpdate_info() {
		return update_info;
	}

	public void setUpdate_info(String update_info) {
		this.update_info = update_info;
	}

	/**
	 * Returns true whenever app_matter is "是", even after setConstraint(false), because each call
	 * sets the field again; any other value leaves the stored flag unchanged.
	 */
	public boolean isConstraint() {
		if ("是".equals(getApp_matter())) {
			this.isConstraint = true;
		}
		return isConstraint;
	}

	public void setConstraint(boolean constraint) {
		isConstraint = constraint;
	}
}
