/*
 * Base for screens built around a collapsing app bar. It overrides BaseAppActivity's navigation
 * hook to look up the app bar, the collapsing layout and a ZnzToolBar by fixed ids, so every
 * subclass layout must contain views with those ids and types.
 */
package com.cyreto.compass.meike.base;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

import com.cyreto.compass.meike.R;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public abstract class BaseCoordinatorAct extends BaseAppActivity {

    protected AppBarLayout appBarLayout;
    protected CollapsingToolbarLayout collapsBarLayout;

    protected ZnzToolBar znzToolBar;
    @Override
    protected void initializeNavigation() {
        appBarLayout = bindViewById(R.id.appBarLayout);
        collapsBarLayout = bindViewById(R.id.collapsBarLayout);
        znzToolBar = bindViewById(R.id.znzToolBar);

        // With an empty title, the collapsing layout has no text to draw in either state, whatever
        // colours are set below.
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This later call overrides the white set above.
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // offset changes are ignored
        });

    }
}
