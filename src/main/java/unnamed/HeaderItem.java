package unnamed;

/**
 * The first item of the video card's list: its heading.
 */
public class HeaderItem {
}
