/*
 * One page of goods from a list response: total, max page and items. The string constructor parses
 * the JSON; if it is malformed, it prints the error and leaves an empty page with null total and
 * maxPage. A top-level "data" object, when present, is unwrapped first.
 */
package com.lornenia.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemPage implements Serializable {
	private String total;
	private String maxPage;
	/**
	 * Initialized at declaration, so getItems returns an empty list rather than null when parsing
	 * fails or "items" is absent.
	 */
	private ArrayList<Item> items=new ArrayList<Item>();
	public ItemPage() {
		
	}
	public ItemPage(String jsonString) {
		try {
			JSONObject json=new JSONObject(jsonString);
			parse(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private void parse(JSONObject json) {
		JSONObject resp=json;
		// For example, {"data":{"items":[...]}} is read from inside data, while {"items":[...]} is
		// read directly.
		if(json.has("data")){//remove meta data
			resp=json.optJSONObject("data");
		}
		total=resp.optString("total");
		maxPage=resp.optString("max_page");
		JSONArray jsonArray=resp.optJSONArray("items");
		if(null!=jsonArray){
			for(int i=0;i<jsonArray.length();i++){
				JSONObject jsonItem=jsonArray.optJSONObject(i);
				items.add(new Item(jsonItem));
			}
		}
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getMaxPage() {
		return maxPage;
	}

	public void setMaxPage(String maxPage) {
		this.maxPage = maxPage;
	}

	public ArrayList<Item> getItems() {
		return items;
	}
	@Override
	public String toString() {
		// A null total or max page prints as "null", and the items are concatenated with no
		// separator between them.
		String itemString="";
		if(total==null){
			itemString+="{total:null,";
		}else{
			itemString+="{total:"+total+",";
		}
		if(maxPage==null){
			itemString+="max_page:null,";
		}else{
			itemString+="max_page:"+maxPage+",";
		}
		for(int i=0;i<items.size();i++){
			itemString+=items.get(i).toString();
			
		}
		itemString+="}";
		return itemString;
	}

}
