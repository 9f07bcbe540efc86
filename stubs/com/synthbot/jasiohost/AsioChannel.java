// Stand-in for JAsioHost (Windows-only JNI host for ASIO drivers, not served here): see README.
package com.synthbot.jasiohost;

/**
 * One channel of the stand-in device: an input holds a steady test tone, an output keeps the
 * last buffer written to it.
 */
public class AsioChannel {
	private final boolean input;
	private final float[] buffer;

	AsioChannel(boolean input, int bufferSize) {
		this.input = input;
		buffer = new float[bufferSize];
		// A sine of amplitude 0.5 whose period, 64 samples, divides the buffer.
		for (int i = 0; input && i < bufferSize; i++)
			buffer[i] = (float) (0.5 * Math.sin(2 * Math.PI * i / 64));
	}

	public boolean isInput() {
		return input;
	}

	public synchronized void read(float[] output) {
		System.arraycopy(buffer, 0, output, 0, Math.min(buffer.length, output.length));
	}

	public synchronized void write(float[] output) {
		System.arraycopy(output, 0, buffer, 0, Math.min(buffer.length, output.length));
	}
}
