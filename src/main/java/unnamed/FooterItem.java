package unnamed;

/**
 * The last item of the video card's list: the tab that is pulled to go on to the draw page.
 */
public class FooterItem {
}
