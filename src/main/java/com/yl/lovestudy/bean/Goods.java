/*
 * Serializable item record built through one of two constructors, which differ only in whether
 * sizeId is filled; name is stored but has no getter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class Goods implements Serializable{
	
	private String name;
	
	private String num;
	
	private String price;
	
	private String desc;
	
	private String sizeId;

	/**
	 * Leaves sizeId null, so getSizeId returns null for items built this way.
	 */
	public Goods(String name, String num, String price, String desc) {
		super();
		this.name = name;
		this.num = num;
		this.price = price;
		this.desc = desc;
	}
	
	public String getDesc() {
		return desc;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getSizeId() {
		return sizeId;
	}

	public Goods(String name, String num, String price, String desc, String sizeId) {
		super();
		this.name = name;
		this.num = num;
		this.price = price;
		this.desc = desc;
		this.sizeId = sizeId;
	}
}
