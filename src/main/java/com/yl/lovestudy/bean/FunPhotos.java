/*
 * Serializable holder of quiz strings with three read-only getters; nothing in the class assigns
 * the fields, so they stay null unless filled by reflection or deserialization.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class FunPhotos implements Serializable{
	private String quiz_content;
	
	private String quiz_id;
	
	private String quiz_pic;
	
	private String qr_code;
	
	private String charge;

	public String getQuizContent() {
		return quiz_content;
	}

	public String getQuizId() {
		return quiz_id;
	}

	public String getQuizPic() {
		return quiz_pic;
	}
}
