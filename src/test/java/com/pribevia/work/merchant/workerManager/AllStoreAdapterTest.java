package com.pribevia.work.merchant.workerManager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Store picker rows: picking another row while row 0 is picked unmarks row 0. */
public class AllStoreAdapterTest extends AppTest {

    @Test
    public void pickingAnotherStoreUnmarksRowZero() throws Exception {
        List<Store> stores = new ArrayList<>();
        for (String id : Arrays.asList("0", "11", "12")) {
            Store store = new Store();
            store.setId(id);
            store.setName("店" + id);
            stores.add(store);
        }
        AllStoreAdapter adapter = new AllStoreAdapter(RuntimeEnvironment.getApplication(), stores, new ArrayList<>(Arrays.asList("0")));
        adapter.setOnItemClickListener(new AllStoreAdapter.OnItemClickListener() {
            public void onItemClick(View v, Map<Integer, Integer> index) {
            }

            public void onItemLongClick(View v, int pos) {
            }
        });
        RecyclerView rows = new RecyclerView(RuntimeEnvironment.getApplication());
        rows.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rows.setAdapter(adapter);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dialog_name_iv).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_dialog_name_iv).getVisibility());
    }
}
