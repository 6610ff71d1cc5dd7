/*
 * Empty marker interface that MainPresenterImpl implements.
 */
package b.mods.core.ui.screen.main;

public interface MainPresenter {
}
