/*
 * Holds one voting choice, with its name (opt), id and vote count all kept as strings; being
 * Serializable, Java serialization can carry it whole.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class DataItem implements Serializable {

	//选项名称
	private String opt;

	private String id;

	//投票数
	private String vote;


	public void setOpt(String opt){
		this.opt = opt;
	}

	public String getOpt(){
		return opt;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setVote(String vote){
		this.vote = vote;
	}

	public String getVote(){
		return vote;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"opt = '" + opt + '\'' + 
			",id = '" + id + '\'' + 
			",vote = '" + vote + '\'' + 
			"}";
		}
}
