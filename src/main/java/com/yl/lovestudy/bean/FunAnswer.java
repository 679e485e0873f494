package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * Quiz entry with only an id and its text, both read-only and kept as strings.
 */
public class FunAnswer implements Serializable{
	private String quiz_id;
	
	private String quiz_content;

	public String getQuizContent() {
		return quiz_content;
	}

	public String getQuizId() {
		return quiz_id;
	}
}
