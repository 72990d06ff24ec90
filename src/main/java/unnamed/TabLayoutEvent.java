package unnamed;

/** Posted on EventBus by a tab page to mask the tab bar with a colour while that page is current. */
public class TabLayoutEvent {
    public boolean showMask;
    public int tabId;
    public String color;

    public TabLayoutEvent(boolean showMask, int tabId, String color) {
        this.showMask = showMask;
        this.tabId = tabId;
        this.color = color;
    }
}
