/*
 * Asks the Manager for all devices and keeps only Scanner instances, in listing order; failures
 * are rethrown inside a RuntimeException because PrivilegedAction.run cannot throw checked
 * exceptions.
 */
package core.jcofre.applet.actions;

import eu.almevik.morena.Device;
import eu.almevik.morena.Manager;
import eu.almevik.morena.Scanner;

import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;

public class PrivilegedListDevices implements PrivilegedAction<ArrayList<Scanner>>  {
		
		private Manager manager;
		
		public PrivilegedListDevices(Manager manager) {			
			this.manager = manager;
		}
		
		public ArrayList<Scanner> run() {
			try {						
				List<Device> devices = manager.listDevices();
				
				ArrayList<Scanner> scanners = new ArrayList<Scanner>();
				for (Device device: devices)
					if (device instanceof Scanner)
						scanners.add((Scanner)device);						
				
				return scanners;				
			
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		
	}
