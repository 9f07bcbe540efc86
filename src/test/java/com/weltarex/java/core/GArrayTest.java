/*
 * Checks GArray's conversions between sample arrays with worked values. It covers float packing in
 * big-endian order, short packing in little-endian order, scaling between floats and integer
 * ranges, and resizing by concatenation, decimation and zero-stuffing.
 */
package com.weltarex.java.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class GArrayTest {

	@Test
	public void floatsAndBytesRoundTripBigEndian() {
		float[] floats = { 1f, -2.5f, 0f };
		byte[] bytes = GArray.floatArrayToByteArray(floats);
		assertArrayEquals(GArray.fastfloatArrayToByteArray(floats), bytes);
		// 1f has the bit pattern 0x3F800000, so the first two bytes are 0x3F and 0x80.
		assertEquals(0x3F, bytes[0]);
		assertEquals((byte) 0x80, bytes[1]);
		assertArrayEquals(floats, GArray.byteArrayToFloatArray(bytes), 0f);
	}

	@Test
	public void shortsAndBytesRoundTripLittleEndian() {
		short[] shorts = { 0x1234, -2 };
		byte[] bytes = GArray.shortArrayToByteArray(shorts);
		// 0x1234 gives 0x34 then 0x12, and -2, which is 0xFFFE, gives 0xFE then 0xFF.
		assertArrayEquals(new byte[] { 0x34, 0x12, (byte) 0xFE, (byte) 0xFF }, bytes);
		assertArrayEquals(shorts, GArray.byteArrayToShortArray(bytes));
	}

	@Test
	public void quantifyScalesToTheIntegerRange() {
		float[] floats = { 0.5f, -0.5f, 1f };
		// Scaling truncates toward zero. 0.5 times 32767 is 16383.5 and gives 16383, and -0.5
		// gives -16383 rather than -16384. Bytes scale by 127, so 63.5 gives 63.
		assertArrayEquals(new short[] { 16383, -16383, 32767 }, GArray.quantifyFloatArrayInShortArray(floats));
		assertArrayEquals(new byte[] { 63, -63, 127 }, GArray.quantifyFloatArrayInByteArray(floats));
		// -16383 over 32767 is about -0.49998, which is within the 1e-4 tolerance of -0.5.
		assertArrayEquals(new float[] { 1f, -0.5f }, GArray.quantifyShortArrayInFloatArray(new short[] { 32767, -16383 }), 1e-4f);
		assertArrayEquals(new float[] { 1f, 64 / 127f }, GArray.quantifyByteArrayInFloatArray(new byte[] { 127, 64 }), 0f);
	}

	@Test
	public void concatenateDecimateInterpolate() {
		assertArrayEquals(new float[] { 1, 2, 3 }, GArray.concatenate(new float[] { 1 }, new float[] { 2, 3 }), 0f);
		assertArrayEquals(new byte[] { 1, 2, 3 }, GArray.concatenate(new byte[] { 1, 2 }, new byte[] { 3 }));
		float[] ten = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
		// Decimation keeps every factor-th sample from index 0, with the count being the length
		// divided by the factor. Ten by three keeps 3 samples, so index 9 is dropped, and five
		// shorts by two keep 0 and 2.
		assertArrayEquals(new float[] { 0, 3, 6 }, GArray.decimate(3, ten), 0f);
		assertArrayEquals(new short[] { 0, 2 }, GArray.decimate(2, new short[] { 0, 1, 2, 3, 4 }));
		assertArrayEquals(new byte[] { 5 }, GArray.decimate(2, new byte[] { 5, 6 }));
		// Each sample is followed by factor minus one zeros, so two floats by three give six.
		assertArrayEquals(new float[] { 1, 0, 0, 2, 0, 0 }, GArray.interpolate(3, new float[] { 1, 2 }), 0f);
		assertArrayEquals(new short[] { 1, 0, 2, 0 }, GArray.interpolate(2, new short[] { 1, 2 }));
		assertArrayEquals(new byte[] { 7, 0 }, GArray.interpolate(2, new byte[] { 7 }));
	}
}
