package unnamed;

/**
 * How far the video card's end tab is pulled in: 0 at rest, 1 (or more) fully out.
 */
public class VideoCardDragEvent extends BusEvent {

    private float progress;

    public static VideoCardDragEvent obtain() {
        return new VideoCardDragEvent();
    }

    public VideoCardDragEvent setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    public float getProgress() {
        return progress;
    }

    public void post() {
        send();
    }
}
