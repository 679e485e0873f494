/*
 * Serializable read-only record of name, position, pic and infos strings; nothing in the class
 * assigns them, and id has no getter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class Gardener implements Serializable{
	private String id;
	
	private String infos;
	
	private String pic;
	
	private String position;
	
	private String name;

	public String getInfos() {
		return infos;
	}

	public String getPic() {
		return pic;
	}

	public String getPosition() {
		return position;
	}

	public String getName() {
		return name;
	}
}
