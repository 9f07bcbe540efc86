/*
 * Builds a small always-on-top Swing window that drives one GASIO instance: a combo box lists the
 * installed ASIO drivers, and Start, Stop and control-panel buttons call the matching GASIO
 * methods, start reading the current selection. Closing the window shuts the driver down through a
 * window listener before the frame's exit-on-close ends the process.
 */
package com.weltarex.java.g.audio;

import com.synthbot.jasiohost.AsioDriver;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GASIOFrame extends JFrame {
	
	private JComboBox comboBox;
    private JButton btnStart;
    private JButton btnStop;
    private JButton btnControlPanel;
	
	public GASIOFrame(String title, int x, int y, boolean isInput, boolean isOutput){
		super(title);
		this.setBounds(x, y, 400, 200);
		this.setAlwaysOnTop(true);
    	
    	// Final so the anonymous listeners below can capture it; all three buttons and the close
    	// listener share this one instance.
    	final GASIO gASIO = new GASIO(isInput, isOutput);
    	
        comboBox = new JComboBox(AsioDriver.getDriverNames().toArray());
        // Preselects the first driver name, so Start uses it unless another is picked; an empty
        // driver list makes this call throw.
        comboBox.setSelectedIndex(0);
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        
        JPanel panel = new JPanel();
        getContentPane().add(comboBox);
        // Two rows: the first holds the three buttons, the second an empty two-column panel.
        panel.setLayout(new GridLayout(2,1,0,0));
        getContentPane().add(panel);
        
        JPanel panel_2 = new JPanel();
        panel.add(panel_2);
        panel_2.setLayout(new GridLayout(0, 3, 0, 0));
        
        btnStart = new JButton("Start");
        btnStart.addActionListener(new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		gASIO.start(comboBox);
        	}
        });
        panel_2.add(btnStart);
        
        btnStop = new JButton("Stop");
        btnStop.addActionListener(new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		gASIO.stop();
        	}
        });
        panel_2.add(btnStop);
        
        btnControlPanel = new JButton("Panel de control");
        btnControlPanel.addActionListener(new ActionListener() {
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		gASIO.showControlPanel();
        	}
        });
        panel_2.add(btnControlPanel);
        
        JPanel panel_1 = new JPanel();
        panel.add(panel_1);
        panel_1.setLayout(new GridLayout(0, 2, 0, 0));
        
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // windowClosing listeners run before EXIT_ON_CLOSE exits, so shutdown gets to unload the
        // driver first.
        this.addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent ev) {
                gASIO.shutdown();
            }
        });
        this.setResizable(false);
		this.setVisible(true);
	}

}
