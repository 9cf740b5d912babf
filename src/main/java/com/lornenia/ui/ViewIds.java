/*
 * Maps view names to int resource ids for findViewById. UINavigation.onCreateView looks up its bar
 * views through the navigation_ entries. Each value is a literal, so it stays correct only while
 * it equals the id the packaged resources give that view; a stale value makes findViewById return
 * null, and the next call on that view throws.
 */
package com.lornenia.ui;

public final class ViewIds {
	/**
	 * Ordered by name rather than by value, so neighbouring names can hold ids far apart.
	 */
	public static final int action_bar=2131296319;
	public static final int action_bar_activity_content=2131296284;
	public static final int action_bar_container=2131296318;
	public static final int action_bar_root=2131296314;
	public static final int action_bar_spinner=2131296285;
	public static final int action_bar_subtitle=2131296301;
	public static final int action_bar_title=2131296300;
	public static final int action_context_bar=2131296320;
	public static final int action_menu_divider=2131296286;
	public static final int action_menu_presenter=2131296287;
	public static final int action_mode_bar=2131296316;
	public static final int action_mode_bar_stub=2131296315;
	public static final int action_mode_close_button=2131296302;
	public static final int activity_chooser_view_content=2131296303;
	public static final int always=2131296271;
	public static final int beginning=2131296266;
	public static final int bottom=2131296280;
	public static final int checkbox=2131296311;
	public static final int collapseActionView=2131296273;
	public static final int decor_content_parent=2131296317;
	public static final int default_activity_button=2131296306;
	public static final int dialog=2131296278;
	public static final int disableHome=2131296265;
	public static final int dropdown=2131296279;
	public static final int edit_query=2131296321;
	public static final int end=2131296268;
	public static final int expand_activities_button=2131296304;
	public static final int expanded_menu=2131296310;
	public static final int home=2131296289;
	public static final int homeAsUp=2131296262;
	public static final int icon=2131296308;
	public static final int ifRoom=2131296270;
	public static final int image=2131296305;
	public static final int listMode=2131296257;
	public static final int list_item=2131296307;
	public static final int middle=2131296267;
	/**
	 * onCreateView resolves its views through the navigation_ block. Renaming or removing one of
	 * these entries breaks that code at compile time, while a wrong value only shows up at run
	 * time.
	 */
	public static final int navigation_back_button=2131296393;
	/**
	 * These two ids identify the tabs whose selection the login and register listeners switch.
	 */
	public static final int navigation_login_title=2131296407;
	public static final int navigation_logo=2131296394;
	public static final int navigation_register_title=2131296408;
	public static final int navigation_right_button=2131296397;
	/**
	 * The right button and its container have distinct ids, so the host activity can tell a click
	 * on the image from a click on the surrounding area.
	 */
	public static final int navigation_right_button_container=2131296396;
	public static final int navigation_right_button_dot=2131296399;
	public static final int navigation_right_button_title=2131296398;
	/**
	 * The right icon and the right title each get their own listener, so each reports its own id.
	 */
	public static final int navigation_right_icon=2131296405;
	public static final int navigation_right_title=2131296404;
	public static final int navigation_sign_button=2131296401;
	/**
	 * SignButtonListener is attached to the view with this container id, so the host activity
	 * receives this id for sign clicks.
	 */
	public static final int navigation_sign_button_container=2131296400;
	public static final int navigation_sign_subtitle=2131296403;
	public static final int navigation_sign_title=2131296402;
	public static final int navigation_title=2131296395;
	public static final int navigation_user_container=2131296406;
	public static final int navigation_view=2131296392;
	public static final int never=2131296269;
	public static final int none=2131296259;
	public static final int normal=2131296256;
	public static final int progress_circular=2131296291;
	public static final int progress_horizontal=2131296292;
	public static final int radio=2131296313;
	public static final int search_badge=2131296323;
	public static final int search_bar=2131296322;
	public static final int search_button=2131296324;
	public static final int search_close_btn=2131296329;
	public static final int search_edit_frame=2131296325;
	public static final int search_go_btn=2131296331;
	public static final int search_mag_icon=2131296326;
	public static final int search_plate=2131296327;
	public static final int search_src_text=2131296328;
	public static final int search_voice_btn=2131296332;
	public static final int shortcut=2131296312;
	public static final int showCustom=2131296264;
	public static final int showHome=2131296261;
	public static final int showTitle=2131296263;
	public static final int split_action_bar=2131296296;
	public static final int submit_area=2131296330;
	public static final int tabMode=2131296258;
	public static final int title=2131296309;
	public static final int top=2131296283;
	public static final int up=2131296299;
	public static final int useLogo=2131296260;
	public static final int withText=2131296272;
	public static final int wrap_content=2131296282;
}
