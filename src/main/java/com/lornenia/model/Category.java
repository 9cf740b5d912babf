/*
 * Category entry read from JSON. id defaults to 0 and the text fields to empty strings when keys
 * are missing, and the category name is trimmed of surrounding whitespace.
 */
package com.lornenia.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Category implements Serializable {
	private int id;
	private String category;
	private String icon;
	public Category() {
		
	}
	public Category(JSONObject json) {
		parse(json);
		
	}
	private void parse(JSONObject json) {
		id=json.optInt("id");
		category=json.optString("category").trim();
		icon=json.optString("icon");
	}
	public int getId() {
		return id;
	}
	public String getCategory() {
		return category;
	}
	public String getIcon() {
		return icon;
	}
	@Override
	public String toString() {
		return "{id:"+id+",category:"+category+",icon:"+icon+"}";
	}
	
	
}
