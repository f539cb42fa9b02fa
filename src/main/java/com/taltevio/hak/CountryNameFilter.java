package com.taltevio.hak;

import android.text.Editable;

import com.taltevio.hak.models.GasCountry;

import hr.taltevio.data.core.Filter;

/**
 * Predicate used when filtering countries based on their name.
 */
final class CountryNameFilter implements Filter {
	
	/** Reference passed from parent object. */
	final EuropeCountriesSearchWatcher owner;
	
	/** Search phrase passed from the parent search watcher. */
	final Editable s;    	
	
	
	/**
	 * Constructor for the filter.
	 * @param owner
	 * 			Owner object, i.e. its parent search watcher.
	 * @param s
	 * 			Actual search phrase for country name.
	 */		
 	CountryNameFilter(EuropeCountriesSearchWatcher owner, Editable s) {
 		this.owner = owner;
 		this.s = s;
 	}    	

 	/**
 	 * Predicate used to filter the stored data.
 	 */
	@Override
	public final boolean matches(Object model) {
        
		GasCountry country = (GasCountry) model;
		
		// Both sides are lowercased with the default locale; an empty phrase matches every
		// country.
		String searchPhrase = this.s.toString().toLowerCase();
		String croatianCompare = country.getCroatianName().toLowerCase();
		String nativeCompare = country.getSourceName().toLowerCase();
		return (
				croatianCompare.startsWith(searchPhrase) || 
				nativeCompare.startsWith(searchPhrase));  
	}
}
