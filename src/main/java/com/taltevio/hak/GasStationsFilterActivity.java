/*
 * Lets the user choose one fuel type and which station vendors to hide, loading vendors and fuel
 * groups asynchronously into two lists switched by two buttons. Choices are written to shared
 * preferences under the keys that GasStationsActivity reads, together with
 * "somethingChangedInFilter", which makes that screen reload when it resumes. Hidden vendor ids
 * are kept as Integer in memory and stored as colon-separated text. Going back registers for push
 * notifications when the user wants them, and leaving for good after being opened from the list
 * starts the stations screen again.
 */
package com.taltevio.hak;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.FuelTypeListAdapter;
import com.taltevio.hak.adapters.FuelTypesAdapter;
import com.taltevio.hak.generated.ServiceFactory;
import com.taltevio.hak.generated.parsers.FuelTypeParser;
import com.taltevio.hak.generated.params.FuelGroupsParams;
import com.taltevio.hak.generated.params.GasStationsVendorsParams;
import com.taltevio.hak.generated.stores.FuelGroupsStore;
import com.taltevio.hak.generated.stores.GasStationsVendorsStore;
import com.taltevio.hak.models.FuelType;
import com.taltevio.hak.models.Vendor;
import com.taltevio.hak.push.HakC2DMReceiverService;
import com.taltevio.hak.utils.EmptyLayout;
import com.taltevio.hak.utils.MapUtils;
import com.taltevio.hak.utils.NavigationHandler;
import com.taltevio.hak.utils.LanguageUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * multilingual, used for language and token choices below, is not declared here and comes through
 * HakActivity.
 */
public class GasStationsFilterActivity extends HakActivity
{
	ListView stationsList, fuelsList;
	ImageButton stationsButton, fuelsButton;
	FuelTypesAdapter stationsAdapter;
	FuelTypeListAdapter fuelsAdapter;
	EmptyLayout stationsEmptyLayout, fuelsEmptyLayout;
	RelativeLayout loadingLayout;

	/**
	 * The flag tells the listener which list its button is for: true for the fuels button, false
	 * for the stations button.
	 */
	private View.OnClickListener createClickListener(boolean findFuels)
	{
		return new FilterTabSwitchListener(this, findFuels);
	}

	
	Store stationsStore;
	Store fuelsStore;
	
	boolean stationsEnabled = false;

	private SharedPreferences prefs;

	ArrayList<FuelType> fuels = new ArrayList<FuelType>();
	ArrayList<Vendor> vendors = new ArrayList<Vendor>();
	/**
	 * Loaded in onCreate from the stored selection and compared with each vendor's id in
	 * applyHiddenVendors.
	 */
	HashSet<Integer> hiddenVendorIds = new HashSet<Integer>();

	FuelType fuelType;
	/**
	 * Set from the "gotoActivity" extra, which counts as true when extras exist but lack the key;
	 * without extras it stays false.
	 */
	private boolean openedFromList = false;
	String selectedFuelId = "";

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		boolean registered = prefs.getBoolean( "WANTS_PUSH_NOTIFICATIONS",
		        true );

