/*
 * Info screen contract: show a title and description, and expose a Context.
 */
package b.mods.core.ui.screen.info;

import android.content.*;

public interface InfoView {
    void showTitle(String title);
    void showDescription(String description);
    Context getContext();
}
