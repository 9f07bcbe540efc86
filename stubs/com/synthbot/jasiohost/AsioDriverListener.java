// Stand-in for JAsioHost (Windows-only JNI host for ASIO drivers, not served here): see README.
package com.synthbot.jasiohost;

import java.util.Set;

/** Callbacks from the driver to its host. */
public interface AsioDriverListener {
	void bufferSwitch(long systemTime, long samplePosition, Set<AsioChannel> activeChannels);
	void bufferSizeChanged(int bufferSize);
	void latenciesChanged(int inputLatency, int outputLatency);
	void resetRequest();
	void resyncRequest();
	void sampleRateDidChange(double sampleRate);
}
