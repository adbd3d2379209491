/*
 * Opens a tapped notice in a web page titled with the notice's title, at a fixed path ending in
 * its notice id.
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;
import android.widget.AdapterView;

class HomeMoreItemClickListener implements AdapterView.OnItemClickListener {
    final HomeMoreActivity activity;

    HomeMoreItemClickListener(HomeMoreActivity a){
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes notices directly, since that list is what NoticeCallback hands to the
        // adapter.
        activity.openWebPage(activity.notices.get(i).getTitle(), "https://web.app.example/app-h5/sysnotice/go2sysnotice/" + activity.notices.get(i).getNoticeId());
    }

}
