package com.om.fullmovie.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.om.fullmovie.R;

/**
 * Sets the layout, binds its views and sets up the toolbar before a subclass's onCreate body
 * runs, so subclasses can use the bound views, the action bar and toolbarBarTitle at once.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The title view inside the toolbar; null when the layout has no toolbar or showActionBar()
     * is false.
     */
    protected TextView toolbarBarTitle;

    protected abstract int getLayoutResourceID();

    protected abstract boolean showActionBar();

    protected abstract boolean showBackButton();

    /**
     * Ads are not part of this app; nothing reads this.
     */
    protected abstract boolean showBannerAd();

    /**
     * Returns the text shown in toolbarBarTitle.
     */
    protected abstract String setActionBarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceID());
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && showActionBar()) {
            // A set (empty) title keeps the window title off the toolbar, even when a subclass
            // sets the toolbar as action bar again; toolbarBarTitle shows the title instead.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton());
            toolbarBarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolbarBarTitle.setText(setActionBarTitle());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
