// Opens the ASIO window with input and output: Start streams channel 0 over UDP and back.
// Run (see README): xvfb-run -a java -cp target/classes example/GASIOExample.java
import com.weltarex.java.g.audio.GASIOFrame;

public class GASIOExample {
	public static void main(String[] args) {
		new GASIOFrame("GASIO", 100, 100, true, true);
	}
}
