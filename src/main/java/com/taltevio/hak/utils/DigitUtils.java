/*
 * Keeps only the digit characters of a string: null gives null, and text without digits gives an
 * empty string.
 */
package com.taltevio.hak.utils;

public final class DigitUtils {

	public static String extractDigits(String s) {
		
		String result = null;
		
		if (s != null) {
			
			StringBuffer sb = new StringBuffer();
			
			for (int i = 0; i < s.length(); i++) {
				
				char c = s.charAt(i);
				
				if (Character.isDigit(c)) 
					
					sb.append(c);
			}
			
			result = sb.toString();
		}

		return result;
	}
}
