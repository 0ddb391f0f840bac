package eu.almevik.morena.wia;

/**
 * These codes are plain ints. Categories, errors and message types are enumerations that are
 * compared with ==. Handling, capability and WIA_PROP_* values are single bits that are combined
 * and tested with &. WIA_PROP_CACHEABLE sits at 0x10000, above the low access and constraint bits,
 * so it shows in the fifth hex digit of a flag printed with %05X. Constraint arrays use fixed
 * slots. A range is min, nominal, max, step at indices 0 to 3, so it needs four entries. A list is
 * count, nominal, then the values from index 2, so a list of three resolutions has five entries. A
 * flag is the nominal value at index 0 and the allowed bits at index 1. The WIA1_IT_MSG_* and
 * WIA_TRANSFER_MSG_* codes both start at 1 and overlap, so a message code only has meaning
 * together with the kind of transfer that sent it. Likewise, the capability and select handling
 * bits share 1, 2 and 4 for feeder, flatbed and duplex. The property ids are matched against the
 * ids an item reports.
 */
public interface WIAConstants
{
	/**
	 * Item category Finished file category.
	 */
	static final int WIA_CATEGORY_FINISHED_FILE = 0x00000001;
	/**
	 * Item category Flatbed item category.
	 */
	static final int WIA_CATEGORY_FLATBED = 0x00000002;
	/**
	 * Item category Feeder item category.
	 */
	static final int WIA_CATEGORY_FEEDER = 0x00000003;
	/**
	 * Item category Film item category.
	 */
	static final int WIA_CATEGORY_FILM = 0x00000004;
	/**
	 * Item category Root item category.
	 */
	static final int WIA_CATEGORY_ROOT = 0x00000005;
	/**
	 * Item category Folder item category.
	 */
	static final int WIA_CATEGORY_FOLDER = 0x00000006;
	/**
	 * Item category Feeder front category.
	 */
	static final int WIA_CATEGORY_FEEDER_FRONT = 0x00000007;
	/**
	 * Item category Feeder back category.
	 */
	static final int WIA_CATEGORY_FEEDER_BACK = 0x00000008;
	/**
	 * Item category Auto category.
	 */
	static final int WIA_CATEGORY_AUTO = 0x00000009;

	/**
	 * The device is capable of feeding the paper.
	 */
	static final int WIA_HANDLING_CAPABILITY_FEED = 0x00000001;

	/**
	 * The device has a flatbed.
	 */
	static final int WIA_HANDLING_CAPABILITY_FLAT = 0x00000002;

	/**
	 * The device has a duplex feeder.
	 */
	static final int WIA_HANDLING_CAPABILITY_DUP = 0x00000004;

	/**
	 * Use feeder.
	 */
	static final int WIA_HANDLING_SELECT_FEEDER = 0x00000001;

	/**
	 * Use flatbed.
	 */
	static final int WIA_HANDLING_SELECT_FLATBED = 0x00000002;

	/**
	 * Use duplex.
	 */
	static final int WIA_HANDLING_SELECT_DUPLEX = 0x00000004;

	/**
	 * Select the front-page side of each page first (only used when DUPLEX is on).
	 */
	static final int WIA_HANDLING_SELECT_FRONT_FIRST = 0x00000008;

	/**
	 * Select the back-page side of each page first (only used when DUPLEX is on).
	 */
	static final int WIA_HANDLING_SELECT_BACK_FIRST = 0x00000010;

	/**
	 * Transfer front pages only (only used when DUPLEX is on).
	 */
	static final int WIA_HANDLING_SELECT_FRONT_ONLY = 0x00000020;

	/**
	 * Transfer back pages only (only used when DUPLEX is on).
	 */
	static final int WIA_HANDLING_SELECT_BACK_ONLY = 0x00000040;

	/**
	 * Set if the next page has the same settings (resolution, bit depth, etc.) as the previous page.
	 */
	static final int WIA_HANDLING_SELECT_NEXT_PAGE = 0x00000080;

	/**
	 * Pre-feed the paper.
	 */
	static final int WIA_HANDLING_SELECT_PREFEED = 0x00000100;

	/**
	 * Auto-advance to next page.
	 */
	static final int WIA_HANDLING_SELECT_AUTO_ADVANCE = 0x00000200;

