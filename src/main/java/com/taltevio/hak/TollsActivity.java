/*
 * Computes toll prices between two stations of a chosen highway. Picks arrive through
 * onActivityResult with request codes 101 for highway, 102 for entry and 103 for exit. onCreate
 * starts an asynchronous road load handled by TollsLoadCallback, and each picked station is looked
 * up in entryStationStore or exitStationStore. Once entry and exit are known, loadPrices requests
 * a TollCalcStore result for TollPricingCallback, and showPrices fills the price table, distance
 * and notice from tollPricing. The chosen flags and stations are shared state, and later steps
 * rely on earlier ones having set them.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.parsers.RoadParser;
import com.taltevio.hak.generated.parsers.TollPricingParser;
import com.taltevio.hak.generated.params.TollParams;
import com.taltevio.hak.generated.params.TollcalcParams;
import com.taltevio.hak.generated.stores.TollCalcStore;
import com.taltevio.hak.generated.stores.TollStore;
import com.taltevio.hak.models.Road;
import com.taltevio.hak.models.TollPrices;
import com.taltevio.hak.models.TollPricing;
import com.taltevio.hak.models.TollStation;
import com.taltevio.hak.utils.LanguageUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;

public class TollsActivity extends HakActivity {
	Button highwaysButton;
	Button entryButton;
	Button exitButton; 
	LinearLayout mainView;
	private LinearLayout zoneComment;
	
	private ImageButton zoneInfoButton;
	
	RelativeLayout loadingLayout;
	ScrollView scrollView;
	
	boolean highwaysChosen = false;
	boolean entryChosen = false;
	
	Store highwayStore;
	Store entryStationStore;
	Store exitStationStore;
	
	Road road;
	TollStation entryStation;
	private TollStation exitStation;
	
	TollPricing tollPricing;
	
	LinearLayout tollPricesLayout;
	
	boolean exitChosen = false;
	
	TextView distanceView;
	
	boolean pricesLoaded = false;
	
	LinearLayout restLayout;
	
	RelativeLayout loadingPricesLayout;
	
	TextView disclaimerView;
	
	ArrayList stationNames = new ArrayList();
	
	
	private TollStation findStation(String symbol, boolean exit) {
		// Entry stations are matched on the symbol through StationLabelFilter, exit stations
		// through StationKeyFilter, and the first match is returned.
		if (!exit) {
			return (TollStation) entryStationStore.filter(
					new StationLabelFilter(this, symbol)).first();		
		} else {
			return (TollStation) exitStationStore.filter(
					new StationKeyFilter(this, symbol)).first();		
		}
	}
	
	
	private void loadPrices() {
		final TollCalcStore tollPricingStore = new TollCalcStore(Format.JSON, this);
		tollPricingStore.addProvider("default", "https://www.autoclub.example/api/rest/2.0/tollcalc/");
		
		tollPricingStore.selectProvider("default");
		tollPricingStore.setParser(new TollPricingParser());
		// Price responses may be served from cache.
		tollPricingStore.setUseCache(true);
		
		TollcalcParams tollPricingParams = new TollcalcParams();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		tollPricingParams.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL", (multilingual?"en":"hr")));
		tollPricingParams.setToken(LanguageUtils.getToken(multilingual));
		tollPricingParams.setOutput("json");
		// When entry equals exit, as set for independent stations, a single id is sent. Otherwise
		// data is "entryId;exitId", for example "12;34".
		if (entryStation.getTollStationId().equals(exitStation.getTollStationId())) {
			tollPricingParams.setData(entryStation.getTollStationId());
		} else {
			tollPricingParams.setData(entryStation.getTollStationId() + ";" + exitStation.getTollStationId());
		}
		tollPricingStore.setParams(tollPricingParams);
		
		tollPricingStore.loadAsync(new TollPricingCallback(this));
	}
	
	
	/**
	 * Always hides earlier results and clears the exit choice. With resetEntry true it also clears
	 * the entry and leaves the exit button grey until an entry is chosen.
	 */
	private void resetStationPickers(boolean resetEntry) {
		
		tollPricesLayout.setVisibility(View.GONE);
		distanceView.setVisibility(View.GONE);
		exitButton.setTextColor(Color.parseColor(getString(R.color.black)));
		disclaimerView.setVisibility(View.GONE);
		
		if (resetEntry) {	
			entryButton.setHint(R.string.toll_stations_choose_entry_station);
			entryButton.setText("");
			entryButton.setTextColor(Color.parseColor(getString(R.color.black)));
			exitButton.setTextColor(Color.parseColor(getString(R.color.grey)));
			
			entryChosen = false;
		}
		
		exitChosen = false;
		
		
		exitButton.setText("");
		exitButton.setHint(R.string.toll_stations_choose_exit_station);
		exitButton.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Once the roads are in, the highway picker opens; with none it keeps showing the no-data
	 * message.
	 */
	void refreshHighwayViews() {
		// pricesLoaded is true only while stationNames holds at least one entry.
		pricesLoaded = !stationNames.isEmpty();
	}
	
	
	void showPrices() {
		LayoutInflater layoutInflater = getLayoutInflater();
		TextView header = (TextView) findViewById(R.id.header);
		TableLayout pricesTable = (TableLayout) findViewById(R.id.tableLayout1);
		header.setText(R.string.toll_stations_relation_prices);
		
		int childCount = pricesTable.getChildCount();
		for (int i = 0; i < childCount; i++) {
			// odd rows hold a category and its price
			if (i % 2 != 0) {
				TableRow row = (TableRow) pricesTable.getChildAt(i);
				String price = tollPricing.getTollPrices().formatPrice(i / 2);
				try {
					// Any dot becomes a comma, so "12.50" would show as "12,50".
					price = price.replace(".", ",");
				} catch (Exception e) {}
				String category = TollPrices.toRomanTier(i / 2);
				((TextView) row.getChildAt(0)).setText(category);
				((TextView) row.getChildAt(1)).setText(price);
			}
		}
		
		// The earlier relation's notice goes; this relation's, if any, takes its place.
		mainView.removeView(zoneComment);
		if (tollPricing.hasText()) {
			// The notice text goes into the inflated layout's second child.
			zoneComment = (LinearLayout) layoutInflater.inflate(R.layout.zone_comment, null);
			((TextView) zoneComment.getChildAt(1)).setText(tollPricing.getNotice());
			mainView.addView(zoneComment);
		}
		
		// The distance line appears only when hasPositivePrice is true. Otherwise it stays hidden
		// from the earlier resets.
		if (tollPricing.hasPositivePrice()) {
			distanceView.setText(getString(R.string.toll_stations_distance_crossed) + " "
					+ String.valueOf(tollPricing.getDistance()) + " km");
			distanceView.setVisibility(View.VISIBLE);
		}
		
		tollPricesLayout.setVisibility(View.VISIBLE);
		disclaimerView.setVisibility(View.VISIBLE);
	}
	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {				
		super.onActivityResult(requestCode, resultCode, intent);
		
		
		// A cancelled picker leaves every choice unchanged.
		if (resultCode == RESULT_OK) {
			String chosenLabel;
			
			switch(requestCode) {
			case (101):
				// A new highway clears both station choices, and the entry button then shows its
				// prompt as text.
				tollPricesLayout.setVisibility(View.GONE);
				distanceView.setVisibility(View.GONE);
				chosenLabel = intent.getExtras().getString("name");
				highwaysButton.setText(chosenLabel);
				
				highwaysChosen = true;
				
				resetStationPickers(true);
				
				entryButton.setText(R.string.toll_stations_choose_entry_station);
				
				break;
			case (102):
				tollPricesLayout.setVisibility(View.GONE);
				distanceView.setVisibility(View.GONE);
				chosenLabel = intent.getExtras().getString("name");
				entryButton.setText(chosenLabel);
				
				entryChosen = true;
				
				// Its independence flag decides whether an exit pick is needed at all.
				entryStation = findStation(chosenLabel, false);
				
				resetStationPickers(false);
				
				// an independent station is priced on its own, without an exit station
				if (entryStation.getIndependent()) {
					
					exitButton.setText(entryStation.getName());
					exitChosen = true;
					// Using the entry as exit makes loadPrices send the single-id form.
					exitStation = entryStation;
					
					loadingPricesLayout.setVisibility(View.VISIBLE);
					exitButton.setVisibility(View.GONE);
					
					loadPrices();
					
				} else {
					exitButton.setVisibility(View.VISIBLE);
					exitButton.setText(R.string.toll_stations_choose_exit_station);
				}

				
				break;
			case (103):
				// The loading panel shows while the price request is in flight, and old prices are
				// hidden meanwhile.
				loadingPricesLayout.setVisibility(View.VISIBLE);
				
				tollPricesLayout.setVisibility(View.GONE);
				distanceView.setVisibility(View.GONE);

				chosenLabel = intent.getExtras().getString("name");
				exitButton.setText(chosenLabel);
				
				// Exit labels are matched through the key filter, not the label filter used for
				// entries.
				exitStation = findStation(chosenLabel, true);
				
				loadPrices();
				
				
				break;
			default:
				break;				
			}
		}				
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tolls);
		setTitle(R.string.toll_stations_title);
		highwaysButton = (Button) findViewById(R.id.buttonHighways);
		entryButton = (Button) findViewById(R.id.buttonEntry);
		exitButton = (Button) findViewById(R.id.buttonExit);
		
		mainView = (LinearLayout) findViewById(R.id.main_view);
		
		zoneInfoButton = (ImageButton) findViewById(R.id.zone_info);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.loading);
		
		scrollView = (ScrollView) findViewById(R.id.scroll_view);		
		
		tollPricesLayout = (LinearLayout) findViewById(R.id.toll_prices);
		
		distanceView = (TextView) findViewById(R.id.distance);
		
		restLayout = (LinearLayout) findViewById(R.id.rest); 
		
		loadingPricesLayout = (RelativeLayout) findViewById(R.id.loading_prices);
		
		loadingPricesLayout.setVisibility(View.GONE);
		
		disclaimerView = (TextView) findViewById(R.id.disclaimer);
		
		disclaimerView.setText(Html.fromHtml(getString(R.string.toll_stations_notice_full)));
		// LinkMovementMethod makes the links in the HTML disclaimer clickable.
		disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
		disclaimerView.setVisibility(View.GONE);
		
		final TollStore roadStore = new TollStore(Format.JSON, this);
		roadStore.addProvider("default", "https://www.autoclub.example/api/rest/2.0/toll/");
		roadStore.selectProvider("default");
		roadStore.setParser(new RoadParser());
		// Road data may come from cache, is parsed by RoadParser and arrives at TollsLoadCallback
		// after onCreate returns.
		roadStore.setUseCache(true);
		
		TollParams roadParams = new TollParams();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The language falls back to "en" when multilingual is set and to "hr" otherwise.
		roadParams.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL", (multilingual?"en":"hr")));
		roadParams.setToken(LanguageUtils.getToken(multilingual));
		roadParams.setOutput("json");
		roadStore.setParams(roadParams);
				
		roadStore.loadAsync(new TollsLoadCallback(this));


		highwaysButton.setOnClickListener(new RoadSelectClickListener(this));
		entryButton.setOnClickListener(new EntryStationClickListener(this));
		exitButton.setOnClickListener(new TollStationPickClickListener(this));
		
		zoneInfoButton.setOnClickListener(new TollCategoryClickListener(this));
		
		
	}
}
