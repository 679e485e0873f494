/*
 * Serializable wrapper of one content string, the element type of HealthStatistics option lists.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class HealthStatisticsOption implements Serializable{
	private String content;

	public String getContent() {
		return content;
	}
}