	/**
	 * General error.
	 */
	static final int WIA_ERROR_GENERAL_ERROR = 0x00000001;
	/**
	 * Paper is stuck in the feeder.
	 */
	static final int WIA_ERROR_PAPER_JAM = 0x00000002;
	/**
	 * No paper in feeder.
	 */
	static final int WIA_ERROR_PAPER_EMPTY = 0x00000003;
	/**
	 * Paper problem, such as multi pickup, misfeed, and so forth.
	 */
	static final int WIA_ERROR_PAPER_PROBLEM = 0x00000004;
	/**
	 * The device is offline.
	 */
	static final int WIA_ERROR_OFFLINE = 0x00000005;
	/**
	 * The device is busy.
	 */
	static final int WIA_ERROR_BUSY = 0x00000006;
	/**
	 * The device is warming up.
	 */
	static final int WIA_ERROR_WARMING_UP = 0x00000007;
	/**
	 * The device needs user intervention.
	 */
	static final int WIA_ERROR_USER_INTERVENTION = 0x0000008;
	/**
	 * The item has been deleted.
	 */
	static final int WIA_ERROR_ITEM_DELETED = 0x00000009;
	/**
	 * Device communication problems occured.
	 */
	static final int WIA_ERROR_DEVICE_COMMUNICATION = 0x0000000A;
	/**
	 * The device cannot query drivers if they support the selected data type.
	 */
	static final int WIA_ERROR_INVALID_COMMAND = 0x0000000B;
	/**
	 * Problem with the device setup.
	 */
	static final int WIA_ERROR_INCORRECT_HARDWARE_SETTING = 0x0000000C;
	/**
	 * Device can not be locked in STI.
	 */
	static final int WIA_ERROR_DEVICE_LOCKED = 0x0000000D;
	/**
	 * An unknown exception occurred.
	 */
	static final int WIA_ERROR_EXCEPTION_IN_DRIVER = 0x0000000E;
	/**
	 * The device returned an invalid response.
	 */
	static final int WIA_ERROR_INVALID_DRIVER_RESPONSE = 0x0000000F;
	/**
	 * The device's cover or hatch is opened and must be closed.
	 */
	static final int WIA_ERROR_COVER_OPEN = 0x00000010;
	/**
	 * The device's light source must be illuminated.
	 */
	static final int WIA_ERROR_LAMP_OFF = 0x00000011;
	/**
	 * The device cannot save.
	 */
	static final int WIA_ERROR_DESTINATION = 0x00000012;
	/**
	 * A network reservation of a scanner timed out and scanner became unavailable for this application.
	 */
	static final int WIA_ERROR_NETWORK_RESERVATION_FAILED = 0x000013;

	/**
	 * Datastream first message Mandatory.
	 */
	static final int WIA1_IT_MSG_DATA_HEADER = 0x00000001;

	/**
	 * Datastream message.
	 */
	static final int WIA1_IT_MSG_DATA = 0x00000002;

	/**
	 * Status message.
	 */
	static final int WIA1_IT_MSG_STATUS = 0x00000003;

	/**
	 * End of transfer notification.
	 */
	static final int WIA1_IT_MSG_TERMINATION = 0x00000004;

	/**
	 * End of page notification. The transferred item has multiple pages.
	 */
	static final int WIA1_IT_MSG_NEW_PAGE = 0x00000005;
	/**
	 * Preview transfer file data stream.
	 */
	static final int WIA1_IT_MSG_FILE_PREVIEW_DATA = 0x00000006;

	/**
	 * Preview transfer file data stream header.
	 */
	static final int WIA1_IT_MSG_FILE_PREVIEW_DATA_HEADER = 0x00000007;

	/**
	 * WIA_TRANSFER_MSG_STATUS - This message type is sent at various times during a transfer to indicate the status or progress of that transfer. This message does not indicate the end of a data stream or the
	 * end of the transfer.
	 */
	static final int WIA_TRANSFER_MSG_STATUS = 0x00000001;

	/**
	 * WIA_TRANSFER_MSG_END_OF_STREAM - This message type is sent at the end of a data stream. The application can determine the length of the stream by examining the ulImageStatus member of the WIA_TRANSFER_MSG
	 * structure. This message does not indicate the end of the transfer.
	 */
	static final int WIA_TRANSFER_MSG_END_OF_STREAM = 0x00000002;

	/**
	 * WIA_TRANSFER_MSG_END_OF_TRANSFER - This message type is sent by the minidriver to indicate the end of data transfer.
	 */
	static final int WIA_TRANSFER_MSG_END_OF_TRANSFER = 0x00000003;

