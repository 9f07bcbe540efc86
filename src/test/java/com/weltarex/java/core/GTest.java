/*
 * Checks G's static timers by setting and reading their fields directly.
 */
package com.weltarex.java.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class GTest {

	@Test
	public void elapsedTimeSkipsGapsOverASecond() {
		G.res = 0;
		G.tic = 1000;
		G.toc = 1500;
		assertEquals(500f, G.getElapsedTime(), 0f);
		G.toc = 2500;
		// A gap of 1500 reads as 0, while res is expected to stay at 500.
		assertEquals(0f, G.getElapsedTime(), 0f);
		assertEquals(500, G.res);
	}

	@Test
	public void cicleMeasuresFromThePreviousCall() {
		G.cicle();
		long first = G.tic_cicle;
		G.cicle();
		assertEquals(G.tic_cicle - first, G.res_cicle);
		assertTrue(G.res_cicle < 1000);
	}
}
