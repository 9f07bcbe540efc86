/*
 * Writes a short WAV file through GAudio and reads it back with Java Sound to check its format and
 * samples.
 */
package com.weltarex.java.g.audio;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class GAudioTest {

	@Test
	public void wavFileHolds16BitMonoSamples() throws Exception {
		float[] samples = { 0f, 0.5f, -0.5f, 1f };
		GAudio.writeWavFile("test", samples, 8000);
		// The name given to writeWavFile ends up under files/WAV, relative to the working
		// directory, with .wav appended.
		AudioInputStream in = AudioSystem.getAudioInputStream(new File("files/WAV/test.wav"));
		AudioFormat format = in.getFormat();
		assertEquals(16, format.getSampleSizeInBits());
		assertEquals(1, format.getChannels());
		assertEquals(8000f, format.getSampleRate(), 0f);
		assertEquals(samples.length, in.getFrameLength());
		short[] read = new short[samples.length];
		ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(read);
		// Samples are scaled by 32767 and truncated as in GArray's quantify, so 0.5 gives 16383 in
		// little-endian order.
		assertArrayEquals(new short[] { 0, 16383, -16383, 32767 }, read);
	}
}
