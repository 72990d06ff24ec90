package unnamed;

/**
 * Request description for one ad load; width and height of 0 ask the loader for its default size.
 */
public class AdLoadParams {
    
    private String codeId;
    private int width;
    private int height;
    private String extra;
    /**
     * Defaults to 1; the loaders shown request 3 ads whatever this holds.
     */
    private int count = 1;
    private int listenerKey;
    
    public AdLoadParams(String codeId, int width, int height, String extra, int listenerKey) {
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        this.extra = extra;
        this.listenerKey = listenerKey;
    }
    
    public AdLoadParams(String codeId, String extra, int listenerKey) {
        this.codeId = codeId;
        this.extra = extra;
        this.listenerKey = listenerKey;
    }
    
    public String getCodeId() {
        return codeId;
    }
    
    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        return height;
    }
    
    public String getExtra() {
        return extra;
    }
    
    public int getAdCount() {
        return count;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public int getType() {
        return listenerKey;
    }

    /**
     * The last constructor argument is the key of the host's listener in AdListenerRegistry, and
     * the ad id the host's events carry.
     */
    public int getListenerKey() {
        return listenerKey;
    }

    public int getAdId() {
        return listenerKey;
    }
    
    /**
     * Equality uses only codeId, width and height, so params differing only in extra, count or
     * listener key are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdLoadParams)) {
            return false;
        }
        AdLoadParams params = (AdLoadParams) obj;
        return width == params.width && height == params.height && codeId.equals(params.codeId);
    }
    
    /**
     * Same fields and the same 31-multiplier scheme as Arrays.hashCode, keeping it consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Object[] values = {codeId, width, height};
        for (Object value : values) {
            result = result * 31 + (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
