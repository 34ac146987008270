/*
 * Tests a panel that stacks bars with a BorderLayout: buttons for the bars up to and including the
 * selected one sit in a NORTH grid, the buttons for the rest sit in a SOUTH grid, and the selected
 * bar's component fills CENTER. Before each test, setUp builds a fresh panel with four bars, each
 * backed by its own JPanel. The helpers read the layout regions and check the captions, the grid
 * row counts and the center child. The tests cover button styling, selecting by index or by click,
 * caption changes, and hiding, showing and removing bars.
 */
package com.evbebex.swingplus;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.junit.Before;
import org.junit.Test;

public class PropsPanelTest {

    private PropsPanel panel;
    /**
     * Kept so the tests can compare the CENTER child by identity with assertSame.
     */
    private JComponent[] components = new JComponent[4];
    private String[] names = {"One", "Two", "Three", "Four"};

    @Before
    public void setUp() {
        panel = new PropsPanel();
        for (int i = 0; i < names.length; i++) {
            components[i] = new JPanel();
            panel.addBar(names[i], names[i], components[i]);
        }
    }

    private Container region(String constraint) {
        return (Container) ((BorderLayout) panel.getLayout()).getLayoutComponent(constraint);
    }

    private JButton button(String region, int index) {
        return (JButton) region(region).getComponent(index);
    }

    private void assertCaptions(String constraint, String[] expected) {
        Container bars = region(constraint);
        assertEquals(expected.length, bars.getComponentCount());
        // The row count must equal the button count, so each caption fills one grid row.
        assertEquals(expected.length, ((GridLayout) bars.getLayout()).getRows());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((JButton) bars.getComponent(i)).getText());
        }
    }

    /** Checks the captions in NORTH and SOUTH, and that the one CENTER child is center. */
    private void assertLayout(String[] north, String[] south, Component center) {
        assertCaptions(BorderLayout.NORTH, north);
        assertCaptions(BorderLayout.SOUTH, south);
        assertSame(center, region(BorderLayout.CENTER));
        // Three children are expected: the north grid, the south grid and the center component.
        assertEquals(3, panel.getComponentCount());
    }

    @Test
    public void addBarStylesButtonsAndReplacesInPlace() {
        Icon icon = new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
        UIManager.put("Button.font", new FontUIResource("Dialog", Font.PLAIN, 12));
        panel.addBar("Five", "Five", icon, new JPanel());
        // Index 4 is the fifth bar, so all five buttons land in NORTH and button(NORTH, 4) is
        // Five.
        panel.setVisibleBar(4);
        JButton five = button(BorderLayout.NORTH, 4);
        assertSame(icon, five.getIcon());
        assertNull(button(BorderLayout.NORTH, 0).getIcon());
        assertEquals(UITheme.DGRAY, five.getBackground());
        assertEquals(UITheme.WHITE, five.getForeground());
        assertTrue(five.getFont().isBold());
        assertEquals(36, five.getPreferredSize().height);

        JComponent replacement = new JPanel();
        // Reusing the key "One" replaces bar 0 in place with caption "Uno", and the bar count
        // stays at five.
        panel.addBar("One", "Uno", replacement);
        panel.setVisibleBar(0);
        assertLayout(new String[] {"Uno"}, new String[] {"Two", "Three", "Four", "Five"}, replacement);
    }

    @Test
    public void setVisibleBarSplitsBarsAndIgnoresOutOfRange() {
        panel.setVisibleBar(2);
        assertLayout(new String[] {"One", "Two", "Three"}, new String[] {"Four"}, components[2]);
        // With four bars the valid indexes are 0 to 3, so both 4 and -1 leave the selection at 2.
        panel.setVisibleBar(4);
        panel.setVisibleBar(-1);
        assertEquals(2, panel.getVisibleBar());
    }

    @Test
    public void clickingAButtonSelectsItsBar() {
        // Selection starts at 0, so SOUTH holds Two, Three and Four, and index 1 is Three, which
        // is bar 2.
        button(BorderLayout.SOUTH, 1).doClick();
        assertEquals(2, panel.getVisibleBar());
        assertLayout(new String[] {"One", "Two", "Three"}, new String[] {"Four"}, components[2]);
    }

    @Test
    public void changeBarCaptionIgnoresUnknownNames() {
        panel.changeBarCaption("Two", "Deux");
        panel.changeBarCaption("Nine", "Neuf");
        // "Nine" matches no bar, so nothing changes; One alone in NORTH shows the default
        // selection of 0.
        assertLayout(new String[] {"One"}, new String[] {"Deux", "Three", "Four"}, components[0]);
    }

    @Test
    public void hidingTheSelectedBarShowsTheNearestVisibleAbove() {
        panel.setVisibleBar(2);
        // Hiding the selected Three and then Two leaves One as the nearest visible bar above, and
        // the hidden bars' buttons drop out of both grids.
        panel.hideBar("Three");
        panel.hideBar("Two");
        panel.render();
        assertFalse(components[2].isVisible());
        assertLayout(new String[] {"One"}, new String[] {"Four"}, components[0]);

        // After Three is shown and rendered, the expected layout has Three selected again, with
        // its component centered.
        panel.showBar("Three");
        panel.render();
        assertTrue(components[2].isVisible());
        assertLayout(new String[] {"One", "Three"}, new String[] {"Four"}, components[2]);
    }

    @Test
    public void removeBarKeepsTheSelectedIndex() {
        panel.setVisibleBar(1);
        // The index stays 1, but after One is removed it points at Three, so components[2] is
        // centered.
        panel.removeBar("One");
        assertEquals(1, panel.getVisibleBar());
        assertLayout(new String[] {"Two", "Three"}, new String[] {"Four"}, components[2]);

        panel.removeBar("Two");
        panel.removeBar("Three");
        panel.removeBar("Four");
        assertNull(region(BorderLayout.CENTER));
    }

    @Test
    public void dummyPanelCentresItsName() {
        // Static helper that builds a placeholder panel showing the given name.
        JPanel dummy = PropsPanel.getDummyPanel("Three");
        JLabel label = (JLabel) ((BorderLayout) dummy.getLayout()).getLayoutComponent(BorderLayout.CENTER);
        assertEquals("Three", label.getText());
        assertEquals(SwingConstants.CENTER, label.getHorizontalAlignment());
    }
}
