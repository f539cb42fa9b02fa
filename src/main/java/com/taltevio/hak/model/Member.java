/*
 * A serializable holder for a member's name and number, which are set only through the
 * two-argument constructor. It also carries primary and secondary display texts that callers set
 * afterwards through setters.
 */
package com.taltevio.hak.model;

import java.io.Serializable;

public final class Member implements Serializable{

	private int number;
	private String name;
	private String primaryText;
	private String secondaryText;
	
	/**
	 * The number stays 0 and all texts stay null until a setter is called.
	 */
	public Member() {

	}

	public Member(String name, int number) {


		this.number = number;
		this.name = name;

	}
	 
	public final int getNumber() {
		return number;
	}

	public final void setPrimaryText(final String primaryText) {
		this.primaryText = primaryText;
	}
	
	public final String getName() {
		return name;
	}
	

	public final void setSecondaryText(final String secondaryText) {
		this.secondaryText = secondaryText;
	}

	

	public final String getPrimaryText() {
		return primaryText;
	}

	public final String getSecondaryText() {
		return secondaryText;
	}

	
}
