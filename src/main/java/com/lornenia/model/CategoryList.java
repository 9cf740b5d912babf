package com.lornenia.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList implements Serializable {
	private ArrayList<Category> categories=new ArrayList<Category>();
	/**
	 * Malformed JSON prints the stack trace and leaves the list empty.
	 */
	public CategoryList(String jsonString) {
		try {
			JSONObject json=new JSONObject(jsonString);
			parse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Accepts the list either wrapped in "data" or bare.
	 */
	private void parse(JSONObject json) {
		JSONObject resp=json;
		if(json.has("data")){//remove meta data
			resp=json.optJSONObject("data");
		}
		JSONArray jsonArray=resp.optJSONArray("categories");
		if(null!=jsonArray){
			for(int i=0;i<jsonArray.length();i++){
				categories.add(new Category(jsonArray.optJSONObject(i)));
			}
		}
	}
	public ArrayList<Category> getCategories() {
		return categories;
	}
}
