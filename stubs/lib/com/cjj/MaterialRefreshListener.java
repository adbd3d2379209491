/* Stand-in for MaterialRefreshLayout (com.cjj, android-cjj 1.3.x), not served by any registry:
 * the callbacks of MaterialRefreshLayout, pull-down refresh and pull-up load-more. */
package com.cjj;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
