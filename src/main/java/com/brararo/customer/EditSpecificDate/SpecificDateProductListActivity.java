/*
 * Lists the products of one category, taking the title, position tag and full product list from
 * the Intent that opened it. On every resume it keeps only the entries whose category name equals
 * the title, and builds a new adapter. Because of this rebuild, the adapter reads the session's
 * selected products again after the user returns from the details screen.
 */
package com.brararo.customer.EditSpecificDate;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brararo.customer.Model.ProductList;
import com.brararo.customer.R;

import java.util.ArrayList;

public class SpecificDateProductListActivity extends AppCompatActivity {
    RecyclerView rvProductList;
    TextView tvCategoryName;
    ArrayList<ProductList> productLists;
    String position = "";
    private SpecificDateProductListAdapter productlistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_product_list);
        tvCategoryName = findViewById(R.id.tvCategoryName);
        rvProductList = findViewById(R.id.rvProductList);
        productLists = new ArrayList<>();
        tvCategoryName.setText(getIntent().getStringExtra("title"));
        position = getIntent().getStringExtra("position");
        // Replaces the empty list created above with the list sent by the launching activity.
        productLists = (ArrayList<ProductList>) getIntent().getSerializableExtra("productLists");
    }

    @Override
    protected void onResume() {
        // Called on each resume, not only once in onCreate, so selection marks are refreshed
        // whenever the screen comes back.
        showProductList();
        super.onResume();
    }

    public void showProductList() {
        try {
            ArrayList<ProductList> temp = new ArrayList<>();
            for (int i = 0; i < productLists.size(); i++) {
                // The title extra is the receiver of equals, so matching is exact and
                // case-sensitive. If anything here throws, the exception is only printed and the
                // list is left as it was.
                if (getIntent().getStringExtra("title").equals(productLists.get(i).getCategoryName())) {
                    temp.add(productLists.get(i));
                }
            }
            rvProductList.setLayoutManager(new LinearLayoutManager(SpecificDateProductListActivity.this));
            productlistAdapter = new SpecificDateProductListAdapter(SpecificDateProductListActivity.this, temp, position);
            rvProductList.setAdapter(productlistAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
