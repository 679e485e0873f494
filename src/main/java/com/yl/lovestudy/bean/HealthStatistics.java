/*
 * Serializable statistics for one question: a list of integer counts in collect beside a list of
 * HealthStatisticsOption entries, both returned as stored.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class HealthStatistics implements Serializable{
	private String question;
	
	private List<Integer> collect;
	
	private List<HealthStatisticsOption> option;

	public List<Integer> getCollect() {
		return collect;
	}

	public List<HealthStatisticsOption> getOption() {
		return option;
	}

	public String getQuestion() {
		return question;
	}
}
