/*
 * Shows one of three text pages, help, terms of use or privacy policy, chosen by an index carried
 * in the launching intent. start stores the index as an extra, and onCreate reads it back.
 * onCreate then builds an InfoPresenter over the app's AddonRepository with this activity as the
 * view, and uses that index in two parallel arrays: one gives the title string, the other the raw
 * resource whose text the repository returns as the description.
 */
package com.lorreria.kalotas.ui.activity.info;

import a.b.k.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.mods.core.data.AddonRepository;
import b.mods.core.ui.screen.info.InfoPresenter;
import b.mods.core.ui.screen.info.InfoView;

import com.lorreria.kalotas.app.App;
import com.wither.storm.mods.horror.mods.mutant.R;

import java.util.Objects;

/*
    Activity for displaying helpful information about application for user.
*/

public class InfoActivity extends l implements InfoView {

    public TextView descriptionView;

    /**
     * Parallel to helpTitleIds: entry i of each array belongs to the same page, so both arrays
     * must keep the same order and length.
     */
    public int[] helpRawIds = {
            R.raw.help,
            R.raw.terms_of_use,
            R.raw.privacy_policy
    };

    public int[] helpTitleIds = {
            R.string.text_button_help,
            R.string.text_button_terms_of_use,
            R.string.text_button_privacy_policy
    };

    /**
     * The title argument is not text but the index into helpRawIds and helpTitleIds, so it must be
     * 0, 1 or 2.
     */
    public static void start(Context context, int title) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra("intent.key.model.activity", title);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar's up arrow as a back press, and returns true to mark the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        Toolbar toolbar = findViewById(R.id.activity_info_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);

        Objects.requireNonNull(y()).c(true);
        y().d(true);

        // This must be assigned before showDescription runs at the end of onCreate, because that
        // method writes into this view.
        descriptionView = findViewById(R.id.activity_info_description);

        AddonRepository dataSource = ((App) getApplicationContext()).getRepository();

        // With no extra present, the default 1 selects the second entry of each array; a value
        // outside 0 to 2 makes the array lookups below throw ArrayIndexOutOfBoundsException.
        int i = getIntent().getIntExtra("intent.key.model.activity", 1);

        InfoPresenter presenter = new InfoPresenter(InfoActivity.this, dataSource);
        InfoView view = presenter.view;
        // The title and the description both read the same index i, so they always come from the
        // same page.
        view.showTitle(view.getContext().getString(helpTitleIds[i]));
        presenter.view.showDescription(
                ((AddonRepository) presenter.dataSource).getRawText(helpRawIds[i]));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
