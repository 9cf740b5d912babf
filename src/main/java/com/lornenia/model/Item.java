/*
 * One goods entry parsed from a JSON object. String fields default to empty and is_new to false
 * when keys are missing, and the nested "button" object becomes a ButtonInfo. The fields have
 * getters only, so they cannot change after construction.
 */
package com.lornenia.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Item implements Serializable {
	private String id;
	private String openNumIid;
	private String title;
	private String promotionPrice;
	private String price;
	private String picUrl;
	private String isTmall;
	private String priceChange;
	private ButtonInfo button;
	private boolean isNew;
	public Item() {
		
	}
	public Item(JSONObject json) {
		parse(json);
		
	}
	private void parse(JSONObject json) {
		id=json.optString("id");
		openNumIid=json.optString("open_num_iid");
		title=json.optString("title");
		price=json.optString("price");
		promotionPrice=json.optString("promotion_price");
		picUrl=json.optString("pic_url");
		isTmall=json.optString("is_tmall");
		priceChange=json.optString("price_change");
		isNew=json.optBoolean("is_new",false);
		button=new ButtonInfo(json.optJSONObject("button"));
	}
	public String getId() {
		return id;
	}
	public String getOpenNumIid() {
		return openNumIid;
	}
	public String getTitle() {
		return title;
	}
	public String getPromotionPrice() {
		return promotionPrice;
	}
	public String getPrice() {
		return price;
	}
	public String getThumbnailUrl(){
		// Appends a fixed size suffix to the picture URL; for example, pic_url ".../a.jpg" gives
		// ".../a.jpg_310x310.jpg".
		return picUrl+"_310x310.jpg";
	}
	public String getIsTmall() {
		return isTmall;
	}
	public String getPriceChange() {
		return priceChange;
	}
	public ButtonInfo getButton(){
		return button;
	}
	public boolean isNew(){
		return isNew;
	}
	@Override
	public String toString() {
		return "{id:"+id+",title:"+title+",open_num_iid:"+openNumIid+",price:"+price
				+",promotion_price:"+promotionPrice+",is_tmall:"+isTmall+",price_change:"+priceChange
				+",pic_url:"+picUrl+",button:"+button.toString()+"}";
	}
	
	
}
