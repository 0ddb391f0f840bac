/*
 * Defines named integer codes shared through inheritance: ICAManager implements this interface and
 * tests device types against the mask values. Pixel types, measurement units and functional units
 * are each numbered from zero upward. The device type codes are single bits.
 */
package eu.almevik.morena.ica;

public interface ICAConstants {

  /**
   * Pixel data codes are consecutive values from 0 to 8, so each one names exactly one format.
   */
  public static final int ICScannerPixelDataTypeBW       = 0x00000000;
  public static final int ICScannerPixelDataTypeGray     = 0x00000001;
  public static final int ICScannerPixelDataTypeRGB      = 0x00000002;
  public static final int ICScannerPixelDataTypePalette  = 0x00000003;
  public static final int ICScannerPixelDataTypeCMY      = 0x00000004;
  public static final int ICScannerPixelDataTypeCMYK     = 0x00000005;
  public static final int ICScannerPixelDataTypeYUV      = 0x00000006;
  public static final int ICScannerPixelDataTypeYUVK     = 0x00000007;
  public static final int ICScannerPixelDataTypeCIEXYZ   = 0x00000008;

  /**
   * Measurement unit codes run from 0 to 5, with 0 meaning inches.
   */
  public static final int ICScannerMeasurementUnitInches      = 0x00000000;
  public static final int ICScannerMeasurementUnitCentimeters = 0x00000001;
  public static final int ICScannerMeasurementUnitPicas       = 0x00000002;
  public static final int ICScannerMeasurementUnitPoints       = 0x00000003;
  public static final int ICScannerMeasurementUnitTwips       = 0x00000004;
  public static final int ICScannerMeasurementUnitPixels      = 0x00000005;

  /**
   * Functional unit codes from 0 to 3 identify the scan source, such as flatbed or document
   * feeder.
   */
  public static final int ICScannerFunctionalUnitTypeFlatbed                 = 0x00000000;
  public static final int ICScannerFunctionalUnitTypePositiveTransparency    = 0x00000001;
  public static final int ICScannerFunctionalUnitTypeNegativeTransparency   = 0x00000002;
  public static final int ICScannerFunctionalUnitTypeDocumentFeeder          = 0x00000003;

  /**
   * These two are bit flags, 1 and 2, and are tested with a bitwise AND, so one device type value
   * can carry both.
   */
  public static final int ICDeviceTypeCamera               = 0x00000001;  // The device can act as camera.
  public static final int ICDeviceTypeScanner              = 0x00000002;  // The device can act as scanner.

}
