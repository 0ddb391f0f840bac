package eu.almevik.morena;

/**
 * The Camera interface would provides operations for Camera devices.
 */
public interface Camera extends Device {

}
