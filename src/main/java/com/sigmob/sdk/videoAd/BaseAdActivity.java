/*
 * Lists electricity prices in a RecyclerView built in code, with a vertical LinearLayoutManager
 * and an ElectricityAdapter. The price list comes from PowerContent's shared content bean, and the
 * list itself is the whole content view.
 */
package com.sigmob.sdk.videoAd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.ui.main.adapter.ElectricityAdapter;

import unnamed.PowerContent;

/** Electricity price per province, opened from the power-saving tab. */
public class BaseAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ElectricityAdapter adapter = new ElectricityAdapter();
        list.setAdapter(adapter);
        adapter.setList(PowerContent.Companion.getContentBean().getElectricity());
        setContentView(list);
    }
}
