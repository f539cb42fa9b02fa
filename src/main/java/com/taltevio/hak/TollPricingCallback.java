/*
 * Receives the loaded toll pricing, stores the collection in the activity as a TollPricing, calls
 * showPrices and then hides loadingPricesLayout. On error it only hides that layout, so no prices
 * are shown.
 */
package com.taltevio.hak;

import android.view.View;

import com.taltevio.hak.models.TollPricing;

import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.core.ModelCollection;

final class TollPricingCallback implements LoadListener {
	final TollsActivity activity;

	TollPricingCallback(TollsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onLoaded(ModelCollection collection) {
		activity.tollPricing = (TollPricing) collection;
		activity.showPrices();
		activity.loadingPricesLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onError() {
		activity.loadingPricesLayout.setVisibility(View.GONE);
	}
}
