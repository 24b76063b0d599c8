/*
 * Lists appliance power figures in a RecyclerView built in code, with a vertical
 * LinearLayoutManager and a PowerAdapter. The appliance list comes from PowerContent's shared
 * content bean, and the list itself is the whole content view.
 */
package com.amap.api.maps.offlinemap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.ui.main.adapter.PowerAdapter;

import unnamed.PowerContent;

/** Power drawn by common household appliances, opened from the power-saving tab. */
public class OfflineMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        PowerAdapter adapter = new PowerAdapter();
        list.setAdapter(adapter);
        adapter.setList(PowerContent.Companion.getContentBean().getAppliancePowerUsage());
        setContentView(list);
    }
}
