package unnamed;

/**
 * Draw feed express ads arrive like the other express ads.
 */
class ExpressDrawFeedCallback extends ExpressLoadCallback {

    ExpressDrawFeedCallback(BaseAdLoader loader) {
        super(loader);
    }
}
