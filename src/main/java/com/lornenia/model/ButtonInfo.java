/*
 * Holds the text, status and link of an item's button, read from a JSON object in which missing
 * keys become empty strings. status is used only by toString.
 */
package com.lornenia.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ButtonInfo implements Serializable {
	private String text;
	private String status;
	private String link;
	public ButtonInfo() {
		
	}
	public ButtonInfo(JSONObject json) {
		parse(json);
		
	}
	private void parse(JSONObject json) {
		text=json.optString("text");
		status=json.optString("status");
		link=json.optString("link");
	}
	public String getText() {
		return text;
	}

	public String getLink() {
		return link;
	}
	@Override
	public String toString() {
		return "{text:"+text+",status:"+status+",link:"+link+"}";
	}
	
	
}
