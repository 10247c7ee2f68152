// Stand-in for the ad service: the listener told when an ad is shown and when its close view hides it.
package net.talrolor;

public class EventHandler {

    public void onShown(Object ad) {
    }

    public void onHidden(Object ad) {
    }
}
