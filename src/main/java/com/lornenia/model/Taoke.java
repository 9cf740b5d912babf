/*
 * Holds a pid and a union id, filled either from the JSON keys "pid" and "union_id" (missing keys
 * give empty strings) or through the setters. toTaokeParams copies both values into the TaeSDK
 * parameter object.
 */
package com.lornenia.model;

import com.taobao.tae.sdk.model.TaokeParams;

import java.io.Serializable;

import org.json.JSONObject;

public class Taoke implements Serializable {
	private String pid;
	private String unionId;
	public Taoke() {
		
	}
	public Taoke(JSONObject json) {
		parse(json);
		
	}
	private void parse(JSONObject json) {
		pid=json.optString("pid");
		unionId=json.optString("union_id");
	}
	public TaokeParams toTaokeParams(){
		TaokeParams taokeParams=new TaokeParams();
		taokeParams.pid=pid;
		taokeParams.unionId=unionId;
		return taokeParams;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}
	@Override
	public String toString() {
		return "{pid:"+pid+",union_id:"+unionId+"}";
	}
	
	
}
