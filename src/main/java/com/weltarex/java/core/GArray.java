package com.weltarex.java.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GArray {
	

	/** Map float[] to byte[]
	 * 
	 * @param floatArray
	 * @return byte[]
	 */
	public static byte[] floatArrayToByteArray(float[] floatArray) {
		
		// DataOutputStream writes each float as 4 big-endian bytes, the same layout
		// fastfloatArrayToByteArray produces.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		for (float f : floatArray) {
			try {
				dos.writeFloat(f);
			} catch (IOException e) {
				// A failed write is printed and skipped, so the result would be shorter than 4
				// bytes per float.
				e.printStackTrace();
			} 
		}
		
		return baos.toByteArray();
	}
	
	/**
	 * This method is the quick version of floatArrayToByteArray
	 * @param floatArray
	 * @return resultArray
	 */
	public static byte[] fastfloatArrayToByteArray(float[] floatArray){

		// Most significant byte first, e.g. 1.0f = 0x3F800000 gives 3F 80 00 00;
		// byteArrayToFloatArray reads this back.
		byte[] buf = new byte[floatArray.length * 4];

		for (int i = 0; i < floatArray.length; i++) {
			int val = Float.floatToRawIntBits(floatArray[i]);
			buf[i*4] = (byte) (val >> 24); 
			buf[i*4 + 1] = (byte) (val >> 16);
			buf[i*4 + 2] = (byte) (val>> 8);
			buf[i*4 + 3] = (byte) (val);
		}

		return buf;
	}
	
	/**
	 * This algorithm convert byte[] array in float[]
	 * @param byteArray
	 * @return float array
	 */
	public static float[] byteArrayToFloatArray(byte[] byteArray) {
		ByteArrayInputStream bais = new ByteArrayInputStream(byteArray);
		DataInputStream dis = new DataInputStream(bais);
		// Trailing bytes beyond a multiple of 4 are ignored, e.g. 10 bytes give 2 floats.
		float[] floats = new float[byteArray.length/4]; 
		
		for (int i = 0; i < floats.length; i++) {
			try {
				floats[i] = dis.readFloat();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return floats;
	}
	
	/**
	 * 16 bits
	 * (Little Endian)
	 * @param shorts
	 * @return
	 */
	public static byte[] shortArrayToByteArray(short[] shorts) {
		 // Little endian, unlike the float conversions above: 0x1234 is stored as 34 12.
		 byte[] bytes = new byte[shorts.length * 2];
		 ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts);
		 return bytes;
	}
	
	public static short[] byteArrayToShortArray(byte[] bytes) {
	    // An odd trailing byte is dropped.
	    short[] shorts = new short[bytes.length / 2];
	    // bytes read as little endian 16-bit values
	    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
	    return shorts;
	}
	
	/**
	 * Method that performs the quantification of floatArray in byteArray.
	 * @param floats
	 * @return byteArray
	 */
	public static byte[] quantifyFloatArrayInByteArray(float[] floats) {
		byte[] bytes = new byte[floats.length];

		for (int i = 0; i < floats.length; i++) {
			bytes[i] = (byte) (Byte.MAX_VALUE * floats[i]);
		}
		return bytes;
	}
	
	/**
	 * Method that performs the quantification of floatArray in shortArray.
	 * @param floats
	 * @return shortArray
	 */
	public static short[] quantifyFloatArrayInShortArray(float[] floats) {
		short[] shorts = new short[floats.length];

		for (int i = 0; i < floats.length; i++) {
			// Input is expected in [-1, 1]; 0.5f gives 16383 (32767 * 0.5, truncated). Outside
			// that range the cast wraps rather than clamps.
			shorts[i] = (short) (Short.MAX_VALUE * floats[i]);
		}
		return shorts;
	}
	
	/**
	 * Method that performs the quantification of byteArray in floatArray.
	 * But we can not equal to the original floatArray (precision loss).
	 * @param bytes
	 * @return floatArray
	 */
	public static float[] quantifyByteArrayInFloatArray(byte[] bytes) {
		float[] floats = new float[bytes.length];

		for (int i = 0; i < bytes.length; i++) {
			floats[i] = (float) bytes[i]/Byte.MAX_VALUE;
		}
		return floats;
	}
	
	/**
	 * Method that performs the quantification of shortArray in floatArray.
	 * But we can not equal to the original floatArray (precision loss).
	 * @param shorts
	 * @return floatArray
	 */
	public static float[] quantifyShortArrayInFloatArray(short[] shorts) {
		float[] floats = new float[shorts.length];

		for (int i = 0; i < shorts.length; i++) {
			// Inverse of quantifyFloatArrayInShortArray; -32768 maps to about -1.00003, just below
			// -1.
			floats[i] = (float) shorts[i]/Short.MAX_VALUE;
		}
		return floats;
	}
	
	/**
	 * Concatenate two float arrays
	 * @param f1 The first one
	 * @param f2 The second one
	 * @return res The concatenation
	 */
	public static float[] concatenate(float[] f1, float[] f2) {
		// f1 comes first, then f2; neither may be null.
		float[] res = new float[f1.length + f2.length];
		System.arraycopy(f1, 0, res, 0, f1.length);
		System.arraycopy(f2, 0, res, f1.length, f2.length);

		return res;
	}
	
	/**
	 * Concatenate two byte arrays
	 * @param f1
	 * @param f2
	 * @return
	 */
	public static byte[] concatenate(byte[] f1, byte[] f2) {
		byte[] res = new byte[f1.length + f2.length];
		System.arraycopy(f1, 0, res, 0, f1.length);
		System.arraycopy(f2, 0, res, f1.length, f2.length);
		return res;
	}

	/**
	 * Decimate a float array by a factor M
	 * @param M Decimation factor
	 * @param vecInput
	 * @return
	 */
	public static float[] decimate(int M, float[] vecInput) {
	
		// Keeps every M-th sample from index 0, with no filtering; 10 samples with M = 3 give
		// indices 0, 3, 6. M = 0 throws ArithmeticException.
		float[] vecOutput = new float[vecInput.length/M];
				
		int j = 0;
		for (int i = 0; i < vecOutput.length; i++) {
	
				vecOutput[i] = vecInput[j];
	
			j += M;
		}
	
		return vecOutput;
	}
	
	/**
	 * Decimate a short array by a factor M
	 * @param M Decimation factor
	 * @param vecInput
	 * @return
	 */
	public static short[] decimate(int M, short[] vecInput) {
	
		// Same rule as the float version.
		short[] vecOutput = new short[vecInput.length/M];
				
		int j = 0;
		for (int i = 0; i < vecOutput.length; i++) {
	
				vecOutput[i] = vecInput[j];
	
			j += M;
		}
	
		return vecOutput;
	}
	
	/**
	 * Decimate a byte array by a factor M
	 * @param M Decimation factor
	 * @param vecInput
	 * @return
	 */
	public static byte[] decimate(int M, byte[] vecInput) {
	
		// Same rule as the float version.
		byte[] vecOutput = new byte[vecInput.length/M];
				
		int j = 0;
		for (int i = 0; i < vecOutput.length; i++) {
	
				vecOutput[i] = vecInput[j];
	
			j += M;
		}
	
		return vecOutput;
	}
	
	/**
	 * Interpolate a float array by a factor L
	 * @param L Interpolation factor
	 * @param vecInput
	 * @return
	 */
	public static float[] interpolate(int L, float[] vecInput) {
	
		// Zero-stuffing with no filtering: [a, b] with L = 3 gives [a, 0, 0, b, 0, 0]. L = 0
		// returns an empty array.
		float[] vecOutput = new float[vecInput.length*L];
	
		int j = 0;
	
		for (int i = 0; i < vecOutput.length; i++) {
	
			if (i % L == 0) {
				vecOutput[i] = vecInput[j];
				j++;
			}
	
			else
				vecOutput[i] = 0;
		}
	
		return vecOutput;
	}
	
	/**
	 * Interpolate a short array by a factor L
	 * @param L Interpolation factor
	 * @param vecInput
	 * @return
	 */
	public static short[] interpolate(int L, short[] vecInput) {
	
		// Same rule as the float version.
		short[] vecOutput = new short[vecInput.length*L];
	
		int j = 0;
	
		for (int i = 0; i < vecOutput.length; i++) {
	
			if (i % L == 0) {
				vecOutput[i] = vecInput[j];
				j++;
			}
	
			else
				vecOutput[i] = 0;
		}
	
		return vecOutput;
	}
	
	/**
	 * Interpolate a byte array by a factor L
	 * @param L Interpolation factor
	 * @param vecInput
	 * @return
	 */
	public static byte[] interpolate(int L, byte[] vecInput) {
	
		// Same rule as the float version.
		byte[] vecOutput = new byte[vecInput.length*L];
	
		int j = 0;
	
		for (int i = 0; i < vecOutput.length; i++) {
	
			if (i % L == 0) {
				vecOutput[i] = vecInput[j];
				j++;
			}
	
			else
				vecOutput[i] = 0;
		}
	
		return vecOutput;
	}
}
