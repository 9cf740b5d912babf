/*
 * A fragment that inflates the navigation bar, keeps references to its child views and gives each
 * clickable part its own listener. Those listeners read this fragment's backMode and tab fields,
 * then report click ids to the host activity through NavigationListener. The setters only change
 * what the bar shows. Every view field is assigned in onCreateView, so the setters must not run
 * before the view exists.
 */
package com.lornenia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UINavigation extends Fragment {

    private ImageView backButton, logoView, rightButton, rightButtonDot, signButton, rightIcon;

    private TextView titleView, rightButtonTitle;
    private RelativeLayout rightButtonContainer, signButtonContainer;
    private LinearLayout userContainer;
    private TextView signTitle, signSubtitle, rightTitle;
    /**
     * Package-private so that the login and register listeners can switch their selected state.
     */
    TextView loginTitle, registerTitle;

    /**
     * Read by BackButtonListener on each click; when false, the click goes to the activity as a
     * navigation id instead of going back.
     */
    boolean backMode = false;

    public void setRightButtonIcon(int iconId) {
        // Also shows the container, so setting an icon is enough to display the button; its title
        // and dot are hidden.
        setRightButtonVisible(true);
        rightButton.setImageResource(iconId);
        rightButtonTitle.setVisibility(View.GONE);
        rightButtonDot.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        // Showing a title always hides the logo; a null or empty title keeps the text the view
        // already had.
        logoView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        if (title != null && !"".equals(title)) {
            titleView.setText(title);
        }
    }

    public void setRightButtonVisible(boolean visible) {
        if (visible) {
            rightButtonContainer.setVisibility(View.VISIBLE);
        } else {
            rightButtonContainer.setVisibility(View.GONE);
        }
    }

    public void setBackMode(boolean backMode) {
        // The flag sets what BackButtonListener does, and the image shows which mode is active;
        // both change together here.
        this.backMode = backMode;
        if (!backMode) {
            backButton.setImageResource(DrawableIds.navigation_menu_button_state);
        } else {
            backButton.setImageResource(DrawableIds.navigation_back_button_state);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.navigation, container, false);

        backButton = (ImageView) view.findViewById(ViewIds.navigation_back_button);
        logoView = (ImageView) view.findViewById(ViewIds.navigation_logo);
        titleView = (TextView) view.findViewById(ViewIds.navigation_title);
        rightButton = (ImageView) view.findViewById(ViewIds.navigation_right_button);
        rightButtonTitle = (TextView) view.findViewById(ViewIds.navigation_right_button_title);
        rightButtonDot = (ImageView) view.findViewById(ViewIds.navigation_right_button_dot);
        userContainer = (LinearLayout) view.findViewById(ViewIds.navigation_user_container);
        loginTitle = (TextView) view.findViewById(ViewIds.navigation_login_title);
        registerTitle = (TextView) view.findViewById(ViewIds.navigation_register_title);
        signButtonContainer = (RelativeLayout) view.findViewById(ViewIds.navigation_sign_button_container);
        signButton = (ImageView) view.findViewById(ViewIds.navigation_sign_button);
        signTitle = (TextView) view.findViewById(ViewIds.navigation_sign_title);
        signSubtitle = (TextView) view.findViewById(ViewIds.navigation_sign_subtitle);
        rightButtonContainer = (RelativeLayout) view.findViewById(ViewIds.navigation_right_button_container);
        rightTitle = (TextView) view.findViewById(ViewIds.navigation_right_title);
        rightIcon = (ImageView) view.findViewById(ViewIds.navigation_right_icon);

        // Login starts as the selected tab.
        loginTitle.setSelected(true);
        registerTitle.setSelected(false);

        // Every listener holds this fragment and calls getActivity at click time, so it reaches
        // whichever activity hosts the fragment then.
        backButton.setOnClickListener(new BackButtonListener(this, 500));
        rightButtonContainer.setOnClickListener(new RightContainerListener(this, 500));
        rightButton.setOnClickListener(new RightButtonListener(this, 500));
        rightIcon.setOnClickListener(new RightIconListener(this, 500));
        rightTitle.setOnClickListener(new RightTitleListener(this, 500));
        signButtonContainer.setOnClickListener(new SignButtonListener(this, 500));
        loginTitle.setOnClickListener(new LoginTitleListener(this, 500));
        registerTitle.setOnClickListener(new RegisterTitleListener(this, 500));

        return view;
    }
}
