package com.evbebex.swingplus;

import java.awt.Color;

/**
 * Colours shared by the swingplus components.
 */
public class UITheme {

    public static final Color DGRAY = new Color(64, 64, 64);

    public static final Color WHITE = Color.WHITE;

}
