/*
 * Shows the permission names this package requests, one per row, in a ListView built in code,
 * reading them from the PackageManager with GET_PERMISSIONS.
 */
package com.amap.api.offlineservice;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;

/** The permission page of the about screen: the permissions that the app's manifest asks for. */
public final class AMapPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.permissions_title);
        String[] permissions = null;
        try {
            // requestedPermissions is null when the manifest requests none, and a
            // NameNotFoundException for this package also leaves permissions null.
            permissions = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ListView list = new ListView(this);
        // Both null cases fall back to an empty array, so the list shows no rows instead of the
        // ArrayAdapter being given null.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                permissions != null ? permissions : new String[0]));
        setContentView(list);
    }
}
