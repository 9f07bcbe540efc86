// Stand-in for JAsioHost (Windows-only JNI host for ASIO drivers, not served here): see README.
// One driver for a device with one input and one output channel, whose clock is a thread.
package com.synthbot.jasiohost;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsioDriver {
	private static final String NAME = "ASIO Stand-in";
	private static final int BUFFER_SIZE = 512;
	private static final double SAMPLE_RATE = 44100;
	private static AsioDriver currentDriver;

	private final AsioChannel[] inputs = { new AsioChannel(true, BUFFER_SIZE) };
	private final AsioChannel[] outputs = { new AsioChannel(false, BUFFER_SIZE) };
	private final List<AsioDriverListener> listeners = new CopyOnWriteArrayList<AsioDriverListener>();
	private final Set<AsioChannel> activeChannels = new LinkedHashSet<AsioChannel>();
	private volatile AsioDriverState state = AsioDriverState.INITIALIZED;

	public static List<String> getDriverNames() {
		return Arrays.asList(NAME);
	}

	public static synchronized AsioDriver getDriver(String driverName) {
		if (!NAME.equals(driverName))
			throw new IllegalArgumentException("No ASIO driver named " + driverName);
		if (currentDriver != null)
			throw new IllegalStateException("A driver is already loaded: " + currentDriver.getName());
		currentDriver = new AsioDriver();
		return currentDriver;
	}

	public static AsioDriver getCurrentDriver() {
		return currentDriver;
	}

	public void addAsioDriverListener(AsioDriverListener listener) {
		listeners.add(listener);
	}

	public AsioChannel getChannelInput(int index) {
		return inputs[index];
	}

	public AsioChannel getChannelOutput(int index) {
		return outputs[index];
	}

	/** Inputs are kept ahead of outputs, as the host reads before it writes. */
	public synchronized void createBuffers(Set<AsioChannel> channels) {
		activeChannels.clear();
		for (AsioChannel channel : channels)
			if (channel.isInput())
				activeChannels.add(channel);
		activeChannels.addAll(channels);
		state = AsioDriverState.PREPARED;
	}

	/** Calls every listener once per buffer period until the driver leaves RUNNING. */
	public synchronized void start() {
		state = AsioDriverState.RUNNING;
		final Set<AsioChannel> channels = new LinkedHashSet<AsioChannel>(activeChannels);
		new Thread(new Runnable() {
			@Override
			public void run() {
				long period = (long) (BUFFER_SIZE / SAMPLE_RATE * 1000);
				for (long position = 0; state == AsioDriverState.RUNNING; position += BUFFER_SIZE) {
					for (AsioDriverListener listener : listeners)
						listener.bufferSwitch(System.nanoTime(), position, channels);
					try {
						Thread.sleep(period);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}).start();
	}

	/** Leaving RUNNING stops the clock at its next period; INITIALIZED also drops the buffers. */
	public synchronized void returnToState(AsioDriverState target) {
		if (target == AsioDriverState.INITIALIZED)
			activeChannels.clear();
		state = target;
	}

	public void shutdownAndUnloadDriver() {
		returnToState(AsioDriverState.INITIALIZED);
		listeners.clear();
		synchronized (AsioDriver.class) {
			if (currentDriver == this)
				currentDriver = null;
		}
	}

	/** The device has no control panel of its own. */
	public void openControlPanel() {
		System.out.println("Panel de control: " + NAME + " no tiene opciones.");
	}

	public String getName() { return NAME; }
	public int getAsioVersion() { return 2; }
	public int getVersion() { return 1; }
	public AsioDriverState getCurrentState() { return state; }
	public int getBufferGranularity() { return 0; }
	public int getBufferPreferredSize() { return BUFFER_SIZE; }
	public int getBufferMinSize() { return BUFFER_SIZE; }
	public int getBufferMaxSize() { return BUFFER_SIZE; }
	public double getSampleRate() { return SAMPLE_RATE; }
	public int getLatencyInput() { return BUFFER_SIZE; }
	public int getLatencyOutput() { return BUFFER_SIZE; }
	public int getNumChannelsInput() { return inputs.length; }
	public int getNumChannelsOutput() { return outputs.length; }

	@Override
	public String toString() {
		return NAME;
	}
}
