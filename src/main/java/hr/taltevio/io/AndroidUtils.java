package hr.taltevio.io;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class containing utility specific functionality to Android (mostly used for
 * dynamic property and method binding)
 * 
 */
public final class AndroidUtils {

	/**
	 * Method for obtaining string resource
	 * 
	 * @param activity
	 *            the context to use to retrieve the string resource
	 * @param resourceName
	 *            Resource string name
	 * @return The string resource represented by resourceName, or resourceName
	 *         itself when the resource is not found
	 */
	public static String getStringResource(Context activity, String resourceName) {
		int resId;
		String value = null;
		if (resourceName != null && !resourceName.equals("")) {
			resId = activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName());
			try {
				// An unknown name gives id 0, and getString then throws, which is caught below.
				value = activity.getString(resId);
			} catch (RuntimeException e1) {
				// Falls back to the name itself; null or empty input returns null.
				value = resourceName;
				Logger.logGeneral("Not found " + resourceName);
			}
		}

		return value;
	}

	/**
	 * Method for obtaining drawable resource from its name
	 * 
	 * @param activity
	 *            The context the drawable resource belongs to
	 * @param resourceName
	 *            The string name of the resource
	 */
	public static int getDrawableId(Context activity, String resourceName) {
		// 0 means not found, the same as the getIdentifier result for a missing resource.
		int resId = 0;
		if (resourceName != null && !resourceName.equals("")) {
			resId = activity.getResources().getIdentifier(resourceName, "drawable", activity.getPackageName());
		}
		return resId;
	}

	/**
	 * Replaces all occurrences of a literal string within another string.
	 * 
	 * @param source
	 *            input string to search
	 * @param regExp
	 *            The string to replace
	 * @param replacement
	 *            A string to be substituted
	 */
	public static String replaceAll(String source, String regExp, String replacement) {
		int j = 0;
		StringBuffer output = new StringBuffer();
		while (true) {
			// Literal match, not a regex; an empty search string never advances and loops forever.
			int i = source.indexOf(regExp, j);
			if (i < 0)
				break;
			output.append(source.substring(j, i));
			output.append(replacement);
			// Resumes after the match, so matches never overlap: replacing "aa" in "aaa" with "b"
			// gives "ba".
			j = i + regExp.length();
		}
		output.append(source.substring(j));
		return output.toString();

	}

	/**
	 * Invokes a method through Java Reflection
	 * 
	 * @param target
	 *            target object
	 * @param method
	 *            method to invoke
	 * @param args
	 *            method arguments
	 * @return Invoked method result
	 * @throws Exception
	 *             error while invoking the method
	 */
	public static Object invokeMethod(Object target, String method, Object... args) throws Exception {
		Class argsClasses[] = new Class[args.length];
		Object result;
		Exception e = new Exception("Problem with dynamic invocation of method '" + method + "'");

		for (int i = 0; i < args.length; i++) {
			// Exact runtime classes are used, so primitive or supertype parameters won't match; a
			// null argument throws NullPointerException here.
			argsClasses[i] = args[i].getClass();
		}

		try {
			Method m = target.getClass().getMethod(method, argsClasses);
			result = m.invoke(target, args);

		} catch (SecurityException e1) {
			e1.printStackTrace();
			// The original cause is printed but not chained; callers get only the generic message.
			throw e;
		} catch (NoSuchMethodException e1) {
			Logger.logBinding("java.lang.NoSuchMethodException for " + target.getClass().getSimpleName() + "." + method);
			e1.printStackTrace();
			throw e;
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
			throw e;
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
			throw e;
		} catch (InvocationTargetException e1) {
			e1.printStackTrace();
			throw e;
		}
		return result;

	}
}
