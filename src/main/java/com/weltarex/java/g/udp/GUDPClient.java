package com.weltarex.java.g.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Cliente UDP: envía y recibe datagramas de su servidor.
 */
public class GUDPClient {
	
	public static final String HOST = "localhost";
	public static final int PORT = 50505;
	
	private DatagramSocket socket;
	private InetAddress address;
	
	public GUDPClient() {
		try {
			socket = new DatagramSocket();
			address = InetAddress.getByName(HOST);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Envía los bytes al servidor en un solo datagrama.
	 */
	public void write(byte[] bytes) {
		try {
			socket.send(new DatagramPacket(bytes, bytes.length, address, PORT));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Espera a que llegue un datagrama y lo copia en bytes.
	 */
	public void read(byte[] bytes) {
		try {
			socket.receive(new DatagramPacket(bytes, bytes.length));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
