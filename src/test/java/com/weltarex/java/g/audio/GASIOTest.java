/*
 * Runs GASIO and GASIOFrame against the JAsioHost driver API, with a UDP echo server on
 * GUDPClient.PORT. The driver is held statically, and getDriver throws while another driver is
 * loaded, so each test stops what it starts.
 */
package com.weltarex.java.g.audio;

import static org.junit.Assert.*;

import com.synthbot.jasiohost.AsioDriver;
import com.synthbot.jasiohost.AsioDriverState;
import com.weltarex.java.core.GArray;

import echo.UDPEchoServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class GASIOTest {

	@BeforeClass
	public static void startEchoServer() {
		// UDPEchoServer.main loops forever, so it runs on its own thread, and as a daemon that
		// thread does not keep the JVM alive after the tests.
		Thread echo = new Thread(() -> {
			try {
				UDPEchoServer.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		echo.setDaemon(true);
		echo.start();
	}

	@Test
	public void inputComesBackThroughUdpToOutput() throws Exception {
		GASIO gASIO = new GASIO(true, true);
		JComboBox<Object> drivers = new JComboBox<Object>(AsioDriver.getDriverNames().toArray());
		gASIO.start(drivers);
		AsioDriver driver = AsioDriver.getCurrentDriver();
		assertEquals(AsioDriverState.RUNNING, driver.getCurrentState());

		float[] tone = new float[driver.getBufferPreferredSize()];
		driver.getChannelInput(0).read(tone);
		// The input comes back quantized to shorts and scaled by 20, so the expected samples go
		// through the same round trip.
		float[] expected = GArray.quantifyShortArrayInFloatArray(GArray.quantifyFloatArrayInShortArray(tone));
		for (int i = 0; i < expected.length; i++)
			expected[i] *= 20.0f;
		float[] output = new float[tone.length];
		// Polls up to 300 times, 10 ms apart, until the last output sample is nonzero, since the
		// echo reaches the output only after some buffer periods.
		for (int i = 0; i < 300 && output[output.length - 1] == 0; i++) {
			Thread.sleep(10);
			driver.getChannelOutput(0).read(output);
		}
		assertArrayEquals(expected, output, 1e-5f);

		// stop unloads the driver, which lets the next start load a new one.
		gASIO.stop();
		assertNull(AsioDriver.getCurrentDriver());
		gASIO.start(drivers);
		assertNotSame(driver, AsioDriver.getCurrentDriver());
		assertEquals(AsioDriverState.RUNNING, AsioDriver.getCurrentDriver().getCurrentState());
		gASIO.stop();
	}

	@Test
	public void outputOnlyPlaysSilence() {
		GASIO gASIO = new GASIO(false, true);
		gASIO.start(new JComboBox<Object>(AsioDriver.getDriverNames().toArray()));
		AsioDriver driver = AsioDriver.getCurrentDriver();
		try {
			// bufferSwitch is called directly with only the output channel, and with no input it
			// leaves the output at zero.
			gASIO.bufferSwitch(0, 0, Collections.singleton(driver.getChannelOutput(0)));
			float[] output = new float[driver.getBufferPreferredSize()];
			driver.getChannelOutput(0).read(output);
			assertArrayEquals(new float[output.length], output, 0f);
		} finally {
			// Stopping in finally releases the static driver even when an assert fails, so later
			// tests can load one.
			gASIO.stop();
		}
	}

	@Test
	public void frameDrivesTheSelectedDriver() {
		GASIOFrame frame = new GASIOFrame("GASIO", 0, 0, true, true);
		try {
			// The driver list is the first child of the content pane and starts on the first
			// driver name.
			assertEquals(AsioDriver.getDriverNames().get(0), ((JComboBox<?>) frame.getContentPane().getComponent(0)).getSelectedItem());
			button(frame, "Start").doClick();
			assertEquals(AsioDriverState.RUNNING, AsioDriver.getCurrentDriver().getCurrentState());
			button(frame, "Stop").doClick();
			assertNull(AsioDriver.getCurrentDriver());
			button(frame, "Start").doClick();
			// The listeners alone, so that EXIT_ON_CLOSE does not end the test run.
			for (WindowListener listener : frame.getWindowListeners())
				listener.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			// Closing the window unloads the driver.
			assertNull(AsioDriver.getCurrentDriver());
		} finally {
			frame.dispose();
		}
	}

	/**
	 * Searches nested containers depth-first for a button with this text and returns null if none
	 * matches.
	 */
	private static JButton button(Container container, String text) {
		for (Component child : container.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
				return (JButton) child;
			JButton found = child instanceof Container ? button((Container) child, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
