/*
 * Server settings that hold an optional Taoke. The string constructor unwraps a "data" object if
 * present and builds a Taoke only when a "taoke" object exists. getTaoke therefore returns null
 * for malformed JSON or a missing key, and RemoteSettingCallback relies on that null to keep the
 * default.
 */
package com.lornenia.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSetting implements Serializable {
	private Taoke taoke;
	public RemoteSetting() {
		
	}
	public RemoteSetting(String jsonString) {
		try {
			JSONObject json=new JSONObject(jsonString);
			parse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private void parse(JSONObject json) {
		JSONObject resp=json;
		if(json.has("data")){//remove meta data
			resp=json.optJSONObject("data");
		}
		if(resp.optJSONObject("taoke")!=null){
			taoke=new Taoke(resp.optJSONObject("taoke"));
		}
	}
	public Taoke getTaoke() {
		return taoke;
	}
	public void setTaoke(Taoke taoke) {
		this.taoke = taoke;
	}
	@Override
	public String toString() {
		if(taoke==null){
			return "{}";
		}else{
			return "{"+taoke.toString()+"}";
		}
	}

	
	
}