	/**
	 * WIA_TRANSFER_MSG_DEVICE_STATUS - This message type is sent by the minidriver to inform the client about the status of the WIA device.
	 */
	static final int WIA_TRANSFER_MSG_DEVICE_STATUS = 0x00000005;

	/**
	 * WIA_TRANSFER_MSG_NEW_PAGE - This message type is sent by the minidriver in a multi-page transfer to notify the client that a new page is being transferred.
	 */
	static final int WIA_TRANSFER_MSG_NEW_PAGE = 0x00000006;

	/**
	 * Read only property.
	 */
	static final int WIA_PROP_READ = 0x00000001;
	/**
	 * Property can be read and written.
	 */
	static final int WIA_PROP_WRITE = 0x00000002;
	/**
	 * Set if this property must be selected in the UI.
	 */
	static final int WIA_PROP_SYNC_REQUIRED = 0x00000004;
	/**
	 * Property has no constraints.
	 */
	static final int WIA_PROP_NONE = 0x00000008;
	/**
	 * A property's constraint is a range.
	 */
	static final int WIA_PROP_RANGE = 0x00000010;
	/**
	 * A property's constraint is a list.
	 */
	static final int WIA_PROP_LIST = 0x00000020;
	/**
	 * A property's constraint is a flag.
	 */
	static final int WIA_PROP_FLAG = 0x00000040;
	/**
	 * The driver will not be notified when the client sets the property. In that case, the driver returns the last cached value.
	 */
	static final int WIA_PROP_CACHEABLE = 0x00010000;

	/**
	 * Minimum range value is index 0.
	 */
	static final int WIA_RANGE_MIN = 0;
	/**
	 * Nominal range value is index 1.
	 */
	static final int WIA_RANGE_NOM = 1;
	/**
	 * Maximum range value is index 2.
	 */
	static final int WIA_RANGE_MAX = 2;
	/**
	 * Step value is index 3.
	 */
	static final int WIA_RANGE_STEP = 3;
	/**
	 * The maximum number of constraint range elements.
	 */
	static final int WIA_RANGE_NUM_ELEMS = 4;

	/**
	 * List count is index 0.
	 */
	static final int WIA_LIST_COUNT = 0;
	/**
	 * Nominal list value is index 1.
	 */
	static final int WIA_LIST_NOM = 1;
	/**
	 * List of values is index 2.
	 */
	static final int WIA_LIST_VALUES = 2;
	/**
	 * The maximum number of constraint list elements.
	 */
	static final int WIA_LIST_NUM_ELEMS = 2;

	/**
	 * Nominal flag value is index 0.
	 */
	static final int WIA_FLAG_NOM = 0;
	/**
	 * List of flag values is index 1.
	 */
	static final int WIA_FLAG_VALUES = 1;
	/**
	 * The maximum number of constraint flag elements.
	 */
	static final int WIA_FLAG_NUM_ELEMS = 2;

	/**
	 * X resolution in pixels per inch, for example, 300 DPI. This property is Mandatory.
	 */
	static final int WIA_IPS_XRES = 6147;

	/**
	 * Y resolution in pixels per inch, for example, 300 DPI. This property is Mandatory.
	 */
	static final int WIA_IPS_YRES = 6148;

	/**
	 * Data type of transferred image.
	 */
	static final int WIA_IPA_DATATYPE = 4103;

	/**
	 * Bits per pixel, for example, 32 bits. This property is Mandatory.
	 */
	static final int WIA_IPA_DEPTH = 4104;

	/**
	 * Target window's left position in 1/1000 inch units.
	 */
	static final int WIA_IPS_XPOS = 6149;

	/**
	 * Target window's upper position in 1/1000 inch units.
	 */
	static final int WIA_IPS_YPOS = 6150;

	/**
	 * Target window's width in 1/1000 inch units.
	 */
	static final int WIA_IPS_XEXTENT = 6151;

	/**
	 * Target window's height in 1/1000 inch units.
	 */
	static final int WIA_IPS_YEXTENT = 6152;

	/**
	 * Page size for feeder items.
	 */
	static final int WIA_IPS_PAGE_SIZE = 3097;

	/**
	 * Brightness.
	 */
	static final int WIA_IPS_BRIGHTNESS = 6154;

	/**
	 * Contrast.
	 */
	static final int WIA_IPS_CONTRAST = 6155;

}
