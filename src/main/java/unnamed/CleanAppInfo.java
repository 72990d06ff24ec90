package unnamed;

import android.graphics.drawable.Drawable;

/** An app found by the memory scan: its label, icon and memory size in MB. */
public class CleanAppInfo {
    private final String name;
    private final Drawable icon;
    private final float size;
    private boolean selected;

    public CleanAppInfo(String name, Drawable icon, float size) {
        this.name = name;
        this.icon = icon;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
