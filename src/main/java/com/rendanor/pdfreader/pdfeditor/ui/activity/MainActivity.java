/*
 * Hosts three list fragments in one container and switches tabs by showing one fragment and hiding
 * the others, so each keeps its views instead of being rebuilt. Fragments are looked up by tag
 * first, so after recreation the restored instances are reused rather than added twice. The search
 * box and the sort items drive the favourites fragment directly through casts on fragments[2].
 * Storage access is checked on every create.
 */
package com.rendanor.pdfreader.pdfeditor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rendanor.pdfreader.pdfeditor.R;
import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsHelper;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.AboutDialog;
import com.rendanor.pdfreader.pdfeditor.ui.dialog.FeedbackDialog;
import com.rendanor.pdfreader.pdfeditor.ui.fragment.DocumentAllFragment;
import com.rendanor.pdfreader.pdfeditor.ui.fragment.GanDayFragment;
import com.rendanor.pdfreader.pdfeditor.ui.fragment.YeuThichFragment;

/**
 * The launcher: the all, recent and favourites lists under three tabs, and the menu that searches
 * and sorts the favourites and opens the folder browser, about and feedback.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed with the pre-Android 11 permission request.
     */
    private static final int REQUEST_STORAGE = 1;

    /**
     * Index i matches tabs[i] and the tag at the same index in onCreate; showTab relies on this
     * pairing.
     */
    private final Fragment[] fragments = new Fragment[3];
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new View[]{findViewById(R.id.tab_all), findViewById(R.id.tab_recent), findViewById(R.id.tab_favorite)};
        String[] tags = {"all", "recent", "favorite"};
        for (int i = 0; i < tabs.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(tags[i]);
        }
        // All three are added in one transaction, so if the first isn't restored none is; checking
        // index 0 stands for all of them.
        if (fragments[0] == null) {
            fragments[0] = DocumentAllFragment.newInstance();
            fragments[1] = GanDayFragment.newInstance();
            fragments[2] = YeuThichFragment.newInstance();
            // commitNow adds them synchronously, so showTab below can show and hide them right
            // away.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragments[0], tags[0])
                    .add(R.id.fragment_container, fragments[1], tags[1])
                    .add(R.id.fragment_container, fragments[2], tags[2])
                    .commitNow();
        }
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        // Only on a fresh start; a rotation or other recreation doesn't show the app-open ad
        // again.
        if (savedInstanceState == null) {
            AdsHelper.getInstance().showAppOpen(this);
        }
        // Checked on each create, so a user who refused is asked again the next time the activity
        // is built.
        if (!hasStoragePermission()) {
            askStoragePermission();
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Applied at once rather than queued, so the tab is already visible before the caller's
        // next step, such as the favourites search, runs.
        transaction.commitNow();
    }

    private boolean hasStoragePermission() {
        // From API 30 the answer is the all-files grant; below that, the read permission alone
        // decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 11 the PDFs outside the media folders are reached only with all-files access,
     * which the user grants in the system settings; before, the storage permissions are asked.
     */
    private void askStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens this app's page in the settings without waiting for the user's choice; when
            // the user returns, the all list reloads in its onResume.
            startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing extra happens on submit: the list is already filtered on each change,
                // and false leaves the key to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing jumps to the favourites tab so the filtered list is the one on screen; an
                // empty query is passed on as well.
                showTab(2);
                ((YeuThichFragment) fragments[2]).searchFiles(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort_name) {
            showTab(2);
            ((YeuThichFragment) fragments[2]).sortByName();
            return true;
        } else if (id == R.id.action_sort_date) {
            showTab(2);
            ((YeuThichFragment) fragments[2]).sortByDate();
            return true;
        } else if (id == R.id.action_folders) {
            startActivity(new Intent(this, FolderActivity.class));
            return true;
        } else if (id == R.id.action_about) {
            AboutDialog.newInstance(this).show();
            return true;
        } else if (id == R.id.action_feedback) {
            FeedbackDialog.newInstance(this).show();
            return true;
        }
        // Ids not handled here, such as the home button, fall to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
