package com.sigmob.sdk.videoAd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.ui.main.adapter.ElectricityAdapter;

import unnamed.ServiceBridge;

/** Electricity price per province, opened from the power-saving tab. */
public class BaseAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        ElectricityAdapter adapter = new ElectricityAdapter();
        list.setAdapter(adapter);
        adapter.setList(ServiceBridge.Companion.getContentBean().getElectricity());
        setContentView(list);
    }
}
