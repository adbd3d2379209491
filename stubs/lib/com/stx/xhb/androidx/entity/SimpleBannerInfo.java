/* Stand-in for XBanner (com.stx.xhb.androidx, AndroidX build), not served by any registry:
 * SimpleBannerInfo, the base of a banner's data item. Serializable because the app caches
 * payloads that contain banner items. */
package com.stx.xhb.androidx.entity;

import java.io.Serializable;

public abstract class SimpleBannerInfo implements Serializable {

    /** What the page shows, e.g. the picture URL. */
    public abstract Object getXBannerUrl();
}
