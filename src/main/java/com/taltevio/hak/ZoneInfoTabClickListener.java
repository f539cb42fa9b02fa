/*
 * Drives the two tab buttons of ZoneInfoActivity, with one instance per button. Clicking the first
 * tab shows the main detail view. Clicking the second shows the legal text and sets the title.
 * activity.showDetails records which tab is showing, so clicking the tab already shown changes
 * nothing.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.cti.R;

final class ZoneInfoTabClickListener implements android.view.View.OnClickListener {

    ZoneInfoTabClickListener(ZoneInfoActivity zoneinfoactivity, boolean flag)
    {
        activity = zoneinfoactivity;
        selected = flag;
        
    }

    public final void onClick(View view)
    {
        if(selected)
        {
            if(!activity.showDetails)
            {
            	activity.showDetails = true;
            	activity.firstButton.setImageResource(R.drawable.button_1_active);
            	activity.secondButton.setImageResource(R.drawable.button_2_inactive);
                activity.mainView.setVisibility(View.VISIBLE);
                activity.legalLayout.setVisibility(View.GONE);
                activity.legalScroll.setVisibility(View.GONE);
            }
        } else
        if(activity.showDetails)
        {
        	activity.secondButton.setImageResource(R.drawable.button_2_active);
        	activity.firstButton.setImageResource(R.drawable.button_1_inactive);
        	activity.showDetails = false;
        	activity.setTitle(R.string.mparking_title);
        	activity.mainView.setVisibility(View.GONE);
        	activity.legalLayout.setVisibility(View.VISIBLE);
        	activity.legalScroll.setVisibility(View.VISIBLE);
        }
    }

    final ZoneInfoActivity activity;
    /**
     * True for the details tab, whose branch activates the first button; false for the legal tab.
     */
    final boolean selected;
}
