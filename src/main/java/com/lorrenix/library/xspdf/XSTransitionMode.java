/*
 * Page transition that renders as a /Trans dictionary entry. The constructor fills in defaults and
 * rejects options that do not belong to the chosen style, so every instance holds an accepted
 * combination. getPdfContent writes the style, then each non-null option, then /D only when the
 * duration is not 1.
 */
package com.lorrenix.library.xspdf;

/**
 *         A transition mode (or, simply, "(transition) mode") is a value which indicates how a new sheet "comes in" to the display.<br>
 * <br>
 *         Note: The duration defines the reversed speed of the transition: The lower the duration, the higher the speed and vice versa.
 * 
 */
public class XSTransitionMode implements XSPdfContent {
	public final XSTransitionStyle style;
	public final XSDirection direction;
	public final XSMotionDirection motionDirection;
	public final XSMovementDirection movementDirection;
	public final double duration;

	/**
	 * Replace style with no options and duration 1, so it renders as "/Trans<<" followed by
	 * Replace's string and ">>".
	 */
	public final static XSTransitionMode defaultInstance = new XSTransitionMode(null, null, null, null, 1);

	public XSTransitionMode(XSTransitionStyle style, XSDirection direction, XSMotionDirection motionDirection, XSMovementDirection movementDirection,
			double duration) {
		if (duration <= 0)
			throw new XSPdfException("Duration [time in seconds] of transition mode must be positive!");

		// A null style becomes Replace, and every check below tests the resolved style.
		if (style == null)
			style = XSTransitionStyle.Replace;

		// Only Split and Blinds take a direction, which defaults to Horizontal; any other style
		// must pass null.
		if ((style == XSTransitionStyle.Split) || (style == XSTransitionStyle.Blinds)) {
			if (direction == null)
				direction = XSDirection.Horizontal;
		} else {
			if (direction != null)
				throw new XSPdfException("Direction (H/V) only allowed in transition styles Split or Blinds!");
		}

		// Split, Box and Fly take a motion direction, which defaults to Inward; the other styles
		// must pass null.
		if ((style == XSTransitionStyle.Split) || (style == XSTransitionStyle.Box) || (style == XSTransitionStyle.Fly)) {
			if (motionDirection == null)
				motionDirection = XSMotionDirection.Inward;
		} else {
			if (motionDirection != null)
				throw new XSPdfException("Motion direction (I/O) only allowed in transition styles Split, Box or Fly!");
		}

		// These six styles take a movement direction, defaulting to LeftToRight. Example: Wipe
		// with RightToLeft passes, Push with RightToLeft throws, and Glitter with
		// TopLeftToBottomRight passes. Values not tested below are accepted for all six.
		if ((style == XSTransitionStyle.Wipe) || (style == XSTransitionStyle.Glitter) || (style == XSTransitionStyle.Fly) || (style == XSTransitionStyle.Cover)
				|| (style == XSTransitionStyle.Uncover) || (style == XSTransitionStyle.Push)) {
			if (movementDirection == null)
				movementDirection = XSMovementDirection.LeftToRight;
			else {
				if ((movementDirection == XSMovementDirection.BottomToTop) || (movementDirection == XSMovementDirection.RightToLeft)) {
					if (style != XSTransitionStyle.Wipe)
						throw new XSPdfException("Movement direction BottomToTop and RightToLeft only allowed in transition style Wipe!");
				} else if (movementDirection == XSMovementDirection.TopLeftToBottomRight) {
					if (style != XSTransitionStyle.Glitter)
						throw new XSPdfException("Movement direction TopLeftToBottomRight only allowed in transition style Glitter!");
				}
			}
		} else {
			if (movementDirection != null)
				throw new XSPdfException("Movement direction only allowed in transition styles Wipe, Glitter, Fly, Cover, Uncover or Push!");
		}

		this.style = style;
		this.direction = direction;
		this.motionDirection = motionDirection;
		this.movementDirection = movementDirection;
		this.duration = duration;
	}

	/**
	 * Duration is not compared, so two modes that differ only in duration are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof XSTransitionMode)) {
			XSTransitionMode other = (XSTransitionMode) obj;
			if (style != other.style)
				return false;
			if (direction != other.direction)
				return false;
			if (motionDirection != other.motionDirection)
				return false;
			if (movementDirection != other.movementDirection)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * Options are appended in the fixed order direction, motion, movement, each only when
	 * non-null. A duration of 2.5 adds "/D 2.5" before the closing ">>".
	 */
	public String getPdfContent(XSPDF xsPDF) {
		String string = style.string;
		if (direction != null)
			string += direction.getPdfContent(xsPDF);
		if (motionDirection != null)
			string += motionDirection.getPdfContent(xsPDF);
		if (movementDirection != null)
			string += movementDirection.getPdfContent(xsPDF);
		// Exact comparison: only a duration of exactly 1 omits /D, which matches the duration of
		// defaultInstance.
		if (duration != 1)
			string += "/D " + duration;
		return "/Trans<<" + string + ">>";
	}
}
