/*
 * Builds a vertical accordion of captioned buttons, called bars, each tied to a component, where
 * only the selected bar's component fills the centre. Bars are kept by name in insertion order.
 * render splits the visible buttons into a top grid up to the selected index and a bottom grid
 * after it, and places the chosen component between them. Clicking a button sets the selected
 * index to that button's position and re-renders. hideBar, showBar and changeBarCaption edit a bar
 * without re-rendering.
 */
package com.evbebex.swingplus;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PropsPanel extends JPanel implements ActionListener {
     
    private JPanel topPanel = new JPanel(new GridLayout(1,1));    
    private JPanel bottomPanel = new JPanel(new GridLayout(1,1));   
    /**
     * Maps bar name to BarInfo in insertion order, which fixes each bar's index; re-adding an
     * existing name replaces its BarInfo but keeps its original position.
     */
    private Map bars = new LinkedHashMap();   
    /**
     * Index of the selected bar, counting hidden bars too; it may point at a hidden bar, in which
     * case render shows the nearest visible bar above it.
     */
    private int visibleBar = 0;    
    /**
     * The component currently in CENTER, remembered so render can remove it before adding the next
     * one.
     */
    private JComponent visibleComponent = null; 
    /**
     * Preferred height in pixels of each bar button, so each grid row is this tall.
     */
    private static final int BAR_HEIGHT = 36;
    
    public PropsPanel() {
        super();
        
        setLayout(new BorderLayout());
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.SOUTH);        
        
    }
    
    /**
     * Registers this panel as the button's listener so clicks select the bar, then re-renders; the
     * selected index is unchanged, so with four bars and index 2 selected a fifth bar appears in
     * the bottom grid.
     */
    public void addBar(String name, String caption, JComponent component) {        
        BarInfo barInfo = new BarInfo(name, caption, component);        
        barInfo.getButton().addActionListener(this);        
        bars.put(name, barInfo);
        render();        
    }
    
    /**
     * Same as the other addBar, with an icon shown beside the caption.
     */
    public void addBar(String name, String caption, Icon icon, JComponent component) {        
        BarInfo barInfo = new BarInfo(name, caption, icon, component);        
        barInfo.getButton().addActionListener(this);        
        bars.put(name, barInfo);
        render();        
    }
    
    /**
     * An unknown name leaves the map unchanged but still re-renders.
     */
    public void removeBar(String name) {
        bars.remove(name);
        render();
    }
    
    /**
     * Only the button text changes, so no render is needed; unknown names are ignored.
     */
    public void changeBarCaption(String name, String caption) {
        BarInfo barInfo = (BarInfo) bars.get(name);
        if (barInfo != null) {
            barInfo.setCaption(caption);
        }        
    }
    
    public int getVisibleBar() {
        return visibleBar;
    }

    /**
     * Out-of-range indices, including any index when there are no bars, are ignored without
     * re-rendering.
     */
    public void setVisibleBar(int visibleBar) {
        if ((visibleBar >= 0) && (visibleBar < bars.size())) {
            this.visibleBar = visibleBar;
            render();
        }        
    }
    
    /**
     * Hides both the button and its component but does not re-render, so call render afterwards
     * for the grids to drop the button.
     */
    public void hideBar(String panelName) {
        BarInfo barInfo = (BarInfo) bars.get(panelName);
        if (barInfo != null) {
            barInfo.setVisible(false);
        }
    }
    
    /**
     * As with hideBar, the button reappears in a grid only after the next render.
     */
    public void showBar(String panelName) {
        BarInfo barInfo = (BarInfo) bars.get(panelName);
        if (barInfo != null) {
            barInfo.setVisible(true);
        }
    }
    
    /**
     * Rebuilds both grids from scratch in three passes over the key order, counting hidden bars in
     * the index: count visible buttons at or before visibleBar, fill the top grid, then fill the
     * bottom grid. With four visible bars and visibleBar 2, the top gets One, Two and Three,
     * Three's component goes in CENTER, and the bottom gets Four.
     */
    public void render() {
        BarInfo barInfo = null;
        BarInfo visibleBarInfo = null;
        Iterator itr = bars.keySet().iterator();       
        int totalBars = 0;
        int topBars = 0;
        int i;  
        // count how many bars are visible
        for (i = 0; i < bars.size(); i++) {
            String barName = (String) itr.next();
            barInfo = (BarInfo) bars.get(barName);
            if (barInfo.getButton().isVisible()) {
                totalBars++;
            
                // count how many are above or below visible panel
                if (i <= visibleBar) {
                    topBars++;
                }
            }
        }
        int bottomBars = totalBars - topBars;
        
        topPanel.removeAll();    
        GridLayout topLayout = (GridLayout) topPanel.getLayout();
        // One row per visible button makes the grid's preferred height topBars times BAR_HEIGHT.
        topLayout.setRows(topBars);
        itr = bars.keySet().iterator(); 
        for (i = 0; i <= visibleBar && itr.hasNext(); i++) {
            String barName = (String) itr.next();
            barInfo = (BarInfo) bars.get(barName);
            if (barInfo.getButton().isVisible()) {
                // Overwritten on each visible bar, so it ends as the last visible bar at or before
                // visibleBar; if the selected bar is hidden, the one above it is shown.
                visibleBarInfo = barInfo;
                topPanel.add(barInfo.getButton());
            }
        } 
        topPanel.validate();
        
        // The old component is removed so it does not remain a child alongside the new one. If
        // no such bar is visible, CENTER stays empty.
        if (visibleComponent != null) {
            remove(visibleComponent);
            visibleComponent = null;
        }
        if (visibleBarInfo != null) {   
            visibleComponent = visibleBarInfo.getComponent();
            add(visibleComponent, BorderLayout.CENTER);
        }
        
        bottomPanel.removeAll();
        GridLayout bottomLayout = (GridLayout) bottomPanel.getLayout();
        bottomLayout.setRows(bottomBars);        
        // Continues the iterator from where the top loop stopped, just after index visibleBar, so
        // i and the key stay in step.
        for (i = visibleBar + 1; i < bars.size(); i++) {
            String barName = (String) itr.next();
            barInfo = (BarInfo) bars.get(barName);
            if (barInfo.getButton().isVisible()) {
                bottomPanel.add(barInfo.getButton());
            }
        }
        bottomPanel.validate();
                
        // The whole panel is revalidated because CENTER may have changed.
        validate();
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // Counts every bar, hidden or not, so the index matches the positions render uses.
        int currentBar = 0;
        String barName;
        BarInfo barInfo; 
        
        // find clicked barInfo object
        Iterator i = bars.keySet().iterator();
        while (i.hasNext()) {
            barName = (String) i.next();
            barInfo = (BarInfo) bars.get(barName);
            // Matches by identity of the button that fired the event; a button no longer in the
            // map matches nothing and the click is ignored.
            if (barInfo.getButton() == e.getSource()) {
                visibleBar = currentBar;
                render();
                return;
            }
            currentBar++;
        }
    }
    
    /**
     * Builds a placeholder panel showing the name centred, used as bar content by main.
     */
    public static JPanel getDummyPanel(String name) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(name, SwingConstants.CENTER));
        return panel;
    }

    
    public static void main(String[] args) {
        JFrame frame = new JFrame("PropsPanel Test");

        PropsPanel panelBar = new PropsPanel();
        panelBar.addBar("One", "One", getDummyPanel("One"));
        panelBar.addBar("Two", "Two", getDummyPanel("Two"));
        panelBar.addBar("Three", "Three", getDummyPanel("Three"));
        panelBar.addBar("Four", "Four", getDummyPanel("Four"));
        // Selects the third bar, so One, Two and Three sit at the top, Three's panel fills the
        // centre and Four sits at the bottom.
        panelBar.setVisibleBar(2);
        
        frame.getContentPane().add(panelBar);
        frame.setSize(800, 600);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 800 by 600 frame by offsetting half its size from the screen midpoint.
        frame.setLocation((d.width / 2) - 400, (d.height / 2) - 300);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }    
    
    
    /**
     * Holds one bar: its name, the styled button that stands for it, and the component shown while
     * it is selected.
     */
    class BarInfo {
        
        private String name;
        private JButton button;
        private JComponent component;
        
        public BarInfo(String name, String caption, JComponent component) {
            this(name, caption, null, component);            
        }
        
        public BarInfo(String name, String caption, Icon icon, JComponent component) {    
            this.name = name;
        
            this.component = component;
            if (icon == null) {
                button = new JButton(caption);
            } else {
                button = new JButton(caption, icon);
            }
            // A freshly built button has not been laid out, so its bounds are empty and only the
            // fixed height matters; the NORTH and SOUTH regions stretch the width anyway.
            Rectangle r = button.getBounds();
            button.setPreferredSize(new Dimension(r.width, PropsPanel.BAR_HEIGHT));
            button.setFocusable(false);
            button.setBackground(UITheme.DGRAY);
            button.setForeground(UITheme.WHITE);
            
            // Derive bold font
            Font font = button.getFont();
            // Keeps the button's font family and size, changing only the style to bold.
            font = font.deriveFont(Font.BOLD);
            button.setFont(font);            
        }
        
        public String getCaption() {
            return button.getText();
        }
        
        public void setCaption(String caption) {
            button.setText(caption);
        }

        public String getName() {
            return name;
        }

        /**
         * Changes only the stored name, not the map key the bar is filed under.
         */
        public void setName(String name) {
            this.name = name;
        }
        
        public JButton getButton() {
            return button;
        }

        public JComponent getComponent() {
            return component;
        }  
        
        /**
         * Hiding the button is what makes render skip this bar; hiding the component also hides it
         * if it is still placed in CENTER.
         */
        public void setVisible(boolean value) {
            component.setVisible(value);
            button.setVisible(value);
        }
        
    }

}
