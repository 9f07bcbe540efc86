/*
 * Holds fixed text constants: a title, a web address and an app credit line.
 */
package com.weltarex.java.core;

public class GAtt {
	///////////////INTERNACIONAL_APP
	public static final String TITLE_PD = "Nova Labs";
	public static final String URL_PD = "http://www.novalabs.example";
	public static final String TEXT_PD = "App desarrollada por Nova Labs.";
			
}
