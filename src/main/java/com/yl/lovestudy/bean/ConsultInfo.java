/*
 * Holds one consultation item decoded by Gson, mapping the JSON keys content_id, contents, options
 * and title onto the fields through @SerializedName. The options list carries the choices as
 * OptionsItem objects, and the accessors only read and write the fields.
 */
package com.yl.lovestudy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsultInfo{

	@SerializedName("content_id")
	private String contentId;

	@SerializedName("contents")
	private String contents;

	@SerializedName("options")
	private List<OptionsItem> options;

	@SerializedName("title")
	private String title;

	public void setContentId(String contentId){
		this.contentId = contentId;
	}

	public String getContentId(){
		return contentId;
	}

	public void setContents(String contents){
		this.contents = contents;
	}

	public String getContents(){
		return contents;
	}

	public void setOptions(List<OptionsItem> options){
		this.options = options;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	/**
	 * Options print through the list's own toString, which calls each OptionsItem's toString, so
	 * the nested choices appear inline, or as null when no list was set.
	 */
	@Override
 	public String toString(){
		return 
			"ConsultInfo{" + 
			"content_id = '" + contentId + '\'' + 
			",contents = '" + contents + '\'' + 
			",options = '" + options + '\'' + 
			",title = '" + title + '\'' + 
			"}";
		}
}
