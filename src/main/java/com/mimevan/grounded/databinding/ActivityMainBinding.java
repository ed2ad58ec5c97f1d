/*
 * Gives typed access to the main screen's views: the DrawerLayout root, a content
 * ConstraintLayout, a NavigationView, a TabLayout and a ViewPager. inflate parses the layout and
 * passes its root to bind. bind first takes the root itself as the container, then finds the other
 * four views by id, throwing with the name of the first one it cannot find.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mimevan.grounded.R;

/**
 * A view binding object for the {@link com.mimevan.grounded.R.layout.activity_main} layout resource file.
 * Allows accessing the views in that layout resource using typesafe Java code.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is reachable both as this public field and
   * through getRoot.
   */
  @NonNull
  public final DrawerLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final ViewPager viewpagerMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout container,
      @NonNull ConstraintLayout content, @NonNull NavigationView navView,
      @NonNull TabLayout tabsMain, @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.navView = navView;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Not looked up by id: the root view itself serves as the container. This step cannot break
      // out of the block, and a root of another type fails here with a ClassCastException.
      DrawerLayout container = (DrawerLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The ids tabs_main and viewpager_main use underscores while their fields use camelCase. The
      // lookups must use the ids exactly as the layout declares them.
      id = R.id.tabs_main;
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two arguments are the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, container, content, navView,
          tabsMain, viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
