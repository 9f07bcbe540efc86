/*
 * Writes a mono float buffer to a WAV file under files/WAV, creating the folder when absent. An
 * inner AudioInputStream subclass turns each float into a signed 16-bit little-endian sample held
 * in memory, and AudioSystem writes that stream as WAVE.
 */
package com.weltarex.java.g.audio;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class GAudio {

	private static class floatBufferAudioInputStream extends AudioInputStream {
		public floatBufferAudioInputStream(float[] floatBuf, int samplingRate) {
			super(
					new ByteArrayInputStream(
							mapFloatBufToByteBuf(floatBuf)),
							new AudioFormat(samplingRate, 16, 1, true, false),
							floatBuf.length);
		}
		
		// writes 16-bit samples in little endian byte ordering
		private static byte[] mapFloatBufToByteBuf(float[] floatBuf) {
			byte[] byteBuf = new byte[floatBuf.length * 2];
			for (int i = 0; i < floatBuf.length; i++) {
				// Scales by 32767 and truncates, e.g. 0.5 gives 16383 (0x3FFF), stored as low byte
				// 0xFF then high byte 0x3F.
				int v = (int) (floatBuf[i] * Short.MAX_VALUE);
				
				byteBuf[i * 2] = (byte) (v & 0xff);
				
				// Shifting then masking keeps only bits 8 to 15, so negative samples still yield
				// their two's-complement high byte.
				byteBuf[i * 2 + 1] = (byte) ((v >>> 8) & 0xff);
				
			}
			return byteBuf;
		}
	}
	
	/**
	 * Generates a WAV file from a float buffer.
	 * @param name File name, without the .wav extension.
	 * @param buf Float buf containing audio data.
	 */
	public static void writeWavFile(String name, float[] buf, int samplingRate) {
		floatBufferAudioInputStream audioInputStream = new floatBufferAudioInputStream(buf, samplingRate);
		File dir = new File("files/WAV");
		if (!dir.exists())
			dir.mkdirs();
		File fileOut = new File(dir.getAbsolutePath() + "/" + name + ".wav");
		try {
			AudioSystem.write(audioInputStream, AudioFileFormat.Type.WAVE, fileOut);
		} catch (IOException e) {
			// IO failures are rethrown unchecked, so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}
}
