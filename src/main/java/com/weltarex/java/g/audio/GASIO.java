/*
 * Bridges one ASIO sound card with a UDP peer: each driver buffer of microphone samples is turned
 * into 16-bit little-endian bytes and sent, while a background thread receives packets of the same
 * size that are turned back into floats and played, scaled, on the output channel. start loads the
 * driver picked in a combo box, sizes every buffer from the driver's preferred size, starts the
 * receive thread and then the driver. stop unloads the driver and nulls the field, which also ends
 * the receive loop. The G timing fields record send and receive moments.
 */
package com.weltarex.java.g.audio;

import com.weltarex.java.core.G;
import com.weltarex.java.core.GArray;
import com.weltarex.java.g.udp.GUDPClient;
import com.synthbot.jasiohost.AsioChannel;
import com.synthbot.jasiohost.AsioDriver;
import com.synthbot.jasiohost.AsioDriverListener;
import com.synthbot.jasiohost.AsioDriverState;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JComboBox;

/**
 * In order to use the ASIO Host library, implement the AsioDriverListener
 * interface: it provides a variety of callback messages from the driver.
 */
public class GASIO implements AsioDriverListener {
	/**
	 * Gain applied in place to received samples just before they are written to the output
	 * channel.
	 */
	private final float AMPLITUDE = 20.0f;
	private double 	fs;
	private boolean isInput;
	private boolean isOutput;
	private GUDPClient gUDPClient;
	private float[]	 mic_floats;
	private short[]	 mic_shorts;
	private byte[] 	 mic_bytes;
	private float[]	 lds_floats;
	private short[]  lds_shorts;
	/**
	 * Volatile because the receive thread swaps in each new packet while bufferSwitch reads it on
	 * the driver's callback thread.
	 */
	private volatile byte[]	lds_bytes;
	
    private int bufferSize;
    private Set<AsioChannel> activeChannels;
    /**
     * Volatile so the receive thread sees stop() clear it and leaves its loop.
     */
    private volatile AsioDriver asioDriver;
	private AsioDriverListener host = this;

	public GASIO(boolean isInput, boolean isOutput) {
		this.isInput = isInput;
		this.isOutput = isOutput;
		activeChannels = new HashSet<AsioChannel>();
		gUDPClient = new GUDPClient();
	}

	/**
	 * Carga el driver elegido y asigna los canales de datos.
	 */
	public void start(JComboBox dropdown) {
		// A second start while a driver is loaded does nothing.
		if (asioDriver == null) {
			asioDriver = AsioDriver.getDriver(dropdown.getSelectedItem().toString());
			asioDriver.openControlPanel();
			asioDriver.addAsioDriverListener(host);
			if (isInput) 
				activeChannels.add(asioDriver.getChannelInput(0));
			if (isOutput)
				activeChannels.add(asioDriver.getChannelOutput(0));			
            // Buffers follow the driver's preferred size; the byte buffer is twice that because
            // each sample becomes 2 bytes, e.g. 256 samples give 512 bytes.
            bufferSize 		= 	asioDriver.getBufferPreferredSize();
            fs				= 	asioDriver.getSampleRate();
        	mic_floats 		= 	new float[bufferSize];
        	lds_floats 		= 	new float[bufferSize];
        	lds_bytes 	= 	new byte[bufferSize*2]; // 16 bits y 1 solo canal
            // Buffers are created once the channels are chosen and before the driver starts.
            asioDriver.createBuffers(activeChannels);
        	// Until stop() unloads this driver, this thread blocks on UDP reads and hands each
        	// whole packet to lds_bytes; bufferSwitch converts the latest one.
        	final AsioDriver driver = asioDriver;
        	Thread t = new Thread(new Runnable() {
            	@Override
            	public void run() {
            		// Compared with the driver captured at start, so after stop and a new start
            		// this old thread still ends.
            		while (asioDriver == driver) {
            			// A fresh array per packet means lds_bytes is replaced only after read has
            			// filled it, never refilled while bufferSwitch decodes it.
            			byte[] packet = new byte[lds_bytes.length];
            			gUDPClient.read(packet);
            			lds_bytes = packet;
            			// bufferSwitch stamps G.tic on each send, so ticToc prints the gap from
            			// the last send to this packet's arrival.
            			G.toc = System.currentTimeMillis();
            			G.ticToc();
            		}
            	}
            });
            
            t.setPriority(Thread.MAX_PRIORITY);
            t.start();
            asioDriver.start();
            System.out.println(" ");
            System.out.println("Nombre del driver: " + asioDriver.getName());
            System.out.println("Versión de asio: " + asioDriver.getAsioVersion());
            System.out.println("Versión del driver: " + asioDriver.getVersion());
            System.out.println("Estado actual del driver: " + asioDriver.getCurrentState());
            System.out.println("Driver actual: " + AsioDriver.getCurrentDriver());
            System.out.println("Nombres de los drivers: " + AsioDriver.getDriverNames());
            System.out.println("Granularidad del buffer: " + asioDriver.getBufferGranularity());
            System.out.println("Tamaño preferido del buffer: " + asioDriver.getBufferPreferredSize());
            System.out.println("Tamaño mínimo del bufer: " + asioDriver.getBufferMinSize());
            System.out.println("Tamaño máximo del bufer: " + asioDriver.getBufferMaxSize());
            // Latency in samples over the sample rate gives seconds, times 1000 ms; e.g. 480
            // samples at 48000 Hz is 10 ms.
            System.out.println("Latencia de entrada: " + asioDriver.getLatencyInput() +" samples --> "+asioDriver.getLatencyInput()/fs*1000+" ms");
            System.out.println("Latencia de salida: " + asioDriver.getLatencyOutput() +" samples --> "+asioDriver.getLatencyOutput()/fs*1000+" ms");     
            System.out.println("Nº de canales de entrada: " + asioDriver.getNumChannelsInput());
            System.out.println("Nº de canales de salida: " + asioDriver.getNumChannelsOutput());
		}
	}

