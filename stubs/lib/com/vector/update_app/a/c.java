/* Stand-in for the app-update dialog library (com.vector.update_app, WVector/AppUpdate 3.x API), not served by any registry:
 * IUpdateDialogFragmentListener, told when the user closes the update dialog. */
package com.vector.update_app.a;

import com.vector.update_app.UpdateAppBean;

public interface c {

    void a(UpdateAppBean updateApp);
}
