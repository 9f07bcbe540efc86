/*
 * Shared static helpers for a desktop app: process exit, a closing dialog, and wall-clock timing
 * through public tic/toc fields that other classes stamp before calling ticToc or getElapsedTime.
 */
package com.weltarex.java.core;

import java.util.Calendar;

import javax.swing.JOptionPane;

public class G {
	
	public static final float q = 7.81e-08f;
	
	public static long tic = 0;
	public static long toc = 0;
	public static long res = 0;
	
	public static long tic_cicle = 0;
	public static long toc_cicle = 0;
	public static long res_cicle = 0;
	
	public static void exit() {
		System.exit(0);
	}
	
	/**
	 * Interpreta el evento de cierre
	 */

	public static void formWindowClosing() {
		String titulo = "Plantilla";
		String mensaje = "Va a salir de la aplicación.";
		JOptionPane.showMessageDialog(null, mensaje, titulo, JOptionPane.ERROR_MESSAGE);
		System.exit(0);
	}	

	/**
	 * TicToc method
	 */
	public static void ticToc() {
		// This local shadows the static res, so printing one interval leaves the running total
		// untouched.
		long res = toc-tic;
		System.out.println("TicToc: "+ res +" ms");
	}

	/**
	 * Capture a cicle 
	 */
	public static void cicle() {
		toc_cicle = System.currentTimeMillis();
		res_cicle = toc_cicle - tic_cicle;
		// Storing the end as the next start makes successive calls measure back-to-back intervals;
		// the first call measures from 0.
		tic_cicle = toc_cicle;
		System.out.println("Cicle: "+ res_cicle +" ms");
	}
	
	public static float getElapsedTime() {
		
		float timeElapsed = toc-tic;
		// Gaps over one second count as zero before being added to res, e.g. 1500 ms adds nothing,
		// while 40 ms adds 40.
		if( timeElapsed > 1000 )
			timeElapsed = 0;
		res += timeElapsed;
		System.out.println("Tiempo acumulado: "+ res/1000f + " s");
		return timeElapsed;
	
	}
		
	/**
	 * Application duration limit
	 */
	public void limitAppDuration(int year, int month, int date) {
		Calendar cal = Calendar.getInstance();
		int Year = cal.get(Calendar.YEAR);
		// Calendar months are zero-based, so 1 is added to compare against a 1 to 12 month.
		int Month = cal.get(Calendar.MONTH)+1;
		int Date = cal.get(Calendar.DATE);
		System.out.println("La fecha de caducidad de la aplicación es: "+year+"-"+month+"-"+date);
		System.out.println("La fecha de hoy es es: "+Year+"-"+Month+"-"+Date);

		// Year and month must both be reached before the day is checked; with them reached, limit
		// day 10 and today 12 exits, and limit day 15 and today 12 only warns, since 15-7=8 is at
		// most 12.
		if ((year <= Year)&&(month <=Month)) {
			if (date <= Date) {
				System.out.println("La aplicación ha caducado.");
				System.exit(0);			
			} 
			if (date-7 <= Date) {
				System.out.println("La aplicación caduca en menos de una semana.");
			}
		}
	}
}
