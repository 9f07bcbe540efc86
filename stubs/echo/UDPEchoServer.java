// Stand-in for the UDP peer of GUDPClient: sends each datagram back to its sender (see README).
// Run: java -cp target/classes stubs/echo/UDPEchoServer.java
package echo;

import com.weltarex.java.g.udp.GUDPClient;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UDPEchoServer {
	public static void main(String[] args) throws Exception {
		try (DatagramSocket socket = new DatagramSocket(GUDPClient.PORT)) {
			System.out.println("Eco UDP en el puerto " + GUDPClient.PORT);
			byte[] buffer = new byte[65507];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);
				socket.send(packet);
			}
		}
	}
}