	/**
	 * Detiene y descarga el driver.
	 */
	public void stop() {
		if (asioDriver != null) {
			asioDriver.shutdownAndUnloadDriver();
			activeChannels.clear();
			// Nulling the field ends the receive loop once its current read returns, and lets
			// start load a driver again.
			asioDriver = null;
		}
	}

	/**
	 * Muestra el panel de control del driver.
	 */
	public void showControlPanel() {
		if (asioDriver != null) {
			asioDriver.openControlPanel();
		}
	}

	/**
	 * Apaga y descarga el driver.
	 */
	public void shutdown() {
		if (asioDriver != null) {
			// Unlike stop, this keeps the channel set and the field, so start stays a no-op
			// afterwards.
			asioDriver.shutdownAndUnloadDriver();
		}
	}

	/**
	 * Envía por UDP las muestras de entrada y escribe en la salida las recibidas.
	 */
    @Override
    public void bufferSwitch(long systemTime, long samplePosition, Set<AsioChannel> channels) {
    	for (AsioChannel channelInfo : channels) {
    		// The input branch sends this buffer and also decodes the newest received packet into
    		// lds_floats, which the output branch then scales and writes.
    		if ( channelInfo.isInput() ) {
            	channelInfo.read(mic_floats);
            	// Floats are scaled by 32767 and truncated, e.g. 0.5 becomes 16383, then packed as
            	// two little-endian bytes each.
            	mic_shorts = GArray.quantifyFloatArrayInShortArray(mic_floats);
            	mic_bytes = GArray.shortArrayToByteArray(mic_shorts);
            	gUDPClient.write(mic_bytes);
            	G.tic = System.currentTimeMillis();
            	lds_shorts = GArray.byteArrayToShortArray(lds_bytes);
            	lds_floats = GArray.quantifyShortArrayInFloatArray(lds_shorts);
            } else {
				// Scales in place, e.g. a received 0.01 is played as 0.2.
				for (int i = 0; i < lds_floats.length; i++)
					lds_floats[i] *= AMPLITUDE;
				channelInfo.write(lds_floats);
    		}
    	}
    }

    @Override
    public void bufferSizeChanged(int bufferSize) {
        System.out.println("Tamaño del buffer cambiado.");
    }

    @Override
    public void latenciesChanged(int inputLatency, int outputLatency) {
        System.out.println("Tiempo de latencia cambiado.");
    }

    @Override
    public void resetRequest() {
        // The return to the initialized state runs on a new thread, outside the driver's callback.
        new Thread() {
            public void run() {
                System.out.println("Solicitud de reseteo recibida. El driver vuelve al estado inicial.");
                asioDriver.returnToState(AsioDriverState.INITIALIZED);
            }
        }.start();
    }

    @Override
    public void resyncRequest() {
        System.out.println("Solicitud de resincronización.");
    }

    @Override
    public void sampleRateDidChange(double sampleRate) {
        System.out.println("Ha cambiado la frecuencia de muestreo.");
    }
}
