/*
 * Serializable record read through getters for id, name, maximum and nums; nums alone has a
 * setter, so it can be replaced in place while the other fields stay as received.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class GameRoom implements Serializable{
	private String id;
	
	private String room_name;
	
	/**
	 * maximum and nums are strings, so any numeric comparison needs parsing first.
	 */
	private String maximum;
	
	private String nums;
	
	private String pic;
	
	private String start_time;
	
	private String end_time;
	
	private String teacherName;

	public String getMaximum() {
		return maximum;
	}

	public String getNums() {
		return nums;
	}

	public String getRoomName() {
		return room_name;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

	public String getId() {
		return id;
	}
}
