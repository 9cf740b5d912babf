/*
 * Wraps the shop's REST endpoints. Each public method builds a fresh set of query parameters
 * describing the device and app, adds its own fields, and sends a GET through one shared FinalHttp
 * client, which hands the response to the caller's AjaxCallBack<String>. One instance is kept, so
 * every later request reads the context given on the first call.
 */
package com.lornenia.rest;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lornenia.application.App;
import com.lornenia.util.AppInfoHelper;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Api {

    private Context appContext;
    private static Api instance;
    private FinalHttp client = new FinalHttp();

    public Api(Context appContext){
        this.appContext = appContext;
    }

    /**
     * The argument is used only when no instance exists yet; later calls return the first instance
     * and ignore the context they pass.
     */
    public static Api getInstance(Context appContext){
        if(instance == null) {
            instance = new Api(appContext);
        }
        return instance;
    }

    private AjaxParams buildParams(){
        AjaxParams params = new AjaxParams();
        params.put("platform", "android");
        params.put("system_ver", Build.VERSION.RELEASE);
        params.put("ver", AppInfoHelper.getInstance().getVersionName(appContext));
        params.put("imei", App.deviceId);
        params.put("imsi", App.subscriberId);
        // Set on each call, so every request carries the time its parameters were built.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("device_name", Build.MODEL);
        return params;
    }

    /**
     * Null or empty filter, extend and categoryId are left out; for example (null, "", "12", 2)
     * adds only cid=12 and p=2 to the common fields.
     */
    public void getGoods(String filter, String extend, String categoryId, int page, AjaxCallBack<String> callback) {
        AjaxParams params = buildParams();
        if(!TextUtils.isEmpty(filter)) {
            params.put("filter", filter);
        }
        if(!TextUtils.isEmpty(extend)) {
            params.put("extend", extend);
        }
        if(!TextUtils.isEmpty(categoryId)) {
            params.put("cid", categoryId);
        }

        params.put("p", String.valueOf(page));
        client.get("http://www.shop.example/Rest/GetGoods", params, callback);
    }

    public void getSettings(AjaxCallBack<String> callback){
        AjaxParams params = buildParams();
        client.get("http://www.shop.example/Rest/GetSettings", params, callback);
    }

    public void getCategories(AjaxCallBack<String> callback){
        AjaxParams params = buildParams();
        client.get("http://www.shop.example/Rest/GetCategorys", params, callback);
    }

}
