/*
 * Shows the toll categories layout with the title hidden.
 */
package com.taltevio.hak;

import android.os.Bundle;

import com.taltevio.cti.R;

public class TollCategoryActivity  extends HakActivity {	    	 	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tolls_categories);
		hideTitle();		

	}	    


	
}
