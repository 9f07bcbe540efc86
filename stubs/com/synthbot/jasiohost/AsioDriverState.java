// Stand-in for JAsioHost (Windows-only JNI host for ASIO drivers, not served here): see README.
package com.synthbot.jasiohost;

/** The states the stand-in driver passes through. */
public enum AsioDriverState {
	INITIALIZED, PREPARED, RUNNING
}