		if( registered )
		{
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean( "SEAMLESS_PUSH_REGISTRATION", true );
			edit.putBoolean( "WANTS_PUSH_NOTIFICATIONS", true );
			edit.commit();
			HakC2DMReceiverService.register( this,
			        new NavigationHandler( this ) );
		}
	}

	private ImageView saveImage;

	/**
	 * Returns an empty string when no id is hidden; otherwise every id followed by a colon, e.g.
	 * {3, 7} gives "3:7:" or "7:3:", since HashSet order is not fixed.
	 */
	private String getHiddenVendorsString()
	{
		StringBuilder builder = new StringBuilder();
		for( Integer val : hiddenVendorIds )
		{
			builder.append( val.intValue() ).append( ":" );
		}

		String text = builder.toString();
		int lastIndex = text.lastIndexOf( ":" );
		// The builder's text starts with a digit, so the colon is never at index 0 and this branch
		// is taken only for an empty set.
		if( lastIndex <= 0 )
			return "";
		else
			text = text.substring( 0, lastIndex );
		text = builder.toString();
		return text;
	}

	// Marks every vendor as hidden or shown according to the hidden ids.
	static void applyHiddenVendors( GasStationsFilterActivity activity )
	{
		for( int i = 0; i < activity.vendors.size(); i++ )
		{
			boolean hidden = activity.hiddenVendorIds.contains( activity.vendors
			        .get( i ).getPoiCategoryId() );
			activity.vendors.get( i ).setSelected( hidden );
		}
	}

	/**
	 * Stores the hidden ids and raises the change flag; GasStationsActivity splits "3:7:" on
	 * colons back into {"3","7"}.
	 */
	protected final void setupLogoClick()
	{
		MapUtils.log( "DEV", "updateam kategorije za skrivanje:"
		        + getHiddenVendorsString() );

		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(
		        "VENDOR_HIDEABLE_CATEGORY_USER_SELECTION",
		        getHiddenVendorsString() );
		edit.putBoolean( "somethingChangedInFilter", true );
		// commit writes synchronously, so the stations screen sees the values when it reads them
		// on return.
		edit.commit();
	}

	/**
	 * Stores both the full fuel type and its id, and raises the change flag so the stations screen
	 * reloads.
	 */
	protected final void saveFuelType(FuelType fuel)
	{
		MapUtils.log( "DEV", "updateam tip goriva"
		        + fuel.getFuelID() );

		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(
		        "CHOSEN_FUEL_TYPE",
		        fuel.toStorageString() );
		edit.putString(
		        "CHOSEN_FUEL_TYPE_ID",
		        fuel.getFuelID() );
		edit.putBoolean( "somethingChangedInFilter", true );
		edit.commit();
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_gas_stations_filters );

		Bundle b = getIntent().getExtras();
		
		this.setTitle( R.string.gas_stations_choose_fuel_type );

		prefs = PreferenceManager.getDefaultSharedPreferences( this );

		if( b != null )
		{
			// Any extras also mark the first start as done by setting "CLOSEST_GS_FIRST_START" to
			// false.
			openedFromList = b.getBoolean( "gotoActivity", true );

			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean( "CLOSEST_GS_FIRST_START", false );
			edit.commit();
		}

		HashSet<Integer> woop;

		if( !prefs.contains( "VENDOR_HIDEABLE_CATEGORY_USER_SELECTION" ) )
			woop = new HashSet<Integer>();
		else
		{
			woop = new HashSet<Integer>();
			String list = prefs.getString(
			        "VENDOR_HIDEABLE_CATEGORY_USER_SELECTION",
			        "" );

			// Only values holding a colon are split, and each piece must be a number after
			// trimming or parseInt throws.
			if( list.contains( ":" ) )
			{
				String[] items = list.split( ":" );
				for( String s : items )
				{
					woop.add( Integer.parseInt( s.trim() ) );
				}
			}
		}

		hiddenVendorIds = woop;
		
		stationsList = (ListView) findViewById( R.id.listview_stations );
		fuelsList = (ListView) findViewById( R.id.listview_fuels );

		stationsEmptyLayout = (EmptyLayout) findViewById( R.id.empty_stations );
		fuelsEmptyLayout = (EmptyLayout) findViewById( R.id.empty_fuels );

		stationsButton = (ImageButton) findViewById( R.id.button_1 );
		fuelsButton = (ImageButton) findViewById( R.id.button_2 );
		
		loadingLayout = (RelativeLayout) findViewById( R.id.loading_layout );

		saveImage = (ImageView) findViewById( R.id.save_image_button );

		saveImage.setVisibility( View.GONE );

		fuelType = FuelType.fromStorageString( prefs.getString(
		        "CHOSEN_FUEL_TYPE", "" ), this );

		// An empty stored id is replaced by Eurosuper 95 and saved at once, which also raises the
		// change flag.
		if( fuelType.getFuelID().equalsIgnoreCase( "" ) )
		{
			fuelType = new FuelType( "ES95",
			        "Eurosuper 95", true );
			saveFuelType( fuelType );
		}
		selectedFuelId = fuelType.getFuelID();

		// Both adapters wrap the vendors and fuels lists themselves, so the load callbacks can
		// fill those lists.
		stationsAdapter = new FuelTypesAdapter( this, vendors );
		stationsList.setAdapter( stationsAdapter );

		fuelsAdapter = new FuelTypeListAdapter( this, fuels );
		fuelsList.setAdapter( fuelsAdapter );

		stationsButton.setOnClickListener( createClickListener( false ) );
		fuelsButton.setOnClickListener( createClickListener( true ) );

		stationsList.setOnItemClickListener( new VendorToggleClickListener(this) );
		fuelsList.setOnItemClickListener( new FuelTypeClickListener(this) );

		// The vendors come from the same factory service the stations screen uses, with the cache
		// enabled.
		GasStationsVendorsStore vendorsLoader = ServiceFactory.createVendorsService(this);
		vendorsLoader.setUseCache(true);
		
		GasStationsVendorsParams vendorArgs = new GasStationsVendorsParams();
		vendorArgs.setOutput( "json" );
		vendorArgs.setLang( prefs.getString(
		        "CHOSEN_LANGUAGE_SYMBOL",
		        multilingual ? "en" : "hr" ) );

		vendorArgs.setToken( LanguageUtils.getToken( this.multilingual ) );

		vendorsLoader.setParams(vendorArgs);
		vendorsLoader.loadAsync( new FilterVendorLoadCallback(this) );

		
		// The fuel groups store is built here with its own provider and FuelTypeParser instead of
		// through ServiceFactory.
		FuelGroupsStore fuelsService = new FuelGroupsStore(Format.JSON, this);
		fuelsService.addProvider( "default",
								  "https://www.autoclub.example/api/rest/2.0/fuelgroups/");
		fuelsService.selectProvider( "default");
		fuelsService.setParser( new FuelTypeParser() );
		fuelsService.setUseCache(true);
			
		FuelGroupsParams fuelArgs = new FuelGroupsParams( );
		fuelArgs.setOutput( "json" );
		fuelArgs.setToken( LanguageUtils.getToken( this.multilingual ) );
		fuelArgs.setLang( prefs.getString(
		        "CHOSEN_LANGUAGE_SYMBOL",
		        multilingual ? "en" : "hr" ) );
	
		fuelsService.setParams(fuelArgs);
		fuelsService.loadAsync( new FuelTypeLoadCallback(this) );
		
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// When opened from the list, leaving this screen for good starts the stations screen
		// again; a pause that keeps it (home, rotation, a dialog) does not.
		if( openedFromList && isFinishing() )
			startActivity( new Intent( this, GasStationsActivity.class ) );
	}
}
