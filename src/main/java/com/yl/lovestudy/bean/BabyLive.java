/*
 * Serializable record of one camera or broadcast entry: title, picture, camera address, status,
 * cid and play address. isLive and isMeeting sort the entry by play_type; at most one of them is
 * true, and both are false for any other type.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class BabyLive implements Serializable{

	private String title;
	private String camera_pic;
	private String camera_url;
	private String status;
	private String play_type;
	private String cid;
	/**
	 * 播放地址
	 */
	private String play_url;

	public boolean isLive(){
		// The comparison starts from the literal, so a null play_type gives false instead of
		// throwing; it is case-sensitive, so "Live" is not live.
		if ("live".equals(play_type)){
			return true;
		}else {
			return false;
		}
	}

	public boolean isMeeting(){
		if ("meeting".equals(play_type)){
			return true;
		}else {
			return false;
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCamera_pic() {
		return camera_pic;
	}

	public void setCamera_pic(String camera_pic) {
		this.camera_pic = camera_pic;
	}

	public String getCamera_url() {
		return camera_url;
	}

	public void setCamera_url(String camera_url) {
		this.camera_url = camera_url;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPlay_type() {
		return play_type;
	}

	public void setPlay_type(String play_type) {
		this.play_type = play_type;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getPlay_url() {
		return play_url;
	}

	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}
}
