/* Stand-in for ConvenientBanner 1.1.x (com.bigkoo.convenientbanner), not served by any registry:
 * the page holder factory, called once per page. */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<T> {

    CBPageAdapter.Holder<T> createHolder();
}
