/*
 * Serializable read-only record of one check step, with status, time, name and picture url kept as
 * strings; Leave holds a list of these.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class HandleInfo implements Serializable{

	private String id;
	
	private String check_time;
	
	private String check_status;
	
	private String zhname;
	
	private String pic_url;

	public String getCheckStatus() {
		return check_status;
	}

	public String getCheckTime() {
		return check_time;
	}

	public String getPicUrl() {
		return pic_url;
	}

	public String getZhname() {
		return zhname;
	}
}
