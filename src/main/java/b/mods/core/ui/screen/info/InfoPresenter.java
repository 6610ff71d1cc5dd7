/*
 * Holds the info screen's view and the repository, with no logic of its own.
 */
package b.mods.core.ui.screen.info;

import b.mods.core.data.*;

public class InfoPresenter {
    public InfoView view;
    public AddonRepository dataSource;

    public InfoPresenter(InfoView view, AddonRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }
}
