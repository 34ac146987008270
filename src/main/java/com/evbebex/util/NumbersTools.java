/*
 * Provides static helpers for the default locale's number symbols, for splitting an int into bytes
 * and joining byte arrays, and for parsing integers without exceptions. The symbols are captured
 * once when the class loads, so the getters keep returning that locale's characters.
 */
package com.evbebex.util;

import java.nio.ByteBuffer;
import java.text.DecimalFormatSymbols;

public class NumbersTools {
	
    private final static DecimalFormatSymbols currentLocaleSymbols =
            DecimalFormatSymbols.getInstance();

    private final static char localeMinusSign =
            currentLocaleSymbols.getMinusSign();
    
    private final static char localeDecimalSeparator =
            currentLocaleSymbols.getDecimalSeparator();
    
    private final static char localeThousandsSeparator =
            currentLocaleSymbols.getGroupingSeparator();
    
    
       
    public static char getLocaleMinusSign() {    
        return currentLocaleSymbols.getMinusSign();
    }
    public static char getLocaleDecimalSeparator() {
        return currentLocaleSymbols.getDecimalSeparator();
    }

    public static char getLocaleThousandsSeparator() {
        return currentLocaleSymbols.getGroupingSeparator();
    }
	
    public static byte getLSB( int val) {
		
        return (byte)(val & 0xff);

    }

    public static byte getMSB( int val ) {

        // Takes bits 8 to 15, so 0x1234 gives 0x12, while getLSB gives 0x34.
        return (byte)((val & 0xff00) >> 8);

    }

    public static byte[] concatByteArray( byte[] a, byte[] b) {

        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;

    }

    /**
     * Reads big-endian, ByteBuffer's default, as a signed short: {0x12, 0x34} gives 4660 and
     * {0xFF, 0xFF} gives -1; other lengths give null.
     */
    public static Short byteArrayToInt(byte[] bytes) {
        if (bytes == null) return null;
        if (bytes.length != 2) return null;

        ByteBuffer wrapped = ByteBuffer.wrap(bytes);

        return wrapped.getShort();
    }

    /**
     * Widens without sign extension: (byte) -1 gives 255.
     */
    public static int byteToUnsigned(byte b) {

        return b & 0xff;
    }

    
    /**
     * Returns the parsed value or null: "42" gives 42, while "4.2" gives null.
     */
    public static Integer isNumeric(String str) {

        Integer number = null;

        if (str == null) return number;
    
        try {

            number = Integer.parseInt(str);

        } catch (NumberFormatException nfe) {

            number = null;
        }

        return number;

    }

}
