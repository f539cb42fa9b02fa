package hr.taltevio.data;

/**
 * Layout constant container.
 * 
 */
public final class LayoutRes {
	/**
	 * Resource id of the layout used for list items.
	 */
	public static final int itemLayout = 2131427406;
}
