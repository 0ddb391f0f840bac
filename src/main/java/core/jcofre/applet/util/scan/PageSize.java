package core.jcofre.applet.util.scan;

/**
 * Page sizes in millimetres
 */
public enum PageSize {

	/**
	 * Unknown is 0 by 0 and only marks a name that failed to parse.
	 */
	Unknown(0, 0), A4(210, 297), Letter(215.9, 279.4), Legal(215.9, 355.6);

	private double width;

	private double height;

	private PageSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	/* Unknown when the name is none of the valid ones; case is ignored */
	public static PageSize fromName(String name) {
		for (PageSize pageSize : values())
			if (pageSize != Unknown && pageSize.name().equalsIgnoreCase(name))
				return pageSize;
		return Unknown;
	}

	/**
	 * Comma-separated names without Unknown, for example "A4, Letter, Legal".
	 */
	public static String getValidNames() {
		String result = "";
		for (PageSize pageSize : values())
			if (pageSize != Unknown)
				result += (result.isEmpty() ? "" : ", ") + pageSize.name();
		return result;
	}
}
