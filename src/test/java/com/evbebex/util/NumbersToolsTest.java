/*
 * Checks the static helpers of NumbersTools: locale number symbols, byte extraction, array
 * joining, two-byte decoding, unsigned conversion, and integer parsing that gives null on failure.
 */
package com.evbebex.util;

import static org.junit.Assert.*;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class NumbersToolsTest {

    @Test
    public void localeSymbolsComeFromTheDefaultLocale() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        assertEquals(symbols.getMinusSign(), NumbersTools.getLocaleMinusSign());
        assertEquals(symbols.getDecimalSeparator(), NumbersTools.getLocaleDecimalSeparator());
        assertEquals(symbols.getGroupingSeparator(), NumbersTools.getLocaleThousandsSeparator());
    }

    @Test
    public void lsbAndMsbSplitTheLowTwoBytes() {
        // The low byte of 0x512B4 is 0xB4 (180), which is -76 as a signed byte; the next byte is
        // 0x12, and higher bits are dropped.
        assertEquals((byte) 0xB4, NumbersTools.getLSB(0x512B4));
        assertEquals(0x12, NumbersTools.getMSB(0x512B4));
    }

    @Test
    public void concatByteArrayJoinsInOrder() {
        assertArrayEquals(new byte[] {1, 2, 3},
                NumbersTools.concatByteArray(new byte[] {1, 2}, new byte[] {3}));
    }

    @Test
    public void byteArrayToIntReadsTwoSignedBigEndianBytes() {
        // 1 * 256 + 2 = 258; {-1, -1} is 0xFFFF, which reads as the short -1.
        assertEquals(Short.valueOf((short) 258), NumbersTools.byteArrayToInt(new byte[] {1, 2}));
        assertEquals(Short.valueOf((short) -1), NumbersTools.byteArrayToInt(new byte[] {-1, -1}));
        assertNull(NumbersTools.byteArrayToInt(null));
        // Only two-byte arrays decode; null and longer arrays give null.
        assertNull(NumbersTools.byteArrayToInt(new byte[] {1, 2, 3}));
    }

    @Test
    public void byteToUnsignedMapsNegativeBytesAbove127() {
        // -1 + 256 = 255.
        assertEquals(255, NumbersTools.byteToUnsigned((byte) -1));
    }

    @Test
    public void isNumericParsesIntsAndGivesNullOtherwise() {
        assertEquals(Integer.valueOf(-42), NumbersTools.isNumeric("-42"));
        assertNull(NumbersTools.isNumeric("4x2"));
        assertNull(NumbersTools.isNumeric(""));
        // One more than Integer.MAX_VALUE overflows, so null is returned.
        assertNull(NumbersTools.isNumeric("2147483648"));
        assertNull(NumbersTools.isNumeric(null));
    }
}
