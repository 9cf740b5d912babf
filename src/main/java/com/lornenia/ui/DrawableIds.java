package com.lornenia.ui;

/**
 * Each value must equal the resource id of the drawable with the same name; res/values/public.xml
 * pins them.
 */
public final class DrawableIds {
    public static final int navigation_back_button_state = 0x7f020020;
    public static final int navigation_menu_button_state = 0x7f020021;
}
