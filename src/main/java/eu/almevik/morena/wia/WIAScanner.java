package eu.almevik.morena.wia;

import eu.almevik.morena.Configuration;
import eu.almevik.morena.Manager;
import eu.almevik.morena.MorenaException;
import eu.almevik.morena.Scanner;
import eu.almevik.morena.TransferDoneListener;
import eu.almevik.morena.TransferListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WIAScanner extends WIADevice implements Scanner,Runnable {

	private int bitDepth=RGB_8;
	private int resolution=50;
	private int x=-1,y=-1,width=-1,height=-1;
	private int brightness=0;
	private int contrast=0;
	private int handlingCapab;
	private int handlingSelect;
	private int duplex;
	private int[] scanProps;
	private List<Integer> extPropList;
	
	private native long _initialize(String id) throws Exception;
	private native void _transfer(long handle,boolean updateProgress,int fu,boolean isTransferListener,int[] props) throws MorenaException;
	private native void _cancelTransfer(long handle);
	
	/* WIA property constants */
	private final static int WIA_IPS_XRES=6147,
	WIA_IPS_YRES=6148,
	WIA_IPS_XPOS=6149,
	WIA_IPS_YPOS=6150,
	WIA_IPS_XEXTENT=6151,
	WIA_IPS_YEXTENT=6152,
	WIA_IPS_BRIGHTNESS=6154,
	WIA_IPS_CONTRAST=6155,

	WIA_IPA_DATATYPE=4103,
	WIA_IPA_DEPTH=4104;
	
	private final static int BASIC_PROPERTIES[]={
		WIA_IPS_XRES,
		WIA_IPS_YRES,
		WIA_IPA_DATATYPE,
		WIA_IPA_DEPTH,
		WIA_IPS_BRIGHTNESS,
		WIA_IPS_CONTRAST
	};
	
	WIAScanner(String name,String id)
	{
		super(name,id);
		try {
			handle=_initialize(id);
		} catch (Exception e) {
			Manager.error("Error while initializing scanner: "+name,e);
		}
		available=true;
		extPropList=new ArrayList<Integer>();
		
		// When the default functional unit is out of range, bitDepth and resolution keep their
		// field defaults of 8 and 50.
		if(functionalUnit>=0 && functionalUnit<items.size())
		{
			WIAItem item=items.get(functionalUnit);
			SupportedPropertyValues p=item.getProperty(WIA_IPA_DEPTH);
			if(p!=null && !p.isNone())
			{
				// The current value is preferred, and the default is used when none is set.
				int depth=p.isCurrentValueSet()?p.getCurrentValue():p.getDefaultValue();
				// Maps the item's depth onto this class's mode code (see setMode). Any depth other
				// than 1 or 8 falls back to true color.
				switch(depth)
				{
				case 1:
					/* 1-bit black and white */
					bitDepth=BLACK_AND_WHITE;
					break;
				case 8:
					/* 8-bit grayscale */
					bitDepth=GRAY_8;
					break;
				case 24:
					/* 24-bit color */
					bitDepth=RGB_8;
					break;
				default:
					bitDepth=RGB_8;
				}
			}
			p=item.getProperty(WIA_IPS_XRES);
			if(p!=null && !p.isNone())
			{
				resolution=p.isCurrentValueSet()?p.getCurrentValue():p.getDefaultValue();
			}
		}
		else
		{
			WIAManager.error("WIAScanner<init> wrong default FU "+this.functionalUnit+" > "+items.size());
		}
		
	}
	
	protected void addItem(String name,int category)
	{
		WIAItem item=new WIAItem(name,category);
		items.add(item);
		Manager.debug("Adding item : "+name+"  category "+category);
	}
	
	protected void addItemProperty(int itemIndex,int id,String name,boolean isCurrentValueSet,int currentValue,int propertyFlag,int[] values)
	{
		items.get(itemIndex).addProperty(id, name, isCurrentValueSet, currentValue, propertyFlag, values);
	}
	
	protected void transfer()
	{
		try {
			// Bit 0 of the configuration mode turns on progress updates. The native side is also
			// told whether the listener implements TransferListener.
			_transfer(handle,(Configuration.getMode()&Configuration.MODE_NATIVE_UI)>0,functionalUnit,this.transferDoneListener instanceof TransferListener,scanProps);
		} catch (MorenaException e) {
			// The transfer runs on its own thread, so failures go to the listener instead of being
			// thrown. Errors that are not a MorenaException report code -1.
			transferDoneListener.transferFailed(e.getErrorCode(),e.getMessage());
		} catch (Throwable e) {
			transferDoneListener.transferFailed(-1,e.toString());
		}
	}
	
	
	public void run()
	{
		transfer();
	}
	
	@Override
	public void startTransfer(TransferDoneListener listener,int itemNumber) throws Exception
	{
		super.startTransfer(listener,itemNumber);
		
		List<Integer> props=new ArrayList<Integer>(20);
		for(int i:BASIC_PROPERTIES)
		{
			props.add(i);
		}
		// A frame value of -1 means unset. Each of the four is checked on its own, so a partial
		// frame sends only the values that are set. The order is basic, then frame, then extended
		// properties.
		if(x!=-1)
		{
			props.add(WIA_IPS_XPOS);
		}
		if(y!=-1)
		{
			props.add(WIA_IPS_YPOS);
		}
		if(width!=-1)
		{
			props.add(WIA_IPS_XEXTENT);
		}
		if(height!=-1)
		{
			props.add(WIA_IPS_YEXTENT);
		}
		props.addAll(extPropList);
		// when write checking is enabled, keep only the properties the item can write
		List<Integer> checkedProps=new ArrayList<Integer>(props.size());
		// WIA 1 keeps its properties on item 0, so itemNumber only matters on WIA 2.
		WIAItem item=(WIAManager.getVersion()==1)?items.get(0):items.get(itemNumber);
		for(int i:props)
		{
			SupportedPropertyValues p=item.getProperty(i);
			// With write checking off, every id is kept, even ones the item does not report.
			if(!Configuration.checkWriteable() || (p!=null && p.isWritable()))
			{
				checkedProps.add(i);
			}
		}
		 
		/* Initialize scanProps array */
		scanProps=new int[checkedProps.size()];
		int j=0;
		for(int i:checkedProps)
		{
			scanProps[j++]=i;
		}
		
		Manager.trace("Properties "+Arrays.toString(scanProps));
		// Each call starts a new thread that runs transfer.
		new Thread(this).start();
	}
	
	/** 
	 * Sets the data bit depth in pixel (-1 for black & white, -8 for 8bit grayscale and 8 for true color).
	 * @param bitDepth
	 */
	public void setMode(int bitDepth)
	{
		this.bitDepth=bitDepth;
	}
	
	/** 
	 * Gets the current data bit depth in pixel (-1 for black & white, -8 for 8bit grayscale and 8 for true color).
	 */
	
	public int getMode()
	{
		return bitDepth;
	}
	
	public List<Integer> getSupportedModes()
	{
		return getCurrentItem()!=null?getCurrentItem().getSupportedModes():new ArrayList<Integer>();
	}
	
	/**
	 * Set the image resolution in DPI
	 * @param dpi
	 */	
	public void setResolution(int dpi)
	{
		this.resolution=dpi;	
	}
	
	/**
	 * Gets the current image resolution in DPI
	 */
	public int getResolution()
	{
		return resolution;
	}
	
	/**
	 * Gets the supported image resolutions in DPI.
	 */
	
	public List<Integer> getSupportedResolutions()
	{
		return getCurrentItem()!=null?getCurrentItem().getSupportedValues(WIA_IPS_XRES):new ArrayList<Integer>();
	}
	
	/**
	 * Defines a specific area of the image to scan
	 * 
	 * @param x the upper-left x of the frame
	 * @param y the upper-left y of the frame
	 * @param width the width of the frame
	 * @param height the height of the frame
	 */

	public void setFrame(int x,int y,int width,int height)
	{
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
	}
	
	
	/**
	 * Cancels an ongoing transfer
	 */
	public void cancelTransfer()
	{
		_cancelTransfer(handle);
	}

	/**
	 * Gets the Flatbed functional unit index if supported, -1 if not.
	 */
	public int getFlatbedFunctionalUnit()
	{
		// On WIA 1 the capability bits map to fixed indices: bit value 2 means flatbed (index 2)
		// and bit value 1 means feeder (index 1). On WIA 2 the first flatbed item found is
		// returned.
		if(WIAManager.getVersion()==1 && (handlingCapab & WIA_HANDLING_CAPABILITY_FLAT)>0)
		{
			return 2;
		}
		else if(WIAManager.getVersion()==2)
		{
			for(int i=0;i<items.size();i++)
			{
				if(items.get(i).isFlatbed()) return i;
			}
		}
		return -1;
	}
	
	/**
	 * Gets the Feeder functional unit index if supported, -1 if not.
	 */

	public int getFeederFunctionalUnit()
	{
		if(WIAManager.getVersion()==1 && (handlingCapab& WIA_HANDLING_CAPABILITY_FEED)>0)
		{
			return 1;
		}
		else if(WIAManager.getVersion()==2)
		{
			for(int i=0;i<items.size();i++)
			{
				if(items.get(i).isFeeder()) return i;
			}
		}
		return -1;
	}
	
	/**
	 * Gets true if the scanner does support duplex scanning
	 */
	
	public boolean isDuplexSupported()
	{
		// Duplex uses bit value 4 of the same capability bits, on either WIA version.
		return (handlingCapab & WIA_HANDLING_CAPABILITY_DUP )>0;
	}
	
	/**
	 * Gets true if duplex scanning is enabled (for duplex scanners)
	 */
	
	public boolean isDuplexEnabled()
	{
		return duplex!=0;
	}
	
	/**
	 * Enables/disables duplex scanning (for duplex scanners)
	 * @param duplex
	 */
	
	public void setDuplexEnabled(boolean duplex)
	{
		this.duplex=duplex?1:0;
	}
	
	/**
	 * Gets the current brightness
	 */
	public int getBrightness()
	{
		return brightness;
	}
	
	/**
	 * Sets the brightness
	 * 
	 * @param brightness
	 */
	public void setBrightness(int brightness)
	{
		this.brightness=brightness;
	}
	
	/**
	 * Gets the current contrast
	 */
	public int getContrast()
	{
		return contrast;
	}
	
	/**
	 * Sets the contrast
	 * 
	 * @param contrast
	 */
	public void setContrast(int contrast)
	{
		this.contrast=contrast;
	}
	
	/**
	 * Gets the document handling capabilities
	 */
	public int getHandlingCapab()
	{
		return handlingCapab;
	}
	
	/**
	 * Gets the current document handling configuration
	 */
	public int getHandlingSelect()
	{
		return handlingSelect;
	}
	
	
	public SupportedPropertyValues getPropertyValues(int property)
	{
		return getCurrentItem()!=null?getCurrentItem().getProperty(property):null;
	}

	/* WIA 1 devices with a feeder expose their properties on the first item */
	private WIAItem getCurrentItem()
	{
		// On WIA 1 with the feeder bit set, item 0 is used whatever functionalUnit holds. An index
		// past the item list gives null, so callers then return an empty list or null.
		int fu=(WIAManager.getVersion()==1 && (handlingCapab& WIA_HANDLING_CAPABILITY_FEED)>0)?0:functionalUnit;
		return (items.size()>fu)?items.get(fu):null;
	}
	
}
