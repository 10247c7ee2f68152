// Stand-in for the ad service: one loaded house ad (its placement or ad unit and its two texts).
package net.talrolor;

public class PanelEvent {

    final String placement;
    final String title;
    final String text;

    PanelEvent(String placement, String title, String text) {
        this.placement = placement;
        this.title = title;
        this.text = text;
    }
}
