package unnamed;

/**
 * The report panel opened (showing) or closed over a page: what that page shows hides meanwhile.
 */
public class ReportPanelEvent extends VisibilityEvent {

    public static ReportPanelEvent obtain() {
        return new ReportPanelEvent();
    }

    public ReportPanelEvent setShowing(boolean showing) {
        hidden = showing;
        return this;
    }

    public ReportPanelEvent setPosition(int position) {
        this.position = position;
        return this;
    }
}
