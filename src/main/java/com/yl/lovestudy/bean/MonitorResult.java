/*
 * Serializable result holding a list of MonitorCategory entries and an int code, which defaults to
 * 0 and alone can be set.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class MonitorResult implements Serializable {
    private List<MonitorCategory> data;

	private int code;

	public List<MonitorCategory> getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
